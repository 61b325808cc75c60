package seldanor;

import org.xml.sax.Attributes;

public class GpxTrackHandler extends XmlHandlerBase {

	protected GpxTrack track;

	@Override
	public SaxHandler child(String name, Attributes attributes ) {
		if (name.equals(lookup[0])) return segment;
		return null;
	}

	@Override
	public void addChild(String name, SaxHandler child) {
		if (child != segment) return;
		if (!AppConfig.flag) {
			if (segment.points.isEmpty()) return;
		}
		track.addSegment(segment.points);
	}

	protected GpxTrackSegmentHandler segment = new GpxTrackSegmentHandler();

	@Override
	public void startElement(String name, Attributes attributes) {
		track = new GpxTrack();
	}

	@Override
	public void setAttributeValue(String attribute, String value) {
		boolean flag = AppConfig.flag;
		boolean matches = attribute.equals(lookup[2]);
		if (!flag) {
			if (matches) {
				track.title = value;
				return;
			}
			matches = attribute.equals(lookup[1]);
			if (matches) {
				track.comment = value;
				return;
			}
			matches = attribute.equals(lookup[3]);
		}
		if (matches) {
			track.summary = value;
		}
	}

	// decodes the obfuscated string table
	static {
	String[] array = new String[4];
	for (int n = 0; n < array.length; n++) {
		char[] chars = new String[] {"\u0040\u0026\u0048\u0004\u0054\u0053", "\u0057\u0039\u0057", "\u005a\u0035\u004e\u0012", "\u0050\u0031\u0050\u0014"}[n].toCharArray(); // trkseg, cmt, name, desc
		for (int k = 0; k < chars.length; k++) {
			int key;
			switch (k % 5) {
			case 0:
				key = 52;
				break;
			case 1:
				key = 84;
				break;
			case 2:
				key = 35;
				break;
			case 3:
				key = 119;
				break;
			default:
				key = 49;
				break;
			}
			chars[k] = (char) (chars[k] ^ key);
		}
		array[n] = new String(chars).intern();
	}
	lookup = array;
	}

	private static final String[] lookup;

}
