// Stand-in for l2fprod's JLinkButton (not served at 6.9.1): a borderless button that looks like a link.
package com.l2fprod.common.swing;

import javax.swing.JButton;

public class JLinkButton extends JButton {

    private static final long serialVersionUID = 1L;

    public JLinkButton() {
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
    }
}
