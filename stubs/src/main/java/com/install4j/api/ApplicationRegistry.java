// Stand-in for the installer runtime's ApplicationRegistry (not the real runtime; see README, stubs/).
package com.install4j.api;

import java.io.File;

public class ApplicationRegistry {
    /** No installations are registered on the stand-in. */
    public static ApplicationInfo getApplicationInfoByDir(File dir) {
        return null;
    }

    public static ApplicationInfo[] getApplicationInfoById(String id) {
        return new ApplicationInfo[0];
    }

    public static class ApplicationInfo {
        private final String version;
        private final File installationDirectory;

        public ApplicationInfo(String version, File installationDirectory) {
            this.version = version;
            this.installationDirectory = installationDirectory;
        }

        public String getVersion() {
            return version;
        }

        public File getInstallationDirectory() {
            return installationDirectory;
        }

        public String getCompilerVariable(String name) {
            return null;
        }
    }
}
