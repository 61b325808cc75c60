/*
 * SwingWorker that runs Task.describe on the shared Task.console off the event thread, producing a
 * list of strings that callers read through the worker's get.
 */
package seldanor;

import java.util.List;

import javax.swing.SwingWorker;

class LoadListWorker extends SwingWorker<List<String>, Void> {
  
  LoadListWorker(Task task) {
    owner = task;
  }
  
  final Task owner;
  
  @Override
    protected List<String> doInBackground() {
    return owner.describe(Task.console);
  }
}
