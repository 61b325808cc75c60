/*
 * Holds a catalog made of a header pair, a list of sections (each a list of strings) and
 * name-keyed maps of tables, views, indexes, procedures and triggers. One shared instance is kept
 * in the static field current. toString joins all the parts with labels from a seven-entry string
 * table. A static initializer fills that table once, when the class loads, so it is ready before
 * any toString call.
 */
package seldanor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Класс направлен на хранение оглавления.
 * 
 */
public class Catalog {

	/**
	 * Created at class load. The field is neither private nor final, so other code in the package
	 * may replace it.
	 */
	static Catalog current = new Catalog();

	public IntPair header; /**< заголовок */
	public List <List <String>> sections = new ArrayList <List <String>> (); /**< список разделов */
	public Map <String, LabeledText> tables = new HashMap <String, LabeledText> (); /**< сведения о таблицах */
	public Map <String, ParsedRecord> views = new HashMap <String, ParsedRecord> (); /**< сведения о представлениях */
	public Map <String, Descriptor> indexes = new HashMap <String, Descriptor> (); /**< сведения об индексах */
	public Map <String, ParsedRecord> procedures = new HashMap <String, ParsedRecord> (); /**< сведения о процедурах */
	public Map <String, TriggerInfo> triggers = new HashMap <String, TriggerInfo> (); /**< сведения о триггерах */

	@Override
	public String toString () {
		// Each label from the table comes before the part it introduces. Slot 2 is used twice in a
		// row, between tables and views.
		return strings [6] + header + strings [3] + sections + strings [5] + tables + strings [2] + strings [2] + views + strings [0] + indexes + strings [1] +
				procedures + strings [4] + triggers;
	}
	/**
	 * Filled only by the static block below and read only by toString.
	 */
	private static final String[] strings;
	// Расшифровка таблицы строк
	static {
		String[] s = new String [7];
		StringBuilder buf = new StringBuilder ();
		// State -1 means no slot is filled yet. Each pass stores its result in the next slot, from
		// 0 through 6. The pass in state 5 fills slot 6 and leaves the loop.
		int state = -1;
		decode:
		for ( ;; ) {
			char[] chars = buf.toString ().toCharArray ();
			boolean single = chars.length == 1;
			for ( int i = 0, length = chars.length; single || i < length; ++i ) {
				// Each char is XORed with one of five key values picked by its position mod 5, so
				// positions 0, 5 and 10 share one key.
				chars [i] ^= i % 5 == 0 ? 0x63 : i % 5 == 1 ? 0x2 : i % 5 == 2 ? 0x1b : i % 5 == 3 ? 0x6d : 0x3e;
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
