// Stand-in for the installer runtime's ApplicationRegistry (not the real runtime; see README, stubs/).
package com.install4j.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The installations known on this machine: the runner registers them (setting installed:ID=VERSION,DIR[,NAME=VALUE...]). */
public class ApplicationRegistry {
    private static final List<ApplicationInfo> INSTALLED = new ArrayList<>();

    public static void register(ApplicationInfo info) {
        INSTALLED.add(info);
    }

    public static ApplicationInfo getApplicationInfoByDir(File dir) {
        for (ApplicationInfo info : INSTALLED) {
            if (info.getInstallationDirectory().getAbsoluteFile().equals(dir.getAbsoluteFile())) {
                return info;
            }
        }
        return null;
    }

    public static ApplicationInfo[] getApplicationInfoById(String id) {
        return INSTALLED.stream().filter(info -> info.id.equals(id)).toArray(ApplicationInfo[]::new);
    }

    public static class ApplicationInfo {
        private final String id;
        private final String version;
        private final File installationDirectory;
        private final Map<String, String> compilerVariables;

        /** An installation with the compiler variables of the installer that made it. */
        public ApplicationInfo(String id, String version, File installationDirectory, Map<String, String> compilerVariables) {
            this.id = id;
            this.version = version;
            this.installationDirectory = installationDirectory;
            this.compilerVariables = compilerVariables;
        }

        public String getVersion() {
            return version;
        }

        public File getInstallationDirectory() {
            return installationDirectory;
        }

        public String getCompilerVariable(String name) {
            return compilerVariables.get(name);
        }
    }
}
