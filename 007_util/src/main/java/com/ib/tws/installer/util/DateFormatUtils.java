/*
 * Gathers the text patterns the installer uses to write and read dates. Each getter builds a new
 * DateTimeFormatter from a fixed pattern, and each format/parse pair uses the same getter, so text
 * written by formatX reads back with parseX of the same kind. The parse methods throw
 * DateTimeParseException when the text does not match the pattern.
 */
package com.ib.tws.installer.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Provides methods for formatting and
 * parsing dates and date times to/from strings.
 */
public final class DateFormatUtils {

    /**
     * Private constructor; not instantiable.
     */
    private DateFormatUtils() {
    }

    /**
     * Returns date formatter.
     *
     * @return date formatter.
     */
    public static DateTimeFormatter getDateFormatter() {
        return DateTimeFormatter.ofPattern(DATE_PATTERN);
    }

    /**
     * Returns date/time formatter.
     *
     * @return date/time formatter.
     */
    public static DateTimeFormatter getDateTimeFormatter() {
        return DateTimeFormatter.ofPattern(DATE_TIME_PATTERN);
    }

    /**
     * Returns zoned date/time formatter.
     *
     * @return zoned date/time formatter.
     */
    public static DateTimeFormatter getZonedDateTimeFormatter() {
        return DateTimeFormatter.ofPattern(ZONED_DATE_TIME_PATTERN);
    }

    /**
     * ofPattern without a locale uses the default locale, so the month abbreviation and the AM/PM
     * marker of this pattern depend on the machine's locale.
     */
    public static DateTimeFormatter getBuildDateTimeFormatter() {
        return DateTimeFormatter.ofPattern(BUILD_DATE_TIME_PATTERN);
    }

    public static DateTimeFormatter getReleaseVersionDateTimeFormatter() {
        return DateTimeFormatter.ofPattern(RELEASE_VERSION_DATE_TIME_PATTERN);
    }

    /**
     * Output has the form year/month/day with zero-padded month and day, such as 2024/01/05.
     */
    public static String formatDate(LocalDate ld) {
        return getDateFormatter().format(ld);
    }

    public static LocalDate parseDate(String s) {
        return LocalDate.parse(s, getDateFormatter());
    }

    public static String formatDateTime(LocalDateTime ldt) {
        return getDateTimeFormatter().format(ldt);
    }

    public static LocalDateTime parseDateTime(String s) {
        return LocalDateTime.parse(s, getDateTimeFormatter());
    }

    public static String formatZonedDateTime(ZonedDateTime zdt) {
        return getZonedDateTimeFormatter().format(zdt);
    }

    /**
     * The input must end with a zone name written directly after the seconds. AutoUpdateUtils
     * keeps only the local part via toLocalDateTime.
     */
    public static ZonedDateTime parseZonedDateTime(String s) {
        return ZonedDateTime.parse(s, getZonedDateTimeFormatter());
    }

    public static String formatBuildDateTime(LocalDateTime ld) {
        return getBuildDateTimeFormatter().format(ld);
    }

    /**
     * Parsing expects the English-style "month day, year hour:minute:second AM/PM" layout in the
     * default locale's month and marker texts.
     */
    public static LocalDateTime parseBuildDateTime(String s) {
        return LocalDateTime.parse(s, getBuildDateTimeFormatter());
    }

    public static String formatReleaseVersionDateTime(LocalDateTime ldt) {
        return getReleaseVersionDateTimeFormatter().format(ldt);
    }

    public static LocalDateTime parseReleaseVersionDateTime(String s) {
        return LocalDateTime.parse(s, getReleaseVersionDateTimeFormatter());
    }

    private static final String DATE_PATTERN = "yyyy/MM/dd";
    /**
     * A hyphen joins the date and the 24-hour time.
     */
    private static final String DATE_TIME_PATTERN = "yyyy/MM/dd-HH:mm:ss";
    private static final String ZONED_DATE_TIME_PATTERN = "yyyy/MM/dd-HH:mm:ssz";
    private static final String BUILD_DATE_TIME_PATTERN = "MMM d, yyyy h:mm:ss a";
    /**
     * The date digits run together without separators, followed by a space and a 24-hour time.
     */
    private static final String RELEASE_VERSION_DATE_TIME_PATTERN = "yyyyMMdd HH:mm:ss";
}
