// Stand-in for the git-server installer's InstallationDetails (a whole other installer, not part of this project):
// a new install, or an upgrade when the runtime says so; no mirror, data center or bundled search; the chosen port
// and service flag are kept (see README, stubs/).
package com.atlassian.bitbucket.installer;

import com.atlassian.bitbucket.installer.validation.HardValidationException;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;

public class InstallationDetails {
    private final boolean upgrade;
    private int applicationPort;
    private boolean installService;

    private InstallationDetails(InstallerContext context) {
        upgrade = context.isUpdateInstallation();
    }

    /** Creates the details of this run and keeps them in the variable "installation.details". */
    public static boolean createInstance(InstallerContext context) {
        context.setVariable("installation.details", new InstallationDetails(context));
        return true;
    }

    public static InstallationDetails getInstance(InstallerContext context) {
        if (context.getVariable("installation.details") == null) {
            createInstance(context);
        }
        return (InstallationDetails) context.getVariable("installation.details");
    }

    public boolean isNewInstall() {
        return !upgrade;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public boolean isMirror() {
        return false;
    }

    public boolean isDataCenter() {
        return false;
    }

    public boolean shouldInstallBundledElasticsearch() {
        return false;
    }

    public boolean setApplicationPort(int port, boolean admin) throws InstallationException {
        applicationPort = port;
        return true;
    }

    public void setInstallService(boolean installService) throws HardValidationException {
        this.installService = installService;
    }

    public void trackInstallationType(Context context) {
    }
}
