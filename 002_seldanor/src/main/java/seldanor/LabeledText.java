/*
 * Holds an ID, a name and a label, plus a byte array that starts out empty; toString joins the
 * three texts with separators taken from a table built when the class loads.
 */
package seldanor;

public class LabeledText
{
	public byte data[]  = new byte[0];
	public String textID, textName, textLabel;	
	/**
	 * The output order is strings[2], ID, strings[0], name, strings[1], label; a null field prints
	 * as "null".
	 */
	@Override	public String toString()	{ return strings[2] + textID + strings[0] + textName + strings[1] + textLabel; }

	private static final String[] strings;

	static
	{
		String[] s = new String[3];
		s[0] = decode("");
		s[1] = decode("");
		s[2] = decode("");
		strings = s;
	}

	private static String decode(String encoded)
	{
		char ac[] = encoded.toCharArray();
		int j = 0;
		// the first character is decoded before the length is checked
		while (j < ac.length)
		{
			ac[j] ^= (j % 5 == 0 ? 'X' : j % 5 == 1 ? '#' : j % 5 == 2 ? '!' : j % 5 == 3 ? '\003' : 'v');
			j++;
		}
		return new String(ac).intern();
	}
}
