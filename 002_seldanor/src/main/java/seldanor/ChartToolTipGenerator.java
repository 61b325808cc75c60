/*
 * Builds the tooltip text for one XY chart point. The text is a leading piece, the y value
 * formatted with yFormat, a label picked from the two flags, and then the x value formatted with
 * xFormat. The formats and flags are fixed by the constructor, and the text pieces are built once
 * in the static block.
 */
package seldanor;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

/**
 * The class used to generate tooltips in charts.<br/>
 *
 */
@SuppressWarnings("unused")
class ChartToolTipGenerator extends StandardXYToolTipGenerator{
	
	
	final ChartModel owner;
	
	
	final boolean showKey;
	final boolean showSeries;
	final NumberFormat yFormat;
	final NumberFormat xFormat;
	
	/**
	 * The first NumberFormat argument is used for y values and the last one for x values.
	 */
	ChartToolTipGenerator(ChartModel owner,NumberFormat numberFormat,boolean showSeries,boolean showKey,NumberFormat xFormat){
		this.owner=owner;
		this.yFormat=numberFormat;
		this.showSeries=showSeries;
		this.showKey=showKey;
		this.xFormat=xFormat;
	}

	@Override
	public String generateToolTip(XYDataset dataset, int series, int item) {
		StringBuilder builder = new StringBuilder()
		.append(texts[4])
		.append(yFormat.format(dataset.getYValue(series, item)));
		String label;
		if (AppConfig.hidden) {
			label = showSeries ? texts[1] : texts[3];
		} else {
			// Series and key give texts[0], series alone gives texts[2], key alone gives texts[1],
			// and neither gives texts[3]. When AppConfig.hidden is set, showKey is not consulted:
			// showSeries gives texts[1], otherwise texts[3].
			label = showSeries&&showKey?texts[0]:showSeries?texts[2]:showKey?texts[1]:texts[3];
		}
		return builder
		.append(label)
		.append(xFormat.format(dataset.getXValue(series, item)))
		.append("")
		.toString();
	}

	private static final String[] texts;
	static {
		// the strings are stored XOR-masked with a repeating five-value key
		String[] sources = { "", "", "", "", "" };
		texts = new String[sources.length];
		// Each source string is decoded on its own with the key restarting at index 0, so texts
		// keeps the order of sources.
		for (int n = 0; n < sources.length; n++) {
			char[] chars = sources[n].toCharArray();
			int j = 0;
			while (j < chars.length) {
				int c;
				switch (j % 5) {
				case 0:
					c = 29;
					break;
				case 1:
					c = 74;
					break;
				case 2:
					c = 44;
					break;
				case 3:
					c = 82;
					break;
				default:
					c = 60;
				}
				chars[j] = (char) (chars[j] ^ c);
				j++;
			}
			texts[n] = new String(chars).intern();
		}
	}
	
	
	
	
}
