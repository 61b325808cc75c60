/*
 * Builds synthetic GPX tracks of one jump, in versions 1.0 and 1.1 and with or without broken
 * points, writes them to a temporary folder and loads them through the shared Registry. Every
 * accepted file must give the same single jump, checked by assertOneJumpFromTheTrack, so altitude
 * and track fix the expected numbers. Each test starts with cleared preferences and an empty
 * logbook named logbook.xml, because one registry instance serves all tests. Files that are not
 * GPX must be refused with an IOException and leave the table empty.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GpxImportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Registry registry = Registry.getInstance();

    static final Instant START = Instant.parse("2024-06-01T10:15:00Z");
    /** The exit: the last point at the top of the climb. */
    static final Date EXIT = Date.from(START.plusSeconds(25));

    @Before
    public void emptyLogbook() throws Exception {
        // Preferences are cleared before the logbook location is set, so the directory and file
        // name stored by emptyLogbookIn are not wiped.
        AppConfig.prefs().clear();
        LogbookTest.emptyLogbookIn(folder);
    }

    /** Altitude above sea level at second t: climb at 5 m/s to 4440 m, level 5 s, 60 s of freefall at 50 m/s, 200 s under canopy at 5 m/s, 10 s on the 440 m ground. */
    static double altitude(int t) {
        // Exit is at t = 25 at 4440 m over 440 m ground, which gives the expected exit altitude of
        // 4000. Freefall ends at t = 85 at 1440 m, and the next point, t = 86, is at 1435 m, which
        // is 995 above ground. Those are the asserted opening altitude and the 61 s (86 - 25) of
        // freefall.
        return t < 20 ? 4340 + 5 * t : t <= 25 ? 4440 : t <= 85 ? 4440 - 50 * (t - 25) : t <= 285 ? 1440 - 5 * (t - 85) : 440;
    }

    /** A FlySight-like track, one point a second moving 20 m/s east until landing; every tenth second adds a point without time and one without elevation when asked. */
    static String track(String version, String header, String pointExtra, boolean incomplete) {
        // The namespace ends in the version with its dot turned into a slash, so "1.1" yields
        // GPX/1/1.
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"" + version
                + "\" creator=\"FlySight\" xmlns=\"http://www.topografix.com/GPX/" + version.replace('.', '/') + "\">\n"
                + header + "<trk><name>Jump</name><trkseg>\n");
        // t runs from 0 to 295, giving the 296 points the profile must hold, so any extra points
        // added for incomplete tracks must all be dropped.
        for (int t = 0; t <= 295; t++) {
            // A degree of longitude at latitude 47 is taken as 111195.08 m times its cosine, so
            // each second moves 20 m east. min(t, 285) stops the motion after landing.
            double lon = 8.0 + Math.min(t, 285) * 20.0 / (111195.08 * Math.cos(Math.toRadians(47.0)));
            // Locale.US keeps a dot as the decimal separator whatever the default locale is.
            String at = "<trkpt lat=\"47.000000000\" lon=\"" + String.format(java.util.Locale.US, "%.9f", lon) + "\">";
            gpx.append(at + "<ele>" + altitude(t) + "</ele><time>" + START.plusSeconds(t) + "</time>" + pointExtra + "</trkpt>\n");
            if (incomplete && t % 10 == 5) {
                // The 9999 m elevation would be the highest point of the track if this timeless
                // point were kept.
                gpx.append(at + "<ele>9999</ele></trkpt>\n");
                gpx.append(at + "<time>" + START.plusSeconds(t) + "</time></trkpt>\n");
            }
        }
        return gpx.append("</trkseg></trk>\n</gpx>\n").toString();
    }

    File write(String name, String text) throws IOException {
        File file = folder.newFile(name);
        Files.writeString(file.toPath(), text);
        return file;
    }

    void assertOneJumpFromTheTrack() {
        assertEquals(1, registry.getRowCount());
        Entry jump = registry.getEntry(0);
        assertEquals(1, jump.getNumber());
        assertEquals(EXIT, jump.getDate());
        assertEquals(4000, jump.getExitAltitude());
        assertEquals(995, jump.openingAltitude);
        assertEquals(61, jump.freefallTime);
        assertEquals(296, jump.getProfile().getItemCount());
        // Importing a GPX track is expected to leave the logbook file name unchanged.
        assertEquals("logbook.xml", AppConfig.getSavedFileName());
    }

    @Test
    public void gpx11TrackBecomesAJump() throws Exception {
        String metadata = "<metadata><name>Jump 512</name><time>2024-06-01T10:14:00Z</time>"
                + "<bounds minlat=\"47.0\" minlon=\"8.0\" maxlat=\"47.0\" maxlon=\"8.1\"/></metadata>\n"
                + "<wpt lat=\"47.0\" lon=\"8.07\"><ele>440</ele><cmt>landing area</cmt></wpt>\n";
        // The upper-case extension and the 1.1 metadata, waypoint and extensions elements must not
        // stop the track from being read.
        registry.loadFile(write("track.GPX", track("1.1", metadata, "<extensions><speed>3</speed></extensions>", false)).getPath(), false);
        assertOneJumpFromTheTrack();
    }

    @Test
    public void gpx10TrackBecomesAJump() throws Exception {
        String header = "<name>Jump 513</name><time>2024-06-01T10:14:00Z</time>"
                + "<bounds minlat=\"47.0\" minlon=\"8.0\" maxlat=\"47.0\" maxlon=\"8.1\"/>\n";
        // GPX 1.0 puts name, time and bounds directly under gpx, and course and speed inside each
        // point.
        registry.loadFile(write("jump10.gpx", track("1.0", header, "<course>90.0</course><speed>20.0</speed>", false)).getPath(), false);
        assertOneJumpFromTheTrack();
    }

    @Test
    public void trackLoadedOffTheEventThreadChangesTheTableOnIt() throws Exception {
        // The test thread is not the event dispatch thread, so each table event records whether it
        // was delivered on that thread.
        List<Boolean> onEventThread = new ArrayList<>();
        TableModelListener listener = e -> onEventThread.add(SwingUtilities.isEventDispatchThread());
        registry.addTableModelListener(listener);
        try {
            registry.loadFile(write("track.gpx", track("1.1", "", "", false)).getPath(), false);
        } finally {
            registry.removeTableModelListener(listener);
        }
        // Exactly one table event is expected, and it must arrive on the event thread.
        assertEquals(List.of(true), onEventThread);
        assertOneJumpFromTheTrack();
    }

    @Test
    public void pointsWithoutTimeOrElevationAreLeftOut() throws Exception {
        // Each point at a t ending in 5 is followed by one point without time and one without
        // elevation. The assertions hold only if both are skipped.
        registry.loadFile(write("gaps.gpx", track("1.1", "", "", true)).getPath(), false);
        assertOneJumpFromTheTrack();
    }

    @Test
    public void fileThatIsNotGpxIsRefused() throws Exception {
        String kml = "<?xml version=\"1.0\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document/></kml>";
        // One file is XML of another kind and one is plain text, and both have the .gpx extension,
        // so the refusal has to depend on the content.
        for (File file : new File[] {write("places.gpx", kml), write("notes.gpx", "exit 4000 m, opening 1000 m")}) {
            try {
                registry.loadFile(file.getPath(), false);
                fail(file + " was read");
            } catch (IOException e) {
                assertEquals(file + " is not a GPX file", e.getMessage());
            }
        }
        // Both the table rows and the jump list stay empty after the refusals.
        assertEquals(0, registry.getRowCount());
        assertTrue(registry.getJumps().isEmpty());
    }
}
