/*
 * Logs hyperlink events for a Settings view and reports links that UrlValidator rejects. Without
 * AppConfig.bypass, only ACTIVATED events go on and the URL is logged. A true result from
 * UrlValidator.validate ends handling; any other result shows an error dialog over
 * AppContext.getInstance(), followed by a severe log entry.
 */
package seldanor;

import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * HyperlinkListener handling activated links.
 **/
class HyperlinkOpener implements HyperlinkListener
{

	final Settings owner;

	HyperlinkOpener(Settings settings)
    {
		owner = settings;
    }

    public void hyperlinkUpdate(HyperlinkEvent event)
    {
        // With bypass set, every event type is logged and ends in a severe entry, with no
        // validation and no dialog.
        boolean bypass = AppConfig.bypass;
        if(!bypass && event.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
            return;

        String s = event.getURL().toString();
        AppLogger.getLogger().info(strings[0] + s + "");
        if(!bypass)
        {
            if(UrlValidator.validate(s))
                return;
            JOptionPane.showMessageDialog(AppContext.getInstance(), strings[2] + s + strings[4], strings[3], JOptionPane.ERROR_MESSAGE);
        }
        AppLogger.getLogger().severe(strings[5] + s + strings[1]);
    }

	private static final String[] strings;

	static
	{
		// XOR-obfuscated strings, decoded at class load
		String[] encoded = { "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++)
		{
			char[] encChars = encoded[index].toCharArray();
			for (int i = 0; i < encChars.length; i++)
			{
				switch (i % 5)
				{
					case 0: encChars[i] ^= 77; break;
					case 1: encChars[i] ^= 125; break;
					case 2: encChars[i] ^= 46; break;
					case 3: encChars[i] ^= 31; break;
					default: encChars[i] ^= 108;
				}
			}
			decoded[index] = new String(encChars).intern();
		}
		strings = decoded;
	}

}
