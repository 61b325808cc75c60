/*
 * Runs owner.describe(Task.console) on a SwingWorker background thread, so the list can be fetched
 * later through get().
 */
package seldanor;

import java.util.List;

import javax.swing.SwingWorker;

class ListLoader extends SwingWorker<List<String>, Void> {
  
  final Task owner;
  
  ListLoader(Task owner) {
    this.owner = owner;
  }
  
  @Override
  protected List<String> doInBackground() {
    return owner.describe(Task.console);
  }
}
