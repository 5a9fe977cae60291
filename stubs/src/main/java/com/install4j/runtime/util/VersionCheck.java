// Stand-in for the installer runtime's VersionCheck (not the real runtime; see README, stubs/).
package com.install4j.runtime.util;

public class VersionCheck {
    /** True when {@code version} is at least {@code minVersion}, comparing dotted numbers. */
    public static boolean checkCompatible(String minVersion, String version) {
        if (minVersion == null || minVersion.isBlank()) {
            return true;
        }
        if (version == null || version.isBlank()) {
            return false;
        }
        String[] a = minVersion.trim().split("[._\\-]");
        String[] b = version.trim().split("[._\\-]");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return y > x;
            }
        }
        return true;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
