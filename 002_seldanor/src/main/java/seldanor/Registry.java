package seldanor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/**
 * The jump table: the jumps of the open logbook, one a row, and the logbook file they are read from and saved to.
 */
class Registry extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    static final String NUMBER = "Number";
    static final String DATE = "Date";
    static final String EXIT = "Exit";
    static final String OPENING = "Opening";
    static final String FREEFALL = "Freefall";
    static final String CANOPY = "Canopy";
    static final String RIG = "Rig";
    static final String TEAM = "Team";
    static final String MALFUNCTION = "Malfunction";
    static final String POINTS = "Points";
    static final String SIZE = "Size";
    static final String PROFILE = "Profile";
    static final String VIDEO = "Video";
    static final String SIGNATURE = "Signature";

    /**
     * CLASSES must list one class for each column, in this same order, because getColumnClass
     * reads it by column index.
     */
    private static final String[] COLUMNS = {NUMBER, DATE, EXIT, OPENING, FREEFALL, CANOPY, RIG, TEAM, MALFUNCTION,
        POINTS, SIZE, PROFILE, VIDEO, SIGNATURE};
    private static final Class<?>[] CLASSES = {Integer.class, Date.class, Double.class, Double.class, Integer.class,
        Long.class, IconLabelItem.class, String.class, String.class, Integer.class, Integer.class, SeriesData.class,
        NamedOffset.class, Image.class};
    /** The columns whose values the category tree lists. */
    private static final String[] TYPES = {RIG, TEAM, MALFUNCTION};

    /**
     * There is one table for the whole program, and getInstance always returns it.
     */
    private static final Registry instance = new Registry();

    private final List<Entry> jumps = new ArrayList<>();
    private boolean modified;
    private boolean licensed = true;
    private boolean active;

    static Registry getInstance() {
        return instance;
    }

    static String[] getColumnNames() {
        // This returns a copy, so callers cannot change the column order the table depends on.
        return COLUMNS.clone();
    }

    static String[] getTypeNames() {
        return TYPES.clone();
    }

    static int indexOfType(String name) {
        // The result is -1 for a column the category tree does not list.
        return List.of(TYPES).indexOf(name);
    }

    @Override
    public int getRowCount() {
        return jumps.size();
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return CLASSES[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        return jumps.get(row).getValue(COLUMNS[column]);
    }

    /** The value columns, number to size, are edited in the table. */
    @Override
    public boolean isCellEditable(int row, int column) {
        // NUMBER to SIZE are indexes 0 to 10, while profile, video and signature stay read-only.
        return column <= List.of(COLUMNS).indexOf(SIZE);
    }

    /** Writes an edited value to the jump, an altitude typed in the unit the table shows; an emptied value stays. */
    @Override
    public void setValueAt(Object value, int row, int column) {
        Entry jump = jumps.get(row);
        // Only the rig may be cleared; a null for any other column is ignored.
        if (value == null && !RIG.equals(COLUMNS[column])) {
            return;
        }
        switch (COLUMNS[column]) {
            case NUMBER: jump.number = (Integer) value; break;
            case DATE: jump.startTime = (Date) value; break;
            // The typed altitude is converted to the stored unit and rounded to a whole number.
            case EXIT: jump.exitAltitude = (int) Math.round(Base64Codec.toStorage(AppConfig.isMetric(), (Double) value)); break;
            case OPENING: jump.openingAltitude = (int) Math.round(Base64Codec.toStorage(AppConfig.isMetric(), (Double) value)); break;
            case FREEFALL: jump.freefallTime = (Integer) value; break;
            // The column shows a Long, but the jump keeps an int.
            case CANOPY: jump.canopyTime = ((Long) value).intValue(); break;
            case RIG: jump.equipment = value == null ? null : new Equipment(((JumpRecord) value).n, null); break;
            case TEAM: jump.team = (String) value; break;
            case MALFUNCTION: jump.malfunction = (String) value; break;
            case POINTS: jump.points = (Integer) value; break;
            // SIZE is the only editable column left for the default branch.
            default: jump.size = (Integer) value;
        }
        jump.touch();
        fireTableRowsUpdated(row, row);
        // A changed rig, team or malfunction makes the category tree list its values anew.
        if (indexOfType(COLUMNS[column]) >= 0) {
            PropertyBroker.getInstance().firePropertyChange(this, "logbook", null);
        }
    }

    List<Entry> getJumps() {
        // This is the live list, not a copy, so changes made through it fire no table events.
        return jumps;
    }

    Entry[] getJumps(int[] rows) {
        Entry[] selected = new Entry[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // A row out of range gives a null entry.
            selected[i] = getEntry(rows[i]);
        }
        return selected;
    }

    Entry getEntry(int row) {
        return row >= 0 && row < jumps.size() ? jumps.get(row) : null;
    }

    /** The table row of the jump at this index of the logbook: the rows show the jumps in the logbook's order. */
    int getRow(int index) {
        return index;
    }

    int indexOf(int number) {
        for (int i = 0; i < jumps.size(); i++) {
            if (jumps.get(i).number == number) {
                return i;
            }
        }
        return -1;
    }

    int indexOfId(int id) {
        for (int i = 0; i < jumps.size(); i++) {
            if (jumps.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    int getLastRecordNumber() {
        // An empty logbook gives 0, so the first added jump gets number 1.
        int last = 0;
        for (Entry jump : jumps) {
            last = Math.max(last, jump.number);
        }
        return last;
    }

    /** The number of the first selected jump, else the last number of the logbook. */
    int getCurrentPage() {
        Entry selected = JumpTableSelection.selectedEntries[0];
        return selected != null ? selected.number : getLastRecordNumber();
    }

    /** The values of a column, sorted and without repeats when asked, empty values left out. */
    Object[] getItems(String column, boolean sorted, boolean distinct) {
        List<Object> values = new ArrayList<>();
        for (Entry jump : jumps) {
            Object value = jump.getValue(column);
            // Repeats are found with equals, which takes one list scan per value.
            if (value != null && !value.toString().isEmpty() && !(distinct && values.contains(value))) {
                values.add(value);
            }
        }
        if (sorted) {
            // The values are sorted by text, so "10" comes before "9".
            values.sort(Comparator.comparing(Object::toString));
        }
        return values.toArray();
    }

    /** The values of every listed column. */
    Object[] getAllItems(boolean sorted, boolean distinct) {
        List<Object> values = new ArrayList<>();
        for (String type : TYPES) {
            for (Object value : getItems(type, sorted, distinct)) {
                // Repeats are dropped across the three columns too, not only within each one.
                if (!(distinct && values.contains(value))) {
                    values.add(value);
                }
            }
        }
        return values.toArray();
    }

    /** The ids of the jumps whose value in the column reads as the given text. */
    Integer[] getIds(String column, String value) {
        // The ids come out in ascending order, each one once.
        TreeSet<Integer> ids = new TreeSet<>();
        for (Entry jump : jumps) {
            Object own = jump.getValue(column);
            if (own != null && own.toString().equals(value)) {
                ids.add(jump.id);
            }
        }
        return ids.toArray(new Integer[0]);
    }

    /** The jumps whose values in the table hold the key, ignoring case when asked; none for no key. */
    List<Entry> findJumps(String key, boolean ignoreCase, boolean anywhere) {
        List<Entry> found = new ArrayList<>();
        if (key == null) {
            return found;
        }
        String wanted = ignoreCase ? key.toLowerCase() : key;
        for (Entry jump : jumps) {
            String text = anywhere ? jump.getText() : jump.getTeam();
            // An empty key matches every jump.
            if ((ignoreCase ? text.toLowerCase() : text).contains(wanted)) {
                found.add(jump);
            }
        }
        return found;
    }

    /** The tree has listed the values of this column. */
    void markLoaded(String column) {
        AppLogger.getLogger().fine("listed " + column);
    }

    void sortBy(int column, boolean descending, boolean notify) {
        Map<Entry, Comparable> keys = new IdentityHashMap<>(); // each jump's value read once (a signature draws its image)
        for (Entry jump : jumps) {
            keys.put(jump, sortKey(jump.getValue(COLUMNS[column])));
        }
        // Null keys sort first, and descending order reverses that, putting them last.
        Comparator<Entry> order = Comparator.comparing(keys::get,
                Comparator.nullsFirst(Comparator.naturalOrder()));
        jumps.sort(descending ? order.reversed() : order);
        if (notify) {
            fireTableDataChanged();
        }
    }

    /** A value that is not Comparable (a rig, a profile, a video, a signature) sorts by its text. */
    private static Comparable sortKey(Object value) {
        return value == null || value instanceof Comparable ? (Comparable) value : value.toString();
    }

    /** Only a licensed logbook's jumps take notes. */
    boolean isEditable() {
        return licensed;
    }

    /** The jumps are being worked on (ToggleRunnable ends it). */
    void setActive(boolean active) {
        this.active = active;
    }

    void setLicensed(boolean licensed) {
        this.licensed = licensed;
    }

    /** Adds a jump with the next id; a jump without a number gets the next number. */
    void add(Entry jump) {
        int id = 0;
        // A new id is one past the highest, so ids 1 and 4 give 5; a removed highest id can be
        // given out again.
        for (Entry other : jumps) {
            id = Math.max(id, other.id);
        }
        jump.id = id + 1;
        if (jump.number == 0) {
            jump.number = getLastRecordNumber() + 1;
        }
        jumps.add(jump);
        modified = true;
        fireJumpsChanged();
    }

    /** The jumps changed: the table and the category tree show them anew. */
    private void fireJumpsChanged() {
        fireTableDataChanged();
        PropertyBroker.getInstance().firePropertyChange(this, "logbook", null);
    }

    void remove(Entry jump) {
        jumps.remove(jump);
        modified = true;
        fireJumpsChanged();
    }

    void refresh() {
        // An empty table fires nothing, since the row range 0 to -1 would be invalid.
        if (getRowCount() > 0) {
            fireTableRowsUpdated(0, getRowCount() - 1);
        }
    }

    /** The jumps changed outside the table: they must be saved again. */
    void clear() {
        // No jumps are removed; only the saved state is marked out of date.
        modified = true;
        refresh();
    }

    void setModified(boolean modified) {
        this.modified = modified;
    }

    boolean isModified() {
        return modified;
    }

    /** The logbook file named by the settings. */
    static String getLogbookPath() {
        return AppConfig.getSavedDirectory() + AppConfig.getSavedFileName();
    }

    /** Reads the logbook named by the settings, when there is one. */
    void refresh(ProgressModel progress, boolean full, boolean useCache) throws IOException {
        String path = getLogbookPath();
        // A missing file means no load and no error, and the table stays as it is.
        if (new File(path).exists()) {
            progress.setPulsing(true);
            loadFile(path, false);
            progress.setPulsing(false);
        }
    }

    /** Saves a changed logbook first; false when that fails. */
    boolean canLoad(boolean ask) {
        // An unchanged logbook needs no save, so it can always be replaced.
        return !modified || save();
    }

    /**
     * Reads a logbook file into the table, and makes it the logbook the settings name; a file that is not a logbook
     * is refused and the table stays. The file is read on the calling thread, the table changed on the event thread.
     */
    void loadFile(String path, boolean ask) throws IOException {
        // A GPX file, whatever the case of its suffix, adds one jump to the open logbook instead
        // of replacing it.
        if (path.toLowerCase().endsWith(".gpx")) {
            Entry jump = GpxHandler.readJump(new File(path));
            AppContext.onEventThread(() -> add(jump));
            return;
        }
        File file = new File(path).getAbsoluteFile();
        Logbook logbook = Logbook.read(file);
        // Reading happens on this thread, and only the table swap and the settings update run on
        // the event thread.
        AppContext.onEventThread(() -> {
            jumps.clear();
            jumps.addAll(logbook.jumps);
            // The directory keeps its trailing separator because getLogbookPath joins it straight
            // to the file name.
            AppConfig.setSavedDirectory(file.getParent() + File.separator);
            AppConfig.setSavedFileName(file.getName());
            modified = false;
            fireJumpsChanged();
        });
    }

    /** Writes the jumps and the player profile back to the logbook file; false, with the error shown, when it fails. */
    boolean save() {
        String path = getLogbookPath();
        try {
            Logbook.getInstance().write(new File(path), jumps);
            String backup = AppConfig.getSavedFilePath();
            // The copy goes to the backup directory only when that option is checked and a
            // directory is named, and an existing copy is overwritten.
            if (AppConfig.isSavedChecked() && !backup.isEmpty()) {
                Files.copy(Paths.get(path), Paths.get(backup, AppConfig.getSavedFileName()),
                        StandardCopyOption.REPLACE_EXISTING);
            }
            // The modified flag is cleared only once the write and any copy succeed, so a failed
            // copy returns false even though the file was written.
            modified = false;
            return true;
        } catch (IOException e) {
            AppLogger.getLogger().severe("logbook not saved: " + e);
            JOptionPane.showMessageDialog(null, e.getMessage(), path, JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }
}
