/*
 * A modal options dialog that loads its checkboxes, a pair of radio buttons, a numeric spinner and
 * an optional side table from AppConfig, and writes them back when the user confirms. The
 * constructor builds the components, fills them from AppConfig, positions the dialog and binds the
 * Escape and F1 keys. Separate listener classes reach the private handlers through the static
 * relay methods at the end of the class. Confirming stores every control plus the complete table
 * rows, while cancelling or closing stores only the window location and calls complete on the
 * progress model; every path then disposes the dialog. The progress model and spinner model are
 * static, so all instances share them, and the string table is decoded once when the class is
 * initialized.
 */
package seldanor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * Extends JDialog directly, so the dialog's own content pane holds the main panel and, when
 * toggled on, the side panel.
 */
class MainPanel
    extends JDialog
{
    /**
     * Static but assigned by every constructor, so the most recently built dialog decides which
     * model saveValues(false) completes.
     */
    private static ProgressModel progressModel;
    private Task task;
    /**
     * Filled once by the static initializer; its entries serve as labels, tooltips, font names,
     * BorderLayout constraints and the keys that handleAction and task.path are compared against.
     */
    private static final String[] strings;
    /**
     * Shared by every instance; it is built from int arguments, so its values are Integer objects,
     * which saveValues relies on when it casts the spinner value.
     */
    static final SpinnerNumberModel spinnerModel;
    private JButton cancelButton;
    public JCheckBox dependentCheck;
    private JPanel mainPanel;
    private JPanel sidePanel;
    private JButton okButton;
    private ButtonGroup radioGroup;
    private JRadioButton primaryRadio;
    private JRadioButton altRadio;
    private JLabel valueLabel;
    private JSpinner valueSpinner;
    public JCheckBox sidePanelToggle;
    /**
     * Created when the field is initialized, before the constructor body runs, so refreshControls
     * and saveValues can read its row count.
     */
    private TablePanel table = new TablePanel();
    public JCheckBox enableCheck;
    public JCheckBox firstCheck;
    public JCheckBox secondCheck;
    public JCheckBox thirdCheck;
    public JCheckBox limitCheck;

    /**
     * Construct the dialog
     */
    MainPanel( Frame parent, ProgressModel progressModel, Task task )
    {
        super( parent );
        MainPanel.progressModel = progressModel;
        this.task = task;
        // Must come before refreshControls, because every control that refreshControls touches is
        // null until buildComponents creates it.
        this.buildComponents();
        this.refreshControls();
        // Runs after both calls, so the size used here already includes the side panel if
        // refreshControls opened it.
        setLocation( AppConfig.locationFor( parent, this ) );
        // WHEN_IN_FOCUSED_WINDOW makes Escape fire whichever component inside the dialog has
        // focus.
        this.getRootPane().registerKeyboardAction
        ( new MainPanelEscapeAction( this ),
          (KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 )),
          (JComponent.WHEN_IN_FOCUSED_WINDOW) );
        this.getRootPane().registerKeyboardAction
        ( new HelpAction( strings[5] ),
          (KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 )),
          (JComponent.WHEN_IN_FOCUSED_WINDOW) );
        progressModel.logMessage( strings[4],
                            Level.FINE );
    }

    /**
     * Copies the stored settings into the controls. setSelected fires ItemEvents when a state
     * changes, so the item listeners on limitCheck, the radios and sidePanelToggle can run during
     * this method, and the side panel can be added here.
     */
    private void refreshControls()
    {
        // These two boxes are shown as the inverse of the stored default flags, while thirdCheck
        // and limitCheck take their flags directly.
        firstCheck.setSelected( AppConfig.isFirstDefault() ? false : true );
        secondCheck.setSelected( AppConfig.isSecondDefault() ? false : true );
        thirdCheck.setSelected( AppConfig.isThirdChecked() );
        limitCheck.setSelected( AppConfig.isLimitChecked() );
        primaryRadio.setEnabled( AppConfig.isLimitChecked() );
        primaryRadio.setSelected( AppConfig.isPrimaryChecked() );
        altRadio.setEnabled( AppConfig.isLimitChecked() );
        // altRadio takes the negated flag; because both radios share radioGroup, exactly one of
        // them ends up selected.
        altRadio.setSelected( (!AppConfig.isPrimaryChecked()) );
        // Spinner and label are editable only when the limit is on and the alternative radio is
        // chosen, the same rule that updateSpinnerState and updateFieldStates apply.
        valueSpinner.setEnabled
        ( ((AppConfig.isLimitChecked())
           && (!AppConfig.isPrimaryChecked())) );
        // Math.round returns a long; the int cast makes the value box to Integer, matching the
        // model's type.
        valueSpinner.setValue
        ( (int)Math.round
          ( Base64Codec.altitude
            ( AppConfig.isMetric(), AppConfig.getDefaultValue() ) ) );
        valueLabel.setEnabled
        ( ((AppConfig.isLimitChecked())
           && (!AppConfig.isPrimaryChecked())) );
        sidePanelToggle.setSelected( AppConfig.isSidePanelOpen() );
        // Rows with a positive third value are filled and all other rows are cleared to null,
        // which is what saveValues uses to skip a row.
        for ( int i = 0;
              i < table.table.getRowCount();
              i++ )
        {
            if ( AppConfig.getThirdValue( i ) > 0.0 )
            {
                table.table.getModel().setValueAt
                ( AppConfig.getFirstValue( i ), i, 0 );
                table.table.getModel().setValueAt
                ( AppConfig.getSecondValue( i ), i, 1 );
                // The long from Math.round divided by 10.0 becomes a double that is boxed as
                // Double, the type saveValues casts back; for example, if roundToTenth returns
                // 25.0, the cell gets 2.5.
                table.table.getModel().setValueAt
                ( (Math.round( (Base64Codec.roundToTenth
                               ( AppConfig.getThirdValue( i ) * 10.0 )) )) / 10.0,
                  i, 2 );
            }
            else
            {
                table.table.getModel().setValueAt( null, i, 0 );
                table.table.getModel().setValueAt( null, i, 1 );
                table.table.getModel().setValueAt( null, i, 2 );
            }
        }
        // The dependent option is only checkable when task.path matches strings[0]; otherwise it
        // is cleared, disabled and given an explanatory tooltip.
        dependentCheck.setSelected
        ( ((task.path.equals( strings[0] ))
           && (AppConfig.isDependentChecked())) );
        dependentCheck.setEnabled( task.path.equals( strings[0] ) );
        if ( !task.path.equals( strings[0] ) )
        {
            dependentCheck.setToolTipText( strings[1] );
        }
    }

    /**
     * Component initialization
     */
    private void buildComponents()
    {
        // All components are created up front because later sections cross-reference them, for
        // example radioGroup before the radios join it.
        sidePanel = new JPanel();
        radioGroup = new ButtonGroup();
        enableCheck = new JCheckBox();
        mainPanel = new JPanel();
        firstCheck = new JCheckBox();
        secondCheck = new JCheckBox();
        thirdCheck = new JCheckBox();
        limitCheck = new JCheckBox();
        valueSpinner = new JSpinner();
        primaryRadio = new JRadioButton();
        altRadio = new JRadioButton();
        valueLabel = new JLabel();
        sidePanelToggle = new JCheckBox();
        dependentCheck = new JCheckBox();
        okButton = new JButton();
        cancelButton = new JButton();

        //======== sidePanel ========
        {
            // The empty outer border adds spacing on three sides around the titled inner border.
            sidePanel.setBorder
            ( BorderFactory.createCompoundBorder
              ( BorderFactory.createEmptyBorder( 5, 0, 5, 5 ),
                (BorderFactory.createTitledBorder( strings[18] )) ) );
            sidePanel.setLayout( new BorderLayout() );

            //---- table ----
            table.setPreferredSize( new Dimension( 250, 205 ) );
            // The table goes into sidePanel here, but sidePanel itself only reaches the content
            // pane through handleSidePanelToggle.
            sidePanel.add( table, strings[27] );

        }

        //---- enableCheck ----
        enableCheck.setFont( new Font( strings[30], Font.PLAIN,
                                       12 ) );
        enableCheck.setText( strings[11] );
        enableCheck.setToolTipText( strings[14] );
        enableCheck.setHorizontalAlignment( SwingConstants.LEFT );
        enableCheck.addActionListener
        ( new MainPanelEnableCheckListener( this ) );

        //======== this ========
        setTitle( strings[10] );
        setFont( new Font( strings[30], Font.PLAIN,
                           12 ) );
        setMinimumSize( new Dimension( 150, 235 ) );
        // Modal, so while it is visible, input to the owning frame is blocked until dispose.
        setModal( true );
        setName( getTitle() );
        setResizable( false );
        this.addWindowListener
        ( new MainPanelCloseAdapter( this ) );

        //======== mainPanel ========
        {
            mainPanel.setPreferredSize( new Dimension( 155, 249 ) );
            mainPanel.setLayout( new AbsoluteLayout() );

            //---- firstCheck ----
            firstCheck.setFont( new Font( strings[30], Font.PLAIN,
                                          12 ) );
            firstCheck.setText( strings[15] );
            firstCheck.setToolTipText( strings[6] );
            firstCheck.setHorizontalAlignment( SwingConstants.LEFT );
            firstCheck.addActionListener
            ( new MainPanelFirstCheckListener( this ) );
            mainPanel.add( firstCheck, new AbsoluteConstraints( 20, 10, 110, 21 ) );

            //---- secondCheck ----
            secondCheck.setFont( new Font( strings[30], Font.PLAIN,
                                           12 ) );
            secondCheck.setText( strings[24] );
            secondCheck.setToolTipText( strings[29] );
            secondCheck.setHorizontalAlignment( SwingConstants.LEFT );
            secondCheck.addActionListener
            ( new MainPanelSecondCheckListener( this ) );
            mainPanel.add( secondCheck, new AbsoluteConstraints( 20, 36, 110, 21 ) );

            //---- thirdCheck ----
            thirdCheck.setFont( new Font( strings[30], Font.PLAIN,
                                          12 ) );
            thirdCheck.setText( strings[13] );
            thirdCheck.setToolTipText( strings[7] );
            thirdCheck.setHorizontalAlignment( SwingConstants.LEFT );
            mainPanel.add( thirdCheck, new AbsoluteConstraints( 20, 62, 110, 21 ) );

            //---- limitCheck ----
            limitCheck.setFont( new Font( strings[30], Font.PLAIN,
                                          12 ) );
            limitCheck.setText( strings[31] );
            limitCheck.setToolTipText( strings[19] );
            limitCheck.setHorizontalAlignment( SwingConstants.LEFT );
            limitCheck.addItemListener
            ( new ItemStateListener( this ) );
            mainPanel.add( limitCheck, new AbsoluteConstraints( 20, 88, 110, 21 ) );

            //---- valueSpinner ----
            valueSpinner.setFont( new Font( strings[30], Font.PLAIN,
                                            12 ) );
            // The value set just below is in the units returned by Base64Codec.altitude for the
            // current metric flag, and saveValues converts it back with toStorage.
            valueSpinner.setModel( (MainPanel.spinnerModel) );
            valueSpinner.setToolTipText( strings[12] );
            valueSpinner.setValue
            ( (int)Math.round
              ( Base64Codec.altitude
                ( AppConfig.isMetric(), AppConfig.getDefaultValue() ) ) );
            mainPanel.add( valueSpinner, new AbsoluteConstraints( 50, 128, 60, 22 ) );

            //---- primaryRadio ----
            radioGroup.add( primaryRadio );
            primaryRadio.setFont( new Font( strings[17], Font.PLAIN,
                                            12 ) );
            // This initial selection is only a fallback; refreshControls replaces it with the
            // stored flag.
            primaryRadio.setSelected( true );
            primaryRadio.setText( strings[25] );
            primaryRadio.setToolTipText( strings[8] );
            primaryRadio.addItemListener
            ( new PanelItemListener( this ) );
            mainPanel.add( primaryRadio, new AbsoluteConstraints( 30, 108, 110, -1 ) );

            //---- altRadio ----
            radioGroup.add( altRadio );
            altRadio.setToolTipText( strings[12] );
            altRadio.addItemListener
            ( new MainPanelSpinnerStateListener( this ) );
            mainPanel.add( altRadio, new AbsoluteConstraints( 30, 128, -1, -1 ) );

            //---- valueLabel ----
            valueLabel.setFont( new Font( strings[30], Font.PLAIN,
                                          12 ) );
            valueLabel.setHorizontalAlignment( SwingConstants.LEFT );
            // The unit label depends on AppConfig.isMetric and is set only once, when the dialog
            // is built.
            valueLabel.setText( AppConfig.isMetric() ? "" : strings[21] );
            mainPanel.add( valueLabel, new AbsoluteConstraints( 120, 128, 20, 20 ) );

            //---- sidePanelToggle ----
            sidePanelToggle.setFont( new Font( strings[30], Font.PLAIN,
                                               12 ) );
            sidePanelToggle.setText( strings[22] );
            sidePanelToggle.setToolTipText( strings[9] );
            sidePanelToggle.setActionCommand( strings[16] );
            sidePanelToggle.addItemListener
            ( new SidePanelToggleListener( this ) );
            mainPanel.add( sidePanelToggle, new AbsoluteConstraints( 20, 154, 130, 21 ) );

            //---- dependentCheck ----
            dependentCheck.setFont( new Font( strings[30], Font.PLAIN,
                                              12 ) );
            dependentCheck.setText( strings[26] );
            dependentCheck.setToolTipText( strings[28] );
            dependentCheck.setHorizontalAlignment( SwingConstants.LEFT );
            dependentCheck.addActionListener
            ( new OptionsDialogActionListener( this ) );
            mainPanel.add( dependentCheck, new AbsoluteConstraints( 20, 180, 120, 21 ) );

            //---- okButton ----
            okButton.setFont( new Font( strings[30], Font.PLAIN,
                                        12 ) );
            okButton.setText( strings[23] );
            // As the default button, okButton is triggered by Enter anywhere in the dialog.
            getRootPane().setDefaultButton( okButton );
            okButton.addActionListener
            ( new MainPanelButtonListener( this ) );
            // No action command is set, so the button reports its text, strings[23], which is
            // exactly what handleAction compares against.
            mainPanel.add( okButton, new AbsoluteConstraints( 10, 214, 55, -1 ) );

            //---- cancelButton ----
            cancelButton.setFont( new Font( strings[30], Font.PLAIN,
                                            12 ) );
            // Gives the cancel button the Alt+C shortcut.
            cancelButton.setMnemonic( 'C' );
            cancelButton.setText( strings[20] );
            cancelButton.addActionListener
            ( new OptionsActionListener( this ) );
            mainPanel.add( cancelButton, new AbsoluteConstraints( 70, 214, 75, -1 ) );

        }
        // The main panel takes the strings[27] BorderLayout region; handleSidePanelToggle places
        // the side panel in the strings[32] region beside it.
        this.getContentPane().add( mainPanel, strings[27] );
        // Sizes the dialog from the preferred sizes set above; since it is not resizable, later
        // size changes come only from pack calls.
        pack();
    }

    /**
     * Dispatches on the action command, which for the two buttons is their text; any other command
     * is ignored.
     */
    private void handleAction( ActionEvent actionEvent ) //ActionListener
    {
        if ( actionEvent.getActionCommand().equals( strings[23] ) )
        {
            this.saveValues( true );
        }
        else if ( actionEvent.getActionCommand().equals( strings[20] ) )
        {
            this.saveValues( false );
        }
    }

    /**
     * Closing through the window frame is handled exactly like Cancel.
     */
    private void handleWindowClosing( WindowEvent windowEvent ) //WindowListener
    {
        this.saveValues( false );
    }

    /**
     * Adds or removes the side panel, then packs so the fixed-size dialog grows or shrinks to fit.
     */
    private void handleSidePanelToggle( ItemEvent itemEvent ) //ItemListener
    {
        if ( sidePanelToggle.isSelected() )
        {
            this.getContentPane().add( sidePanel, strings[32] );
        }
        else
        {
            this.getContentPane().remove( sidePanel );
        }
        pack();
    }

    /**
     * Changes only the spinner and label; the radios keep their enabled state.
     */
    private void updateSpinnerState( ItemEvent itemEvent ) //ItemListener
    {
        valueSpinner.setEnabled
        ( limitCheck.isSelected()
          && !primaryRadio.isSelected() );
        valueLabel.setEnabled
        ( limitCheck.isSelected()
          && !primaryRadio.isSelected() );
    }

    /**
     * Also enables or disables both radios from limitCheck, so unchecking the limit locks the
     * whole group.
     */
    private void updateFieldStates( ItemEvent itemEvent ) //ItemListener
    {
        altRadio.setEnabled( limitCheck.isSelected() );
        valueSpinner.setEnabled
        ( limitCheck.isSelected()
          && !primaryRadio.isSelected() );
        valueLabel.setEnabled
        ( limitCheck.isSelected()
          && !primaryRadio.isSelected() );
        primaryRadio.setEnabled( limitCheck.isSelected() );
    }

    /**
     * Checking passes without a prompt. Because || short-circuits, the confirmation appears only
     * when the box was just unchecked, and answering anything but Yes re-checks it.
     */
    private void handleSecondCheck( ActionEvent actionEvent ) //ActionListener
    {
        if ( ((secondCheck.isSelected())
              || (this.confirmDiscard())) )
        {
            return;
        }
        secondCheck.setSelected( true );
    }

    /**
     * Same confirm-on-uncheck rule as handleSecondCheck, applied to firstCheck.
     */
    private void handleFirstCheck( ActionEvent actionEvent ) //ActionListener
    {
        if ( ((firstCheck.isSelected())
              || (this.confirmDiscard())) )
        {
            return;
        }
        firstCheck.setSelected( true );
    }

    /**
     * Same confirm-on-uncheck rule, applied to enableCheck.
     */
    private void handleEnableCheck( ActionEvent actionEvent ) //ActionListener
    {
        if ( ((enableCheck.isSelected())
              || (this.confirmDiscard())) )
        {
            return;
        }
        enableCheck.setSelected( true );
    }

    /**
     * Same confirm-on-uncheck rule, applied to dependentCheck.
     */
    private void handleDependentCheck( ActionEvent actionEvent ) //ActionListener
    {
        if ( ((dependentCheck.isSelected())
              || (this.confirmDiscard())) )
        {
            return;
        }
        dependentCheck.setSelected( true );
    }

    /**
     * Only the Yes answer returns true; No or closing the prompt returns false, so the caller
     * treats both as a refusal.
     */
    private boolean confirmDiscard()
    {
        return
            (JOptionPane.showConfirmDialog( this,
                                            strings[3],
                                            strings[2],
                                            JOptionPane.YES_NO_OPTION )
             == JOptionPane.YES_OPTION);
    }

    /**
     * ok true writes every control to AppConfig; ok false writes nothing but the location and
     * completes the progress model.
     */
    private void saveValues( boolean ok )
    {
        // The window location is stored on both paths, so it is kept even on cancel.
        AppConfig.saveLocation( this, (this.getLocation()) );
        if ( ok )
        {
            AppConfig.setFirstChecked( firstCheck.isSelected() );
            AppConfig.setSecondChecked( secondCheck.isSelected() );
            AppConfig.setThirdChecked( thirdCheck.isSelected() );
            AppConfig.setLimitChecked( limitCheck.isSelected() );
            AppConfig.setPrimaryChecked( primaryRadio.isSelected() );
            // The Integer cast holds because spinnerModel was created with int arguments.
            AppConfig.setDefaultValue
            ( Base64Codec.toStorage
                ( (AppConfig.isMetric()), ((Integer)valueSpinner.getValue()).intValue() ) );
            AppConfig.setSidePanelOpen( sidePanelToggle.isSelected() );
            // Called with the full row count before the complete rows are rewritten from index 0.
            AppConfig.clearRows( table.table.getRowCount() );
            // row counts only complete rows, so the stored rows are compacted; for example, if
            // rows 0 and 2 are complete and row 1 has a null cell, they are stored at indices 0
            // and 1.
            int row = 0;
            for ( int i = 0;
                  i < table.table.getRowCount();
                  i++ )
            {
                if ( ((table.table.getModel().getValueAt( i, 0 ) != null)
                      && (table.table.getModel().getValueAt( i, 1 ) != null)
                      && (table.table.getModel().getValueAt( i, 2 ) != null)) )
                {
                    AppConfig.setFirstValue
                    ( (row), ((Integer)table.table.getModel().getValueAt( i, 0 )).intValue() );
                    AppConfig.setSecondValue
                    ( (row), ((Integer)table.table.getModel().getValueAt( i, 1 )).intValue() );
                    AppConfig.setThirdValue
                    ( (row),
                      (Base64Codec.toLimit
                       ( ((Double)table.table.getModel().getValueAt( i, 2 )).doubleValue() )) );
                    row++;
                }
            }
            // Stored only under the same path condition that enables the checkbox in
            // refreshControls.
            if ( task.path.equals( strings[0] ) )
            {
                AppConfig.setDependentChecked( dependentCheck.isSelected() );
            }
        }
        else
        {
            progressModel.complete();
        }
        // Runs on both paths; for a modal dialog, this returns control to the code that showed it.
        this.dispose();
    }

    /**
     * Reset application defaults
     */
    void resetDefaults( boolean showChanges )
    {
        // Writes defaults straight to AppConfig without touching the controls, so a dialog left
        // open still shows the old values and a later OK would write them back.
        AppConfig.setFirstChecked( true );
        AppConfig.setSecondChecked( true );
        AppConfig.setThirdChecked( true );
        AppConfig.setLimitChecked( true );
        AppConfig.setPrimaryChecked( true );
        AppConfig.setDefaultValue( 0.0 );
        AppConfig.setSidePanelOpen( false );
        AppConfig.clearRows( 99 );
        AppConfig.setDependentChecked( true );
        // The dialog is disposed only when showChanges is true; with false it stays open.
        if ( showChanges )
        {
            this.dispose();
        }
    }

    // Entry points used by the listener classes
    static void relaySaveValues( MainPanel dialog, boolean ok )
    {
        // The static relays give the listener classes in this package a way to reach the private
        // handlers; each one forwards its arguments unchanged.
        dialog.saveValues( ok );
    }

    static void relayEnableCheck( MainPanel dialog, ActionEvent actionEvent )
    {
        dialog.handleEnableCheck( actionEvent );
    }

    static void relayWindowClosing( MainPanel dialog, WindowEvent windowEvent )
    {
        dialog.handleWindowClosing( windowEvent );
    }

    static void relayFirstCheck( MainPanel dialog, ActionEvent actionEvent )
    {
        dialog.handleFirstCheck( actionEvent );
    }

    static void relaySecondCheck( MainPanel dialog, ActionEvent actionEvent )
    {
        dialog.handleSecondCheck( actionEvent );
    }

    static void relayFieldStates( MainPanel dialog, ItemEvent itemEvent )
    {
        dialog.updateFieldStates( itemEvent );
    }

    static void relaySpinnerState( MainPanel dialog, ItemEvent itemEvent )
    {
        dialog.updateSpinnerState( itemEvent );
    }

    static void relaySidePanelToggle( MainPanel dialog, ItemEvent itemEvent )
    {
        dialog.handleSidePanelToggle( itemEvent );
    }

    static void relayDependentCheck( MainPanel dialog, ActionEvent actionEvent )
    {
        dialog.handleDependentCheck( actionEvent );
    }

    static void relayAction( MainPanel dialog, ActionEvent actionEvent )
    {
        dialog.handleAction( actionEvent );
    }

    static
    {
        // Encoded string table, decoded with a repeating five-value XOR key
        String[] encoded =
        {
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "\u004f\u0036\u0068\r\u001a\u0060", "", // [20] "Cancel"
            "", "\u0043\u001c", "", "", "", "\u004f\u0032\u0068\u001a\u001a\u007e", // [23] "OK", [27] "Center"
            "", "", "", "", "\u0049\u0036\u0075\u001a" // [32] "East"
        };
        // Runs once, at class initialization and before any constructor, so strings is ready when
        // buildComponents reads it.
        strings = new String[encoded.length];
        for ( int index = 0; index < encoded.length; index++ )
        {
            char[] chars = encoded[index].toCharArray();
            for ( int pos = 0; pos < chars.length; pos++ )
            {
                int key;
                // pos % 5 picks one of five key values, so the key cycles every five characters;
                // XOR with the same key is its own inverse.
                switch ( pos % 5 )
                {
                    case 0:
                        key = 12;
                        break;
                    case 1:
                        key = 87;
                        break;
                    case 2:
                        key = 6;
                        break;
                    case 3:
                        key = 110;
                        break;
                    default:
                        key = 127;
                        break;
                }
                chars[pos] = (char)(chars[pos] ^ key);
            }
            // Interning makes equal decoded texts share one instance, although the comparisons in
            // this class still use equals.
            strings[index] = (new String( chars )).intern();
        }
        // Created after the string loop, and as a static final field it is assigned exactly once.
        spinnerModel = new SpinnerNumberModel( 0, -9999, 9999, 1 );
    }
}
