// Stand-in for the installer runtime's FlatLafDarkTheme (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.config.laf;

public enum FlatLafDarkTheme {
    DARK, DARCULA, CUSTOM
}
