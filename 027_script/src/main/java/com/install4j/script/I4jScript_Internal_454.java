package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_454 extends Script {


    /**
     * The upgrade check runs first, and Util.hasFullAdminRights is queried only when it is true; a
     * fresh install or a non-admin run gives false.
     */
    private boolean isUpgradeWithAdminRights(InstallerContext context, InstallAction parentAction) throws Exception {
        if (InstallationDetails.getInstance(context).isUpgrade() && Util.hasFullAdminRights()) {
            return true;
        }
        return false;
    }



    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isUpgradeWithAdminRights(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
