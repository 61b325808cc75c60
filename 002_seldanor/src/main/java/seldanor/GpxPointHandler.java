/*
 * Reads one GPX point element into a new Waypoint named after the element. Latitude and longitude
 * come from its attributes, and elevation, time and comment from its child text; other children
 * are ignored.
 */
package seldanor;

import org.xml.sax.Attributes;

/** Reads one GPX point (wpt, rtept or trkpt) into a Waypoint. */
public class GpxPointHandler extends XmlHandlerBase {

	Waypoint entry;

	@Override
	public void startElement(String name, Attributes attributes) {
		entry = new Waypoint(name);
		entry.parseLatitude(attributes.getValue("lat"));
		entry.parseLongitude(attributes.getValue("lon"));
	}

	@Override
	public void setAttributeValue(String name, String value) {
		if (name.equals("ele")) entry.parseAltitude(value);
		else if (name.equals("time")) entry.parseTime(value);
		else if (name.equals("cmt")) entry.setComment(value);
	}
}
