// Stand-in for the installer runtime's SystemInfo (not the real runtime; see README, stubs/).
package com.install4j.api;

import java.lang.management.ManagementFactory;

public class SystemInfo {
    public static long getPhysicalMemory() {
        return ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getTotalMemorySize();
    }
}
