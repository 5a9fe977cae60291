package com.ib.tws.installer.model;

import com.ib.tws.installer.util.DateFormatUtils;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A pause of a staged roll-out: from a start date to an end date, both included. A pause without
 * an end date is unfinished. The text form is {@code start-end} with dates as
 * {@link DateFormatUtils#getDateFormatter()} writes them, e.g. {@code 2024/12/20-2025/01/02}, or
 * {@code 2025/03/01-} for an unfinished pause; several pauses are separated by commas.
 */
public final class RolloutPauseInterval {

    private final LocalDate startDate;
    private final LocalDate endDate;

    public RolloutPauseInterval(LocalDate startDate, LocalDate endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Parses comma-separated pauses; blank text gives an empty set.
     */
    public static Set<RolloutPauseInterval> fromString(String s) throws ParseException {
        Set<RolloutPauseInterval> result = new LinkedHashSet<>();
        if (s == null || s.isBlank()) {
            return result;
        }
        int offset = 0;
        for (String part : s.split(",", -1)) {
            String text = part.trim();
            int dash = text.indexOf('-');
            if (dash <= 0) {
                throw new ParseException("Expected start-end: '" + text + "'", offset);
            }
            try {
                LocalDate start = DateFormatUtils.parseDate(text.substring(0, dash).trim());
                String end = text.substring(dash + 1).trim();
                LocalDate endDate = end.isEmpty() ? null : DateFormatUtils.parseDate(end);
                result.add(new RolloutPauseInterval(start, endDate));
            } catch (DateTimeParseException e) {
                throw new ParseException("Invalid date in '" + text + "'", offset);
            }
            offset += part.length() + 1;
        }
        return result;
    }

    public boolean contains(LocalDate date) {
        return !date.isBefore(startDate) && (endDate == null || !date.isAfter(endDate));
    }

    public boolean isFinishedInterval() {
        return endDate != null;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return DateFormatUtils.formatDate(startDate) + "-" + (endDate == null ? "" : DateFormatUtils.formatDate(endDate));
    }
}
