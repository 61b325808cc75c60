package seldanor;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class InputDialog extends JDialog implements PropertyChangeListener{

  
  private static final long serialVersionUID = 1932367411983548003L;
  private JOptionPane pane;
  private Object[] entries;
  private Hashtable fields;

  private static final String strings[];
  private final Object buttons[] = {
      Localizer.getString(strings[ 0]),
      Localizer.getString(strings[ 1])
  };

  public static InputDialog create(
    Window parent, String labels[], String types[], String values[], String title, boolean modal){

    InputDialog d;
    if(parent instanceof Frame)
      d = new InputDialog((Frame)parent, labels, types, values, title, modal);
    else
      if(parent instanceof Dialog)
        d = new InputDialog((Dialog)parent, labels, types, values, title, modal);
      else
        throw new IllegalArgumentException(strings[ 6]);
    d.pack();
    d.setName(d.getTitle());
    d.setLocation(AppConfig.locationFor(parent, d));
    return d;
  }
  
  
  private InputDialog(Dialog parent, String labels[], String types[], String values[], String title, boolean modal){
    super(parent, title, modal);
    buildFields(labels, types, values);
    initPane();
  }
  
  
  private InputDialog(Frame parent, String labels[], String types[], String values[], String title, boolean modal){
    super(parent, title, modal);
    buildFields(labels, types, values);
    initPane();
  }
  
  
  private void buildFields(String labels[], String types[], String values[]){
    fields = new Hashtable();
    entries = new Object[labels.length * 2];
    {
      int i = 0;
      String label;
      JComponent component;
      while(i<labels.length){
        label = labels[i];
        
        if(types[i].equals(strings[2])){
          component = new JTextField(3);
          if((values[i]!=null) && (values[i].length()>0))
            ((JTextField)component).setText(values[i]);
        }
        else
          if(types[i].equals(strings[3])){
            component = new JCheckBox();
            if(values[i]!=null)
              ((JCheckBox)component).setSelected(values[i].equals(strings[4]));
          }
          else
            if(types[i].equals(strings[5])){
              component = new JComboBox();
              if(values[i] != null){
                StringTokenizer t = new StringTokenizer(values[i], "", false);
                while(t.hasMoreTokens())
                  ((JComboBox)component).addItem(t.nextToken());
              }
            }
            else
              component = new JTextField(3);
        fields.put(label, component);
        
        entries[i * 2] = label;
        entries[i * 2 + 1] = component;
        ++i;
      }
    }
  }
  
  
  private void initPane(){
    pane = new JOptionPane(entries, 
        JOptionPane.QUESTION_MESSAGE, 
        JOptionPane.OK_CANCEL_OPTION, 
        null, 
        buttons, 
        buttons[0]);
    setContentPane(pane);
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    pane.addPropertyChangeListener(this);
  }
  
  
  @Override
  public void propertyChange(PropertyChangeEvent e){
    String prop = e.getPropertyName();
    if(!isVisible() 
        || e.getSource()!=pane 
        || (!prop.equals(strings[ 8])) 
        && (!prop.equals(strings[ 7])))
      return;
    Object value = pane.getValue();
    if(value==JOptionPane.UNINITIALIZED_VALUE)
      return;
    setVisible(false);
  }
  
  
  public String getFieldValue(String label){
    Object field = fields.get(label);
    if(field instanceof JTextField)
      return ((JTextField)field).getText();
    if(field instanceof JCheckBox){
      if(((JCheckBox)field).isSelected())
        return strings[ 4];
      else 
        return strings[ 9];
    }
    if(field instanceof JComboBox)
      return (String)((JComboBox)field).getSelectedItem();
    return null;
  }
  
  
  public String getChosenValue(){
    return pane.getValue().toString();
  }
  
  
  @Override
  public void setVisible(boolean visible){
    if(AppLogger.suspended == 0){
      if(!visible)
        AppConfig.saveLocation(this, getLocation());
      super.setVisible(visible);
    }
  }
  
  static{
    String encoded[] = {"", "", "", "", "", "", "",
        "\u0045\u002c\u0020\u007c\u000f\u007a\u0023\u003c\u007c\u001e", // [7] inputValue
        "\u005a\u0023\u003c\u007c\u001e", // [8] value
        ""};
    String decoded[] = new String[encoded.length];
    for(int n = 0; n < encoded.length; ++n){
      char[] chars = encoded[n].toCharArray();
      int j = 0;
      // XOR each character with a repeating five-value key
      while(j < chars.length){
        int key;
        switch( j % 5){
          case 1: key         = 'B';
          break;
          case 2: key         = 'P';
          break;
          case 3: key         = 9   ;
          break;
          case 4: key         = '{'   ;
          break;
          default: key         = ',';
        }
        chars[j] = (char)(chars[j] ^ key);
        ++j;
      }
      decoded[n] = new String(chars).intern();
    }
    strings = decoded;
  }
  
  
}
