// Stand-in for the installer runtime's InstallationTypeScreen (see README, stubs/).
package com.install4j.runtime.beans.screens;

public class InstallationTypeScreen {
    public java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> getInstallationTypeConfigs() { return new java.util.ArrayList<>(); }
}
