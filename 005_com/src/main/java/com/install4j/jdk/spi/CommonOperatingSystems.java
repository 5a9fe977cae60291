/*
 * Operating system identifier constants that CommonPlatforms joins with an architecture; the
 * private constructor blocks instantiation.
 */
package com.install4j.jdk.spi;

public class CommonOperatingSystems {
    public static final String WINDOWS = "windows";
    public static final String LINUX = "linux";
    public static final String ALPINE_LINUX = "alpine-linux";
    public static final String MACOS = "macos";

    private CommonOperatingSystems() {
    }
}
