package seldanor;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * A small window of numbers to pick one from (ButtonMouseAdapter): the number clicked becomes the value, the
 * listeners of the "value" property are told, and the window closes. Nothing in the program opens it.
 */
class NumberPalette extends JWindow {

    private JLabel selectedLabel;
    private int value;

    NumberPalette(Window owner, int first, int last, int value) {
        super(owner);
        this.value = value;
        getContentPane().setLayout(new GridLayout(1, 0));
        for (int number = first; number <= last; number++) {
            JLabel label = new JLabel(Integer.toString(number), SwingConstants.CENTER);
            label.setBorder(number == value ? new LineBorder(Color.BLUE, 1) : new EmptyBorder(1, 1, 1, 1));
            label.addMouseListener(new ButtonMouseAdapter(this));
            getContentPane().add(label);
            if (number == value || selectedLabel == null) {
                selectedLabel = label;
            }
        }
        pack();
    }

    static JLabel getSelectedLabel(NumberPalette palette) {
        return palette.selectedLabel;
    }

    static void setSelectedLabel(NumberPalette palette, JLabel label) {
        palette.selectedLabel = label;
    }

    static void setValue(NumberPalette palette, int value) {
        palette.value = value;
    }

    static void notifySelection(NumberPalette palette) {
        palette.firePropertyChange("value", null, palette.value);
    }
}
