package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ToggleAction3
  extends AbstractAction
  {
    final PageRangeDialog owner;

    ToggleAction3(PageRangeDialog owner)
      {
        super();
        this.owner = owner;
      }

    @Override
    public void actionPerformed(ActionEvent evt)
      {
        PageRangeDialog.invokeApplyAndClose(owner, false);
      }
  }
