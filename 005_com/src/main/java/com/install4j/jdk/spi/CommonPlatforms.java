/*
 * Builds platform identifier strings by joining an operating system constant from
 * CommonOperatingSystems with an architecture name, and exposes the results as constants. The
 * class cannot be instantiated.
 */
package com.install4j.jdk.spi;

import org.jetbrains.annotations.NotNull;

public class CommonPlatforms {
    @NotNull
    private static String createPlatform(String os, String architecture) {
        return os + "-" + architecture;
    }

    public static final String WINDOWS_AMD64 = createPlatform(CommonOperatingSystems.WINDOWS, "amd64");
    public static final String WINDOWS_X86 = createPlatform(CommonOperatingSystems.WINDOWS, "x86");
    public static final String WINDOWS_AARCH64 = createPlatform(CommonOperatingSystems.WINDOWS, "aarch64");

    public static final String MACOS_AMD64 = createPlatform(CommonOperatingSystems.MACOS, "amd64");
    public static final String MACOS_AARCH64 = createPlatform(CommonOperatingSystems.MACOS, "aarch64");
    public static final String MACOS_UNIVERSAL = createPlatform(CommonOperatingSystems.MACOS, "universal");

    public static final String LINUX_AMD64 = createPlatform(CommonOperatingSystems.LINUX, "amd64");
    public static final String LINUX_AARCH64 = createPlatform(CommonOperatingSystems.LINUX, "aarch64");
    public static final String ALPINE_LINUX_AMD64 = createPlatform(CommonOperatingSystems.ALPINE_LINUX, "amd64");
    /**
     * The architecture here is aarch64, so the value is "alpine-linux-aarch64".
     */
    public static final String ALPINE_LINUX_ARM = createPlatform(CommonOperatingSystems.ALPINE_LINUX, "aarch64");
    public static final String LINUX_X86 = createPlatform(CommonOperatingSystems.LINUX, "x86");


    private CommonPlatforms() {
    }
}
