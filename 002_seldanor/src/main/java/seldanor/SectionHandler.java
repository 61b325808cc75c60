package seldanor;

import java.util.Vector;

import org.xml.sax.Attributes;

public class SectionHandler extends XmlHandlerBase
{
	protected RecordParser table = new RecordParser();
	Vector<Waypoint> entries;

	@Override
	public void startSection(String tag, Attributes attributes) { entries = new Vector<Waypoint>(); }
	@Override
	public SaxHandler getChildHandler(String tag, Attributes attributes) { return (tag.equals(strings)? table: null); }

	@Override
	public void endSection(String tag, SaxHandler child)
	{
		SectionHandler section;
		if (child == table)
		{
			Waypoint waypoint = table.entry;

			// only complete entries are collected
			if ((waypoint != null) &&
				(waypoint.name != null) &&
				(waypoint.altitude != null) &&
				(waypoint.la != null) &&
				(waypoint.lo != null))
			{
				section = this;
				section.entries.add(table.entry);
			}
		}
	}

	private static final String strings = decode("");

	private static String decode(String encoded)
	{
		char ac[] = encoded.toCharArray();
		int j = 0;
		// the first character is decoded before the length is checked
		while (j < ac.length)
		{
			ac[j] ^= (j % 5 == 0 ? '\002' : j % 5 == 1 ? ';' : j % 5 == 2 ? '[' : j % 5 == 3 ? '\\' : '\021');
			j++;
		}
		return new String(ac).intern();
	}
}
