/*
 * Listener that reloads the owning MovieFrame's movie whenever it is notified of a property
 * change, using the video of the new Entry value.
 */
package seldanor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PropertyChangeRelay implements PropertyChangeListener
{
	final MovieFrame owner;

	PropertyChangeRelay(MovieFrame owner_)
	{
		super();
		owner = owner_;
	}

	@Override
	public void propertyChange(final PropertyChangeEvent event)
	{
		// A null new value, or an Entry without a video, falls back to a new NamedOffset; any
		// non-null new value must be an Entry, or the cast throws.
		final NamedOffset nameOffset = (((event.getNewValue() != null) && (((Entry) event.getNewValue()).getVideo() != null)) ? (((Entry) event.getNewValue()).getVideo()) : new NamedOffset());
		owner.loadMovie(AppConfig.getBasePath() + nameOffset.getName(), false, nameOffset.getOffset());
	}
}
