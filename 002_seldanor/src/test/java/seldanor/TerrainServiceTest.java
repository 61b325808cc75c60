/*
 * Checks where an imported jump's ground offset comes from: the terrain web service reading a
 * small height grid, the track's own ground, or the configured elevation. Before each test,
 * preferences are cleared and the grid is written to a temporary folder. The services are then
 * started over that grid, the serviceUrl preference is pointed at their port, and the logbook is
 * emptied. Each test imports the GPX track and reads the profile offset, and the services are
 * stopped afterwards.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import webservices.WebServices;

public class TerrainServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    WebServices services;

    /** Heights rising 10 m per 0.01 degree eastwards from 400 m at 7.99 E, 46.99 to 47.01 N; one node without data. */
    static final String GRID = "# lat lon step\n46.99 7.99 0.01\n"
            + "400 410 420 430 440 450 460 470 480 490 500 510\n"
            + "400 410 420 430 440 450 460 470 480 490 500 510\n"
            + "400 410 420 430 440 450 460 470 480 490 500 -\n"
            + "place 47.0 8.0 Sursee\n";

    /**
     * The grid rises 10 m per 0.01 degree, which is 1000 m per degree. For example, 8.0 E gives
     * 400 + 1000 × 0.01 = 410.
     */
    static double gridHeight(double lon) {
        return 400 + 1000 * (lon - 7.99);
    }

    @Before
    public void startServices() throws Exception {
        // Clearing first means no ground-elevation setting from an earlier test can choose the
        // source here.
        AppConfig.prefs().clear();
        Path grid = folder.newFile("grid.txt").toPath();
        Files.writeString(grid, GRID);
        // Port 0 lets the system pick a free port, so the URL must be built from getPort after
        // start.
        services = WebServices.start(0, grid, folder.newFolder("uploads").toPath());
        AppConfig.prefs().put("serviceUrl", "http://localhost:" + services.getPort());
        LogbookTest.emptyLogbookIn(folder);
    }

    @After
    public void stopServices() {
        services.stop();
    }

    /**
     * The track goes into the Registry singleton, and index 0 is the new jump only because setup
     * left the logbook empty.
     */
    Entry importTrack() throws Exception {
        File track = folder.newFile("jump.gpx");
        Files.writeString(track.toPath(), GpxImportTest.track("1.1", "", "", false));
        Registry.getInstance().loadFile(track.getPath(), false);
        return Registry.getInstance().getEntry(0);
    }

    /** The landing point of GpxImportTest's track: 285 s at 20 m/s east of 8 E. */
    static final double LANDING_LON = 8.0 + 285 * 20.0 / (111195.08 * Math.cos(Math.toRadians(47.0)));

    @Test
    public void withTheTerrainSettingTheProfileTakesTheGroundElevationAtItsPosition() throws Exception {
        AppConfig.prefs().putBoolean("groundElevationEnabled", true);
        AppConfig.prefs().putBoolean("groundElevationFromTerrain", true);
        Entry jump = importTrack();
        Profile profile = (Profile) jump.getProfile();
        // LANDING_LON is about 8.0 + 5700 / 75835 ≈ 8.0752, so the grid gives 485.2 and the offset
        // is expected as the rounded 485. The exit altitude stays 4000.
        assertEquals(Math.round(gridHeight(LANDING_LON)), profile.offset, 1e-9);
        assertEquals(4000, jump.getExitAltitude());
    }

    @Test
    public void withTheServicesStoppedTheProfileKeepsTheTracksOwnGround() throws Exception {
        AppConfig.prefs().putBoolean("groundElevationEnabled", true);
        AppConfig.prefs().putBoolean("groundElevationFromTerrain", true);
        services.stop();
        Entry jump = importTrack();
        // With no service to answer, the offset falls back to 440 from the track itself.
        assertEquals(440.0, ((Profile) jump.getProfile()).offset, 1e-9);
        assertEquals(4000, jump.getExitAltitude());
    }

    @Test
    public void withoutTheTerrainSettingTheConfiguredGroundElevationApplies() throws Exception {
        AppConfig.prefs().putBoolean("groundElevationEnabled", true);
        AppConfig.prefs().putDouble("groundElevation", 123.0);
        Entry jump = importTrack();
        assertEquals(123.0, ((Profile) jump.getProfile()).offset, 1e-9);
    }

    @Test
    public void noDataFromAnyHeightModelGivesNaN() {
        // The first point lies south of the grid's 46.99–47.01 N. The second lies at its east
        // edge, beside the node that has no data.
        assertTrue(TerrainServiceClient.isNaNValue(TerrainServiceClient.fetchElevation(45.0, 8.0)));
        assertTrue(TerrainServiceClient.isNaNValue(TerrainServiceClient.fetchElevation(47.009, 8.095)));
    }
}
