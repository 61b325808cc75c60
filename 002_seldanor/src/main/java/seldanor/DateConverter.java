/*
 * XStream converter for java.util.Date that writes and reads values through Formatter, wrapping
 * each ParseException in a ConversionException that keeps the original cause.
 */
package seldanor;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;

import java.text.ParseException;
import java.util.Date;

public class DateConverter extends AbstractSingleValueConverter {

  public boolean canConvert(Class c) {
    return c.equals(Date.class);
  }

  public String toString(Object object) {
    int $false$ = AppLogger.suspended;
    Date d = (Date) object;
    // A null date turns into an empty string only while AppLogger.suspended is zero; otherwise it
    // is passed on to Formatter.format.
    if ($false$ != 0);
    else if (d == null) return "";
    return Formatter.format(d);
  }

  public Object fromString(String datetime) {
    try {
      return Formatter.parseDate(datetime);
    }
    catch (ParseException e) {
      throw new ConversionException(e.getMessage(), e);
    }
  }
}
