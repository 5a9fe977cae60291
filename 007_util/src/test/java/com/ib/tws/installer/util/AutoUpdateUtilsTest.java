package com.ib.tws.installer.util;

import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.ConsoleContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class AutoUpdateUtilsTest {

    private static String home;

    /** An id file whose number puts this machine into bucket 2 of 3. */
    @BeforeAll
    static void idFile() throws Exception {
        Path dir = Files.createTempDirectory("home");
        Files.write(dir.resolve(".hwidk"), new byte[] {0, 0, 0, 0, 0, 0, 0, 5});
        home = System.getProperty("user.home");
        System.setProperty("user.home", dir.toString());
    }

    @AfterAll
    static void restore() {
        System.setProperty("user.home", home);
    }

    private static UpdateDescriptorEntry entry(LocalDateTime start, String pauses) {
        String startText = DateFormatUtils.formatZonedDateTime(ZonedDateTime.of(start, ZoneId.of("UTC")));
        return new UpdateDescriptorEntry(Map.of("newVersion", "11.0", "uuid", "new", "majorVersion", "11",
                "rolloutStartDateTime", startText, "rolloutDays", "3", "rolloutPauseIntervals", pauses));
    }

    private static UpdateDescriptorEntry check(UpdateDescriptorEntry entry) {
        ConsoleContext ctx = new ConsoleContext();
        ctx.setCompilerVariable("uuid", "old");
        ctx.setCompilerVariable("majorVersion", "10");
        return AutoUpdateUtils.checkForUpdate(ctx, new UpdateDescriptor("10.0", entry));
    }

    @Test
    void stagedRolloutReleasesTheBucketAfterItsDays() {
        UpdateDescriptorEntry old = entry(LocalDateTime.now().minusDays(10), "");
        assertSame(old, check(old));
        assertNull(check(entry(LocalDateTime.now().minusHours(1), "")));
    }

    @Test
    void pausesHoldOrShiftTheRollout() {
        LocalDate today = LocalDate.now();
        String open = DateFormatUtils.formatDate(today.minusDays(9)) + "-";
        assertNull(check(entry(LocalDateTime.now().minusDays(10), open)));
        String finished = DateFormatUtils.formatDate(today.minusDays(9)) + "-" + DateFormatUtils.formatDate(today.plusDays(1));
        assertNull(check(entry(LocalDateTime.now().minusDays(10), finished)));
    }
}
