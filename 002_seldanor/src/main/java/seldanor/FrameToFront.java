/*
 * When run, brings the owning MovieLoader's window in front of other windows.
 */
package seldanor;

class FrameToFront implements Runnable {
    
    final MovieLoader owner;

    FrameToFront(MovieLoader windowowner)
    {
        owner = windowowner;
    }

    public void run()
    {
        owner.window.toFront();
    }
}
