/*
 * Smooths a series with a three-point moving average, repeated a given number of times, and
 * substitutes values for NaN entries.
 */
package seldanor;

public class SeriesSmoother {

	public static double[] smoothOnce(double[] series) {
		double[] rst = series.clone();

		for (int i = 1; i < series.length - 1; ++i) {
			// A NaN neighbour is replaced by the centre value: for [NaN, 4, 7], rst[1] = (4 + 4 +
			// 7) / 3 = 5.
			double left = Double.isNaN(series[i - 1]) ? series[i] : series[i - 1];
			double right = Double.isNaN(series[i + 1]) ? series[i] : series[i + 1];
			rst[i] = (left + series[i] + right) / 3;
		}

		if (series.length >= 2) {
			rst[0] = Double.isNaN(series[0]) ? series[1] : series[0];
			rst[series.length - 1] =
					Double.isNaN(series[series.length - 1]) ? series[series.length - 2]
							: series[series.length - 1];
		}

		return rst;
	}

	public static double[] smooth(double[] series, int num) {
		double[] rst = series;
		// When num is zero or less, the input array itself is returned, not a copy.
		for (int i = 0; i < num; ++i) {
			rst = smoothOnce(rst);
		}
		return rst;
	}	
}
