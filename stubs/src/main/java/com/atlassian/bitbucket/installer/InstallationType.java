// Stand-in for the git-server installer's InstallationType (a whole other installer, not part of this project):
// the type of the run as InstallationDetails holds it (see README, stubs/).
package com.atlassian.bitbucket.installer;

import com.install4j.api.context.InstallerContext;

public class InstallationType {
    private final InstallationDetails details;

    private InstallationType(InstallationDetails details) {
        this.details = details;
    }

    public static InstallationType fromContext(InstallerContext context) {
        return new InstallationType(InstallationDetails.getInstance(context));
    }

    public boolean isNewInstall() {
        return details.isNewInstall();
    }

    public boolean isUpgrade() {
        return details.isUpgrade();
    }
}
