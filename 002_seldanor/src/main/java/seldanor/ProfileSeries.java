/*
 * Turns a stored list of raw readings into profile points, once. computeAltitudes converts every
 * second sample into a height relative to the starting reading and adds it with addPoint. It also
 * records an offset derived from that reading alone, then drops the samples and marks the series
 * enabled and ready. The fields are transient, so Java serialization skips this working state.
 */
package seldanor;

import java.util.Vector;

/** Пакет показаний */
public class ProfileSeries extends Profile {

    /** Шаг прорисовки точек графика */
    transient double stepSize = 0.25;

    /** Исходное показание для расчёта высот */
    transient int reading;

    /** Список показаний для расчёта высот */
    transient Vector<Integer> samples;

    transient boolean ready2;

    /** Расчитать высоты и добавить точки в профиль */
    void computeAltitudes() {
        // The ready guard stops a second pass, which would fail on samples.size() because samples
        // is set to null below.
        if (!ready) {
            pointCount = samples.size();
            double pressureRatio = reading / 10132.5;
            double startFactor = Math.pow(pressureRatio, 0.190263);
            // Math.pow(1, ...) is always 1, so offset is round(44330.8 × (1 − startFactor)).
            double seaLevelFactor = Math.pow(1, 0.190263);
            offset = (int)Math.round(44330.8 * (seaLevelFactor - startFactor));
            for (int i = 0; i < samples.size(); i += 2)
                addPoint(i * stepSize - 2, Math.round(44330.8 * (startFactor - Math.pow(samples.get(i) / 10132.5, 0.190263))));
            samples = null;
            setEnabled(true);
            ready = true;
        }
    }

	@Override
    public String toString() {
        return strings[1] + reading + strings[0] + super.toString();
    }

    private static final String[] strings;

    static {
        strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
    }

    /** Расшифровать строковую константу */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 26;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}
