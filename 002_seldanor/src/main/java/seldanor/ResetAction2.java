/*
 * Swing action that, on every action event, calls ConfigDialog.callApplySettings with the dialog
 * given at construction and false, ignoring the event itself.
 */
package seldanor;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction2 extends AbstractAction{
    final ConfigDialog owner;
    
    ResetAction2(ConfigDialog owner){
        this.owner = owner;
    }
    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        ConfigDialog.callApplySettings(owner, false);
    }
        
    
}
