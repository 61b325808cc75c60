package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.Calendar;
import java.util.Date;

/**
 * A rig: harness, main and reserve canopies and AAD with their serials and dates, the last inspection, whether it is
 * in use, and the jumps made on it before the logbook.
 */
class JumpRecord {

    @XStreamAsAttribute
    Integer n;
    String hn, hnS, m, mSi, mSe, r, rSi, rSe, a, aS;
    Calendar hnD, mD, rD, aD, iD;
    boolean ac;
    Integer pj;
    Date mod;

    Date getModified() {
        return mod;
    }

    void setModified(Date modified) {
        mod = modified;
    }

    /** A date of the rig, or today when none is set. */
    private static Date dateOf(Calendar calendar) {
        return calendar != null ? calendar.getTime() : new Date(new Date().getYear(), new Date().getMonth(),
                new Date().getDate());
    }

    Date getHarnessDateValue() {
        return dateOf(hnD);
    }

    Date getMainDateValue() {
        return dateOf(mD);
    }

    Date getReserveDateValue() {
        return dateOf(rD);
    }

    Date getAadDateValue() {
        return dateOf(aD);
    }

    Date getInspectionTime() {
        return dateOf(iD);
    }

    /** Whether a jump of the logbook was made on this rig. */
    boolean isListed() {
        for (Entry jump : Registry.getInstance().getJumps()) {
            if (jump.equipment != null && n.equals(jump.equipment.n)) {
                return true;
            }
        }
        return false;
    }

    /** The rig's values by name, as the rig's form fields (ExportRow) read them. */
    Integer getJumpNumber() { return n; }
    String getHarness() { return hn; }
    String getHarnessSerial() { return hnS; }
    Calendar getHarnessDate() { return hnD; }
    String getMainCanopy() { return m; }
    String getMainSize() { return mSi; }
    String getMainSerial() { return mSe; }
    Calendar getMainDate() { return mD; }
    String getReserveCanopy() { return r; }
    String getReserveSize() { return rSi; }
    String getReserveSerial() { return rSe; }
    Calendar getReserveDate() { return rD; }
    String getAad() { return a; }
    String getAadSerial() { return aS; }
    Calendar getAadDate() { return aD; }
    /** The day of the last inspection (stored at its start, RecordEditDialog). */
    Calendar getInspectionDayStart() { return iD; }
    int getPreviousJumps() { return pj != null ? pj : 0; }
    boolean isFlagged() { return ac; }

    String formatJumpNumber() {
        return "#" + n;
    }

    /** The names of the rig's parts that are set, or an empty text. */
    String describeGear() {
        StringBuilder gear = new StringBuilder();
        for (String part : new String[] {hn, m, r, a}) {
            if (part != null && !part.isEmpty()) {
                gear.append(gear.length() > 0 ? ", " : " ").append(part);
            }
        }
        return gear.toString();
    }

    @Override
    public String toString() {
        return formatJumpNumber() + describeGear();
    }
}
