package seldanor;

import java.util.List;

import javax.swing.SwingWorker;

class ListLoader extends SwingWorker<List<String>, Void> {
  
  final ListProvider owner;
  
  ListLoader(ListProvider owner) {
    this.owner = owner;
  }
  
  @Override
  protected List<String> doInBackground() {
    return owner.load(Task.current);
  }
}
