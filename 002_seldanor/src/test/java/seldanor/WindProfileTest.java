/*
 * Tests the figures WindProfile derives from a synthetic track sampled once a second: speed,
 * heading, distance, and fall rate. It also covers filling a jump from the track, wind correction,
 * and the tab-separated export in metric and imperial units. The last two tests check
 * ProfileSeries turning pressure samples into heights and CommandSequence turning little-endian
 * words into timed points. Preferences are cleared before each test because the unit choice is
 * read from them.
 */
package seldanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class WindProfileTest {

    static final double LAT = 47.0;
    static final long START = 1_500_000_000_000L;

    /** One point a second: 10 s in the plane at 4000 m, 60 s of freefall at 50 m/s, 200 s under canopy at 5 m/s, 20 s on the ground; 20 m/s east until landing. */
    static Waypoint[] track() {
        return track(false);
    }

    /** The same track, or heading north with each point 1.5 m east and west in turn. */
    static Waypoint[] track(boolean north) {
        List<Waypoint> points = new ArrayList<>();
        // 111195.08 m is one degree of latitude. Scaling it by cos 47° gives about 75835 m per
        // degree of longitude, so 1 m ≈ 1.32e-5 degrees.
        double degreesPerMetre = 1 / (111195.08 * Math.cos(Math.toRadians(LAT)));
        for (int t = 0; t <= 290; t++) {
            // The segments meet at t = 10 (4000 m), t = 70 (1000 m) and t = 270 (0 m). At t = 40
            // the altitude is 4000 − 50 × 30 = 2500.
            double altitude = t < 10 ? 4000 : t <= 70 ? 4000 - 50 * (t - 10) : t <= 270 ? 1000 - 5 * (t - 70) : 0;
            // Northward, the ±1.5 m zigzag makes successive steps lean alternately east and west
            // of north. Eastward, movement stops at landing: 800 m at t = 40 and 5400 m from t =
            // 270 on.
            double east = north ? (t % 2 == 0 ? 1.5 : -1.5) : Math.min(t, 270) * 20.0;
            double lat = north ? LAT + Math.min(t, 270) * 20.0 / 111195.08 : LAT;
            Waypoint point = Waypoint.createTimed("trkpt", lat, 8.0 + east * degreesPerMetre, altitude, new Date(START + t * 1000L));
            // Height starts as elapsed seconds so that normalize's change to it shows: afterwards
            // the exit point, index 10, reads 0.
            point.height = (double) t;
            points.add(point);
        }
        return points.toArray(new Waypoint[0]);
    }

    @Before
    public void clearPreferences() throws Exception {
        AppConfig.prefs().clear();
    }

    @Test
    public void straightEastLegGivesDistanceHeadingAndSpeeds() {
        WindProfile profile = new WindProfile(0, track());
        profile.setEnabled(false);
        // At t = 40 the track moves 20 m/s due east and drops 50 m a second. Under canopy, at t =
        // 150, it drops 5. From t = 10 to 40 it covers 30 × 20 = 600 m.
        assertEquals(20.0, profile.getHorizontalSpeedAt(40), 0.05);
        assertEquals(90.0, profile.getHeadingAt(40), 0.5);
        assertEquals(50.0, profile.getDelta(40), 1e-9);
        assertEquals(5.0, profile.getDelta(150), 1e-9);
        assertEquals(20.0 * 30, profile.getDistanceAt(40) - profile.getDistanceAt(10), 1.0);
    }

    @Test
    public void northLegWithStepsEitherSideOfNorthHeadsNorth() {
        WindProfile profile = new WindProfile(0, track(true));
        // Headings just either side of north must come out near 0 or near 360, never averaged to
        // around 180.
        for (int at : new int[] {1, 40, 41}) {
            double heading = profile.getHeadingAt(at);
            assertTrue(at + ": " + heading, heading < 1.0 || heading > 359.0);
        }
    }

    @Test
    public void normalizeFillsTheJumpFromTheTrack() {
        WindProfile profile = new WindProfile(0, track());
        profile.setEnabled(false);
        Entry jump = new Entry();
        jump.startTime = new Date(START);
        profile.normalize(jump);
        // The exit is at t = 10 and 4000 m. The record continues at 995 m, which is t = 71 (1000 −
        // 5), so freefall is 71 − 10 = 61 s. The start time moves to the exit at START + 10 s.
        assertEquals(4000, jump.exitAltitude);
        assertEquals(995, jump.openingAltitude);
        assertEquals(61, jump.freefallTime);
        assertEquals(200, jump.canopyTime, 3);
        assertEquals(new Date(START + 10_000), jump.startTime);
        assertEquals(0.0, profile.getPoint(10).height, 1e-9);
        double start = profile.getDistanceAt(0);
        profile.setEnabled(true);
        // Switching the profile on must not move the distance origin.
        assertEquals(start, profile.getDistanceAt(0), 1e-9);
    }

    @Test
    public void windFromBehindAtTheStepsAltitudeIsTakenOffTheGroundSpeed() {
        WindProfile profile = new WindProfile(0, track());
        profile.addWindSample(0, 270, 10.0);
        profile.addWindSample(8000, 270, 20.0);
        profile.setWindsSet(true);
        profile.setEnabled(true);
        // Wind at 2500 m interpolates linearly between the two samples: 10 + 10 × 2500 / 8000 =
        // 13.125 m/s. That is taken off the 20 m/s ground speed, leaving 6.875, and the heading
        // stays 90.
        assertEquals(20.0 - (10.0 + 10.0 * 2500 / 8000), profile.getHorizontalSpeedAt(40), 0.05);
        assertEquals(90.0, profile.getHeadingAt(40), 0.5);
    }

    @Test
    public void exportShowsAltitudeAndSpeedInTheChosenUnits() {
        WindProfile profile = new WindProfile(0, track());
        NumberFormat one = NumberFormat.getInstance();
        one.setMinimumFractionDigits(1);
        one.setMaximumFractionDigits(1);
        String metric = profile.getLabel().split("\n")[40];
        assertTrue(metric, metric.startsWith(one.format(40) + "\t2500\t"));
        assertTrue(metric, metric.endsWith("\t" + one.format(180.0) + "\t" + one.format(72.0)));
        AppConfig.prefs().putBoolean("metric", false);
        String imperial = profile.getLabel().split("\n")[40];
        // In imperial units, 2500 m becomes 8202 ft, and the speeds become 111.8 and 44.7 mph.
        assertTrue(imperial, imperial.startsWith(one.format(40) + "\t8202\t"));
        assertTrue(imperial, imperial.endsWith("\t" + one.format(111.8) + "\t" + one.format(44.7)));
    }

    @Test
    public void pressureSamplesBecomeAltitudesAboveTheGround() {
        ProfileSeries series = new ProfileSeries();
        series.reading = 10132;
        series.samples = new Vector<>(List.of(8988, 8988, 9546, 9546, 10132, 10132));
        series.computeAltitudes();
        // Six samples give three points half a unit apart. A sample equal to the reading lies at
        // height 0.
        assertArrayEquals(new double[] {-2.0, -1.5, -1.0}, series.getXValues(), 1e-9);
        assertEquals(1000, series.getValue(0), 5);
        assertEquals(500, series.getValue(1), 5);
        assertEquals(0, series.getValue(2), 1);
    }

    @Test
    public void commandWordsBecomePointsRelativeToTheStartTime() {
        // Each word is written low byte first. The test expects the second word to be taken as
        // headerWord, and three points with x counted from the first one.
        int[] words = {40, 0x1234, 500, 40, (4 << 8) | 0xF6, 0xA000 | 300, 240, 0xF000};
        byte[] bytes = new byte[words.length * 2];
        for (int i = 0; i < words.length; i++) {
            bytes[2 * i] = (byte) words[i];
            bytes[2 * i + 1] = (byte) (words[i] >> 8);
        }
        CommandSequence sequence = new CommandSequence(bytes);
        sequence.setEnabled(true);
        assertArrayEquals(new double[] {0.0, 1.0, 50.0}, sequence.getXValues(), 1e-9);
        assertArrayEquals(new double[] {500.0, 510.0, 600.0}, sequence.getYValues(), 1e-9);
        assertEquals(0x1234, sequence.headerWord);
    }
}
