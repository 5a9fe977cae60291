// Stand-in for the installer runtime's LookAndFeelType (see README, stubs/).
package com.install4j.runtime.installer.config.laf;

public enum LookAndFeelType {
    CROSS_PLATFORM, CUSTOM, NATIVE;
}
