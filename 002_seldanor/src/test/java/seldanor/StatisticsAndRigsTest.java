/*
 * Tests the statistics dialog, the chart settings dialog, the rig editor and the exporter over one
 * four-jump logbook on two rigs. field and text read private dialog fields by reflection, and
 * SigningTest uses them too. Most dialogs are built and driven inside invokeAndWait, and checked
 * exceptions are rethrown there as AssertionError so they fail the test. The export test runs
 * ExportWorker.doInBackground directly on the test thread and only the failing export goes through
 * execute.
 */
package seldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.category.CategoryDataset;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StatisticsAndRigsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Looks only at fields declared on the runtime class itself, not inherited ones.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static String text(Object dialog, String name) throws Exception {
        return ((JTextField) field(dialog, name)).getText();
    }

    /** Four jumps on two rigs: 2020 and 2021, 4000/3000 m exits, one malfunction, one team jump. */
    @Before
    public void logbook() throws Exception {
        AppConfig.prefs().clear();
        Registry registry = Registry.getInstance();
        registry.getJumps().clear();
        // The rig list is reset and refilled, so the two rigs are numbers 1 (Javelin) and 2
        // (Mirage), which the jumps refer to below.
        PlayerProfile.getInstance().resetEquipments();
        for (String name : new String[] {"Javelin", "Mirage"}) {
            JumpRecord rig = new JumpRecord();
            rig.hn = name;
            PlayerProfile.getInstance().getEquipments().addEquipment(rig);
        }
        // Each row holds the jump number, the two altitudes passed to LogbookTest.jump and the
        // freefall seconds.
        int[][] jumps = {{1, 4000, 1000, 60}, {2, 4000, 800, 64}, {3, 3000, 1000, 40}, {4, 3000, 900, 45}};
        for (int[] values : jumps) {
            Entry jump = LogbookTest.jump(values[0], values[1], values[2]);
            jump.freefallTime = values[3];
            jump.team = values[0] == 2 ? "4-way" : "";
            jump.malfunction = values[0] == 3 ? "line over" : "";
            jump.categoryOne = values[0] <= 2;
            // Year 2019 + (n + 1) / 2 in integer division gives 2020 for jumps 1 and 2 and 2021
            // for jumps 3 and 4; month 5 is June, since Calendar months start at 0.
            jump.startTime = new java.util.GregorianCalendar(2019 + (values[0] + 1) / 2, 5, values[0]).getTime();
            // Jumps 1 and 2 use rig 1, and jumps 3 and 4 use rig 2.
            jump.equipment = new Equipment(values[0] <= 2 ? 1 : 2, null);
            registry.add(jump);
        }
    }

    @Test
    public void statisticsShowTotalsMaximaAveragesAndCountsInBothUnits() throws Exception {
        // Expected numbers are formatted with the same default-locale grouping as the dialog.
        NumberFormat integer = NumberFormat.getIntegerInstance();
        SwingUtilities.invokeAndWait(() -> {
            try {
                StatisticsDialog metric = new StatisticsDialog(AppContext.getInstance());
                assertEquals("4", text(metric, "totalCountField"));
                assertEquals(integer.format(4000), text(metric, "adjustedFirstField"));
                assertEquals(integer.format(800), text(metric, "adjustedSecondField"));
                // 3200 is 4000 − 800, the largest first altitude minus the smallest second one.
                assertEquals(integer.format(3200), text(metric, "adjustedThirdField"));
                // 2575 is the mean of the differences (3000 + 3200 + 2000 + 2100) / 4.
                assertEquals(integer.format(2575), text(metric, "adjustedRateField"));
                assertEquals("64", text(metric, "finalCountField"));
                assertEquals("2", text(metric, "firstCountField"));
                assertEquals("1", text(metric, "fourthCountField"));
                assertEquals("1", text(metric, "rawTotalField"));
                assertEquals("3", text(metric, "distanceTotalField"));
                // The freefall times add up to 60 + 64 + 40 + 45 = 209 s, which is 3 min 29 s.
                assertEquals("0:03'29", text(metric, "elapsedTimeField"));
                // the search keys are blank: every jump holds them
                assertEquals("4", text(metric, "extraValueField"));
                assertEquals("4", text(metric, "secondaryValueField"));
                metric.dispose();
                // Turning metric off affects only the dialog built after it.
                AppConfig.prefs().putBoolean("metric", false);
                StatisticsDialog imperial = new StatisticsDialog(AppContext.getInstance());
                // 4000 m is 13123.4 ft and 3200 m is 10498.7 ft, each rounded to an integer.
                assertEquals(integer.format(13123), text(imperial, "adjustedFirstField"));
                assertEquals(integer.format(10499), text(imperial, "adjustedThirdField"));
                imperial.dispose();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void chartGroupsTheJumpsBySeriesAndSwitchesToThePie() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                ChartSettingsDialog charts = new ChartSettingsDialog(AppContext.getInstance());
                JComboBox<?> first = (JComboBox<?>) field(charts, "firstCombo");
                first.setSelectedItem(Registry.RIG);
                ChartDataSource data = (ChartDataSource) field(charts, "chartData");
                // The data is refreshed before the bar dataset is read.
                data.refresh();
                CategoryDataset bars = data.getBarChart().getCategoryPlot().getDataset();
                // Categories are named "#" plus the rig number and name, and each rig has two
                // jumps.
                assertEquals(2, bars.getValue(ChartDataSource.JUMPS, "#1 Javelin").intValue());
                assertEquals(2, bars.getValue(ChartDataSource.JUMPS, "#2 Mirage").intValue());
                assertEquals(2, Registry.getInstance().getItems(Registry.RIG, true, true).length);
                ((JRadioButton) field(charts, "secondRadio")).doClick();
                // After the switch, the container's first component holds the pie chart.
                ChartPanel shown = (ChartPanel) ((JPanel) field(charts, "chartContainer")).getComponent(0);
                assertTrue(shown.getChart().getPlot() instanceof PiePlot);
                assertEquals(2, ((PiePlot) shown.getChart().getPlot()).getDataset().getValue("#1 Javelin").intValue());
                // Closing the dialog stores the grouping and the chart type in AppConfig.
                ChartSettingsDialog.closeDialog(charts);
                assertEquals(Registry.RIG, AppConfig.getFirstSelection());
                assertEquals("Pie", AppConfig.getChartType());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void rigIsAddedEditedAndDeletedButNotWhileAJumpUsesIt() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            try {
                RecordEditDialog rigs = new RecordEditDialog(AppContext.getInstance());
                JComboBox<?> combo = (JComboBox<?>) field(rigs, "recordCombo");
                assertEquals(2, combo.getItemCount());
                combo.setSelectedIndex(0);
                // Rig 1 is used by jumps, so it cannot be deleted.
                assertFalse(((JButton) field(rigs, "deleteButton")).isEnabled());
                ((JTextField) field(rigs, "row1Text1")).setText("Infinity");
                Registry.getInstance().setModified(false);
                ((JButton) field(rigs, "newButton")).doClick();
                assertTrue(Registry.getInstance().isModified());
                assertEquals(3, PlayerProfile.getInstance().getEquipments().getEquipments().size());
                assertEquals("Infinity", PlayerProfile.getInstance().getEquipment(3).hn);
                combo.setSelectedIndex(2);
                JTextField main = (JTextField) field(rigs, "row2Text1");
                main.setText("Sabre 2");
                // The field's key listeners are run by hand, as they would be when typing.
                for (java.awt.event.KeyListener typing : main.getKeyListeners()) {
                    typing.keyTyped(new java.awt.event.KeyEvent(main, java.awt.event.KeyEvent.KEY_TYPED,
                            System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_UNDEFINED, '2'));
                }
                ((JButton) field(rigs, "editButton")).doClick();
                assertEquals("Sabre 2", PlayerProfile.getInstance().getEquipment(3).m);
                combo.setSelectedIndex(2);
                // Rig 3 is used by no jump, so it can be deleted, which brings the list back to
                // two.
                assertTrue(((JButton) field(rigs, "deleteButton")).isEnabled());
                Registry.getInstance().setModified(false);
                ((JButton) field(rigs, "deleteButton")).doClick();
                assertTrue(Registry.getInstance().isModified());
                assertEquals(2, PlayerProfile.getInstance().getEquipments().getEquipments().size());
                rigs.dispose();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void exportWritesJumpsAndRigsACancelledOneNoFileAndAFailedOneOneErrorBox() throws Exception {
        File target = new File(folder.getRoot(), "export.txt");
        Entry signed = Registry.getInstance().getEntry(0);
        signed.setFilePath("/videos/jump1.mov");
        signed.signature = new ImageEditor();
        signed.signature.setX("Jane");
        signed.signature.setY("Doe");
        signed.signature.strokes = "1,1 5,5";
        Exporter exporter = new Exporter(AppContext.getInstance(), target);
        // Runs synchronously on the test thread, so the file is complete when it is read.
        new ExportWorker(exporter).doInBackground();
        String written = new String(Files.readAllBytes(target.toPath()));
        assertTrue(written, written.contains("Javelin") && written.contains("Mirage"));
        assertTrue(written, written.contains("4-way") && written.contains("line over"));
        // a video and a signature are written as the file's name and the signer
        assertTrue(written, written.contains("\tjump1.mov\tJane Doe\n"));
        // a rig without an inspection date is written without one
        assertTrue(written, written.contains("#1\tJavelin" + "\t".repeat(11) + "false"));
        assertEquals(4, Exporter.getExportedCount(exporter));
        // The second tab-separated field of the history entry must match the one stored under
        // lastExport.
        assertEquals(Exporter.getHistoryEntry(exporter).split("\t")[1], AppConfig.prefs().get("lastExport", "").split("\t")[1]);

        File cancelled = new File(folder.getRoot(), "cancelled.txt");
        Exporter stopped = new Exporter(AppContext.getInstance(), cancelled);
        Field flag = ProgressDialog.class.getDeclaredField("cancelled");
        flag.setAccessible(true);
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((JButton) field(Exporter.getProgressDialog(stopped), "cancelButton")).setEnabled(true);
                ((JButton) field(Exporter.getProgressDialog(stopped), "cancelButton")).doClick();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        new ExportWorker(stopped).doInBackground();
        assertFalse(cancelled.exists());

        // the last bytes written at the close fail on a full disk: the export failed
        ExportWorker full = new ExportWorker(new Exporter(AppContext.getInstance(), new File("/dev/full")));
        full.doInBackground();
        assertTrue(full.failed);

        Exporter failing = new Exporter(AppContext.getInstance(), new File(folder.getRoot(), "missing/export.txt"));
        // Exporting into a missing folder fails; the test waits for the error box, expects the
        // progress dialog hidden, and after closing the box expects no other option-pane dialog
        // still showing.
        SwingUtilities.invokeAndWait(failing::execute);
        JDialog box = DeviceDownloadTest.await(JOptionPane.class);
        assertFalse(Exporter.getProgressDialog(failing).isShowing());
        MainWindowTest.onScreen(box::dispose);
        MainWindowTest.onScreen(() -> assertTrue(Arrays.stream(Window.getWindows()).noneMatch(w -> w.isShowing()
                && w instanceof JDialog && !DialogsTest.find((JDialog) w, JOptionPane.class).isEmpty())));
    }
}
