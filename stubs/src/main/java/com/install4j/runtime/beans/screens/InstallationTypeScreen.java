// Stand-in for the installer runtime's InstallationTypeScreen (see README, stubs/).
package com.install4j.runtime.beans.screens;

public class InstallationTypeScreen implements com.install4j.api.beans.Bean {
    private java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> _installationTypeConfigs = new java.util.ArrayList<>();
    public java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> getInstallationTypeConfigs() { return _installationTypeConfigs; }
    public void setInstallationTypeConfigs(java.util.List<?> installationTypeConfigs) { _installationTypeConfigs = (java.util.List) installationTypeConfigs; }
}
