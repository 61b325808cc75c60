/*
 * Builds XY chart tooltip text from an item's y value and x value, each formatted with its own
 * NumberFormat.
 */
package seldanor;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

class NumberFormatTooltipGenerator extends StandardXYToolTipGenerator {
    final NumberFormat yFormat;
    final NumberFormat xFormat;
    final ChartModel owner;

    /**
     * The constructor takes the y format before the x format, so swapping the arguments formats
     * each axis with the other's format.
     */
    NumberFormatTooltipGenerator(ChartModel owner, NumberFormat yFormat, NumberFormat xFormat) {
        this.owner = owner;
        this.yFormat = yFormat;
        this.xFormat = xFormat;
    }

    public String generateToolTip(XYDataset dataset, int series, int item) {
        // The text is label strings[1], the formatted y value, label strings[0], then the
        // formatted x value, so y comes before x.
        return strings[1] + this.yFormat.format(dataset.getYValue(series, item)) + strings[0] + this.xFormat.format(dataset.getXValue(series, item)) + "";
    }

    private static final String[] strings;

    /* Decodificación ofuscada */
    static {
        String[] encoded = {"", ""};
        int[] key = {'K', '_', '\f', 'I', 'p'};
        String[] decoded = new String[encoded.length];
        for (int idx = 0; idx < encoded.length; idx++) {
            char[] chars = encoded[idx].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                // Each char is XORed with the key entry at its position modulo 5, so the
                // five-entry key repeats along the string.
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            decoded[idx] = new String(chars).intern();
        }
        strings = decoded;
    }
}
