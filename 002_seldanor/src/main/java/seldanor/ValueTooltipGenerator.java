/*
 * Builds chart tooltips that show an item's Y value followed by its X value, each formatted with
 * its own NumberFormat. A prefix from the string table comes first, and a separator from the same
 * table goes between the two numbers. showX, showY and AppConfig.plainTooltips together choose
 * which separator is used.
 */
package seldanor;

import java.text.NumberFormat;

import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

class ValueTooltipGenerator extends StandardXYToolTipGenerator {
   final NumberFormat yFormat;
   final boolean showX;
   final boolean showY;
   final NumberFormat xFormat;
   final ChartModel owner;

   /**
    * The parameter show becomes showX and showYHeight becomes showY. The two formatters are
    * applied to Y and X respectively.
    */
   ValueTooltipGenerator(ChartModel cm, NumberFormat yFormatter, boolean show,
         boolean showYHeight, NumberFormat xFormatter) {
      this.owner = cm;
      this.yFormat = yFormatter;
      this.showX = show;
      this.showY = showYHeight;
      this.xFormat = xFormatter;
   }

   @Override
   public String generateToolTip(XYDataset dataset, int series, int item) {
      // The Y value comes first, read with dataset.getYValue for the given series and item.
      StringBuilder builder = new StringBuilder().append(strings[4]).append(
            yFormat.format(dataset.getYValue(series, item)));
      String separator;
      // Separator indices by case: in plain mode, showX gives 3 and otherwise 1. Otherwise, with
      // showX set, showY gives 2 and its absence gives 0; without showX, showY gives 3 and its
      // absence gives 1. So plain mode with showX matches the normal mode with showX off and showY
      // on.
      if (AppConfig.plainTooltips) {
         // only the X flag decides the separator in this mode
         separator = showX ? strings[3] : strings[1];
      } else if (showX) {
         // For example, showX true and showY false selects index 0.
         separator = showY ? strings[2] : strings[0];
      } else {
         separator = showY ? strings[3] : strings[1];
      }
      return builder.append(separator).append(
            xFormat.format(dataset.getXValue(series, item))).append(
            "").toString();
   }
   private static final String[] strings ;

   // decodes the obfuscated string table
   static {
      String[] encoded = { "", "", "", "", "" };
      strings = new String[encoded.length];
      for (int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
               case 0: key = 127; break;
               case 1: key = 119; break;
               case 2: key = 112; break;
               case 3: key = 36; break;
               default: key = 73; break;
            }
            chars[i] = (char) (chars[i] ^ key);
         }
         strings[n] = new String(chars).intern();
      }
   }
}
