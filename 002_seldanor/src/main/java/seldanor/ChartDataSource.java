/*
 * Counts the logbook's jumps into two JFreeChart datasets, a category table for bars and a pie,
 * keyed by the group each jump falls in for the chosen series. refresh clears and rebuilds both
 * from the Registry, then restyles the bar chart. The charts are built lazily on their first get
 * and draw from these same datasets, so later refreshes show through them. The series and the
 * label switch come from AppConfig at construction; the setters only store new values, which take
 * effect at the next refresh.
 */
package seldanor;

import java.text.SimpleDateFormat;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

/**
 * The statistics charts: the jumps counted by the first chosen series, as bars (stacked by the second series when
 * one is chosen) or as a pie.
 */
class ChartDataSource {

	static final String YEAR = "Year";
	static final String MONTH = "Month";
	static final String NONE = "(none)";
	static final String JUMPS = "Jumps";

	private final DefaultCategoryDataset barData = new DefaultCategoryDataset();
	private final DefaultPieDataset pieData = new DefaultPieDataset();
	private String firstSeries = AppConfig.getFirstSelection().isEmpty() ? YEAR : AppConfig.getFirstSelection();
	private String secondSeries = AppConfig.getSecondSelection().isEmpty() ? NONE : AppConfig.getSecondSelection();
	private boolean remember = AppConfig.isRememberEnabled();
	private JFreeChart firstChart;
	private JFreeChart secondChart;
	private JFreeChart activeChart;

	/** The group a jump falls in for a series. */
	static String groupOf(Entry jump, String series) {
		// Year and month groups come from the jump's date as "yyyy" or "yyyy-MM"; a jump without a
		// date, or a value that is null or empty for any other series, falls in "(none)".
		if (YEAR.equals(series) || MONTH.equals(series)) {
			return jump.getDate() == null ? NONE
					: new SimpleDateFormat(YEAR.equals(series) ? "yyyy" : "yyyy-MM").format(jump.getDate());
		}
		Object value = jump.getValue(series);
		return value == null || value.toString().isEmpty() ? NONE : value.toString();
	}

	/** Counts the jumps of the logbook anew. */
	void refresh() {
		barData.clear();
		pieData.clear();
		for (Entry jump : Registry.getInstance().getJumps()) {
			String group = groupOf(jump, firstSeries);
			// Without a second series, every jump stacks in the single row "Jumps".
			String stack = NONE.equals(secondSeries) ? JUMPS : groupOf(jump, secondSeries);
			// Adds one at (stack, group), starting at 1 when the row, column or cell is absent;
			// the index checks come first because getValue throws on unknown keys. Three 2019
			// jumps with no second series end as Jumps/2019 = 3.
			barData.setValue(barData.getRowIndex(stack) >= 0 && barData.getColumnIndex(group) >= 0
					&& barData.getValue(stack, group) != null ? barData.getValue(stack, group).intValue() + 1 : 1,
					stack, group);
			// The pie keeps the same count per group and ignores the second series.
			pieData.setValue(group, pieData.getIndex(group) >= 0 ? pieData.getValue(group).intValue() + 1 : 1);
		}
		styleFirstChart();
	}

	/** The bar chart's renderer, axis label and item labels for the chosen series. */
	private void styleFirstChart() {
		// Does nothing until getBarChart has built the chart; getBarChart styles it at that point.
		if (firstChart != null) {
			CategoryPlot plot = firstChart.getCategoryPlot();
			// One renderer class serves a single row, the other bars split by a second series.
			plot.setRenderer(NONE.equals(secondSeries) ? new PaletteBarRenderer(this, 12, 8)
					: new ColoredBarRenderer(this, 12, 8));
			plot.getDomainAxis().setLabel(firstSeries);
			plot.getRenderer().setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator());
			// The count labels show only while remember is set.
			plot.getRenderer().setBaseItemLabelsVisible(remember);
		}
	}

	JFreeChart getBarChart() {
		if (firstChart == null) {
			firstChart = ChartFactory.createBarChart3D(null, firstSeries, JUMPS, barData, PlotOrientation.VERTICAL,
					true, true, false);
			styleFirstChart();
		}
		return firstChart;
	}

	JFreeChart getPieChart() {
		if (secondChart == null) {
			secondChart = ChartFactory.createPieChart3D(null, pieData, true, true, false);
		}
		return secondChart;
	}

	void setFirstSeries(String series) {
		firstSeries = series;
	}

	void setSecondSeries(String series) {
		secondSeries = series;
	}

	/** Whether the bars show their counts. */
	void setRemember(boolean remember) {
		this.remember = remember;
	}

	boolean isPieSelected() {
		// False before any chart is activated, even though secondChart may also still be null
		// then.
		return activeChart != null && activeChart == secondChart;
	}

	void setActiveChart(JFreeChart chart) {
		activeChart = chart;
	}
}
