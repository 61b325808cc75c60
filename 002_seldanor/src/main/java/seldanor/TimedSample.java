/*
 * AnnotatedPoint subclass that adds a Date. XStreamOmitField leaves the Date out of XStream
 * output, so objects read back lack it. toString appends a static label and the date to the
 * parent's text.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.Date;

public class TimedSample
extends AnnotatedPoint {

	private static final String label;

	static {
		byte[] raw = {36, 23, 97, 56, 54 };
		char[] chars = "".toCharArray();
		for (int i = 0, j = chars.length; i < j; ) {
			chars[i] = (char)(chars[i] ^ raw[i % raw.length]);
			i++;
		}
		label = new String(chars).intern();
	}
	
	@XStreamOmitField
	public Date timestamp;

	/**
	 * This constructor leaves timestamp null, and toString then shows null after the label.
	 */
	public TimedSample() {
	}

	public TimedSample(double x, double y, double value, Date timestamp) {
		super(x,y,value);
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return super.toString() + label + this.timestamp;
	}
}
