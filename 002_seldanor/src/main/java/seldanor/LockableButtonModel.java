/*
 * Swing button model that press() can lock in the armed and pressed state. While it is locked and
 * AppLogger.suspended is zero, the armed, enabled, selected, rollover and pressed setters do
 * nothing and change events are dropped. A nonzero AppLogger.suspended lets every change through
 * despite the lock. setPressed is also ignored while the owning ActionButton is press-locked, and
 * reset() lifts both locks.
 */
package seldanor;

import javax.swing.DefaultButtonModel;

class LockableButtonModel
  extends DefaultButtonModel
  {
    final ActionButton owner;

    // Fields
    private boolean locked = false;

    @Override
    public void setPressed(boolean flag)
      {
        try
          {
            if (ActionButton.isPressLocked(owner) ||
              (AppLogger.suspended == 0 && locked)) return;
          }
        catch (RuntimeException e)
          {
            throw e;
          }
        super.setPressed(flag);
      }

    public void press()
      {
        int suspended = AppLogger.suspended;
        try
          {
            boolean pressed = isPressed();
            // With suspended at zero, an already pressed button is left alone and a disabled one
            // is not pressed; with suspended nonzero, the flow goes on only if the button is
            // already pressed.
            if (suspended == 0)
              {
                if (pressed) return;
                pressed = isEnabled();
              }
            if (!pressed) return;
            // armed and pressed
            stateMask |= ARMED | PRESSED;
            fireStateChanged();
          }
        catch (RuntimeException e)
          {
            throw e;
          }
        // Set only after the event fires, so listeners still hear about this press before
        // fireStateChanged starts dropping events.
        locked = true;
      }

    public void reset()
      {
        // The lock is cleared first so the setters below take effect, and the owner's press lock
        // is cleared too, or setPressed(false) would be skipped.
        locked = false;
        ActionButton.setPressLocked(owner, false);
        setArmed(false);
        setPressed(false);
        setRollover(false);
        setSelected(false);
      }

    public boolean isLocked()
      {
        return locked;
      }

    @Override
    protected void fireStateChanged()
      {
        try
          {
            if ((AppLogger.suspended != 0) || !locked)
              super.fireStateChanged();
          }
        catch (RuntimeException e)
          {
            throw e;
          }
      }

    @Override
    public void setArmed(boolean flag)
      {
        try
          {
            if ((AppLogger.suspended != 0) || !locked)
              super.setArmed(flag);
          }
        catch (RuntimeException e)
          {
            throw e;
          }
      }

    @Override
    public void setEnabled(boolean flag)
      {
        try
          {
            if ((AppLogger.suspended != 0) || !locked)
              super.setEnabled(flag);
          }
        catch (RuntimeException e)
          {
            throw e;
          }
      }

    @Override
    public void setSelected(boolean flag)
      {
        try
          {
            if ((AppLogger.suspended != 0) || !locked)
              super.setSelected(flag);
          }
        catch (RuntimeException e)
          {
            throw e;
          }
      }

    @Override
    public void setRollover(boolean value)
      {
        try
          {
            if ((AppLogger.suspended != 0) || !locked)
              super.setRollover(value);
          }
        catch (RuntimeException e)
          {
            throw e;
          }
      }

    /*package*/ LockableButtonModel(ActionButton owner, RefreshListener af)
      {
        this(owner);
      }

    private LockableButtonModel(ActionButton owner)
      {
        super();
        this.owner = owner;
      }
  }
