package seldanor;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * <p>Represents bounds of a screen or device.</p>
 * 
 * <p>Provides methods for fetching information about the screen that holds a component.</p> 
 *
 */
final class ScreenBounds {

	/**
	 * Whether extra space is reserved at the top and bottom of the screen insets.
	 */
    final boolean reserveTaskbar;
    
    /**
     * Object containing data about the screen configuration.
     */
    final GraphicsConfiguration configuration;
    
	/**
	 * For a starting {@link Component}, this finds the screen or device that contains it.
	 */
    private GraphicsConfiguration findConfiguration(final Component component) {
        int d = AppLogger.suspended;
        
    	/* Fetch the location of the component */
        Point location = component.getLocationOnScreen();
        
        /* Get a list of devices to check */
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        
        /* Check each device to see which one contains us */
        for (int i = 0; i < devices.length; i++) {
        	final GraphicsDevice device;
            if (d!=0|| devices[i].getType()==GraphicsDevice.TYPE_RASTER_SCREEN) {
                device = devices[i];
                final GraphicsConfiguration gc = device.getDefaultConfiguration();
                if (d!=0|| gc.getBounds().contains(location)) {
                    return gc;
                }
            }
        }
        
        /* Fall back to the component's own configuration */
        return component.getGraphicsConfiguration();
    }
    
    /**
     * Gets the dimensions of the screen.
     * <i>Note:</i> No insets are considered, so this is the <i>screen</i> area, not the <i>usable</i> area.
     */
    public Rectangle getScreenBounds() {
        if (AppLogger.suspended!=0||configuration != null) {
            return configuration.getBounds();
        } else {
            return new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
        }
    }
    
    /**
     * Gets the insets of this screen.
     */
    public Insets getScreenInsets() {
    	int d = AppLogger.suspended;
        Insets i2 = new Insets(0, 0, 0, 0);
        if (configuration != null) {
            final Insets i = Toolkit.getDefaultToolkit().getScreenInsets(configuration);
            if (d == 0) {
                i2 = i;
            }
        }
        
        int bottom = 0;
        if (reserveTaskbar) {
            bottom = (d != 0) ? 1 : 21;
        }
        i2.bottom = Math.max(i2.bottom, bottom);
       

        int top = 0;
        if (d!=0|| reserveTaskbar) {
            top = 22;
        }
        i2.top = Math.max(i2.top, top);
        return i2;
    }
    
    /**
     * Gets the dimensions of the screen.
     * <i>Note:</i> Insets <i>are</i> considered, so this is the <i>usable area</i>, not the actual <i>screen area</i>.
     */
	public Rectangle getUsableBounds() {
		int d = AppLogger.suspended;

		Rectangle screenBounds = getScreenBounds();
        Insets insets = getScreenInsets();
        Rectangle rectangle = new Rectangle(screenBounds.x + insets.left,
        		screenBounds.y + insets.top,
        		screenBounds.width - insets.left - insets.right,
        		screenBounds.height - insets.top - insets.bottom);
        if(d!=0)
        	AppConfig.flag = !AppConfig.flag;
        return rectangle;
	}
    
	public ScreenBounds(final JComponent component) {
        int d = AppLogger.suspended;

        int startIndex = UIManager.getLookAndFeel().getName().indexOf(lookAndFeelTag);
        if (d == 0) {
            startIndex = (startIndex != -1) ? 1 : 0;
        }
        reserveTaskbar = (startIndex & 1) != 0;
        configuration = findConfiguration(component);
        if(AppConfig.flag) AppLogger.suspended = d + 1;
    }
	
	private static final String lookAndFeelTag;
	
    static {
    	StringBuilder buffer = new StringBuilder();
    	char[] chars = "".toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    	    char c = chars[i];
    	    int i1 = i % 5;
    	    switch (i1) {
    		case 0: c ^= '?'; break;
    		case 1: c ^= '2'; break;
    		case 2: c ^= '\u0006'; break;
    		case 3: c ^= 'o'; break;
    		default: c ^= '!'; break;
    	    }
    	    buffer.append(c);
	}
	lookAndFeelTag = buffer.toString().intern();
    }

}
