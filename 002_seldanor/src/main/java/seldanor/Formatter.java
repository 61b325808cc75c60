/*
 * Writes and reads dates as ISO 8601 text with a zone offset. A Calendar keeps its own zone, a
 * Date is written in the system zone, and both parse methods share one parser that accepts text
 * with or without an offset.
 */
package seldanor;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The date text of saved files and GPS tracks: ISO 8601, with the zone offset.
 */
class Formatter {

    static String format(Calendar calendar) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
                ZonedDateTime.ofInstant(calendar.toInstant(), calendar.getTimeZone().toZoneId()));
    }

    static String format(Date date) {
        // A Date carries no zone, so the system default offset is written.
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(date.toInstant().atZone(ZoneId.systemDefault()));
    }

    static Calendar parse(String text) throws ParseException {
        return GregorianCalendar.from(parseZoned(text));
    }

    static Date parseDate(String text) throws ParseException {
        return Date.from(parseZoned(text).toInstant());
    }

    private static ZonedDateTime parseZoned(String text) throws ParseException {
        try {
            // Tries ZonedDateTime first, then LocalDateTime after trimming; text without an offset
            // is placed in the system zone.
            TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(text.trim(), ZonedDateTime::from,
                    LocalDateTime::from);
            return parsed instanceof ZonedDateTime ? (ZonedDateTime) parsed
                    : ((LocalDateTime) parsed).atZone(ZoneId.systemDefault());
        } catch (DateTimeParseException e) {
            // Rethrown as the checked ParseException, keeping the parser's error index.
            throw new ParseException(e.getMessage(), e.getErrorIndex());
        }
    }
}
