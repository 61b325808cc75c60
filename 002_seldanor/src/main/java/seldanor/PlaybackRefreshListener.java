/*
 * Runs through the RestartTimer of a PlaybackProfileListener. It reads the jump Entry from the
 * property change that timer holds and adapts the owning ActionController2 to that jump's profile:
 * it sets the play timer's threshold, enables or disables and zeroes the wind and altitude fields,
 * then calls refresh.
 */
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
    	// The held value must be a PropertyChangeEvent; its new value is cast to Entry and may be
    	// null.
    	final Entry jump = (Entry) ((PropertyChangeEvent) owner.delegate.getValue()).getNewValue();

    	// The threshold is the weight of the profile's last item, so a profile with 5 items gives
    	// getWeight(4). It is 0.0 when there is no jump or no profile.
    	double threshold = ((jump != null) && (jump.getProfile() != null))?
    			jump.getProfile().getWeight(jump.getProfile().getItemCount() - 1):
    			0.0;
    			
    	owner.owner.playTimer.setThreshold(threshold);

        // the wind fields only apply to wind profiles
        if ((jump != null) && (jump.getProfile() != null) && !(jump.getProfile() instanceof WindProfile))
        {
        	ActionController2.getWindDirectionField(owner.owner).setValue(0.0);
        	ActionController2.getWindDirectionField(owner.owner).setEnabled(false);
        	ActionController2.getWindSpeedField(owner.owner).setValue(0.0);
        	ActionController2.getWindSpeedField(owner.owner).setEnabled(false);
        	ActionController2.getTrackHeadingField(owner.owner).setValue(0.0);
        	ActionController2.getTrackHeadingField(owner.owner).setEnabled(false);
        	ActionController2.getTrackSpeedField(owner.owner).setValue(0.0);
        	ActionController2.getTrackSpeedField(owner.owner).setEnabled(false);
        }
        else
        {
        	ActionController2.getWindDirectionField(owner.owner).setEnabled(true);
        	ActionController2.getWindSpeedField(owner.owner).setEnabled(true);
        	ActionController2.getTrackHeadingField(owner.owner).setEnabled(true);
        	ActionController2.getTrackSpeedField(owner.owner).setEnabled(true);
        }
        
        // The altitude and vertical-speed fields are zeroed and disabled only for a jump with no
        // profile. With no jump at all they stay enabled.
        if ((jump != null) && (jump.getProfile() == null))
        {
        	ActionController2.getAltitudeField(owner.owner).setValue(0.0);        	
        	ActionController2.getAltitudeField(owner.owner).setEnabled(false);
        	ActionController2.getVerticalSpeedField(owner.owner).setValue(0.0);        	
        	ActionController2.getVerticalSpeedField(owner.owner).setEnabled(false);
        }
        else
        {
        	ActionController2.getAltitudeField(owner.owner).setEnabled(true);
        	ActionController2.getVerticalSpeedField(owner.owner).setEnabled(true);
        }

		// The wind profile button is enabled only when the jump's profile is a WindProfile.
		owner.owner.windProfileButton.setEnabled(((jump != null) && (jump.getProfile() != null)) && (jump.getProfile() instanceof WindProfile));
		owner.owner.refresh();
    }
}
