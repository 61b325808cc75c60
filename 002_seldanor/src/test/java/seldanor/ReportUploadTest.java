/*
 * Tests the report upload form of ApplicationWindow against a local WebServices server. Before
 * each test the server starts on a free port with a terrain grid file and an uploads folder. The
 * serviceUrl preference points at that port, and the window is built on the event thread from a
 * jump read out of a generated GPX track. upload types a site name, fires the field's action and
 * polls the result label. The tests then inspect the folder and files the server stored, and
 * stopServices stops the server and disposes the window after each test.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import webservices.WebServices;

public class ReportUploadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    WebServices services;
    Path uploads;
    ApplicationWindow window;

    @Before
    public void startServices() throws Exception {
        AppConfig.prefs().clear();
        Path grid = folder.newFile("grid.txt").toPath();
        Files.writeString(grid, TerrainServiceTest.GRID);
        uploads = folder.newFolder("uploads").toPath();
        // Port 0 lets the server pick a free port; getPort returns the one it bound.
        services = WebServices.start(0, grid, uploads);
        AppConfig.prefs().put("serviceUrl", "http://localhost:" + services.getPort());
        // Ends with a separator because callers append file names to it directly, as the
        // empty-name test does.
        ApplicationWindow.outputDir = folder.newFolder("out").getPath() + File.separator;
        File track = folder.newFile("jump.gpx");
        Files.writeString(track.toPath(), GpxImportTest.track("1.1", "", "", false));
        Entry jump = GpxHandler.readJump(track);
        // These set the expected fields model=#512 and operator=Skydive Sursee.
        jump.number = 512;
        jump.team = "Skydive Sursee";
        SwingUtilities.invokeAndWait(() -> window = new ApplicationWindow(null, jump));
    }

    @After
    public void stopServices() throws Exception {
        services.stop();
        SwingUtilities.invokeAndWait(() -> window.dispose());
    }

    /** Types the site name and presses Enter in its field, then waits for the form's result. */
    String upload(String siteName) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ApplicationWindow.getSiteNameField(window).setText(siteName);
            ApplicationWindow.getSiteNameField(window).postActionEvent();
        });
        // Waits at most 200 × 50 ms = 10 s while the label starts with "Uploading"; if the upload
        // is still running then, that text is returned and the assertion fails.
        for (int i = 0; i < 200 && window.resultLabel.getText().startsWith("Uploading"); i++) {
            Thread.sleep(50);
        }
        String[] result = new String[1];
        // The label is read on the event thread; the one-element array carries the value out of
        // the lambda.
        SwingUtilities.invokeAndWait(() -> result[0] = window.resultLabel.getText());
        return result[0];
    }

    @Test
    public void aReportUploadsWithItsFieldsAndFiles() throws Exception {
        assertEquals("Uploaded.", upload("Sursee & Co"));
        // The server names each report folder after the site name; the '&' shows up in the folder
        // name in this form and as &amp; in fields.txt.
        Path stored = uploads.resolve("Sursee__amp__Co");
        String fields = Files.readString(stored.resolve("fields.txt"));
        assertTrue(fields, fields.contains("siteName=Sursee &amp; Co\n"));
        assertTrue(fields, fields.contains("operator=Skydive Sursee\n"));
        assertTrue(fields, fields.contains("model=#512\n"));
        assertTrue(fields, fields.contains("licensed=0\n"));
        assertTrue(fields, fields.contains("option=0\n"));
        assertTrue(fields, fields.contains("firstHeight=4000\n"));
        assertTrue(fields, fields.contains("secondHeight=1000\n"));
        // No time was typed, so no time-zone field is sent.
        assertFalse(fields, fields.contains("timeZone="));
        String report = Files.readString(stored.resolve("report-report.xml"));
        assertTrue(report, report.contains("<number>512</number>") || report.contains("number=\"512\""));
        assertTrue(Files.readString(stored.resolve("profile-profile.txt")).split("\n").length > 290);
        assertTrue(ApplicationWindow.getTimeZoneBox(window).isEnabled());
    }

    @Test
    public void aSecondUploadUnderTheSameNameIsAConflict() throws Exception {
        assertEquals("Uploaded.", upload("Sursee"));
        assertTrue(upload("Sursee").startsWith("A report for this site name exists"));
        // The rejected second upload adds no folder.
        assertEquals(1, Files.list(uploads).count());
    }

    @Test
    public void anEmptySiteNameIsAskedForBeforeAnythingIsSent() throws Exception {
        // A name of only spaces counts as empty: nothing reaches the server and no report.xml is
        // written locally.
        assertEquals("Enter the site's name.", upload("  "));
        assertEquals(0, Files.list(uploads).count());
        assertFalse(new File(ApplicationWindow.outputDir + "report.xml").exists());
    }

    @Test
    public void theTimeFieldsAreSentOnlyWithATime() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ApplicationWindow.getTimeField(window).setText("10:30");
            ApplicationWindow.getTimeZoneBox(window).setSelectedItem("UTC +02:00");
            window.settingsPanel.optionBox.setSelected(true);
        });
        assertEquals("Uploaded.", upload("Sursee"));
        String fields = Files.readString(uploads.resolve("Sursee").resolve("fields.txt"));
        // With a time set, these four fields are written in this order, and the zone is sent
        // without the space it has in the box.
        assertTrue(fields, fields.contains("time=10:30\ntimeZone=UTC+02:00\nstatus=Planned\ncount=1\n"));
        assertTrue(fields, fields.contains("option=1\n"));
    }
}
