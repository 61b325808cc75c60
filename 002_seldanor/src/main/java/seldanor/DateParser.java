package seldanor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Common date parser tool.
 *
 */
public class DateParser
{

    /**
     * Parse date from string using several formats.
     * @param  inputString  String containing date to be parsed.
     * @return              parsed Date, or null if no format matches.
     **/
    public static Date parseDate(String inputString)
    {
        Date date = null;

        try
        {
            date = new SimpleDateFormat(strings[5]).parse(inputString);
        }
        catch(ParseException e1)
        {
            AppLogger.getLogger().severe(strings[2] + e1);
            AppLogger.getLogger().throwing(strings[4], strings[0], e1);

            try
            {
                date = new SimpleDateFormat(strings[1]).parse(inputString);
            }
            catch(ParseException e2)
            {
                AppLogger.getLogger().severe(strings[2] + e2);
                AppLogger.getLogger().throwing(strings[4], strings[0], e2);

                try
                {
                    date = new SimpleDateFormat(strings[3]).parse(inputString);
                }
                catch(ParseException e3)
                {
                    AppLogger.getLogger().severe(strings[2] + e3);
                    AppLogger.getLogger().throwing(strings[4], strings[0], e3);
                }
            }
        }

        return date;
    }

    private static final String[] strings;

    static
    {
        // XOR-obfuscated strings, decoded at class load
        String[] encoded = { "", "\u0060\u0058\u0039\u006a\u004e\u002a\u0045\u006e\u005e\u007a", "", "\u0049\u0071\u0038\u0043\u0067\u002b\u0045\u006e\u005e\u007a", "", "\u007d\u0045\u006e\u005e\u002e\u0049\u0071\u003a\u0043\u0067" }; // [1] dd.MM.yyyy, [3] MM/dd/yyyy, [5] yyyy-MM-dd
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] encChars = encoded[index].toCharArray();
            for (int i = 0; i < encChars.length; i++)
            {
                switch (i % 5)
                {
                    case 0: encChars[i] ^= 4; break;
                    case 1: encChars[i] ^= 60; break;
                    case 2: encChars[i] ^= 23; break;
                    case 3: encChars[i] ^= 39; break;
                    default: encChars[i] ^= 3;
                }
            }
            decoded[index] = new String(encChars).intern();
        }
        strings = decoded;
    }

}
