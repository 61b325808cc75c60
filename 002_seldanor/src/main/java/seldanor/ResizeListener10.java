package seldanor;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener10
  extends ComponentAdapter
  {
    final StatisticsDialog owner;

    ResizeListener10(StatisticsDialog owner)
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
