/*
 * Shows a modal dialog where the user picks a page range and a scope, then reports the choice to
 * the caller. The constructor stores the bounds and flags first, because buildLayout reads them to
 * set the initial radio selections and the spinner models. The two spinners are enabled only while
 * the custom-range option is selected, and the two change handlers keep the start value no greater
 * than the end value. The OK and Cancel handlers and the window-closing handler end in
 * applyAndClose, which records whether OK was used, the inclusive range and the scope flags, then
 * disposes the dialog. Because the dialog is modal, the caller reads the getters after it becomes
 * visible and that call returns; the displayed texts come from a string table built when the class
 * loads.
 */
package seldanor;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Modal dialog that lets the user pick a range of pages and a scope option.
 *
 * <p>After the dialog closes, {@link #isConfirmed()} tells whether OK was
 * pressed, and {@link #getResultFrom()} / {@link #getResultTo()} give the
 * chosen inclusive range.
 */
public class PageRangeDialog extends JDialog {

    /** Spinner model for the start page. */
    private SpinnerNumberModel startModel;

    /** Spinner model for the end page. */
    private SpinnerNumberModel endModel;

    /**
     * Stays false unless applyAndClose runs with true, so closing the window or cancelling leaves
     * it false.
     */
    private boolean confirmed = false;

    /** Dialog title. */
    private String title = PageRangeDialog.strings[0];

    /** Current page number. */
    private int fromPage = -1;

    /** Lowest page number that can be selected. */
    private int minPage = -1;

    /** Highest page number that can be selected. */
    private int maxPage = -1;

    /** Start of the chosen range, set when the dialog closes. */
    private int resultFrom = -1;

    /** End of the chosen range, set when the dialog closes. */
    private int resultTo = -1;

    /**
     * Whether the "from" spinner starts at {@code fromPage + 1} and its
     * upper bound is raised by one.
     */
    private boolean startAfterCurrent = false;

    /** True if the user picked "selection" in the scope group. */
    private boolean useSelection = false;

    /** True if the user picked "section" in the scope group. */
    private boolean useSection = false;

    /** True if the user picked "all" (when applicable). */
    private boolean useAll = false;

    /** Whether the current-page option is preselected and the range defaults to the current page. */
    private boolean hasCurrentPage;

    private String pageLabel;
    /**
     * When false, the constructor removes the all-pages radio and the whole scope panel after the
     * layout is built.
     */
    private boolean singlePage;
    // ----- UI components -----
    private JPanel buttonPanel;
    private JLabel toLabel;
    private JSpinner endSpinner;
    /**
     * Removed from the content pane when singlePage is false; its radios then keep their initial
     * states.
     */
    private JPanel scopePanel;
    private ButtonGroup scopeGroup;
    /**
     * Stays in rangeGroup even when it is removed from the panel, but in that case it is never
     * selected, so applyAndClose reads it as unselected.
     */
    private JRadioButton allRadio;
    private JRadioButton wholeDocRadio;
    private JRadioButton selectionRadio;
    private ButtonGroup rangeGroup;
    private JButton cancelButton;
    private JButton okButton;
    private JPanel rangePanel;
    /**
     * The only range option whose spinner values become the result; it also toggles whether both
     * spinners are enabled.
     */
    private JRadioButton customRadio;
    /**
     * Its text includes the page number only when hasCurrentPage is true.
     */
    private JRadioButton	currentRadio;
    private JLabel fromLabel;
    private JSpinner startSpinner;
    private JRadioButton sectionRadio;

    /**
     * @param owner Parent frame.
     * @param title Dialog title.
     * @param fromPage Currently displayed page, or a negative value to look it up.
     * @param pageLabel Label stored with the dialog.
     * @param minPage Lowest page in the range.
     * @param maxPage Highest page in the range.
     * @param hasCurrentPage 	Preselect the current-page option.
     * @param startAfterCurrent If true, the from-spinner starts after the current page.
     * @param singlePage 		If false, the all-pages option and the scope panel are hidden.
     */
    public PageRangeDialog(Frame owner, String title,
            int fromPage, String pageLabel,
            int minPage, int maxPage,
            boolean hasCurrentPage,
            boolean startAfterCurrent,
            boolean singlePage) {

        super(owner, true);
        this.title = title;
        // A negative fromPage is replaced by the page the Registry reports as current, whichever
        // way hasCurrentPage is set.
        if (fromPage < 0) {
            if (hasCurrentPage) {
				fromPage = Registry.getInstance().getCurrentPage();
            } else {
                fromPage = Registry.getInstance().getCurrentPage();
            }
        }

        // Every field must be assigned before buildLayout, which reads fromPage, the bounds and
        // the flags to build the spinner models and to preselect options.
        this.fromPage = fromPage;
        this.minPage = minPage;
        this.maxPage = maxPage;
        this.hasCurrentPage = hasCurrentPage;
        this.startAfterCurrent = startAfterCurrent;
        this.pageLabel = pageLabel;
        this.singlePage = singlePage;

        buildLayout();

        // GroupLayout was already built with these components, so after the removal pack shrinks
        // the dialog to the remaining content.
        if (!singlePage) { // hide the all-pages option and the scope panel
            rangePanel.remove(this.allRadio);
            remove(scopePanel);
            pack();
        }

        // Runs after the final pack, so the dialog already has its finished size when its position
        // relative to the owner is computed.
        setLocation(AppConfig.locationFor(owner, this));
        // WHEN_IN_FOCUSED_WINDOW makes the Escape key fire the action whenever any component in
        // this dialog has focus.
        this.getRootPane().registerKeyboardAction(new PageRangeDialogEscapeAction(this),
            KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
            javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Returns whether the user clicked OK. */
    public boolean isConfirmed() {
        // Only meaningful after the dialog has closed.
        return confirmed;
    }

    /** Returns the resolved from-page (inclusive). */
    public int getResultFrom() {
        // Stays -1 until applyAndClose has run.
        return resultFrom;
    }

    /** Returns the resolved to-page (inclusive). */
    public int getResultTo() {
        // Stays -1 until applyAndClose has run; it is equal to the from value when the current
        // page is chosen.
        return resultTo;
    }

    /**
     * Creates every component first, then sets texts, fonts, models and listeners, then builds the
     * three GroupLayouts and packs once at the end.
     */
    private void buildLayout() {
        rangeGroup = new ButtonGroup();
        scopeGroup = new ButtonGroup();
        rangePanel = new JPanel();
		currentRadio = new JRadioButton();
        allRadio = new JRadioButton();
        customRadio = new JRadioButton();
        fromLabel = new JLabel();
        startSpinner = new JSpinner();
        toLabel = new JLabel();
        endSpinner = new JSpinner();
        scopePanel = new JPanel();
        wholeDocRadio = new JRadioButton();
        selectionRadio = new JRadioButton();
        sectionRadio = new JRadioButton();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        setTitle(title);
        setModal(true);
        // The component name is set to the same text as the title.
        setName(getTitle());
        addWindowListener(new PageRangeDialogCloseListener(this));
        addComponentListener(new PageRangeDialogResizeListener(this));

        rangePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(strings[4]));
        rangePanel.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));

        rangeGroup.add(currentRadio);
        currentRadio.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        // When hasCurrentPage is true the current-page option starts selected, and applyAndClose
        // then returns that single page unless the user picks another option.
        currentRadio.setSelected(hasCurrentPage);
		// For example, with fromPage 7 the text is strings[11] followed by "7".
		currentRadio.setText(hasCurrentPage ? (strings[11] + fromPage + "" ) : strings[12]);

        rangeGroup.add(allRadio);
        allRadio.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        // Preselected only when it will stay visible and no current page is preselected; if both
        // conditions fail, no range radio starts selected and applyAndClose falls back to
        // minPage..maxPage.
        allRadio.setSelected(singlePage && !hasCurrentPage);
        allRadio.setText(strings[10]);

        rangeGroup.add(customRadio);
        customRadio.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        customRadio.setText(strings[4]);
        customRadio.addItemListener(new SelectionItemListener(this));

        fromLabel.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        fromLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        fromLabel.setText(strings[9]);

        startSpinner.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
		// SpinnerNumberModel throws IllegalArgumentException unless minimum <= value <= maximum,
		// so the chosen start value must lie inside the bounds. For example, with hasCurrentPage
		// false, startAfterCurrent true, fromPage 4, minPage 1 and maxPage 10, the start is 5 in
		// the range 1..11. With fromPage 10 the start of 11 still fits because the upper bound is
		// raised as well.
		startSpinner.setModel(startModel = new SpinnerNumberModel(
         hasCurrentPage ? fromPage : startAfterCurrent ? (fromPage + 1) : minPage, minPage,
         startAfterCurrent ? (maxPage+1) : maxPage, 1));
        startSpinner.setEditor(new JSpinner.NumberEditor(startSpinner));
        // Both spinners start disabled; onCustomToggled enables them only while the custom option
        // is selected.
        startSpinner.setEnabled(false);
        startSpinner.addChangeListener(new PageRangeDialogStartListener(this));

        toLabel.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        toLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        toLabel.setText(strings[6]);

        endSpinner.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        // Starts at the current page when one is preselected, otherwise at maxPage; fromPage must
        // lie within minPage..maxPage here too, or the model constructor throws.
        endSpinner.setModel(endModel = new SpinnerNumberModel(hasCurrentPage ? fromPage : maxPage, minPage, maxPage, 1));
        endSpinner.setEditor(new JSpinner.NumberEditor(endSpinner));
        endSpinner.setEnabled(false);
        endSpinner.addChangeListener(new ChangeDelegateListener(this));

        GroupLayout rangePanelLayout = new GroupLayout(rangePanel);
        rangePanel.setLayout(rangePanelLayout);
        // Every range control sits in one leading-aligned column, and each label/spinner pair is
        // laid out as a row with a fixed 60-pixel label and an 80-pixel spinner.
        rangePanelLayout.setHorizontalGroup(
            rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rangePanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(allRadio)
						.addComponent(customRadio)
						.addGroup(rangePanelLayout.createSequentialGroup()
                            .addComponent(fromLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(startSpinner, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
						.addGroup(rangePanelLayout.createSequentialGroup()
                            .addComponent(toLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(endSpinner, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
						.addComponent(currentRadio))
                    .addContainerGap())
        );
        // Top to bottom: current, all, custom, then the from row and the to row, each row aligned
        // on its baseline; the final gap starts at 16 and may grow.
        rangePanelLayout.setVerticalGroup(
            rangePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rangePanelLayout.createSequentialGroup()
					.addComponent(currentRadio)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                	.addComponent(allRadio)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(customRadio)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(fromLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(startSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(rangePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(toLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addComponent(endSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(16, Short.MAX_VALUE))
        );

        scopePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(strings[3]));
        scopePanel.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));

        scopeGroup.add(wholeDocRadio);
        wholeDocRadio.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        // Preselected so the scope group starts with one choice; unless the user changes it,
        // applyAndClose records selection and section as false.
        wholeDocRadio.setSelected(true);
        wholeDocRadio.setText(strings[5]);

        scopeGroup.add(selectionRadio);
        selectionRadio.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        selectionRadio.setText(strings[13]);

        scopeGroup.add(sectionRadio);
        sectionRadio.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        sectionRadio.setText(strings[8]);

        GroupLayout scopePanelLayout = new GroupLayout(scopePanel);
        scopePanel.setLayout(scopePanelLayout);
        scopePanelLayout.setHorizontalGroup(
            scopePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scopePanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(scopePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(wholeDocRadio)
		    		.addComponent(selectionRadio)
                    .addComponent(sectionRadio))
					.addContainerGap())
        );
        scopePanelLayout.setVerticalGroup(
            scopePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scopePanelLayout.createSequentialGroup()
                .addComponent(wholeDocRadio)
                .addGap(2, 2, 2)
	     .addComponent(selectionRadio)
                .addGap(2, 2, 2)
                .addComponent(sectionRadio)
            )
        );

        buttonPanel.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));

        okButton.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        okButton.setText(strings[2]);
        // Pressing Enter anywhere in the dialog activates OK.
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new PageRangeDialogOkListener(this));

        cancelButton.setFont(new java.awt.Font(strings[7], Font.PLAIN, 12));
        cancelButton.setText(strings[1]);
        cancelButton.addActionListener(new OptionActionRelay(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(okButton)
                        .addComponent(cancelButton))
                    .addContainerGap())
        );

        // Stacks the range, scope and button panels vertically; each stretches to the dialog's
        // width but keeps its preferred height.
        GroupLayout contentPaneLayout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(contentPaneLayout);
        contentPaneLayout.setHorizontalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(rangePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(scopePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        contentPaneLayout.setVerticalGroup(
            contentPaneLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPaneLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(rangePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(scopePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );

        // Sizes the dialog to the preferred size of the finished layout.
        pack();
    }

    /**
     * Called with the start spinner's change; if the new start is above the end, the start is
     * pulled back down to the end value.
     */
    private void onStartChanged(ChangeEvent evt) {
        // Keep from <= to.
		if (endModel.getNumber().intValue() < startModel.getNumber().intValue()) {
			// After this call the two values are equal, so checking again finds nothing to
			// correct.
			startModel.setValue(endModel.getNumber().intValue());
		}
    }

    /**
     * Mirror of onStartChanged: for example, with start 5 and end 8, setting the end to 3 raises
     * the end back to 5.
     */
    private void onEndChanged(ChangeEvent evt) {
		if (startModel.getNumber().intValue() > endModel.getNumber().intValue()) {
			endModel.setValue(startModel.getNumber().intValue());
		}
    }

    private void repack(ComponentEvent evt) {
        // Each call resets the dialog to its layout's preferred size.
        pack();
    }

    private void onButtonAction(ActionEvent e) {
        // A JButton without an explicit action command reports its text, so these compare against
        // the OK and Cancel button labels; any other command is ignored.
        if (e.getActionCommand().equals(strings[2])) {
			applyAndClose(true);
		} else if (e.getActionCommand().equals(strings[1])) {
			applyAndClose(false);
		}
    }

    private void onWindowClosing(WindowEvent evt) {
        // Closing the window counts as cancelling, but the result range is still computed from the
        // current selections.
        applyAndClose(false);
    }

    private void onCustomToggled(ItemEvent evt) {
		// Both spinners follow the custom radio's state, enabled when it is selected and disabled
		// when it is not.
		startSpinner.setEnabled(customRadio.isSelected());
		endSpinner.setEnabled(customRadio.isSelected());
    }

    /** Stores the OK state, computes the result range and scope flags from the current selections, and closes. */
    private void applyAndClose(boolean ok) {
        // The range and scope are computed whether ok is true or false; callers tell the two cases
        // apart with isConfirmed.
        confirmed = ok;
        if (!customRadio.isSelected()) {
			// Without the custom option, the range is the single current page only when
			// hasCurrentPage is true and "all" is not selected; otherwise it is the full bounds.
			// For example, with fromPage 7 and bounds 1..20, selecting current gives 7..7 and
			// selecting all gives 1..20.
			resultFrom = hasCurrentPage && !allRadio.isSelected() ? fromPage : minPage;
			resultTo = hasCurrentPage && !allRadio.isSelected() ? fromPage : maxPage;
        } else {
			// The change handlers keep start <= end, so this range is never reversed.
			resultFrom = startModel.getNumber().intValue();
            resultTo = endModel.getNumber().intValue();
        }

        // These flags are read from the radio states even when the scope panel was removed, in
        // which case only wholeDocRadio is selected.
        useAll = allRadio.isSelected();
        useSelection = selectionRadio.isSelected();
        useSection = sectionRadio.isSelected();

        // Disposing ends the modal wait in the caller, which can then read the results.
        dispose();
    }

    // Entry points used by the listener classes.

    static void invokeApplyAndClose(PageRangeDialog dialog, boolean ok) {
        // Package-private static methods let separate listener classes in the same package reach
        // the dialog's private handlers by passing the dialog instance; each one forwards directly
        // to its private method.
        dialog.applyAndClose(ok);
    }

    static void invokeWindowClosing(PageRangeDialog dialog, WindowEvent evt) {
        dialog.onWindowClosing(evt);
    }

    static void invokeRepack(PageRangeDialog dialog, ComponentEvent evt) {
        dialog.repack(evt);
    }

    static void invokeCustomToggled(PageRangeDialog dialog, ItemEvent evt) {
        dialog.onCustomToggled(evt);
    }

    static void invokeEndChanged(PageRangeDialog dialog, ChangeEvent evt) {
        dialog.onEndChanged(evt);
    }

    static void invokeStartChanged(PageRangeDialog dialog, ChangeEvent evt) {
        dialog.onStartChanged(evt);
    }

    static void invokeButtonAction(PageRangeDialog dialog, ActionEvent e) {
        dialog.onButtonAction(e);
    }


   /**
    * Indexed by position: the code reads entries 0 through 13 for titles, labels and the font
    * name, and the OK and Cancel handler compares action commands against entries 2 and 1.
    */
   private	static	final	String[]	strings;

    static {
        String[] encoded = {
            "", "\u004a\u006f\u006d\u0038\u001e\u0065", "\u0046\u0045", "", "", "", "",
            "", "", "", "", "", "", ""
        }; // [1] "Cancel", [2] "OK"
        // Built once when the class loads, before any instance uses it in a field initializer or
        // buildLayout.
        strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            strings[index] = decode(encoded[index]);
        }
    }

    /** XORs each character with a repeating five-value key. */
    private static String decode(String text) {
        // Works on a copy of the characters, so the argument string is unchanged and the output
        // has the same length as the input.
        char[] chars = text.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            // The key depends only on the position modulo 5, so it repeats every five characters;
            // for example, position 7 gives 7 % 5 = 2 and uses key 3.
            switch (pos % 5) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 91;
                    break;
                default:
                    key = 123;
                    break;
            }
            // XOR with the same key is its own inverse, so applying decode twice returns the
            // original text.
            chars[pos] = (char) (chars[pos] ^ key);
        }
        // intern returns the pooled instance, so equal decoded strings share one object.
        return new String(chars).intern();
    }

}
