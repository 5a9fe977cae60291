// Stand-in for the installer runtime's InstallerVariables (see README, stubs/).
package com.install4j.runtime.installer;

public class InstallerVariables {
    public static boolean isReplaceI18nVariables() { return false; }
    public static void setReplaceI18nVariables(boolean p0) {}
}
