package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Whenever the action fires, calls PageRangeDialog.invokeApplyAndClose on the owning dialog with
 * false as its second argument; the event itself is not passed on.
 */
class PageRangeDialogEscapeAction
  extends AbstractAction
  {
    final PageRangeDialog owner;

    PageRangeDialogEscapeAction(PageRangeDialog owner)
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
