/*
 * Decides whether the first entry of an install4j update descriptor may be offered to this
 * installation, and holds back major-version upgrades over a rollout window. checkForUpdate reads
 * the entry's extra attributes: UUID, major version, rollout start, rollout days and pause
 * intervals. When a rollout applies, it asks getUpdateCutoffDateTime for the earliest moment this
 * machine may update. That moment is the rollout start pushed forward by a per-machine bucket
 * number, which getBucketNumber derives from an 8-byte ID read from a file in the user's home
 * directory. Saturdays and pause intervals move the date further or suspend it, and all methods
 * are static and log through install4j's info log.
 */
package com.ib.tws.installer.util;

import com.ib.tws.installer.model.RolloutPauseInterval;
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides utility methods related to auto updates.
 */
public final class AutoUpdateUtils {

    private AutoUpdateUtils() {
    }

    /**
     * Returns entries[0] when updating is permitted, otherwise null; it also returns null for a
     * null context or descriptor, or an empty entry list. No entry after the first is ever
     * examined.
     */
    public static UpdateDescriptorEntry checkForUpdate(InstallerContext ctx, UpdateDescriptor descriptor) {

        if (ctx == null) {
            log("Installer context is null.");
            return null;
        }
        if (descriptor == null) {
            log("Update descriptor is null.");
            return null;
        }
        UpdateDescriptorEntry[] entries = descriptor.getEntries();
        if (entries == null || entries.length == 0) {
            log("Update descriptor has no entries.");
            return null;
        }
        UpdateDescriptorEntry result = null;
        UpdateDescriptorEntry entry = entries[0];
        String uuid = ctx.getCompilerVariable(UUID);
        boolean channelChanged = ctx.getBooleanVariable(CHANNEL_CHANGED);
        // The compiler variable must hold an integer text, otherwise Integer.parseInt throws
        // NumberFormatException and the check aborts.
        int majorVersion = Integer.parseInt(ctx.getCompilerVariable(MAJOR_VERSION));

        log("Checking if update is available [currentUuid=%s,channel=%s,channelChanged=%b,currentVersion=%s," +
                "currentMajorVersion=%s]...", uuid, ctx.getVariable(CHANNEL), channelChanged, ctx.getVersion(), majorVersion);

        // Parse remote update.
        String entryUuid = entry.getAdditionalAttribute(UUID, "");
        // Missing attributes default to "0". With rolloutDays 0 the restriction test below is
        // false, so an entry without rollout data is offered at once.
        int entryMajorVersion = Integer.parseInt(entry.getAdditionalAttribute(MAJOR_VERSION, "0"));
        LocalDateTime rolloutStartDateTime = getRolloutStartDateTime(entry);
        int rolloutDays = Integer.parseInt(entry.getAdditionalAttribute(ROLLOUT_DAYS, "0"));
        Set<RolloutPauseInterval> rolloutPauseIntervals = getRolloutPauseIntervals(entry);
        log("-> uuid=%s,version=%s,majorVersion=%d,rolloutStartDateTime=%s,rolloutDays=%d,rolloutPauseIntervals=%s",
                entryUuid, entry.getNewVersion(), entryMajorVersion, rolloutStartDateTime, rolloutDays, rolloutPauseIntervals);
        // A matching UUID means the remote entry is the build already installed.
        if (entryUuid.equals(uuid)) {
            log("Update not found.");
            return null;
        }
        // A rollout is enforced only for an upgrade to a higher major version with a parsable
        // start and a positive day count, and never when the channel has just changed. Example:
        // start present, rolloutDays 5, entry major 11 against local 10, channel unchanged gives
        // restricted.
        boolean updateRestricted = rolloutStartDateTime != null && rolloutDays > 0 && entryMajorVersion > majorVersion && !channelChanged;
        log("Found an update [restricted=%b].", updateRestricted);
        if (!updateRestricted) {
            log("Updating is allowed.");
            return entry;
        }
        // Update is restricted.
        log("Checking if updating is allowed...");
        boolean updateAllowed = true;
        // A null cutoff comes from a date inside an unfinished pause, so the update is refused for
        // now.
        LocalDateTime cutoffDateTime = getUpdateCutoffDateTime(rolloutStartDateTime, rolloutDays, rolloutPauseIntervals);
        if (cutoffDateTime != null) {
            String dateStr = DateFormatUtils.formatDateTime(cutoffDateTime);
            // Reaching the cutoff instant exactly already counts as allowed, hence "not before"
            // rather than "after".
            if (!LocalDateTime.now().isBefore(cutoffDateTime)) {
                log("Updating is allowed since %s.", dateStr);
            } else {
                log("Updating is not allowed until %s.", dateStr);
                updateAllowed = false;
            }
        } else {
            log("Updating is not allowed.");
            updateAllowed = false;
        }
        if (updateAllowed) {
            result = entry;
        }
        return result;
    }

    /**
     * Advances the start by one counted day per bucket, so bucket 0 returns the start itself. A
     * Saturday is skipped without being counted. A day inside a finished pause jumps to that
     * pause's end date, keeping the time of day, and the next day is tested. A day inside an
     * unfinished pause yields null. Example: start Thursday 10:00, bucket 2: Friday is #1,
     * Saturday is skipped, Sunday is #2, giving Sunday 10:00. rolloutStartDateTime must be
     * non-null because it is formatted before the loop.
     */
    public static LocalDateTime getUpdateCutoffDateTime(LocalDateTime rolloutStartDateTime, int rolloutDays,
                                                        Set<RolloutPauseInterval> rolloutPauseIntervals) {

        DateTimeFormatter df = DateFormatUtils.getDateTimeFormatter();
        LocalDateTime cutoffDateTime = rolloutStartDateTime;
        int bucketNo = getBucketNumber(rolloutDays);
        log("Calculating update cutoff date time [rolloutStartDateTime=%s,rolloutDays=%d,rolloutPauseIntervals=%s," +
                "bucketNo=%d]...", rolloutStartDateTime.format(df), rolloutDays, rolloutPauseIntervals, bucketNo);
        boolean useRolloutPauses = rolloutPauseIntervals != null && !rolloutPauseIntervals.isEmpty();
        for (int i = 1; cutoffDateTime != null && i <= bucketNo; i++) {
            boolean repeat;
            do {
                repeat = false;
                cutoffDateTime = cutoffDateTime.plusDays(1);
                log("#%d: cutoffDateTime=%s", i, cutoffDateTime.format(df));
                if (cutoffDateTime.getDayOfWeek().equals(DayOfWeek.SATURDAY)) {
                    log("%s falls on Saturday - checking the next day...", cutoffDateTime.format(df));
                    repeat = true;
                } else if (useRolloutPauses) {
                    LocalDate upgradeDate = cutoffDateTime.toLocalDate();
                    RolloutPauseInterval pause = findFinishedPause(rolloutPauseIntervals, upgradeDate);
                    if (pause != null) {
                        LocalDateTime newDateTime = LocalDateTime.of(pause.getEndDate(), cutoffDateTime.toLocalTime());
                        log("%s belongs to finished pause interval '%s' - setting cutoffDateTime to %s.",
                                cutoffDateTime.format(df), pause, newDateTime.format(df));
                        cutoffDateTime = newDateTime;
                        repeat = true;
                    } else {
                        pause = findUnfinishedPause(rolloutPauseIntervals, upgradeDate);
                        if (pause != null) {
                            log("%s belongs to unfinished pause interval '%s' - cutoff date time is not available.",
                                    cutoffDateTime.format(df), pause);
                            // Null ends the inner loop, because repeat stays false, and then the
                            // outer loop through its condition.
                            cutoffDateTime = null;
                        }
                    }
                }
            } while (repeat);
        }
        return cutoffDateTime;
    }

    /**
     * Reads exactly the first 8 bytes of the ID file as a signed big-endian value via
     * BigInteger(byte[]), so the ID can be negative. A missing file or one shorter than 8 bytes
     * ends in IOException.
     */
    public static BigInteger readRandomId() throws IOException {

        Path idFile = getIdFile();
        log("Reading ID from '%s'...", idFile.toAbsolutePath());
        try (InputStream in = Files.newInputStream(idFile)) {
            byte[] b = new byte[8];
            int total = 0;
            // A single read may return fewer bytes than asked for, so reads accumulate until 8
            // bytes are in or the stream ends.
            for (int n; total < b.length && (n = in.read(b, total, b.length - total)) != -1; total += n) ;
            if (total != b.length) {
                throw new IOException("EOF reached while reading");
            }

            BigInteger randomId = new BigInteger(b);
            log("randomId=%d", randomId);
            return randomId;
        }
    }

    /**
     * Prefers "hwidk" (".hwidk" outside Windows) and falls back to "hwid"/".hwid" only when the
     * first is not readable. The fallback is returned without checking that it exists.
     */
    public static Path getIdFile() {

        Path userDir = Paths.get(System.getProperty("user.home"));
        Path idFile = Util.isWindows() ? userDir.resolve("hwidk") : userDir.resolve(".hwidk");
        if (!Files.isReadable(idFile)) {
            idFile = Util.isWindows() ? userDir.resolve("hwid") : userDir.resolve(".hwid");
        }
        return idFile;
    }

    /**
     * BigInteger.mod never returns a negative number, so a negative ID still maps into range; for
     * example, -7 mod 5 is 3. If the ID cannot be read, the initial rolloutDays - 1 stays, which
     * is the last bucket. No file is read when rolloutDays is 0 or less.
     */
    public static int getBucketNumber(int rolloutDays) {
        int result = rolloutDays > 0 ? rolloutDays - 1 : 0;
        // If rolloutDays > 0, the bucket is picked from [0, rolloutDays) using
        // the persisted random number.
        if (rolloutDays > 0) {
            try {
                BigInteger randomId = readRandomId();
                result = randomId.mod(BigInteger.valueOf(rolloutDays)).intValue();
            } catch (IOException e) {
                log("Error reading random ID: %s.", e.getMessage());
            }
        }
        return result;
    }

    /**
     * msg is a String.format pattern, so a literal percent sign in it must be written as %%.
     */
    public static void log(String msg, Object... args) {
        Util.logInfo(null, String.format(msg, args));
    }

    /**
     * An empty or unparsable attribute yields null, which makes checkForUpdate treat the update as
     * unrestricted.
     */
    private static LocalDateTime getRolloutStartDateTime(UpdateDescriptorEntry entry) {
        LocalDateTime result = null;
        String value = entry.getAdditionalAttribute(ROLLOUT_START_DATE_TIME, "");
        try {
            ZonedDateTime zdt = DateFormatUtils.parseZonedDateTime(value);
            result = zdt.toLocalDateTime();
        } catch (DateTimeParseException e) {
            log("Invalid rollout start date time: %s.", value);
        }
        return result;
    }

    /**
     * On a parse failure the empty set is kept, so the cutoff is computed without any pauses.
     */
    private static Set<RolloutPauseInterval> getRolloutPauseIntervals(UpdateDescriptorEntry entry) {
        Set<RolloutPauseInterval> result = new HashSet<>();
        String value = entry.getAdditionalAttribute(ROLLOUT_PAUSE_INTERVALS, "");
        try {
            result = RolloutPauseInterval.fromString(value);
        } catch (ParseException e) {
            log("Invalid rollout pause intervals: '%s'.", value);
        }
        return result;
    }

    /**
     * When several intervals contain the date, findFirst over a HashSet returns any one of them.
     */
    private static RolloutPauseInterval findFinishedPause(Set<RolloutPauseInterval> rolloutPauses, LocalDate date) {
        return rolloutPauses.stream()
                .filter(rp -> rp.contains(date) && rp.isFinishedInterval())
                .findFirst()
                .orElse(null);
    }

    private static RolloutPauseInterval findUnfinishedPause(Set<RolloutPauseInterval> rolloutPauses, LocalDate date) {
        return rolloutPauses.stream()
                .filter(rp -> rp.contains(date) && !rp.isFinishedInterval())
                .findFirst()
                .orElse(null);
    }

    /**
     * UUID and MAJOR_VERSION are used both as installer compiler variable names and as update
     * entry attribute names.
     */
    public static final String MAJOR_VERSION = "majorVersion";
    public static final String UUID = "uuid";
    public static final String CHANNEL_CHANGED = "channelChanged";
    public static final String CHANNEL = "channel";
    public static final String ROLLOUT_START_DATE_TIME = "rolloutStartDateTime";
    public static final String ROLLOUT_DAYS = "rolloutDays";
    public static final String ROLLOUT_PAUSE_INTERVALS = "rolloutPauseIntervals";
}
