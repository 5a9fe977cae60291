// Stand-in for the installer runtime's InstallerLookAndFeelConfig (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.config;

import com.install4j.runtime.installer.config.laf.DarkModeStrategy;
import com.install4j.runtime.installer.config.laf.FlatLafDarkTheme;
import com.install4j.runtime.installer.config.laf.FlatLafLightTheme;

/** The look-and-feel settings of the installer configuration, read from system properties (i4j.laf.*). */
public class InstallerLookAndFeelConfig {
    public DarkModeStrategy getDarkModeStrategy() {
        return DarkModeStrategy.valueOf(System.getProperty("i4j.laf.darkModeStrategy", "AUTO_DETECT"));
    }

    public FlatLafDarkTheme getDarkTheme() {
        return FlatLafDarkTheme.valueOf(System.getProperty("i4j.laf.darkTheme", "DARK"));
    }

    public FlatLafLightTheme getLightTheme() {
        return FlatLafLightTheme.valueOf(System.getProperty("i4j.laf.lightTheme", "LIGHT"));
    }

    public String getCustomDarkThemeName() {
        return System.getProperty("i4j.laf.customDarkTheme");
    }

    public String getCustomLightThemeName() {
        return System.getProperty("i4j.laf.customLightTheme");
    }
}
