/*
 * Finds earlier installs of the same application in install4j's ApplicationRegistry and works with
 * them. getPreviousInstallations keeps registry entries that share the channel compiler variable
 * and have a strictly lower installer version by compareVersions. getPreviousInstallation takes
 * the first of those, and the directory, version and desktop-link helpers read from it.
 * nTwsUpdatableExists checks a directory against installs registered under a fixed application ID.
 */
package com.ib.tws.installer.util;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.ApplicationRegistry.ApplicationInfo;
import com.install4j.api.Util;
import com.install4j.api.context.Context;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static java.util.Objects.requireNonNull;
import static java.util.stream.Collectors.toList;

/**
 * Provides utility methods related to the installer.
 */
public final class InstallerUtils {

    private InstallerUtils() {
    }

    /**
     * Returns null when no earlier installation matches.
     */
    public static Path getPreviousInstallationDir(Context ctx) {
        Path result = null;
        ApplicationInfo appInfo = getPreviousInstallation(ctx);
        if (appInfo != null) {
            result = appInfo.getInstallationDirectory().toPath();
        }
        return result;
    }

    /**
     * Returns the old install's installer version compiler variable, or null when none matches.
     */
    public static String getPreviousInstallerVersion(Context ctx) {
        String result = null;
        ApplicationInfo appInfo = getPreviousInstallation(ctx);
        if (appInfo != null) {
            result = appInfo.getCompilerVariable(INSTALLER_VERSION);
        }
        return result;
    }

    /**
     * The link name is the old install's full name, with ".lnk" added on Windows. A missing link
     * is not an error, and the desktop directory variable must be a String or the cast throws
     * ClassCastException.
     */
    public static void deletePreviousInstallationDesktopLink(Context ctx) throws IOException {

        requireNonNull(ctx);
        ApplicationInfo appInfo = getPreviousInstallation(ctx);
        if (appInfo != null) {
            String desktopDir = getInstallerVariable(ctx, SYS_DESKTOP_DIR, String.class);
            String fullName = appInfo.getCompilerVariable(SYS_FULL_NAME);
            if (Util.isWindows()) {
                fullName += ".lnk";
            }
            Path file = Paths.get(desktopDir).resolve(fullName);
            log("Deleting '%s'...", file.toAbsolutePath());
            Files.deleteIfExists(file);
        }
    }

    /**
     * The first match in the order of the registry array is returned.
     */
    public static ApplicationInfo getPreviousInstallation(Context ctx) {
        ApplicationInfo result = null;
        List<ApplicationInfo> prevInstalls = getPreviousInstallations(ctx);
        if (!prevInstalls.isEmpty()) {
            result = prevInstalls.get(0);
        }
        //TODO: What if there are multiple installations with the same channel (and architecture)?
        return result;
    }

    public static List<ApplicationInfo> getPreviousInstallations(Context ctx) {
        requireNonNull(ctx);

        String appId = ctx.getApplicationId();
        String channel = ctx.getCompilerVariable(CHANNEL);
        String installerVersion = ctx.getCompilerVariable(INSTALLER_VERSION);
        // An entry is excluded when its channel or installer version is missing, or when this
        // context has no installer version. Equal versions are excluded because only a result of
        // -1 passes, so reinstalling the same version finds nothing.
        Predicate<ApplicationInfo> prevInstall = appInfo -> {
            String oldChannel = appInfo.getCompilerVariable(CHANNEL);
            String oldInstallerVersion = appInfo.getCompilerVariable(INSTALLER_VERSION);
            return oldChannel != null && oldChannel.equals(channel) &&
                    oldInstallerVersion != null && installerVersion != null && compareVersions(oldInstallerVersion, installerVersion) == -1;
        };

        log("Getting previous installations [appId=%s,channel=%s]...", appId, channel);
        // peek only logs each kept entry; the filtered list is the result.
        List<ApplicationInfo> result = Arrays.stream(ApplicationRegistry.getApplicationInfoById(appId))
                .filter(prevInstall)
                .peek(ai -> log("installerVersion=%s,installDir=%s", ai.getCompilerVariable(INSTALLER_VERSION),
                        ai.getInstallationDirectory().getAbsolutePath()))
                .collect(toList());
        return result;
    }

    /**
     * Returns false without querying the registry for a null or nonexistent directory. Path.equals
     * compares paths as given, so two spellings of the same directory do not match.
     */
    public static boolean nTwsUpdatableExists(Path dir) {

        boolean result = false;
        if (dir != null && Files.exists(dir)) {
            log("Getting updatable installations [installDir=%s]...", dir.toAbsolutePath());
            result = Arrays.stream(ApplicationRegistry.getApplicationInfoById(NTWS_UPDATABLE_APP_ID))
                    .peek(ai -> log("installDir=%s", ai.getInstallationDirectory().getAbsolutePath()))
                    .anyMatch(ai -> dir.equals(ai.getInstallationDirectory().toPath()));
        }
        return result;
    }

    /**
     * Compares dot-separated segments as integers, left to right, and returns -1, 0 or 1. A
     * missing or non-numeric segment counts as 0, so "10.1" equals "10.1.0" and "10.a" equals
     * "10.0". "9.10" is greater than "9.9" because 10 > 9.
     */
    public static int compareVersions(String version1, String version2) {

        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        int length = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < length; i++) {
            int part1 = 0;
            if (i < parts1.length) {
                try {
                    part1 = Integer.parseInt(parts1[i]);
                } catch (NumberFormatException ignore) {
                }
            }
            int part2 = 0;
            if (i < parts2.length) {
                try {
                    part2 = Integer.parseInt(parts2[i]);
                } catch (NumberFormatException ignore) {
                }
            }

            if (part1 < part2) {
                return -1;
            } else if (part1 > part2) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * A variable that is not set comes back as null. A value of another type throws
     * ClassCastException.
     */
    public static <T> T getInstallerVariable(Context ctx, String name, Class<T> clazz) {

        requireNonNull(ctx);
        requireNonNull(name);
        requireNonNull(clazz);

        return clazz.cast(ctx.getVariable(name));
    }

    public static void log(String msg, Object... args) {
        Util.logInfo(null, String.format(msg, args));
    }

    private static final String NTWS_UPDATABLE_APP_ID = "5557-0173-2810-0000";
    private static String SYS_DESKTOP_DIR = "sys.desktopDir";
    private static String SYS_FULL_NAME = "sys.fullName";
    private static String CHANNEL = "channel";
    private static String INSTALLER_VERSION = "installerVersion";
}
