// Stand-in for the installer runtime's FlatLafLightTheme (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.config.laf;

public enum FlatLafLightTheme {
    LIGHT, LIGHT_INTELLIJ, CUSTOM;

    /** A custom theme is an IntelliJ theme file chosen by the user. */
    public boolean isCustom() {
        return this == CUSTOM;
    }
}
