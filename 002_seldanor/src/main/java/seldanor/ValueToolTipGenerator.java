/*
 * Builds tooltips for points of an XY chart: a prefix, the y value formatted with yFormat, one of
 * two separators chosen by hideNulls, then the x value formatted with xFormat. The three pieces of
 * fixed text are decoded once when the class loads and shared by all instances.
 */
package seldanor;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

class ValueToolTipGenerator extends StandardXYToolTipGenerator {
	final NumberFormat yFormat;
	final boolean hideNulls;
	final NumberFormat xFormat;
   final ChartModel owner;
private static final String strings[];
static {
      // each string is XOR-encoded with a five-value key
      String[] encoded = { "", "", "" };
      String[] decoded = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] obfu = encoded[n].toCharArray();
         for (int i = 0, cnt = obfu.length; i < cnt; i++) {
            char ch = obfu[i];
            // The XOR key repeats every five chars, so the char at index 6 uses the slot-1 value.
            switch(i % 5) {
               case 0 : ch = (char)(ch ^ 0x6c); break;
               case 1 : ch = (char)(ch ^ 0x07); break;
               case 2 : ch = (char)(ch ^ 0x2e); break;
               case 3 : ch = (char)(ch ^ 0x50); break;
               default : ch = (char)(ch ^ 0x24); break;
            }
            obfu[i] = ch;
         }
         // Decoded strings keep their encoded order, so the indexes used in generateToolTip refer
         // to that array.
         decoded[n] = new String(obfu).intern();
      }
      strings = decoded;
}

		ValueToolTipGenerator(ChartModel owner, NumberFormat yFormat, boolean hideNulls, NumberFormat xFormat) {
			this.owner = owner;
			this.yFormat = yFormat;
			this.hideNulls = hideNulls;
			this.xFormat = xFormat;
		}

		public String generateToolTip(XYDataset data, int series, int item) {
			// getYValue and getXValue return primitive doubles, so the formats always get numbers;
			// hideNulls only picks strings[1] over strings[0] as the separator.
			return new StringBuilder().append(strings[2]).append(yFormat.format(data.
			 getYValue(series, item)))
			 .append((hideNulls ? strings[1] : strings[0])).append(xFormat.
			 format(data.getXValue(series, item))).append(
			"").toString();
		}
	}
