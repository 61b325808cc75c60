/*
 * Runs a common task flow. execute stores the frame and progress model in static fields and lets
 * the subclass init itself. It may then ask for confirmation and may prompt for files with a
 * chooser, before handing over to the subclass's next(). Static fields such as currentPath,
 * selectedFiles, cancelled and console are shared by every Task, so one task's chooser result
 * stays visible to later tasks.
 */
package seldanor;

import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public abstract class Task {
  public String name;
  public String path;
  boolean busy = false;
  boolean ready = false;
  public String mode = "";
  public int startLine;
  public int endLine;
  public int lineCount;
  public int selected;
  public String label;
  public int retries;
  public int delay;
  public int count;
  public int limit;
  List<RecordInfo> entries = new ArrayList<>();
  public String[] arguments;
  static String[] labels;
  static String[] titles;
  static String[] prompts;
  static String[] errors;
  static String[] tooltips;
  static int[] codes;
  static boolean[] flags;
  protected static Frame parentFrame;
  protected static ProgressModel console;
  protected static boolean waiting;
  protected static boolean cancelled;
  protected static boolean verbose;
  public static String currentPath;
  public static File[] selectedFiles;
  public static String title;
  public static boolean debug;

  public Task() {
    this.label = "";
  }

  /**
   * Text table indexed by fixed positions in execute and toString, filled once by the static
   * initializer below.
   */
  private static final String[] messages;

  // Messages are stored XOR-masked and unmasked once when the class is loaded.
  static {
    String[] masked = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
    messages = new String[masked.length];
    for (int i = 0; i < masked.length; i++) {
      messages[i] = decode(masked[i]);
    }
  }

  /**
   * XORs each character with a key picked by its index modulo 5, so indices 0 and 5 share a key;
   * XOR with the same key undoes itself, and the result is interned.
   */
  private static String decode(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 1;
          break;
        case 1:
          key = 11;
          break;
        case 2:
          key = 126;
          break;
        case 3:
          key = 46;
          break;
        default:
          key = 90;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  /**
   * Returns this when it stops before the subclass step, otherwise whatever next() returns.
   */
  final Task execute(Frame frame, ProgressModel p) throws Exception {
    boolean assertionsDisabled = debug;
    parentFrame = frame;
    console = p;
    cancelled = false;
    // init runs before the first isActive check, so whatever init does to the progress model
    // decides whether execution continues.
    init();
    if (p.isActive())
      return this;
    // With debug set, logging, confirmation and the file chooser are all skipped.
    if (assertionsDisabled)
      return next();
    p.logMessage(title + messages[7] + currentPath + "", Level.FINE);
    if (!AppConfig.skipConfirmations()) {
      // Stays 0 (OK_OPTION) when neither title test matches, so showing no dialog means
      // proceeding.
      int answer = 0;
      if (title.startsWith(messages[15])) {
        answer = JOptionPane.showConfirmDialog(AppContext.getInstance(), messages[14], title,
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
      } else if (title.equals(messages[12]) && !this.path.equals(messages[11])) {
        answer = JOptionPane.showConfirmDialog(AppContext.getInstance(), messages[10], title,
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
      }
      // Cancelling or closing the dialog completes the progress model and returns before next().
      if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
        p.complete();
        return this;
      }
    }
    // Only a currentPath equal to this stored text opens the chooser; any other value is passed on
    // unchanged.
    if (currentPath.equals(messages[16])) {
      p.setSuffix(messages[13]);
      currentPath = AppConfig.getLastPath(this.path, AppConfig.getDefaultPath());
      // Walk up to the nearest folder that exists
      while (currentPath != null && !(new File(currentPath)).exists()) {
        File f = new File(currentPath);
        // For example, a missing "/a/b/c" becomes "/a/b", then "/a"; at a root getParent returns
        // null, which ends the loop.
        currentPath = f.getParent();
      }
      JFileChooser fc = new JFileChooser(currentPath);
      // A subclass reaching this point without overriding getFileFilter and isMultiSelect gets
      // UnsupportedOperationException.
      fc.setFileFilter(getFileFilter());
      fc.setMultiSelectionEnabled(isMultiSelect());
      if (fc.showOpenDialog(AppContext.getInstance()) == JFileChooser.APPROVE_OPTION) {
        selectedFiles = fc.getSelectedFiles();
        // The chosen file's path becomes currentPath and is remembered under this task's path key
        // for the next chooser.
        currentPath = fc.getSelectedFile().getPath();
        AppConfig.setLastPath(this.path, currentPath);
      } else {
        p.complete();
      }
    }
    if (p.isActive())
      return this;
    return next();
  }

  ExtensionFileFilter getFileFilter() {
    throw new UnsupportedOperationException(messages[18]);
  }

  boolean isMultiSelect() {
    throw new UnsupportedOperationException(messages[17]);
  }

  List<String> describe(ProgressModel p) {
    throw new UnsupportedOperationException(messages[9]);
  }

  protected abstract void init();

  abstract Task next() throws Exception;

  @Override
  public String toString() {
    boolean assertionsDisabled = debug;
    String s = messages[2] + this.path + messages[3] + this.mode + messages[6] + this.startLine + messages[8] + this.endLine + messages[8] + this.lineCount + messages[7] + this.label + "" + messages[1] + this.retries + messages[4] + this.delay + "" + this.count + "" + this.limit;
    for (int i = 0; i < this.entries.size(); i++) {
      s = s + messages[0] + i + messages[5] + this.entries.get(i);
      // With debug set, only entry 0 is appended.
      if (assertionsDisabled)
        break;
    }
    return s;
  }
}
