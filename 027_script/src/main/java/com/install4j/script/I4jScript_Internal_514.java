/*
 * Yields true when the InstallationDetails obtained for this installer context report
 * isDataCenter, and false otherwise.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallationDetails;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_514 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
return InstallationDetails.getInstance(context).isDataCenter();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // args[0] must be the InstallerContext and args[1] the InstallerScreen. The screen is cast
        // but not used. The boolean is wrapped to fit the Object return type.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
    }
}
