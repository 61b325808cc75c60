/*
 * Sets the owner table's tooltip from the cell under the mouse. Header-row cells show column tips,
 * first-column cells show row tips, and every other cell clears the tooltip.
 */
package seldanor;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class TooltipMouseMotionAdapter extends MouseMotionAdapter{

  
  final ActionController2 owner;
  
  
  TooltipMouseMotionAdapter(ActionController2 o){
    owner = o;
  }
  
  @Override
  public void mouseMoved(MouseEvent e){


    Point p = e.getPoint();
    int row = owner.table.rowAtPoint(p);
    int col = owner.table.columnAtPoint(p);
    // When controlFlag is set, both tests fail and the tooltip is cleared. Otherwise row 0 with
    // col>0 picks a column tip. Cell (0,0) and points outside the table, where JTable returns -1,
    // fall through to null.
    if( 
        ( 
          AppConfig.controlFlag  
          ?
              false
              :
                ( 
                    (row==0) ? true : false) && 
                    ( 
                        AppConfig.controlFlag 
                        ? 
                            false 
                            : 
                              col>0))){
      owner.table.setToolTipText(ActionController2.getColumnTips()[col]);
    }
    else
      if((
          AppConfig.controlFlag 
          ? 
              false 
              : 
                col==0) && 
                (
                    AppConfig.controlFlag 
                    ? 
                        false 
                        : 
                          row>0))
        owner.table.setToolTipText(ActionController2.getRowTips()[row]);
      else
        owner.table.setToolTipText(null);
    
  }

  
  
}
