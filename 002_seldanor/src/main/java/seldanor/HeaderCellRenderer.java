package seldanor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Отрисовщик ячеек таблицы, оформляющий первую строку и первый столбец в стиле
 * заголовка таблицы, а остальные ячейки — в стиле самой таблицы:
 * <pre>
 *     table.setDefaultRenderer(String.class, new HeaderCellRenderer(table));
 * </pre>
 * @see javax.swing.JTable
 * @see javax.swing.table.JTableHeader
 * @see javax.swing.JTable#setDefaultRenderer
 */
public class HeaderCellRenderer extends DefaultTableCellRenderer {

  JTable table;

  JTableHeader header;

  /**
   * Конструктор установки указателей {@code table}, {@code header}.
   * @param table таблица, с которой производится работа.
   */
  public HeaderCellRenderer(JTable table) {
    this.table  = table;
    this.header = table.getTableHeader();
  }

  /**
   * Настраивает выравнивание, цвета и шрифт ячейки в зависимости от её положения.
   * @return этот отрисовщик.
   */
  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    boolean f = AppConfig.bypass;
    boolean isHeader = row == 0 || !f && column == 0;
    if (isHeader) {
      setHorizontalAlignment(f || row == 0 ? CENTER : RIGHT);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }
    if (!isHeader || f) {
      setHorizontalAlignment(RIGHT);
      setForeground(table.getForeground());
      setBackground(table.getBackground());
      setFont(table.getFont());
    }
    setText(f || value != null ? value.toString() : "");
    return this;
  }

  @Override
  public boolean isOpaque() {
    return true;
  }
}
