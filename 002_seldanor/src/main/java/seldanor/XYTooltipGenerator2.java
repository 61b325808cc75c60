/*
 * Builds chart tooltips for ChartModel series points from two fixed text pieces and the point's
 * formatted values. The caller supplies both formats: yFormat for the y value and xFormat for the
 * x value. The text pieces come from the static string table, which is filled once when the class
 * loads.
 */
package seldanor;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

class XYTooltipGenerator2 extends StandardXYToolTipGenerator {
	
	final ChartModel owner;
	final NumberFormat yFormat;
	final NumberFormat xFormat;
	
	XYTooltipGenerator2(ChartModel owner, NumberFormat yFormat, NumberFormat xFormat) {
		this.owner=owner;
		this.yFormat=yFormat;
		this.xFormat=xFormat;
	}
	
	@Override
	public String generateToolTip(XYDataset dataset, int series, int item) {
		// The y value comes first, after strings[1], and the x value follows strings[0]. For
		// example, a point with y 12.5 and x 3 reads as strings[1], formatted 12.5, strings[0],
		// then formatted 3.
		return strings[1]+yFormat.format(dataset.getYValue(series, item))+strings[0]+xFormat.format(dataset.getXValue(series, item))+"";
	}
	
	private static final String[] strings = new String[2];
    
    // XOR-decode the string table
    static {
        String[] slist = strings;
        int si = 0;
        String str = "";
        int state = -1;
        // State -1 decodes the first literal into slot 0 and moves to state 0, which decodes the
        // second literal into slot 1 and exits. Each character is XORed with a key that cycles
        // through five values by index.
        while (true) {
            int xstate = state;
            char[] chars = str.toCharArray();
            int len = chars.length;
            int idx = 0;
            char key = 0;
            for (; idx < len; idx++) {
                switch (idx % 5) {
                    case 0 : key = (char) 58; break;
                    case 1 : key = (char) 89; break;
                    case 2 : key = (char) 121; break;
                    case 3 : key = (char) 14; break;
                    default : key = (char) 86;
                }
                chars[idx] = (char) (chars[idx] ^ key);
            }
            String newstr = new String(chars).intern();
            switch( xstate ) {
            case 0:
            	slist[si] = newstr;
                break;
            default:
            	slist[si] = newstr;
                slist = strings;
                si = 1;
                str = "";
                state = 0; continue;
            }
            break;
        }
    }
}
