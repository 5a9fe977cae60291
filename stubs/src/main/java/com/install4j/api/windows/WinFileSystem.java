// Stand-in for the installer runtime's WinFileSystem (not the real runtime; see README, stubs/).
package com.install4j.api.windows;

import java.io.File;

/** Windows shell links and special folders: nothing to do off Windows. */
public class WinFileSystem {
    public static boolean createShellLink(File link, File target, File workingDirectory, String arguments, String description, File icon) {
        return false;
    }

    public static void createStartMenuEntry(String group, String name, File target, boolean allUsers, File icon) throws java.io.IOException {
    }

    public static void createStartMenuEntry(String group, String name, File target, boolean allUsers, File icon, String arguments) throws java.io.IOException {
    }

    public static File getSpecialFolder(SpecialFolder folder, boolean allUsers) {
        return new File(System.getProperty("user.home"), "Desktop");
    }
}
