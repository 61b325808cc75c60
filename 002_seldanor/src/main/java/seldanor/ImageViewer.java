/*
 * A fixed-size window that shows one picture on an ImagePanel, with a tool bar of two actions and
 * a status label below it. showImage sets the picture, updates the status text and enables the
 * second action only while a picture is present. It then resizes or maximizes the window to fit
 * the screen and places it. While visible, the window listens on the PropertyBroker under a key
 * from its string table and stops listening when hidden. Resource names, labels, the font family
 * and the layout positions all come from that table.
 */
package seldanor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public class ImageViewer extends JFrame {
	ImagePanel canvas = new ImagePanel();
	private ToolbarAction openAction, closeAction;
	private JLabel statusLabel;
	private PropertyChangeListener settingsListener;
	/**
	 * Filled once in the static block, before any instance is built.
	 */
	private static final String strings[];
	static {
	      // each string is XOR-encoded with a five-value key
	      String[] encoded = { "\u007f\u006b\u0055\u0059\u007c\u0062\u0064\u0040", "\u007f\u006b\u0055\u0059\u007c\u0062\u0064\u0040", // [0] [1] mark.png
	            "\u007d\u007a\u0042\\", "\u0071\u0066\u0048\u0041\u0037", "", "\u007b\u0067\u0046\u0055\u0037", // [2] open [3] close [5] image
	            "\u0051\u006f\u0049\u0046\u0037\u0060", "", "\\\u0065\u0055\u0046\u003a", "\u0041\u0065\u0052\u0046\u003a", // [6] Center [8] North [9] South
	            "\u007f\u006b\u0055\u0059\u007c\u0062\u0064\u0040" }; // [10] mark.png
	      // Each entry is rebuilt character by character, with a key chosen by the character's
	      // index modulo 5, and then interned.
	      String[] decoded = new String[encoded.length];
	      for (int n = 0; n < encoded.length; n++) {
		 char[] obfu = encoded[n].toCharArray();
		 for (int i = 0, cnt = obfu.length; i < cnt; i++) {
		    char ch = obfu[i];
	            switch(i % 5) {
	               case 0 : ch = (char)(ch ^ 0x12); break;
	               case 1 : ch = (char)(ch ^ 0x0a); break;
	               case 2 : ch = (char)(ch ^ 0x27); break;
	               case 3 : ch = (char)(ch ^ 0x32); break;
	               default : ch = (char)(ch ^ 0x52); break;
	            }
		    obfu[i] = ch;
		 }
		 decoded[n] = new String(obfu).intern();
	      }
	      strings = decoded;
	}

	public ImageViewer(Frame parent, String title, BufferedImage img, String overlay) {
		// Builds the window with a 180-pixel-wide, 200-pixel-high canvas and then shows the given
		// picture.
		this(180, 200, title);
		showImage(img, overlay);
	}

	private ImageViewer(int width, int height, String title) {
		// The listener is created here but is registered only while the window is visible.
		settingsListener = new PropertyChangeForwarder(this);
		// The open and close actions must exist before buildUi, which attaches them to the tool
		// bar buttons.
		closeAction = new ToolbarAction(this, strings[3],
	            new ImageIcon(getClass().getResource(strings[1])),
	            strings[3],
	            127, false, null);
		openAction = new ToolbarAction(this, strings[2],
	            new ImageIcon(getClass().getResource(strings[0])),
	            strings[2],
	            155, true, null);
		buildUi(height, title, width);
		addWindowListener(new ImageViewerCloseAdapter(this));
	}

	/** Opens the image viewer with the current picture. */
	static ImageViewer open(Frame parent) {
		Image current = ImageViewerState.getInstance().current;
		ImageViewer window = new ImageViewer(parent, "Image", current != null ? current.toBufferedImage() : null,
				current != null ? current.getTitle() : null);
		window.setVisible(true);
		return window;
	}

	public void setVisible(boolean visible) {
	    super.setVisible(visible);
	    if (visible) {
		// The listener is registered on each show and removed on each hide, so a hidden viewer
		// gets no updates.
		PropertyBroker.getInstance().addListener(strings[5],
							 settingsListener);
		// Bringing the window to front is queued for later on the event thread, after the current
		// show has finished.
		SwingUtilities.invokeLater(new ToFrontRunnable(this));
	    } else {
		PropertyBroker.getInstance().removeListener(strings[5],
							 settingsListener);
	    }
	}

	private void buildUi(int height, String title, int width) {
		setTitle(title);
		setName(getTitle());
		setIconImage(new ImageIcon(getClass().getResource(strings[10])).getImage());
		// The window is not resizable; its size changes only through pack and the extended state
		// set in fitToScreen.
		setResizable(false);
		canvas.setBackground(Color.gray);
		canvas.setSize(new Dimension(width, height));
		canvas.setPreferredSize(new Dimension(width, height));
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.setRollover(true);
		toolBar.setFocusable(false);
		toolBar.setMargin(new Insets(1, 0, 1, 0));
		toolBar.setBorder(new EtchedBorder());
		// Both bars accept file drops through FileDropHandler.
		toolBar.setTransferHandler(new FileDropHandler());
		JButton tmpButton;
		tmpButton = new JButton();
		tmpButton.setAction(openAction);
		tmpButton.setText("");
		tmpButton.setFocusable(false);
		tmpButton.setMargin(new Insets(2, 2, 2, 2));
		toolBar.add(tmpButton);
		tmpButton = new JButton();
		tmpButton.setAction(closeAction);
		tmpButton.setText("");
		tmpButton.setFocusable(false);
		tmpButton.setMargin(new Insets(2, 2, 2, 2));
		// The disabled look of this button is its own icon painted at half opacity.
		tmpButton.setDisabledIcon(IconUtils.fade(tmpButton.getIcon(), 0.5f));
		toolBar.add(tmpButton);
		JToolBar infoPanel = new JToolBar();
		infoPanel.setFloatable(false);
		infoPanel.setRollover(true);
		infoPanel.setFocusable(false);
		infoPanel.setMargin(new Insets(1, 0, 1, 0));
		infoPanel.setBorder(new EtchedBorder());
		infoPanel.setTransferHandler(new FileDropHandler());
		statusLabel = new JLabel(strings[4]);
		statusLabel.setFont(new Font(strings[7], Font.PLAIN, 10));
		infoPanel.add(statusLabel);
		getContentPane().setBackground(Color.gray);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(toolBar, strings[8]);
		getContentPane().add(infoPanel, strings[9]);
		getContentPane().add(canvas, strings[6]);
		pack();
	}

	/**
	 * Chooses the frame state from the canvas size. Example on a 1280×800 screen: a 1250×720
	 * canvas passes both the 1240 and 700 tests and is maximized both ways; a 1300×500 canvas
	 * fails the height test and is maximized horizontally only.
	 */
	private void fitToScreen() {
		int state = Frame.NORMAL;
		Dimension prefSize = canvas.getSize();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		if (screenSize.width - 40 <= prefSize.width && screenSize.height - 100 <= prefSize.height) {
			state = Frame.MAXIMIZED_BOTH;
		} else if (screenSize.width <= prefSize.width) {
			state = Frame.MAXIMIZED_HORIZ;
		} else if (screenSize.height <= prefSize.height) {
			state = Frame.MAXIMIZED_VERT;
		}
		// pack runs before the state is applied, so a normal window ends at the packed size of the
		// new picture.
		pack();
		setExtendedState(state);
	}

	public void showImage(BufferedImage img, String overlay) {
		canvas.setImage(img);
		// With no overlay text, the label falls back to a default string from the table.
		statusLabel.setText((overlay != null ? overlay : strings[4]));
		// The action's enabled state follows whether the canvas took a picture, so a null image
		// leaves it disabled.
		closeAction.setEnabled(canvas.image != null);
		fitToScreen();
		// Centres the window horizontally and places it one third of the way down; on a 1920×1080
		// screen a 200×260 window goes to (860, 273).
		setLocation(new Point((Toolkit.getDefaultToolkit().getScreenSize().width - getSize().width) /2,
				      (Toolkit.getDefaultToolkit().getScreenSize().height - getSize().height) /3));
		toFront();
	}
}
