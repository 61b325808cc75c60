/*
 * Record with six public int fields: four margin sides plus a row count and a column count. It
 * extends RecordInfo. toString puts a label from a seven-entry string table before each field,
 * then appends the superclass text. The table is built by a static initializer when the class
 * loads.
 */
package seldanor;

/**
 * Запись с шестью целочисленными параметрами.
 * 
 */
class MarginSettings extends RecordInfo {

	public int top;
	public int left;
	public int bottom;
	public int right;
	public int rows;
	public int columns;

	@Override
	public String toString () {
		// Fields are labelled in the order top, left, bottom, right, rows, columns. Slot 0
		// precedes the RecordInfo part.
		return strings [1] + top + strings [3] + left + strings [4] + bottom + strings [5] + right + strings [6] + rows + strings [2] + columns + strings [0] + super
				.toString ();
	}
	private static final String[] strings;
	// Расшифровка таблицы строк
	static {
		String[] s = new String [7];
		StringBuilder buf = new StringBuilder ();
		// Slots are filled in order 0 to 6, one per pass. The pass in state 5 exits the loop.
		int state = -1;
		decode:
		for ( ;; ) {
			char[] chars = buf.toString ().toCharArray ();
			boolean single = chars.length == 1;
			for ( int i = 0, length = chars.length; single || i < length; ++i ) {
				// The key for each char is chosen by its position mod 5.
				chars [i] ^= i % 5 == 0 ? 0x7f : i % 5 == 1 ? 0x40 : i % 5 == 2 ? 0x78 : i % 5 == 3 ? 0x3d : 0x73;
				single = false;
			}
			String pool = new String ( chars ).intern ();
			switch ( state ) {
			case 0x0:
				s [0x1] = pool;
				state = 0x1;
				buf = new StringBuilder ();
				break;
			case 0x1:
				s [0x2] = pool;
				state = 0x2;
				buf = new StringBuilder ();
				break;
			case 0x2:
				s [0x3] = pool;
				state = 0x3;
				buf = new StringBuilder ();
				break;
			case 0x3:
				s [0x4] = pool;
				state = 0x4;
				buf = new StringBuilder ();
				break;
			case 0x4:
				s [0x5] = pool;
				state = 0x5;
				buf = new StringBuilder ();
				break;
			case 0x5:
				s [0x6] = pool;
				break decode;
			default:
				s [0x0] = pool;
				state = 0x0;
				buf = new StringBuilder ();
			}
		}
		strings = s;
	}
}
