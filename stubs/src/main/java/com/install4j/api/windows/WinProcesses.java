// Stand-in for the installer runtime's WinProcesses (not the real runtime; see README, stubs/).
package com.install4j.api.windows;

public class WinProcesses {
    public static Info[] getRunningProcesses() {
        return new Info[0];
    }

    public static void terminateProcesses(int[] processIds) {
    }

    public static class Info {
        private final String moduleName;
        private final int processId;

        public Info(String moduleName, int processId) {
            this.moduleName = moduleName;
            this.processId = processId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public int getProcessId() {
            return processId;
        }
    }
}
