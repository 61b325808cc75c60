/*
 * Component listener that handles only resize events, passing the StatisticsDialog and the event
 * to the static dispatchComponentResized for each one.
 */
package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class StatisticsDialogResizeListener
  extends ComponentAdapter
  {
    final StatisticsDialog owner;

    StatisticsDialogResizeListener(StatisticsDialog owner)
      {
        super();
        this.owner = owner;
      }

    @Override
    public void componentResized(ComponentEvent evt)
      {
        StatisticsDialog.dispatchComponentResized(owner, evt);
      }
  }
