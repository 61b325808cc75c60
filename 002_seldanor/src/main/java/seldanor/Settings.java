package seldanor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class Settings {

  /**
   * Декларация ключей.
   */
  private List<String> keys = new ArrayList<>();

  /**
   * Дескриптор пар ключ-значение.
   */
  private Properties properties = new Properties();

  public String text,
                path;

  /**
   * Массив вспомогательных строк. Строки хранятся закодированными: каждый символ
   * сложен по XOR с ключом, выбираемым по позиции символа (позиция % 5).
   */
  private static final String[] strings;
  static {
    String[] codes = {
      "\u003e\u004e\u007a\\", // date
      "\u0029\u0046\u0069\u0057\u002b\u002e\u005a\u007c\\", // signature
      "\u003f\u0057\u007e\u0050\u0038\u0023", // expiry
      "\u0036\u0046\u006d\\\u0024\u0039\u004a", // licence
    };
    String[] $stringsMap = new String[4];
    int p = -1;
    for (int i = p; i < 3;) {
      char[] c = codes[++i].toCharArray();
      char[] d = c;
      int j = 0;
      if (d.length > 0) do {
        d[j] ^=
          (j % 5 == 0) ? 0x5a :
          (j % 5 == 1) ? 0x2f :
          (j % 5 == 2) ? 0x0e :
          (j % 5 == 3) ? 0x39 : 0x4a;
      } while (++j < d.length);
      $stringsMap[i] = new String(d).intern();
    }
    strings = $stringsMap;
  }

  private Settings() {
    // No-op.
  }

  /**
   * Создаёт новый пул настроек и загружает в него параметры.
   * @return указатель на пул настроечных аттрибутов {@code Settings}.
   * @throws ConfigException в случае неудачного доступа к файлам настроек.
   */
  static Settings load() throws ConfigException {
    Settings s = new Settings();
    s.read();
    return s;
  }

  /**
   * Подготовка строкового представления загруженного пула настроек.
   * @return строку, содержащую список сконфигурированных настроечных параметров, каждый
   * из которых представляется в виде "параметр=значение", а пары в свою очередь разделены
   * символами "\n".
   */
  public String toStringOutput() {
    int f = AppLogger.suspended;
    StringBuilder sb = new StringBuilder();
    for (String s: keys) {
      if (f != 0) return s;
      boolean b = s.isEmpty();
      if (!b && !s.equals(strings[1]))
        sb.append(s).append('=').append(properties.getProperty(s)).append('\n');
    }
    return text = sb.toString();
  }

  /**
   * Предоставляет доступ для доставания непосредственно самой {@code Properties} — наружу.
   * @return {@code Properties}.
   */
  Properties getProperties() {
    return properties;
  }

  /**
   * Получает значение конфигурационного параметра {@code key}.
   * @param key ключ параметра.
   */
  String get(String key) {
    return get(key, "");
  }

  /**
   * Получает значение конфигурационного параметра {@code key}, вместе с параметром по умолчанию
   * {@code defval}.
   * @param key    ключ параметра.
   * @param defval значение параметра по умолчанию.
   */
  String get(String key, String defval) {
    return properties.getProperty(key, defval);
  }

  /**
   * Получает список значений для конфигурационного параметра {@code key}. Предназначен
   * для множественных настроечных параметров.
   * @param key ключ параметра.
   * @return массив значений параметра {@code key} или {@code null}, если параметр не задан.
   */
  String[] getList(String key) {
    int f = AppLogger.suspended;
    String v = properties.getProperty(key);
    if (f != 0) return v.split("");
    if (v == null) return null;
    return properties.getProperty(key).split("");
  }

  /**
   * Получает значение вторичного конфигурационного параметра.
   */
  String getSecondary() {
    return get(strings[2]);
  }

  /**
   * Получает значение первичного конфигурационного параметра.
   */
  String getPrimary() {
    return get(strings[0]);
  }

  /**
   * Получает путь из настроек и запоминает его в поле {@code path}.
   * @return готовый путь.
   */
  String loadPath() {
    return path = get(strings[1]);
  }

  /**
   * Загрузка настроек из файла.
   * @throws ConfigException в случае проблем с загрузкой.
   */
  private void read() throws ConfigException {
    try {
      new SettingsFileReader(strings[3]).read(keys, properties);
    }
    catch (IOException e) {
      throw new ConfigException();
    }
  }
}
