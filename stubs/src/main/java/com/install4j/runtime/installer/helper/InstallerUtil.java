// Stand-in for the installer runtime's InstallerUtil (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper;

import java.io.File;
import java.io.IOException;

public class InstallerUtil {
    /** JVM settings the runtime applies when a program starts; this stand-in has none to apply. */
    public static void setStartupVmParameters() {
    }

    public static boolean checkWritable(File dir) {
        if (!dir.isDirectory()) {
            return false;
        }
        try {
            File probe = File.createTempFile("i4j", ".tmp", dir);
            return probe.delete();
        } catch (IOException e) {
            return false;
        }
    }
}
