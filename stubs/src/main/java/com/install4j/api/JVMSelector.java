// Stand-in for the installer runtime's JVMSelector (not the real runtime; see README, stubs/).
package com.install4j.api;

import java.io.File;

public class JVMSelector {
    private static final JVMLocation CURRENT = new JVMLocation(new File(System.getProperty("java.home")));

    public static JVMLocation getJVMLocation(File javaHome, String minVersion, String maxVersion, boolean allowJre) {
        return new File(javaHome, "bin").isDirectory() ? new JVMLocation(javaHome) : null;
    }

    public static JVMLocation[] getJVMLocations() {
        return new JVMLocation[] {CURRENT};
    }

    public static class JVMLocation {
        private final File javaHome;

        JVMLocation(File javaHome) {
            this.javaHome = javaHome;
        }

        public File getJavaHome() {
            return javaHome;
        }

        public boolean isJDK() {
            return new File(javaHome, "bin/javac").exists() || new File(javaHome, "bin/javac.exe").exists();
        }
    }
}
