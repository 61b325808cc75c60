package seldanor;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.DefaultEditorKit;

class LicenseDialog extends JDialog {
   LicenseDialog(Frame frame) {
      super(frame);
      initComponents();
      setLocation(AppConfig.locationFor(frame, this));
      getRootPane().registerKeyboardAction(new CloseAction(this, strings[0]), KeyStroke.getKeyStroke(27, 0), 2);
      getRootPane().registerKeyboardAction(new HelpAction(null), KeyStroke.getKeyStroke(112, 0), 2);
   }

   private void initComponents() {
      this.popupMenu = new JPopupMenu();
      JMenuItem pasteItem = new JMenuItem();
      this.panel = new JPanel();
      this.titleLabel = new JLabel();
      this.scrollPane = new JScrollPane();
      this.editorPane = new JEditorPane();
      this.agreeCheckBox = new JCheckBox();
      this.okButton = new JButton();
      this.cancelButton = new JButton();
      this.popupMenu.setFont(new Font(strings[9], 0, 12));
      pasteItem.setAction(new DefaultEditorKit.PasteAction());
      pasteItem.setAccelerator(KeyStroke.getKeyStroke(86, 2));
      pasteItem.setFont(new Font(strings[9], 0, 12));
      pasteItem.setText(strings[14]);
      this.popupMenu.add(pasteItem);
      this.setTitle(strings[15]);
      this.setAlwaysOnTop(true);
      this.setFont(new Font(strings[9], 0, 12));
      this.setModal(true);
      this.setName(this.getTitle());
      this.addWindowListener(new WindowEventAdapter(this));
      this.addComponentListener(new ResizeListener2(this));
      this.panel.setFocusable(false);
      this.titleLabel.setFont(new Font(strings[9], 1, 18));
      this.titleLabel.setHorizontalAlignment(0);
      this.titleLabel.setText(strings[12]);
      this.editorPane.setContentType(strings[13]);
      this.editorPane.setEditable(false);
      this.editorPane.setText(strings[10]);
      this.editorPane.addHyperlinkListener(new DelegatingHyperlinkListener(this));
      this.scrollPane.setViewportView(this.editorPane);
      this.agreeCheckBox.setFont(new Font(strings[9], 0, 12));
      this.agreeCheckBox.setText(strings[11]);
      this.agreeCheckBox.setActionCommand(strings[2]);
      this.agreeCheckBox.addActionListener(new ActionHandler(this));
      this.okButton.setFont(new Font(strings[9], 0, 12));
      this.okButton.setText(strings[2]);
      this.okButton.setDefaultCapable(false);
      this.okButton.setEnabled(false);
      this.getRootPane().setDefaultButton(this.okButton);
      this.okButton.addActionListener(new LicenseActionRelay(this));
      this.cancelButton.setFont(new Font(strings[9], 0, 12));
      this.cancelButton.setText(strings[1]);
      this.cancelButton.setDefaultCapable(false);
      this.cancelButton.addActionListener(new LxActionListener(this));
      GroupLayout panelLayout = new GroupLayout(this.panel);
      this.panel.setLayout(panelLayout);
      panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.titleLabel, GroupLayout.Alignment.TRAILING, -1, 574, 32767).addGroup(panelLayout.createSequentialGroup().addContainerGap().addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addGap(10, 10, 10).addComponent(this.agreeCheckBox, -2, 332, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.okButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.cancelButton, -2, 80, -2).addGap(10, 10, 10)).addComponent(this.scrollPane, -1, 564, 32767)))).addContainerGap()));
      panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addComponent(this.titleLabel, -2, 33, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.scrollPane, -2, 218, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cancelButton).addComponent(this.okButton).addComponent(this.agreeCheckBox)).addContainerGap(-1, 32767)));
      GroupLayout contentLayout = new GroupLayout(this.getContentPane());
      this.getContentPane().setLayout(contentLayout);
      contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.panel, -1, -1, 32767));
      contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.panel, -2, -1, -2));
      this.pack();
   }

   private void onComponentResized(ComponentEvent event) {
      this.pack();
   }

   private void onWindowClosing(WindowEvent event) {
      this.dismiss(false);
   }

   private void updateOkEnabled(ActionEvent event) {
      this.okButton.setEnabled(this.agreeCheckBox.isSelected());
   }

   private void onHyperlinkActivated(HyperlinkEvent event) {
      boolean skipChecks = AppConfig.skipChecks;
      if (!skipChecks && event.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
         return;
      }

      String url = event.getURL().toString();
      AppLogger.getLogger().finest(strings[4] + url + "");
      if (!skipChecks) {
         if (UrlValidator.validate(url)) {
            return;
         }
         JOptionPane.showMessageDialog(this, strings[6] + url + strings[8], strings[7], 0);
      }

      AppLogger.getLogger().severe(strings[3] + url + strings[5]);
   }

   private void onButtonClicked(ActionEvent event) {
      boolean skipChecks = AppConfig.skipChecks;
      boolean matches = event.getActionCommand().equals(strings[2]);
      if (!skipChecks) {
         if (matches) {
            this.dismiss(true);
            return;
         }
         matches = event.getActionCommand().equals(strings[1]);
      }

      if (matches) {
         this.dismiss(false);
      }

   }

   private void onWindowOpened(WindowEvent event) {
      this.agreeCheckBox.grabFocus();
   }

   private void dismiss(boolean accepted) {
      if (AppConfig.skipChecks) {
         return;
      }

      if (accepted) {
         AppConfig.setAccepted(true);
      }

      this.dispose();
   }

   /** Shows the licence agreement at the start while it is not accepted; declining it ends the program. */
   static void showUntilAccepted(Frame owner) {
      if (!AppConfig.isAccepted()) {
         new LicenseDialog(owner).setVisible(true);
         if (!AppConfig.isAccepted()) {
            System.exit(0);
         }
      }
   }

   static void relayDismiss(LicenseDialog dialog, boolean accepted) {
      dialog.dismiss(accepted);
   }

   static void relayWindowClosing(LicenseDialog dialog, WindowEvent event) {
      dialog.onWindowClosing(event);
   }

   static void relayWindowOpened(LicenseDialog dialog, WindowEvent event) {
      dialog.onWindowOpened(event);
   }

   static void relayComponentResized(LicenseDialog dialog, ComponentEvent event) {
      dialog.onComponentResized(event);
   }

   static void relayHyperlink(LicenseDialog dialog, HyperlinkEvent event) {
      dialog.onHyperlinkActivated(event);
   }

   static void relayCheckBoxAction(LicenseDialog dialog, ActionEvent event) {
      dialog.updateOkEnabled(event);
   }

   static void relayButtonAction(LicenseDialog dialog, ActionEvent event) {
      dialog.onButtonClicked(event);
   }

   private JButton okButton;
   private JCheckBox agreeCheckBox;
   private JButton cancelButton;
   private JEditorPane editorPane;
   private JScrollPane scrollPane;
   public JPopupMenu popupMenu;
   private JPanel panel;
   private JLabel titleLabel;
   private static final String[] strings;

   // Decodes the XOR-masked string table.
   static {
      String[] table = new String[16];
      String[] target = table;
      int index = 0;
      String encoded = "";
      int state = -1;

      decode:
      while (true) {
         int currentState = state;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int position = 0;
         int limit = length;
         char[] buffer = chars;
         boolean readyToCheck;
         if (length == 1) {
            readyToCheck = false;
         } else {
            readyToCheck = true;
         }

         while (true) {
            if (!readyToCheck) {
               char[] current = buffer;
               int slot = position;
               while (true) {
                  char original = current[slot];
                  char key;
                  switch (position % 5) {
                  case 0:
                     key = 'e';
                     break;
                  case 1:
                     key = 'C';
                     break;
                  case 2:
                     key = 17;
                     break;
                  case 3:
                     key = 25;
                     break;
                  default:
                     key = 23;
                  }

                  current[slot] = (char) (original ^ key);
                  ++position;
                  if (limit != 0) {
                     break;
                  }

                  current = buffer;
                  slot = limit;
               }

               readyToCheck = true;
               continue;
            }

            if (limit <= position) {
               String value = new String(buffer).intern();
               switch (currentState) {
               case 0:
                  target[index] = value;
                  target = table;
                  index = 2;
                  encoded = "\u0024\u0020\u0072\u007c\u0067\u0011"; // Accept
                  state = 1;
                  continue decode;
               case 1:
                  target[index] = value;
                  target = table;
                  index = 3;
                  encoded = "";
                  state = 2;
                  continue decode;
               case 2:
                  target[index] = value;
                  target = table;
                  index = 4;
                  encoded = "";
                  state = 3;
                  continue decode;
               case 3:
                  target[index] = value;
                  target = table;
                  index = 5;
                  encoded = "";
                  state = 4;
                  continue decode;
               case 4:
                  target[index] = value;
                  target = table;
                  index = 6;
                  encoded = "";
                  state = 5;
                  continue decode;
               case 5:
                  target[index] = value;
                  target = table;
                  index = 7;
                  encoded = "";
                  state = 6;
                  continue decode;
               case 6:
                  target[index] = value;
                  target = table;
                  index = 8;
                  encoded = "";
                  state = 7;
                  continue decode;
               case 7:
                  target[index] = value;
                  target = table;
                  index = 9;
                  encoded = "";
                  state = 8;
                  continue decode;
               case 8:
                  target[index] = value;
                  target = table;
                  index = 10;
                  encoded = "";
                  state = 9;
                  continue decode;
               case 9:
                  target[index] = value;
                  target = table;
                  index = 11;
                  encoded = "";
                  state = 10;
                  continue decode;
               case 10:
                  target[index] = value;
                  target = table;
                  index = 12;
                  encoded = "";
                  state = 11;
                  continue decode;
               case 11:
                  target[index] = value;
                  target = table;
                  index = 13;
                  encoded = "\u0011\u0026\u0069\u006d\u0038\r\u0037\u007c\u0075"; // text/html
                  state = 12;
                  continue decode;
               case 12:
                  target[index] = value;
                  target = table;
                  index = 14;
                  encoded = "";
                  state = 13;
                  continue decode;
               case 13:
                  target[index] = value;
                  target = table;
                  index = 15;
                  encoded = "";
                  state = 14;
                  continue decode;
               case 14:
                  target[index] = value;
                  strings = table;
                  break decode;
               default:
                  target[index] = value;
                  target = table;
                  index = 1;
                  encoded = "\u0021\u0026\u0072\u0075\u007e\u000b\u0026"; // Decline
                  state = 0;
                  continue decode;
               }
            }

            readyToCheck = false;
         }
      }
   }
}
