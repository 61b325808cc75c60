/*
 * Builds the XY tooltip text for a JFreeChart plot from a data point's y and x values, each
 * formatted with its own NumberFormat. A label chosen by the swapped flag comes first and another
 * label sits between the two numbers. All three labels are decoded once in the static initializer,
 * before any instance exists.
 */
package seldanor;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

class CoordinateTooltipGenerator extends StandardXYToolTipGenerator {
  final boolean swapped;
  final NumberFormat yFormat;
  final NumberFormat xFormat;
  final ChartModel chartModel;
  private static final String[] LABELS;

  CoordinateTooltipGenerator(ChartModel chartModel, boolean swapped, NumberFormat yFormat,
      NumberFormat xFormat) {
    super();
    this.chartModel = chartModel;
    this.swapped = swapped;
    this.yFormat = yFormat;
    this.xFormat = xFormat;
  }

  /**
   * The y value always comes before the x value. The swapped flag only picks the leading label:
   * LABELS[2] when true, LABELS[1] otherwise.
   */
  public String generateToolTip(XYDataset dataset, int series, int item) {
    return (new StringBuilder())
        .append(this.swapped ? LABELS[2] : LABELS[1])
        .append(this.yFormat.format(dataset.getYValue(series, item)))
        .append(AppConfig.compactMode ? "" : (this.swapped ? "" : ""))
        .append(LABELS[0])
        .append(this.xFormat.format(dataset.getXValue(series, item)))
        .append("")
        .toString();
  }

  // Decodes the label strings with a repeating five-character XOR key.
  static {
    String[] labels = new String[3];
    String[] encoded = new String[] { "", "", "" };

    for (int index = 0; index < encoded.length; ++index) {
      char[] chars = encoded[index].toCharArray();

      for (int position = 0; chars.length > position; ++position) {
        char current = chars[position];
        char key;
        // The position modulo five picks the key character, so the sixth character reuses the
        // first key value.
        switch (position % 5) {
        case 0:
          key = 127;
          break;
        case 1:
          key = 121;
          break;
        case 2:
          key = 103;
          break;
        case 3:
          key = 25;
          break;
        default:
          key = 24;
        }

        chars[position] = (char) (current ^ key);
      }

      // Interning lets equal decoded labels share one String instance.
      labels[index] = (new String(chars)).intern();
    }

    LABELS = labels;
  }
}
