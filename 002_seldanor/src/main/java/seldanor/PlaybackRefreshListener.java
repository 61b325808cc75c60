package seldanor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;


class PlaybackRefreshListener implements ActionListener
{
	final PlaybackProfileListener owner;

	PlaybackRefreshListener(PlaybackProfileListener owner_)
	{
		super();
		owner = owner_;
	}

    @Override
    public void actionPerformed(ActionEvent event)
    {
    	final Entry jump = (Entry) ((PropertyChangeEvent) owner.delegate.getValue()).getNewValue();

    	double threshold = ((jump != null) && (jump.getProfile() != null))?
    			jump.getProfile().getWeight(jump.getProfile().getItemCount() - 1):
    			0.0;
    			
    	owner.owner.thresholdControl.setThreshold(threshold);

        // the wind fields only apply to wind profiles
        if ((jump != null) && (jump.getProfile() != null) && !(jump.getProfile() instanceof WindProfile))
        {
        	ActionController2.getFirstWindField(owner.owner).setValue(0.0);
        	ActionController2.getFirstWindField(owner.owner).setEnabled(false);
        	ActionController2.getSecondWindField(owner.owner).setValue(0.0);
        	ActionController2.getSecondWindField(owner.owner).setEnabled(false);
        	ActionController2.getThirdWindField(owner.owner).setValue(0.0);
        	ActionController2.getThirdWindField(owner.owner).setEnabled(false);
        	ActionController2.getFourthWindField(owner.owner).setValue(0.0);
        	ActionController2.getFourthWindField(owner.owner).setEnabled(false);
        }
        else
        {
        	ActionController2.getFirstWindField(owner.owner).setEnabled(true);
        	ActionController2.getSecondWindField(owner.owner).setEnabled(true);
        	ActionController2.getThirdWindField(owner.owner).setEnabled(true);
        	ActionController2.getFourthWindField(owner.owner).setEnabled(true);
        }
        
        if ((jump != null) && (jump.getProfile() == null))
        {
        	ActionController2.getFirstProfileField(owner.owner).setValue(0.0);        	
        	ActionController2.getFirstProfileField(owner.owner).setEnabled(false);
        	ActionController2.getSecondProfileField(owner.owner).setValue(0.0);        	
        	ActionController2.getSecondProfileField(owner.owner).setEnabled(false);
        }
        else
        {
        	ActionController2.getFirstProfileField(owner.owner).setEnabled(true);
        	ActionController2.getSecondProfileField(owner.owner).setEnabled(true);
        }

		owner.owner.windProfileButton.setEnabled(((jump != null) && (jump.getProfile() != null)) && (jump.getProfile() instanceof WindProfile));
		owner.owner.refresh();
    }
}
