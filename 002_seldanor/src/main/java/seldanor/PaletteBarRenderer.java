package seldanor;

import java.awt.Paint;

import org.jfree.chart.ChartColor;
import org.jfree.chart.renderer.category.BarRenderer3D;

/**
 * jFreeChart's default renderer only assigns single color for each series.
 */
class PaletteBarRenderer extends BarRenderer3D
{
    PaletteBarRenderer(ChartDataSource owner, double xOffset, double yOffset)
    {
        super(xOffset, yOffset);
        this.owner = owner;
    }

    Paint[] paints = ChartColor.createDefaultPaintArray();

    public Paint getItemPaint(int row, int column)
    {
        return paints[column % paints.length];
    } // method

    final ChartDataSource owner;
} // class
