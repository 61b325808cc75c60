package seldanor;

import java.util.Date;
import java.util.HashMap;

/**
 * Отображение параметров пакета: значения из конфигурации, номер записи {@code Entry}
 * и отформатированная дата.
 */
@SuppressWarnings("serial")
class EntryMap extends HashMap<String, String> {

  /**
   * Ссылка на экземпляр {@code Entry}.
   * @see Entry
   */
  final seldanor.Entry entry;

  /**
   * Дата пакета.
   */
  final Date date;

  /**
   * Ссылка на экземпляр класса {@code AppConfig}.
   * @see AppConfig
   */
  final AppContext3 config;

  /**
   * Массив вспомогательных строк. Строки хранятся закодированными: каждый символ
   * сложен по XOR с ключом, выбираемым по позиции символа (позиция % 5).
   */
  private static final String[] strings;
  static {
    String[] codes = {
      "",
      "",
      "",
      "",
    };
    String[] $stringsMap = new String[4];
    int p = -1;
    for (int i = p; i < 3;) {
      char[] c = codes[++i].toCharArray();
      char[] d = c;
      int j = 0;
      for (; j < d.length; ++j) {
        d[j] ^=
          (j % 5 == 0) ? 0x7a :
          (j % 5 == 1) ? 0x0d :
          (j % 5 == 2) ? 0x45 :
          (j % 5 == 3) ? 0x73 : 0x3f;
      }
      $stringsMap[i] = new String(d).intern();
    }
    strings = $stringsMap;
  }
  
  /**
   * Генерирует отображение.
   * @param config ссылка на объект существующей конфигурации.
   * @param entry  ссылка на обрабатываемый пакет данных.
   * @param date   поданная дата пакета.
   */
  EntryMap(AppContext3 config, seldanor.Entry entry, Date date) {
    this.config = config;
    this.entry  = entry;
    this.date   = date;

    put(strings[0], config.getPair().first);
    put(strings[2], config.getPair().second);
    put(strings[1], entry.getNumber() + "");
    put(strings[3], AppContext3.dateFormat.format(date));
  }
}
