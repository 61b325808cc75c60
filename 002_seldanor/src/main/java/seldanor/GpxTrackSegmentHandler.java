/*
 * SAX handler for one track segment: each start of the element begins a new point list, matching
 * child elements are given to a single point handler, and when that child finishes, its parsed
 * point is kept only if all of its fields are set.
 */
package seldanor;

import java.util.Vector;

import org.xml.sax.Attributes;

public class GpxTrackSegmentHandler extends XmlHandlerBase
{
	/**
	 * This one instance serves every child point, and addChild recognises it by identity.
	 */
	protected GpxPointHandler point = new GpxPointHandler();
	/**
	 * Replaced by a new Vector at each startElement, so points from an earlier segment are not
	 * carried over; it stays null until the first start.
	 */
	Vector<Waypoint> points;

	@Override
	public void startElement(String tag, Attributes attributes) { points = new Vector<Waypoint>(); }
	@Override
	public SaxHandler child(String tag, Attributes attributes) { return (tag.equals(strings)? point: null); }

	@Override
	public void addChild(String tag, SaxHandler child)
	{
		GpxTrackSegmentHandler section;
		// Children other than the point handler are ignored.
		if (child == point)
		{
			Waypoint waypoint = point.entry;

			// only complete points are collected
			if ((waypoint != null) &&
				(waypoint.timestamp != null) &&
				(waypoint.distance != null) &&
				(waypoint.la != null) &&
				(waypoint.lo != null))
			{
				section = this;
				section.points.add(point.entry);
			}
		}
	}

	private static final String strings = decode("\u0076\u0049\u0030\u002c\u0065"); // "trkpt"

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
