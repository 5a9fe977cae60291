// Stand-in for the installer runtime's FileOptions (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public class FileOptions {
    public FileOptions(OverwriteMode overwriteMode, UninstallMode uninstallMode) {
        // the console stand-in always overwrites and never uninstalls
    }
}
