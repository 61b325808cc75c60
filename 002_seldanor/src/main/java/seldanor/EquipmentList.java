/*
 * Keeps an ordered list of JumpRecord entries, mapped to XML by XStream annotations, where each
 * entry's n field holds its 1-based position. addEquipment, setEquipment, getEquipment and
 * removeEquipment all address entries by that number. The serialization hooks write the count into
 * the size attribute and restore the numbering after reading.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.Date;

public class EquipmentList {
	
	@XStreamAsAttribute
	@XStreamAlias("size")
    private int size;

	@XStreamAlias("inspectionCycle")
	int inspectionCycle = 365;

	@XStreamAlias("alarmDays")
	Integer alarmDays = 30;
	
	@XStreamImplicit(itemFieldName="equipment")
	@XStreamAlias("equipments")
	private ArrayList<JumpRecord> equipments = new ArrayList<JumpRecord>();

	/**
	 * Runs before writing, so the size attribute matches the list length at that moment.
	 */
	private Object writeReplace() {
		size = equipments.size();
		return this;
	}
	
	/**
	 * After reading, numbers are rebuilt from list order and any entry without a modified date
	 * gets the current time; a null list is skipped here and replaced later by getEquipments.
	 */
	private Object readResolve() {
		for (int i = 0; equipments != null && i < equipments.size(); i++) {
			equipments.get(i).n  = Integer.valueOf(i + 1);
		}
		if (equipments != null) {
			for (int i = 0; i < equipments.size(); i++) {
				if (equipments.get(i).getModified() == null) {
					equipments.get(i).setModified(new Date());
				} 
			}
		}
		return this;
	}

	public void addEquipment(JumpRecord equipment) {
		equipment.n = Integer.valueOf(equipments.size() + 1);
		equipments.add(equipment);
	}

	void setEquipment(JumpRecord equipment) {
		// An n larger than the count throws; with 3 entries, n 4 fails while n 2 replaces the
		// entry at list index 1.
		if (equipments.size() < equipment.n.intValue()) {
			throw new ArrayIndexOutOfBoundsException(equipment.n.intValue());
		} else {
			equipments.set(equipment.n.intValue() - 1, equipment);
		}
	}
	
	JumpRecord getEquipment(int index) {
		// Numbers outside 1..count return null instead of throwing.
		if (index > 0 && index <= equipments.size()) { 
			return equipments.get(index - 1);
		} else {
			return null;
		}
	}

	public ArrayList<JumpRecord> getEquipments() {
		if (equipments == null) {
			equipments = new ArrayList<JumpRecord>();
		}
		return equipments;
	}

	int getEquipmentCount() {
		return equipments.size();
	}

	void removeEquipment(int index) {
		if (index > 0 && index <= equipments.size()) {
			equipments.remove(index - 1); // entries after it are renumbered below
			// Removing number 2 of 4 shifts the old 3 and 4 to list indexes 1 and 2, which are
			// renumbered to 2 and 3.
			for (int i = index - 1; i < equipments.size(); i++) {
				equipments.get(i).n = Integer.valueOf(i + 1);
			}
		}
	}

	public int getInspectionCycle() {
		return inspectionCycle;
	}

}
