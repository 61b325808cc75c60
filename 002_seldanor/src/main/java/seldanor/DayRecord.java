package seldanor;

import java.util.Date;

public class DayRecord {
	public String label;
	/**
	 * Record timestamp.
	 */
	public Date timestamp;
	/**
	 * Value recorded.
	 */
	public Integer value;
}
