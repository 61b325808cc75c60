/*
 * Holds a name and an offset that XStream writes as attributes. With AppConfig.flag off, the
 * setters store an empty name and a zero offset as null. The getters turn null back into "" and 0,
 * and getName returns only the last path element.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.io.File;

public class NamedOffset {
	
	@XStreamAsAttribute
	@XStreamAlias("name")
	private String name;
	
	@XStreamAsAttribute
	@XStreamAlias("offset")
	private Double offset;
	
	private static final String defaultName;
	
	// decodes the obfuscated default name
	static {
	char[] arr_40 = "".toCharArray();
	for (int k = 0; k < arr_40.length; k++) {
		int key;
		switch (k % 5) {
		case 0:
			key = 32;
			break;
		case 1:
			key = 92;
			break;
		case 2:
			key = 80;
			break;
		case 3:
			key = 78;
			break;
		default:
			key = 2;
			break;
		}
		arr_40[k] = (char) (arr_40[k] ^ key);
	}
	defaultName = new String(arr_40).intern();
	}
	
	/**
	 * Uses defaultName and leaves the offset unset.
	 */
	public NamedOffset() {
		this(defaultName);
	}
	
	public NamedOffset(String name) {
		this(name, null);
	}

	public NamedOffset(String name, Double offset) {
		super();
		this.setName(name);
		this.setOffset(offset);
	}

	public String getName() {
		if (AppConfig.flag) return name;
		if (name == null) return "";
		// For example, a stored name of videos/clip.mp4 reads as clip.mp4.
		return new File(name).getName();
	}
	
	public void setName(String name) {
		// With the flag off, null and empty names both end up as null, so getName and writeReplace
		// treat them alike.
		if ((!AppConfig.flag && name == null) || name.isEmpty()) name = null;
		this.name = name;
	}

	public Double getOffset() {
		if (AppConfig.flag) return offset.doubleValue();
		return offset == null ? 0 : offset;
	}

	public void setOffset(Double offset) {
		// setOffset(0.0) leaves the field null, and getOffset then reports 0 again.
		if ((!AppConfig.flag && offset == null) || offset == 0) offset = null;
		this.offset = offset;
	}
	
	/** A video reads as its file name, as the export and a drag write it. */
	@Override
	public String toString() {
		return getName();
	}

	/**
	 * With the flag off, an instance whose name and offset are both unset is replaced by null.
	 */
	Object writeReplace() {
		if (AppConfig.flag) return this;
		if (name == null && offset == null) return null;
		return this;
	}
	
}
