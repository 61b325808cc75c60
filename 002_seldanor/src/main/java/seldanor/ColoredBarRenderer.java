/*
 * Colors a 3D stacked bar chart by category column from the JFreeChart default paint array,
 * drawing the first row a darker shade of its column's color.
 */
package seldanor;

import java.awt.Color;
import java.awt.Paint;

import org.jfree.chart.ChartColor;
import org.jfree.chart.renderer.category.StackedBarRenderer3D;

class ColoredBarRenderer extends StackedBarRenderer3D {
	
	final ChartDataSource owner;
	
	Paint[] localPaintArray = ChartColor.createDefaultPaintArray();
	
	ColoredBarRenderer(ChartDataSource owner, double xOffset, double yOffset) {
		super(xOffset, yOffset);
		this.owner = owner;
	}
	
	@Override
	public Paint getItemPaint(int r, int c) {
		// The modulo wraps the column index, so columns beyond the array length reuse colors from
		// the start.
		if (r == 0) return ((Color)localPaintArray[c % localPaintArray.length]).darker();
		return this.localPaintArray[c % localPaintArray.length];
	}

}
