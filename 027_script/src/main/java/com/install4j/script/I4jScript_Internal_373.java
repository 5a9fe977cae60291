/*
 * Condition that is true only for an upgrade run whose process has full administrator rights.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_373 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context) throws java.lang.Exception {
        // The rights check runs only for upgrades: a new install returns false without calling
        // hasFullAdminRights, and an upgrade without admin rights also returns false.
        if( InstallationDetails.getInstance(context).isUpgrade()) {
            if( Util.hasFullAdminRights()) {
                return true;
            }
        }
        // Reached in every case except upgrade plus full rights.
        return false;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Only one positional argument, the context, is read.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0]));
    }
}
