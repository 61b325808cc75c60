package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;

class SelectionListener implements ActionListener
{
	final ModelPropertyListener3 owner;

	SelectionListener(ModelPropertyListener3 owner_)
	{
		super();
		owner = owner_;
	}

    @Override
    public void actionPerformed(ActionEvent event)
    {
    	final Entry jump = (Entry) ((PropertyChangeEvent) owner.delegate.getEvent()).getNewValue();

    	double threshold = ((jump != null) && (jump.getProfile() != null))?
    			jump.getProfile().getValue(jump.getProfile().getItemCount() - 1):
    			0.0;
    			
    	owner.owner.thresholdControl.setThreshold(threshold);

        // the wind fields only apply to wind profiles
        if ((jump != null) && (jump.getProfile() != null) && !(jump.getProfile() instanceof WindProfile))
        {
        	JumpSettingsView.getFirstWindField(owner.owner).setValue(0.0);
        	JumpSettingsView.getFirstWindField(owner.owner).setEnabled(false);
        	JumpSettingsView.getSecondWindField(owner.owner).setValue(0.0);
        	JumpSettingsView.getSecondWindField(owner.owner).setEnabled(false);
        	JumpSettingsView.getThirdWindField(owner.owner).setValue(0.0);
        	JumpSettingsView.getThirdWindField(owner.owner).setEnabled(false);
        	JumpSettingsView.getFourthWindField(owner.owner).setValue(0.0);
        	JumpSettingsView.getFourthWindField(owner.owner).setEnabled(false);
        }
        else
        {
        	JumpSettingsView.getFirstWindField(owner.owner).setEnabled(true);
        	JumpSettingsView.getSecondWindField(owner.owner).setEnabled(true);
        	JumpSettingsView.getThirdWindField(owner.owner).setEnabled(true);
        	JumpSettingsView.getFourthWindField(owner.owner).setEnabled(true);
        }
        
        if ((jump != null) && (jump.getProfile() == null))
        {
        	JumpSettingsView.getFirstProfileField(owner.owner).setValue(0.0);        	
        	JumpSettingsView.getFirstProfileField(owner.owner).setEnabled(false);
        	JumpSettingsView.getSecondProfileField(owner.owner).setValue(0.0);        	
        	JumpSettingsView.getSecondProfileField(owner.owner).setEnabled(false);
        }
        else
        {
        	JumpSettingsView.getFirstProfileField(owner.owner).setEnabled(true);
        	JumpSettingsView.getSecondProfileField(owner.owner).setEnabled(true);
        }

		JButton button = owner.owner.windProfileButton;
		button.setEnabled(((jump != null) && (jump.getProfile() != null)) && (jump.getProfile() instanceof WindProfile));
		owner.owner.refresh();
    }
}
