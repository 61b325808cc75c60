/*
 * Lets XStream store Calendar values as single strings: toString formats with Formatter.format,
 * and fromString parses with Formatter.parse. A ParseException becomes XStream's
 * ConversionException, which keeps the original as its cause.
 */
package seldanor;

import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;

// converter for use with XStream serializer
public class CalendarConverter extends AbstractSingleValueConverter {


  /**
   * Calendar is always accepted; GregorianCalendar is accepted only while AppLogger.suspended is
   * zero.
   */
  public boolean canConvert(Class type) {
    boolean isCalendar = type.equals(Calendar.class);
    if (AppLogger.suspended != 0)
      return isCalendar;
    return (isCalendar || type.equals(GregorianCalendar.class));
  }


  public String toString(Object obj) {
    Calendar source = (Calendar)obj;
    return Formatter.format(source);
  }


  public Object fromString(String s) {
    Calendar ret = null;
    try {
      ret = Formatter.parse(s);
    }
    catch (ParseException e) {
      throw new ConversionException(e.getMessage(), e);
    }
    return ret;
  }
}
