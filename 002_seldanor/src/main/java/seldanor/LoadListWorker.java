package seldanor;

import java.util.List;

import javax.swing.SwingWorker;

class LoadListWorker extends SwingWorker<List<String>, Void> {
  
  LoadListWorker(DeviceTask task) {
    owner = task;
  }
  
  final DeviceTask owner;
  
  @Override
    protected List<String> doInBackground() {
    return owner.loadEntries(Task.console);
  }
}
