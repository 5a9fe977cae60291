// Stand-in for the installer runtime's LookAndFeelType (see README, stubs/).
package com.install4j.runtime.installer.config.laf;

public class LookAndFeelType {
    public static final java.lang.Object CROSS_PLATFORM = null;
    public static final java.lang.Object CUSTOM = null;
    public static final java.lang.Object NATIVE = null;
    public static <R> R values() { return null; }
}
