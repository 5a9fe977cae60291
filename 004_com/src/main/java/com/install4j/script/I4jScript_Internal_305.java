/*
 * Builds an upgrade helper for the directory in installer variable existingInstallationDir, hands
 * it the object stored in startup.parameters, and yields true if every step completes. Any
 * Exception yields false and is not logged.
 */
package com.install4j.script;

import com.atlassian.inception.JiraUpgradeHelper;
import com.atlassian.inception.UpgradeHelper;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_305 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        try {
            String installationDir = (String) context.getVariable("existingInstallationDir");
            UpgradeHelper upgradeHelper = new JiraUpgradeHelper(installationDir);
            // A null variable casts without error, while a value of another type throws
            // ClassCastException, which the catch turns into false.
            UpgradeHelper.StartupParameters startupParameters = (UpgradeHelper.StartupParameters) context.getVariable("startup.parameters");
            upgradeHelper.setStartupParameters(startupParameters);
	        return true;
        } catch (Exception e) {
	        return false;
        }
    }

    protected Object evaluate(Object[] param) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) param[0], (InstallAction) param[1]));
    }
}
