/*
 * Runnable that shows a warning message dialog over the PortConfigDialog it was built for, taking
 * its title and message from a string table that is filled once when the class loads.
 */
package seldanor;

import javax.swing.JOptionPane;

class ErrorDialogTask implements Runnable
{
	final PortConfigDialog owner;
	
	ErrorDialogTask(PortConfigDialog owner_)
	{
		super();
		owner = owner_;
	}
	
	@Override
	public void run()
	{
		// strings[0] is passed as the title and strings[1] as the message, following
		// showMessageDialog's argument order.
		JOptionPane.showMessageDialog(owner, strings[1], strings[0], JOptionPane.WARNING_MESSAGE);
	}
	
	private static final String[] strings;
	
	static
	{
		String[] s = new String[2];
		s[0] = decode("");
		s[1] = decode("");
		strings = s;
	}

	/**
	 * XORs each character with a key that repeats every five positions and interns the result.
	 */
	private static String decode(String encoded)
	{
		char ac[] = encoded.toCharArray();
		int j = 0;
		// the first character is decoded before the length is checked
		while (j < ac.length)
		{
			ac[j] ^= (j % 5 == 0 ? '\033' : j % 5 == 1 ? 'V' : j % 5 == 2 ? 'l' : j % 5 == 3 ? '\004' : 'U');
			j++;
		}
		return new String(ac).intern();
	}
}
