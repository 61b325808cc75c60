package seldanor;

import java.io.BufferedReader;
import java.io.CharArrayReader;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;

/**
 * A task that talks to a device on a serial port: the port is chosen in the port dialog, then each command's reply
 * is read a line at a time. The last port stays open until the next task connects.
 */
abstract class SerialConsole extends Task implements DataReadyCheck {
  static String portPath;
  static String portType;
  static boolean defaultPath;
  static int skipped;
  private static SerialLink link;
  String portName = "";
  /** The reply lines not read yet. */
  BufferedReader reader = new BufferedReader(new CharArrayReader(new char[0]));
  String deviceInfo;
  String code;
  Date birthDate;
  int hours;
  int minutes;
  int seconds;
  int serial;

  @Override
  protected void init() {
    // If the console is still active after the port dialog, the task returns without connecting.
    new PortConfigDialog(parentFrame, console, this).setVisible(true);
    if (console.isActive())
      return;
    title = portType;
    currentPath = portPath;
    try {
      // Only one link is open at a time. The previous task's port is closed before the new one
      // connects.
      if (link != null)
        link.close();
      link = new SerialLink(this);
      link.connect(portPath, console);
    } catch (IOException e) {
      console.setStatusText(e.toString());
      console.logMessage(e.toString(), Level.SEVERE);
      console.complete();
    }
  }

  void sendCommand(String command) throws IOException {
    String[] lines = link.sendCommand(command);
    // A null reply leaves an empty reader, so readResponse then returns the empty text.
    reader = new BufferedReader(new CharArrayReader(lines == null ? new char[0] : String.join("\n", lines).toCharArray()));
  }

  String readResponse(boolean trim) throws IOException {
    String line = reader.readLine();
    // Past the last line this returns "" and never null.
    return line == null ? "" : trim ? line.trim() : line;
  }

  @Override
  public boolean isDataReady() {
    return ready;
  }
}
