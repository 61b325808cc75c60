/*
 * Reads and writes the program's settings in the java.util.prefs user tree, under the node named
 * by AppContext.prefsNodeName. Most methods fetch that node through prefs() at each call and pair
 * a getter that supplies a default with a setter for the same key. Window places are keyed by the
 * window class's simple name, so all windows of one class share one place. Static methods serve
 * the program directly, while the instance methods form bean properties for the preferences dialog
 * that map onto the same keys. The static flags at the top are plain process-wide switches and are
 * not stored.
 */
package seldanor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.UIManager;
import javax.swing.table.TableColumnModel;

import com.l2fprod.common.swing.JTipOfTheDay;

/**
 * The program's preferences, stored under the program's preferences node, and the remembered window places.
 */
public class AppConfig {

    /**
     * All start false. Nothing here stores them in the preferences or reads them;
     * AltitudeCellRenderer reads bypassFlag.
     */
    static boolean active, bypass, bypassFlag, compactMode, controlFlag, debug, debugBuild, debugMode, debuggingLevel,
            disabled, fastPath, flag, flipFlags, flowFlag, guard, hidden, HEADLESS, incrementFlag, isCaptchaAttempted,
            plainMode, plainTooltips, quickMode, quiet, ready, skipChecks, stateFlag, stopEarly, strict, suppressWheel, suspended, toggleState,
            toggled, verbose;

    /**
     * The instance whose bean properties the preferences dialog works on. It has no instance
     * fields, so its state lives only in the preferences.
     */
    private static final AppConfig instance = new AppConfig();

    static AppConfig getInstance() {
        return instance;
    }

    static Preferences prefs() {
        // Preferences.node creates the node on first use, and the node name is read again at each
        // call.
        return Preferences.userRoot().node(AppContext.prefsNodeName);
    }

    // ---- window places, keyed by window class ----

    static Point locationFor(Component parent, Window window) {
        // The key is, for example, window.ActionController2, so the place is shared by class
        // rather than by window.
        String key = "window." + window.getClass().getSimpleName();
        Rectangle screen = screenFor(parent);
        // Integer.MIN_VALUE marks a place that was never stored.
        Point saved = new Point(prefs().getInt(key + ".x", Integer.MIN_VALUE), prefs().getInt(key + ".y", Integer.MIN_VALUE));
        // A stored place is used only if its corner lies on the usable screen now, so a place left
        // on a screen that is no longer present is dropped.
        if (saved.x != Integer.MIN_VALUE && screen.contains(saved)) {
            return saved;
        }
        Rectangle area = parent != null && parent.isShowing()
                ? new Rectangle(parent.getLocationOnScreen(), parent.getSize()) : screen;
        // For a parent at (100, 100) of size 800×600 and a window of 400×300, the window goes to
        // (300, 250). If the window is wider than the parent, the negative offset is clamped to
        // the screen's left edge.
        return new Point(Math.max(screen.x, area.x + (area.width - window.getWidth()) / 2),
                Math.max(screen.y, area.y + (area.height - window.getHeight()) / 2));
    }

    static void saveLocation(Window window, Point location) {
        String key = "window." + window.getClass().getSimpleName();
        prefs().putInt(key + ".x", location.x);
        prefs().putInt(key + ".y", location.y);
    }

    /**
     * The size comes from the stored width and height, else from the given size, and the result is
     * clipped to the screen. A stored width of 2000 at x 0 on a screen 1920 wide becomes 1920.
     */
    static Rectangle boundsFor(Component parent, Window window, Dimension size) {
        String key = "window." + window.getClass().getSimpleName();
        Rectangle bounds = new Rectangle(locationFor(parent, window),
                new Dimension(prefs().getInt(key + ".width", size.width), prefs().getInt(key + ".height", size.height)));
        return bounds.intersection(screenFor(parent));
    }

    /**
     * Writes the place, size and open flag under the same window key that locationFor and
     * boundsFor read.
     */
    static void saveState(Window window, boolean open) {
        String key = "window." + window.getClass().getSimpleName();
        saveLocation(window, window.getLocation());
        prefs().putInt(key + ".width", window.getWidth());
        prefs().putInt(key + ".height", window.getHeight());
        prefs().putBoolean(key + ".open", open);
    }

    static void removeKey(Preferences node, String key) {
        // A null node is skipped.
        if (node != null) {
            node.remove(key);
        }
    }

    /**
     * A showing root-pane container or component uses ScreenBounds' usable bounds. Anything else,
     * including a null or hidden parent, falls back to the local graphics environment's maximum
     * window bounds.
     */
    private static Rectangle screenFor(Component parent) {
        if (parent instanceof RootPaneContainer && parent.isShowing()) {
            return new ScreenBounds(((RootPaneContainer) parent).getRootPane()).getUsableBounds();
        }
        if (parent instanceof JComponent && parent.isShowing()) {
            return new ScreenBounds((JComponent) parent).getUsableBounds();
        }
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }

    // ---- units ----

    static boolean isMetric() {
        // When unset, units are metric.
        return prefs().getBoolean("metric", true);
    }

    static boolean speedPerHour() {
        // When unset, speeds are per hour.
        return prefs().getBoolean("speedPerHour", true);
    }

    static boolean groundElevationEnabled() {
        return prefs().getBoolean("groundElevationEnabled", false);
    }

    static boolean groundElevationFromTerrain() {
        return prefs().getBoolean("groundElevationFromTerrain", false);
    }

    static double groundElevation() {
        return prefs().getDouble("groundElevation", 0.0);
    }

    // ---- generic settings ----

    static String getSetting(String key, String def) {
        // Generic settings sit under setting. and free-form properties under property., so the two
        // never share a key.
        return prefs().get("setting." + key, def);
    }

    static void putSetting(String key, String value) {
        prefs().put("setting." + key, value);
    }

    static String getProperty(String key) {
        return prefs().get("property." + key, "");
    }

    static boolean getBooleanProperty(String key) {
        // An unset property reads as empty, which parseBoolean takes as false; only "true", in any
        // letter case, gives true.
        return Boolean.parseBoolean(getProperty(key));
    }

    static String getPortType(String port) {
        return prefs().get("port.type." + port, "");
    }

    static void setPortType(String port, String type) {
        prefs().put("port.type." + port, type);
    }

    static String getPortPath(String port) {
        return prefs().get("port.path." + port, "");
    }

    static void setPortPath(String port, String path) {
        prefs().put("port.path." + port, path);
    }

    // ---- download options ----

    static boolean isFirstDefault() {
        // The stored value is the checked state and these methods return its negation. Unset means
        // checked, which gives false here; only a stored false gives true.
        return !prefs().getBoolean("firstChecked", true);
    }

    static boolean isSecondDefault() {
        return !prefs().getBoolean("secondChecked", true);
    }

    static void setFirstChecked(boolean checked) {
        prefs().putBoolean("firstChecked", checked);
    }

    static void setSecondChecked(boolean checked) {
        prefs().putBoolean("secondChecked", checked);
    }

    static boolean isThirdChecked() {
        return prefs().getBoolean("thirdChecked", true);
    }

    static void setThirdChecked(boolean checked) {
        prefs().putBoolean("thirdChecked", checked);
    }

    static boolean isLimitChecked() {
        return prefs().getBoolean("limitChecked", true);
    }

    static void setLimitChecked(boolean checked) {
        prefs().putBoolean("limitChecked", checked);
    }

    static boolean isPrimaryChecked() {
        return prefs().getBoolean("primaryChecked", true);
    }

    static void setPrimaryChecked(boolean checked) {
        prefs().putBoolean("primaryChecked", checked);
    }

    static boolean isDependentChecked() {
        return prefs().getBoolean("dependentChecked", true);
    }

    static void setDependentChecked(boolean checked) {
        prefs().putBoolean("dependentChecked", checked);
    }

    static boolean isSidePanelOpen() {
        return prefs().getBoolean("sidePanelOpen", false);
    }

    static void setSidePanelOpen(boolean open) {
        prefs().putBoolean("sidePanelOpen", open);
    }

    static double getDefaultValue() {
        return prefs().getDouble("defaultValue", 0.0);
    }

    static void setDefaultValue(double value) {
        prefs().putDouble("defaultValue", value);
    }

    static int getFirstValue(int row) {
        // Per-row values are keyed row.<n>.first, .second and .third, with n counting from 0, and
        // each defaults to 0.
        return prefs().getInt("row." + row + ".first", 0);
    }

    static void setFirstValue(int row, int value) {
        prefs().putInt("row." + row + ".first", value);
    }

    static int getSecondValue(int row) {
        return prefs().getInt("row." + row + ".second", 0);
    }

    static void setSecondValue(int row, int value) {
        prefs().putInt("row." + row + ".second", value);
    }

    static double getThirdValue(int row) {
        return prefs().getDouble("row." + row + ".third", 0.0);
    }

    static void setThirdValue(int row, double value) {
        prefs().putDouble("row." + row + ".third", value);
    }

    static void clearRows(int count) {
        // Removes rows 0 to count − 1. A count of 0 or less removes nothing, and rows at or above
        // count stay.
        for (int row = 0; row < count; row++) {
            prefs().remove("row." + row + ".first");
            prefs().remove("row." + row + ".second");
            prefs().remove("row." + row + ".third");
        }
    }

    // ---- wind calculator bands ----

    static int loadValue(int index, int def) {
        // Band values and maxima are keyed band.<index>.value and band.<index>.max, and the caller
        // supplies the default.
        return prefs().getInt("band." + index + ".value", def);
    }

    static void storeValue(int index, int value) {
        prefs().putInt("band." + index + ".value", value);
    }

    static int loadMax(int index, int def) {
        return prefs().getInt("band." + index + ".max", def);
    }

    static void storeMax(int index, int value) {
        prefs().putInt("band." + index + ".max", value);
    }

    // ---- per-task texts ----

    static String getLabel(String path, String key, String def) {
        // Per-task texts are keyed by the task's path, then a kind, then the key, as in
        // path.label.key. Each getter returns its default, or an empty text, when the key is
        // unset.
        return prefs().get(path + ".label." + key, def);
    }

    static void setLabel(String path, String key, String value) {
        prefs().put(path + ".label." + key, value);
    }

    static String getTitle(String path, String key) {
        return prefs().get(path + ".title." + key, "");
    }

    static void setTitle(String path, String key, String value) {
        prefs().put(path + ".title." + key, value);
    }

    static int getCode(String path, String key, int def) {
        return prefs().getInt(path + ".code." + key, def);
    }

    static void setCode(String path, String key, int value) {
        prefs().putInt(path + ".code." + key, value);
    }

    static String getPrompt(String path, String key) {
        return prefs().get(path + ".prompt." + key, "");
    }

    static void setPrompt(String path, String key, String value) {
        prefs().put(path + ".prompt." + key, value);
    }

    static String getError(String path) {
        // This form takes no key and uses path.error, which sits beside the path.error.<key>
        // entries of the overload below.
        return prefs().get(path + ".error", "");
    }

    static void setError(String path, String value) {
        prefs().put(path + ".error", value);
    }

    static String getError(String path, String key, String def) {
        return prefs().get(path + ".error." + key, def);
    }

    static void setError(String path, String key, String value) {
        prefs().put(path + ".error." + key, value);
    }

    static String getTooltip(String path) {
        return prefs().get(path + ".tooltip", "");
    }

    static void setTooltip(String path, String value) {
        prefs().put(path + ".tooltip", value);
    }

    static String getTooltip(String path, String key, String def) {
        return prefs().get(path + ".tooltip." + key, def);
    }

    static void setTooltip(String path, String key, String value) {
        prefs().put(path + ".tooltip." + key, value);
    }

    static String getLastPath(String task, String def) {
        return prefs().get(task + ".lastPath", def);
    }

    static void setLastPath(String task, String path) {
        prefs().put(task + ".lastPath", path);
    }

    static String getDefaultPath() {
        // Not stored: always the user.home system property.
        return System.getProperty("user.home");
    }

    static boolean skipConfirmations() {
        return prefs().getBoolean("skipConfirmations", false);
    }

    static boolean isDialogEnabled() {
        return prefs().getBoolean("dialogEnabled", true);
    }

    static int getCounter() {
        return prefs().getInt("counter", 0);
    }

    static void setCounter(int counter) {
        prefs().putInt("counter", counter);
    }

    // ---- files and folders ----

    static String getSavedFileName() {
        return prefs().get("savedFileName", "jumplog.xml");
    }

    static void setSavedFileName(String name) {
        prefs().put("savedFileName", name);
    }

    static String getSavedDirectory() {
        // The default ends with the separator, so getUpdateSource can join it directly with the
        // file name.
        return prefs().get("savedDirectory", System.getProperty("user.home") + File.separator);
    }

    static void setSavedDirectory(String directory) {
        prefs().put("savedDirectory", directory);
    }

    static String getSavedFilePath() {
        return prefs().get("savedFilePath", "");
    }

    static void setSavedFilePath(String path) {
        prefs().put("savedFilePath", path);
    }

    static boolean isSavedChecked() {
        return prefs().getBoolean("savedChecked", false);
    }

    static void setSavedChecked(boolean checked) {
        prefs().putBoolean("savedChecked", checked);
    }

    static String getLastDirectory() {
        return prefs().get("lastDirectory", System.getProperty("user.home"));
    }

    static void setLastDirectory(String directory) {
        prefs().put("lastDirectory", directory);
    }

    static boolean isPreviewChecked() {
        return prefs().getBoolean("previewChecked", true);
    }

    static void setPreviewChecked(boolean checked) {
        prefs().putBoolean("previewChecked", checked);
    }

    static String getBasePath() {
        return prefs().get("basePath", "");
    }

    static void setBasePath(String path) {
        prefs().put("basePath", path);
    }

    static String[] getSupportedExtensions() {
        // Builds a new array at each call, so a caller may change it.
        return new String[] {"xml", "gpx"};
    }

    // ---- table and look ----

    static Font getTableFont() {
        // When unset, the font is sans-serif, plain, size 12.
        return new Font(prefs().get("tableFont.name", Font.SANS_SERIF), prefs().getInt("tableFont.style", Font.PLAIN),
                prefs().getInt("tableFont.size", 12));
    }

    static void applyFont(Font font) {
        prefs().put("tableFont.name", font.getName());
        prefs().putInt("tableFont.style", font.getStyle());
        prefs().putInt("tableFont.size", font.getSize());
    }

    static byte[] getColumnWidths() {
        // Returns an empty array when unset, whereas getColumnOrder below returns null.
        return prefs().getByteArray("columnWidths", new byte[0]);
    }

    /** Keeps the columns' widths, one byte a model column: the width, at most 250, less 128. */
    static void setColumnWidths(TableColumnModel columns) {
        // Each model index must be below the column count. A width of 100 is stored as −28, 20 as
        // −108, and 300 is capped at 250 and stored as 122.
        byte[] widths = new byte[columns.getColumnCount()];
        for (int i = 0; i < widths.length; i++) {
            widths[columns.getColumn(i).getModelIndex()] = (byte) (Math.min(columns.getColumn(i).getPreferredWidth(), 250) - 128);
        }
        prefs().putByteArray("columnWidths", widths);
    }

    static byte[] getColumnOrder() {
        return prefs().getByteArray("columnOrder", null);
    }

    void moveColumn(int from, int to) {
        byte[] stored = getColumnOrder();
        // The array grows to cover both from and to, and entries not yet stored take the identity,
        // that is, column i at place i.
        byte[] order = new byte[Math.max(stored == null ? 0 : stored.length, Math.max(from, to) + 1)];
        for (int i = 0; i < order.length; i++) {
            order[i] = stored != null && i < stored.length ? stored[i] : (byte) i;
        }
        byte moved = order[from];
        // The entry at from is removed by shifting left and then inserted at to by shifting right.
        // For example, [0, 1, 2, 3] moved from 0 to 2 gives [1, 2, 0, 3], and from 3 to 0 gives
        // [3, 0, 1, 2].
        System.arraycopy(order, from + 1, order, from, order.length - from - 1);
        System.arraycopy(order, to, order, to + 1, order.length - to - 1);
        order[to] = moved;
        prefs().putByteArray("columnOrder", order);
    }

    static boolean checkDecorations() {
        // When unset, window decorations are off.
        return prefs().getBoolean("windowDecorations", false);
    }

    static void setDecorations(boolean decorations) {
        prefs().putBoolean("windowDecorations", decorations);
    }

    static String getRootName() {
        return "";
    }

    static String getPrefix() {
        return "";
    }


    // ---- tips, prompts, update ----

    static int getTipIndex() {
        return prefs().getInt("tipIndex", 0);
    }

    static void setTipIndex(int index) {
        prefs().putInt("tipIndex", index);
    }

    static JTipOfTheDay.ShowOnStartupChoice getStartupChoice() {
        // Each call makes a new object that holds nothing itself. It reads and writes
        // tipsOnStartup live, with a default of true.
        return new JTipOfTheDay.ShowOnStartupChoice() {
            public boolean isShowingOnStartup() {
                return prefs().getBoolean("tipsOnStartup", true);
            }

            public void setShowingOnStartup(boolean showOnStartup) {
                prefs().putBoolean("tipsOnStartup", showOnStartup);
            }
        };
    }

    static boolean isPromptShown() {
        return prefs().getBoolean("promptShown", false);
    }

    static void setPromptShown(boolean shown) {
        prefs().putBoolean("promptShown", shown);
    }

    static void setAccepted(boolean accepted) {
        // Uses the same key that isAccepted reads, where unset means not accepted.
        prefs().putBoolean("eulaAccepted", accepted);
    }

    // ---- statistics charts ----

    static String getChartType() {
        // Stored under chartTheme; when unset it is bar.
        return prefs().get("chartTheme", "bar");
    }

    static void setChartType(String theme) {
        prefs().put("chartTheme", theme);
    }

    static String getFirstSelection() {
        return prefs().get("chartFirstSeries", "");
    }

    static void setFirstSelection(String series) {
        prefs().put("chartFirstSeries", series);
    }

    static String getSecondSelection() {
        return prefs().get("chartSecondSeries", "");
    }

    static void setSecondSelection(String series) {
        prefs().put("chartSecondSeries", series);
    }

    static String[] getFirstChoices() {
        // Year and month come first, then the type names, so 3 type names give 5 choices.
        String[] types = Registry.getTypeNames();
        String[] choices = new String[types.length + 2];
        choices[0] = ChartDataSource.YEAR;
        choices[1] = ChartDataSource.MONTH;
        System.arraycopy(types, 0, choices, 2, types.length);
        return choices;
    }

    static String[] getSecondChoices() {
        String[] first = getFirstChoices();
        // Puts NONE in front, so 5 first choices give 6 here.
        String[] choices = new String[first.length + 1];
        choices[0] = ChartDataSource.NONE;
        System.arraycopy(first, 0, choices, 1, first.length);
        return choices;
    }

    static boolean isRememberEnabled() {
        return prefs().getBoolean("chartRemember", false);
    }

    static void setRememberEnabled(boolean remember) {
        prefs().putBoolean("chartRemember", remember);
    }

    // ---- services and links ----

    /** The web services' address: the setting, else the system property seldanor.serviceUrl, else this machine. */
    static String getServiceUrl() {
        return prefs().get("serviceUrl", System.getProperty("seldanor.serviceUrl", "http://localhost:8642"));
    }

    static String getShareBase() {
        return "mailto:";
    }

    static String getShareTitle() {
        return AppContext.appName;
    }

    static String getShareSubject() {
        return getServiceUrl();
    }

    // ---- the preferences dialog's bean properties ----

    public Vector<String> getLookAndFeels() {
        Vector<String> names = new Vector<>();
        // These are class names, so they match what getLookAndFeel stores and what it returns by
        // default.
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            names.add(info.getClassName());
        }
        return names;
    }

    /** The look and feel the program starts with. */
    public String getLookAndFeel() {
        // When unset, this is the class name of the look and feel in use now.
        return prefs().get("lookAndFeel", UIManager.getLookAndFeel().getClass().getName());
    }

    public void setLookAndFeel(String className) {
        prefs().put("lookAndFeel", className);
    }

    public Vector<String> getLanguageNames() {
        // English is the only choice offered.
        return new Vector<>(List.of("English"));
    }

    public String getLanguage() {
        return prefs().get("language", "English");
    }

    public void setLanguage(String language) {
        prefs().put("language", language);
    }

    public boolean isMetricUnits() {
        return isMetric();
    }

    public void setMetricUnits(boolean metric) {
        prefs().putBoolean("metric", metric);
    }

    public Vector<String> getAltitudeUnits() {
        return new Vector<>(List.of("m", "ft"));
    }

    public String getAltitudeUnit() {
        return isMetric() ? "m" : "ft";
    }

    public void setAltitudeUnit(String unit) {
        // Any unit other than m selects feet, including ft or an unknown text.
        setMetricUnits("m".equals(unit));
    }

    public Vector<String> getSpeedUnits() {
        return new Vector<>(List.of("per second", "per hour"));
    }

    public String getSpeedUnit() {
        return speedPerHour() ? "per hour" : "per second";
    }

    public void setSpeedUnit(String unit) {
        // Any text other than "per hour" stores per second.
        prefs().putBoolean("speedPerHour", "per hour".equals(unit));
    }

    public boolean isGroundElevationEnabled() {
        return groundElevationEnabled();
    }

    public void setGroundElevationEnabled(boolean enabled) {
        prefs().putBoolean("groundElevationEnabled", enabled);
    }

    public Vector<String> getElevationSources() {
        return new Vector<>(List.of("setting", "terrain"));
    }

    public String getElevationSource() {
        return groundElevationFromTerrain() ? "terrain" : "setting";
    }

    public void setElevationSource(String source) {
        // Any text other than terrain stores the setting source.
        prefs().putBoolean("groundElevationFromTerrain", "terrain".equals(source));
    }

    /** The ground elevation in metres. */
    public double getGroundElevation() {
        return groundElevation();
    }

    public void setGroundElevation(double metres) {
        prefs().putDouble("groundElevation", metres);
    }

    public boolean isWindowDecorations() {
        return checkDecorations();
    }

    public void setWindowDecorations(boolean decorations) {
        setDecorations(decorations);
    }

    public Font getFont() {
        return getTableFont();
    }

    public String getFontName() {
        Font font = getTableFont();
        // Returns the family and the point size, so a Dialog font at 12 gives "Dialog 12".
        return font.getFamily() + " " + font.getSize();
    }

    /**
     * The movie folder, logbook folder and name, and backup folder properties are other names for
     * basePath, savedDirectory and savedFileName, and savedFilePath.
     */
    public String getMovieFolder() {
        return getBasePath();
    }

    public void setMovieFolder(String folder) {
        setBasePath(folder);
    }

    public boolean isTipsOnStartup() {
        // Both of these go through a fresh startup-choice object, and both reach the same
        // tipsOnStartup key.
        return getStartupChoice().isShowingOnStartup();
    }

    public void setTipsOnStartup(boolean show) {
        getStartupChoice().setShowingOnStartup(show);
    }

    public String getLogbookFolder() {
        return getSavedDirectory();
    }

    public String getLogbookName() {
        return getSavedFileName();
    }

    public void setLogbookName(String name) {
        setSavedFileName(name);
    }

    public String getBackupFolder() {
        return getSavedFilePath();
    }

    public void setBackupFolder(String folder) {
        setSavedFilePath(folder);
    }

    // ---- licence and update check ----

    static boolean isAccepted() {
        return prefs().getBoolean("eulaAccepted", false);
    }

    /** Milliseconds the update check waits for the service. */
    static int getTimeout() {
        // When unset, the timeout is 10000 ms, that is, 10 seconds.
        return prefs().getInt("timeout", 10000);
    }

    /** Where the program's updates are offered: the setting, else the services' download page. */
    static String getUpdateUrl() {
        return prefs().get("updateUrl", getDefaultUpdateUrl());
    }

    static String getDefaultUpdateUrl() {
        // Built on getServiceUrl, so it follows that setting while updateUrl is unset.
        return getServiceUrl() + "/download";
    }

    /** The logbook the update prompt loads: the setting, else the logbook the settings name. */
    static String getUpdateSource() {
        // Joins the saved directory and file name with nothing between them, relying on the
        // directory's trailing separator. With the defaults, this is the home folder followed by
        // the default file name.
        return prefs().get("updateSource", getSavedDirectory() + getSavedFileName());
    }
}
