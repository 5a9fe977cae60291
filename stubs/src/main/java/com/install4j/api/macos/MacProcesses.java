// Stand-in for the installer runtime's MacProcesses (not the real runtime; see README, stubs/).
package com.install4j.api.macos;

public class MacProcesses {
    public static Info[] getRunningProcesses() {
        return new Info[0];
    }

    public static class Info {
        private final String moduleName;

        public Info(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getModuleName() {
            return moduleName;
        }
    }
}
