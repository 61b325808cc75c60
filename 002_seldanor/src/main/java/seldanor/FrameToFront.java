package seldanor;

class FrameToFront implements Runnable {
    
    final WindowOwner owner;

    FrameToFront(WindowOwner windowowner)
    {
        owner = windowowner;
    }

    public void run()
    {
        owner.window.toFront();
    }
}
