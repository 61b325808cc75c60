/*
 * Mutable pair of a text label and an integer count; the no-argument constructor gives an empty
 * label and a count of zero.
 */
package seldanor;

public class LabelCount {

	public String label;
	public int count;
	
	public LabelCount() {
		this("", 0);
	}
	
	public LabelCount(final String label, final int count) {
		this.label = label;
		this.count = count;
	}
}
