package seldanor;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * TableCellRenderer for duration column.
 **/
class DurationCellRenderer extends TableRowRenderer
{
  /** Minutes and seconds format. */
  private DecimalFormat minSecFormat = new DecimalFormat(strings[2]);

  /** Hour format. */
  private DecimalFormat hourFormat   = new DecimalFormat(strings[1]);

  /** Constructor. */
  public DurationCellRenderer()
  {
    setHorizontalAlignment(SwingConstants.RIGHT);
  }
  
  /**
   * Sets the text of the cell being rendered to the duration held in <code>value</code>.
   * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)
   */
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column)
  {
    super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
    
    String text = "";
    
    if (AppConfig.bypass)
    {
      return this;
    }
    
    if (value != null)
    {
      long lTotalSeconds = (Long) value; 
      
      int  hours = (int) (lTotalSeconds / 3600l);
      long lRest = lTotalSeconds % 3600l;
      
      int  minutes = (int) (lRest / 60l);
      long seconds = lRest % 60l;
      
      text = hourFormat.format(hours) + ":" + minSecFormat.format(minutes)  + "'" + minSecFormat.format(seconds) + strings[0];
    }
    
    this.setText(text);
  
    return this;
  }

  private static final String[] strings;

  static
  {
    // XOR-obfuscated strings, decoded at class load
    String[] encoded = { "", "", "\u0027\u0018" }; // [2] "00"
    String[] decoded = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] encChars = encoded[index].toCharArray();
      for (int i = 0; i < encChars.length; i++)
      {
        switch (i % 5)
        {
          case 0: encChars[i] ^= 23; break;
          case 1: encChars[i] ^= 40; break;
          case 2: encChars[i] ^= 85; break;
          case 3: encChars[i] ^= 72; break;
          default: encChars[i] ^= 25;
        }
      }
      decoded[index] = new String(encChars).intern();
    }
    strings = decoded;
  }
}
