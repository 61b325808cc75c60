package seldanor;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

/**
 * Tooltip generator for XY plots.
 */
class XYTooltipGenerator extends StandardXYToolTipGenerator {

	final ChartModel owner;
	final boolean showX;
	final boolean showY;
	/** Format used to display x amount. */
	final NumberFormat xFormat;
	/** Format used to display y amount. */
	final NumberFormat yFormat;

	/**
	 * Creates a new XYTooltipGenerator with the given params.
	 * @param model
	 * @param y1Mask
	 * @param y1Value
	 * @param xValue
	 * @param xMask
	 */
	XYTooltipGenerator(
			ChartModel model,
			NumberFormat y1Mask,
			boolean y1Value,
			boolean xValue,
			NumberFormat xMask) {
		super();
		owner = model;
		yFormat = y1Mask;
		showY = y1Value;
		showX = xValue;
		xFormat = xMask;
	}

	/**
	 * Returns a tooltip for the entity.
	 * @param collection
	 * @param series
	 * @param item
	 * @return The tooltip text
	 * @see org.jfree.chart.labels.StandardXYToolTipGenerator#generateToolTip(org.jfree.data.xy.XYDataset, int, int)
	 */
	public String generateToolTip(
			XYDataset collection,
			int series,
			int item) {
		StringBuilder buf = new StringBuilder();
		String prologue = strings[3];
		String epilogue = showY ? (showX) ? strings[2] : strings[0] : 
				((showX) ? strings[1] : strings[4]);
		double v = collection.getYValue(series, item);
		buf.append(prologue);
		buf.append(yFormat.format(v));
		buf.append(epilogue);
		v = collection.getXValue(series, item);
		buf.append(xFormat.format(v));
		buf.append("");
		return buf.toString();
	}


	private static final String[] strings;
	// decode the masked string table
	static {
		String[] values = { "", "", "", "", "" };
		for (int i = 0; i < values.length; i++) {
			char[] chars = values[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 5) {
				case 0:
					mask = 101;
					break;
				case 1:
					mask = 48;
					break;
				case 2:
					mask = 116;
					break;
				case 3:
					mask = 55;
					break;
				default:
					mask = 18;
					break;
				}
				chars[j] = (char) (chars[j] ^ mask);
			}
			values[i] = new String(chars).intern();
		}
		strings = values;
	}

}
