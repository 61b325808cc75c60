package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * The Class Equipment. Contains equipment details.
 */
class Equipment {
	
	/** The number. */
	@XStreamAsAttribute
	Integer n;
	
	/** The description. */
	@XStreamAsAttribute
	@XStreamAlias("description")
	String description;

	/**
	 * Instantiates a new equipment.
	 */
	Equipment() {
		// Default constructor.
	}
	
	/**
	 * Instantiates a new equipment.
	 *
	 * @param n the number
	 * @param description the description
	 */
	Equipment(final Integer n, final String description) {
		this.n = n;
		this.description = description;
	}
	
	/** The rig as the jump table shows it: its description, else the player's rig of this number, else the number. */
	@Override
	public String toString() {
		JumpRecord rig = description == null ? PlayerProfile.getInstance().getEquipment(n) : null;
		return description != null ? description : rig != null ? rig.toString() : "#" + n;
	}

	/**
	 * Write replace.
	 *
	 * @return the object
	 */
	Object writeReplace() {
		if (AppConfig.verbose) {
			return this;
		}
		if (this.description != null) {
			return new Equipment(null, this.description);
		}
		if (this.n != null) {
			return new Equipment(this.n, null);
		}
		return null;
	}
}
