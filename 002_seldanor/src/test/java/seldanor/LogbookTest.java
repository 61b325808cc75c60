/*
 * Saves the shared Registry's jumps and the PlayerProfile into logbook.xml in a temporary folder,
 * reloads the file with loadFile and compares what comes back. The comparison covers wind
 * profiles, edited table cells, rigs, profile lists and membership settings. Each test starts with
 * cleared preferences, reset rigs and no jumps, and emptyLogbookIn is also used by GpxImportTest
 * to point the logbook at a folder. Loading a file that is not a logbook must throw and leave the
 * table as it was.
 */
package seldanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogbookTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    Registry registry = Registry.getInstance();

    @Before
    public void emptyLogbook() throws Exception {
        AppConfig.prefs().clear();
        PlayerProfile.getInstance().resetEquipments();
        emptyLogbookIn(folder);
    }

    /** The logbook is logbook.xml in the folder, with no jumps. */
    static void emptyLogbookIn(TemporaryFolder folder) {
        // The directory is stored with a trailing separator, and the tests reload the same file
        // through Registry.getLogbookPath.
        AppConfig.setSavedDirectory(folder.getRoot() + File.separator);
        AppConfig.setSavedFileName("logbook.xml");
        // The registry is one shared instance, so its jumps are cleared for each test.
        Registry.getInstance().getJumps().clear();
    }

    static Entry jump(int number, int exit, int opening) {
        Entry jump = new Entry();
        jump.number = number;
        // The date depends only on the number. 86,400,000 ms is one day, so jump 7 is seven days
        // after the base instant, and jump(7, 0, 0) has the same date as jump(7, 4000, 1000).
        jump.startTime = new Date(1_600_000_000_000L + number * 86_400_000L);
        jump.exitAltitude = exit;
        jump.openingAltitude = opening;
        jump.freefallTime = 50;
        jump.team = "team " + number;
        // A rig with number 2 and no name, shown as "#2".
        jump.equipment = new Equipment(2, null);
        return jump;
    }

    @Test
    public void savedJumpsLoadBackTheSame() throws Exception {
        registry.add(jump(7, 4000, 1000));
        Entry withProfile = jump(8, 3500, 900);
        withProfile.profile = new WindProfile(0, WindProfileTest.track());
        withProfile.profile.addAnnotation(10, 4000, "exit");
        registry.add(withProfile);
        assertTrue(registry.save());
        // Clearing the jumps before loading means the assertions see only what came from the file.
        registry.getJumps().clear();

        registry.loadFile(Registry.getLogbookPath(), false);
        assertEquals(2, registry.getRowCount());
        Entry first = registry.getEntry(0);
        assertEquals(7, first.getNumber());
        assertEquals(jump(7, 0, 0).getDate(), first.getDate());
        // Column 2 holds the exit altitude as a Double.
        assertEquals(4000.0, registry.getValueAt(0, 2));
        assertEquals("#2", String.valueOf(first.getValue(Registry.RIG)));
        // setEnabled(false) returns the series, and the reloaded profile is compared with a fresh
        // one built from the same track in the same way.
        SeriesData profile = registry.getEntry(1).getProfile().setEnabled(false);
        assertEquals(WindProfileTest.track().length, profile.getItemCount());
        assertArrayEquals(new WindProfile(0, WindProfileTest.track()).setEnabled(false).getYValues(), profile.getYValues(), 1e-9);
        // The annotation comes back on the first item.
        assertEquals("exit", profile.getItem(0).text);
    }

    @Test
    public void valuesEditedInTheTableAreStoredSavedAndLoadedBack() throws Exception {
        JumpRecord rig = new JumpRecord();
        rig.hn = "Javelin";
        // The rig becomes #1 because the rigs were reset before the test.
        PlayerProfile.getInstance().getEquipments().addEquipment(rig);
        registry.add(new Entry());
        // The modified flag is reset so that isModified afterwards can only come from the cell
        // edits.
        registry.setModified(false);
        // With metric units off, altitudes are entered in feet. 13123 ft × 0.3048 ≈ 3999.9 m and
        // 3281 ft × 0.3048 ≈ 1000.05 m, which read back as 4000 and 1000.
        AppConfig.getInstance().setMetricUnits(false);
        Date date = new GregorianCalendar(2026, 5, 1, 10, 30).getTime();
        Object[] values = {7, date, 13123.0, 3281.0, 55, 200L, rig, "4-way", "line over", 12, 4};
        for (int column = 0; column < values.length; column++) {
            assertTrue(registry.isCellEditable(0, column));
            registry.setValueAt(values[column], 0, column);
        }
        // Setting the number to null is expected to change nothing, since the number still reads 7
        // after reloading.
        registry.setValueAt(null, 0, 0);
        // Eleven columns, 0 to 10, are editable, and column 11 is not.
        assertFalse(registry.isCellEditable(0, values.length));
        assertTrue(registry.isModified());
        assertTrue(registry.save());
        registry.getJumps().clear();

        registry.loadFile(Registry.getLogbookPath(), false);
        Entry jump = registry.getEntry(0);
        assertEquals(7, jump.getNumber());
        assertEquals(date, jump.getDate());
        assertEquals(4000, jump.getExitAltitude());
        assertEquals(1000, jump.getOpenAltitude());
        assertEquals(List.of(55, 200L, "4-way", "line over", 12, 4), List.of(registry.getValueAt(0, 4),
                registry.getValueAt(0, 5), registry.getValueAt(0, 7), registry.getValueAt(0, 8), registry.getValueAt(0, 9),
                registry.getValueAt(0, 10)));
        assertEquals("#1 Javelin", registry.getValueAt(0, 6).toString());
        // the rig column's chooser finds the jump's rig among the rigs
        assertEquals(registry.getValueAt(0, 6), PlayerProfile.getInstance().getEquipment(1));
    }

    @Test
    public void jumpsSortByTheirRigsText() {
        String[] rigs = {"Mirage", null, "Javelin"};
        for (int number = 1; number <= rigs.length; number++) {
            Entry jump = jump(number, 4000, 1000);
            // Jumps 1 and 3 get rigs named Mirage and Javelin with their own numbers, and jump 2
            // has none.
            jump.equipment = rigs[number - 1] == null ? null : new Equipment(number, rigs[number - 1]);
            registry.add(jump);
        }
        registry.sortBy(6, false, true);
        // The jump without a rig comes first, then Javelin before Mirage, so the order follows the
        // rig names rather than the "#" numbers (#3 sorts before #1).
        assertEquals(List.of(2, 3, 1), List.of(registry.getEntry(0).getNumber(), registry.getEntry(1).getNumber(),
                registry.getEntry(2).getNumber()));
        registry.sortBy(6, true, true);
        // With the second argument true the order reverses, and Mirage's jump leads.
        assertEquals(1, registry.getEntry(0).getNumber());
    }

    @Test
    public void playerProfileSurvivesSaveAndLoad() throws Exception {
        PlayerProfile profile = PlayerProfile.getInstance();
        profile.resetEquipments();
        profile.getLicenses().clear();
        profile.getRatings().clear();
        profile.getAwards().clear();
        profile.getLicenses().add("D-12345");
        profile.getRatings().add("Tandem");
        profile.getAwards().add("Gold wings");
        JumpRecord rig = new JumpRecord();
        rig.hn = "Mirage";
        // GregorianCalendar months count from zero.
        rig.iD = new GregorianCalendar(2024, 4, 1);
        profile.getEquipments().addEquipment(rig);
        PlayerProfile.setPreviousJumps(120);
        registry.add(jump(1, 4000, 1000));
        assertTrue(registry.save());

        // Licences and rigs are wiped before loading so their values can only come from the file.
        profile.getLicenses().clear();
        profile.resetEquipments();
        registry.loadFile(Registry.getLogbookPath(), false);

        PlayerProfile loaded = PlayerProfile.getInstance();
        assertEquals(List.of("D-12345"), loaded.getLicenses());
        assertEquals(List.of("Tandem"), loaded.getRatings());
        assertEquals(List.of("Gold wings"), loaded.getAwards());
        assertEquals("#1 Mirage", loaded.getEquipment(1).toString());
        assertEquals(new GregorianCalendar(2024, 4, 1).getTime(), loaded.getEquipment(1).iD.getTime());
        assertEquals(120, PlayerProfile.getPreviousJumpsOrZero());
        String saved = new String(Files.readAllBytes(new File(Registry.getLogbookPath()).toPath()));
        // The saved file also holds a fallrate element of type Vertical, although the test never
        // set one.
        assertTrue(saved, saved.contains("<fallrate type=\"Vertical\"/>"));
    }

    @Test
    public void membershipDateAndAlarmSetInPreferencesAreSavedAndLoadedBack() throws Exception {
        // a logbook without a membership, and one whose membership has an alarm but no date
        assertTrue(registry.save());
        registry.loadFile(Registry.getLogbookPath(), false);
        PlayerProfile.getInstance().setXBMAE(true);
        assertTrue(registry.save());
        registry.loadFile(Registry.getLogbookPath(), false);
        PlayerProfile profile = PlayerProfile.getInstance();
        Date expiry = new GregorianCalendar(2027, 2, 1).getTime();
        profile.setXBME(true);
        profile.setXBMD(expiry);
        profile.setXBMAE(true);
        // These values are set on the profile loaded in the second round and must survive a third
        // save and load.
        profile.setXBMAD(20);
        assertTrue(registry.save());
        registry.loadFile(Registry.getLogbookPath(), false);

        PlayerProfile loaded = PlayerProfile.getInstance();
        assertTrue(loaded.isXBME());
        assertEquals(expiry, loaded.getXBMD());
        assertTrue(loaded.isXBMAE());
        assertEquals(20, loaded.getXBMAD());
    }

    @Test
    public void logbookWithoutJumpsOrKeywordsLoadsBackAndCounts() throws Exception {
        // The keyword list is cleared so the saved file holds no keywords.
        PlayerProfile.getInstance().keywords.keywords.clear();
        assertTrue(registry.save());
        registry.loadFile(Registry.getLogbookPath(), false);
        assertEquals(0, registry.getRowCount());
        registry.add(jump(1, 4000, 1000));
        // A new JumpStatistics counts the jump added after the load.
        assertEquals(1, new JumpStatistics().jumpCount);
    }

    @Test
    public void fileThatIsNotALogbookIsRefusedAndTheTableStays() throws Exception {
        registry.add(jump(3, 4000, 1000));
        File other = folder.newFile("notes.xml");
        Files.write(other.toPath(), "<html><body>not a logbook</body></html>".getBytes());
        try {
            registry.loadFile(other.getPath(), false);
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage().contains("not a logbook"));
        }
        assertEquals(1, registry.getRowCount());
        assertEquals(3, registry.getEntry(0).getNumber());
        // No logbook file exists, since nothing in this test saved one and the refused load wrote
        // none.
        assertFalse(new File(Registry.getLogbookPath()).exists());
    }
}
