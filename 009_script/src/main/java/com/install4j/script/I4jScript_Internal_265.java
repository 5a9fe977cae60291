/*
 * Writes the confirmed-update flag and the service_account_type and service_account_user values to
 * the install4j log at validation time. These are the variables that I4jScript_Internal_257 and
 * the combo listener fill, so the log shows what the screen holds when the user tries to leave it.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Validation script that only logs the current service account configuration
 * and always accepts.
 */
public class I4jScript_Internal_265 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
        Util.logInfo(null, "[BL-SVC 222] validation fired");
        // The flag is read only for logging; the result below is true whether or not this is an
        // update.
        boolean isUpgrade = installerContext.getBooleanVariable("sys.confirmedUpdateInstallation");
        Util.logInfo(null, "[BL-SVC 222] isUpgrade=" + isUpgrade);
        // String.valueOf turns an unset variable into the text null, so a missing value is logged
        // as [null].
        Util.logInfo(null, "[BL-SVC 222] service_account_type=[" + String.valueOf(installerContext.getVariable("service_account_type")) + "]");
        Util.logInfo(null, "[BL-SVC 222] service_account_user=[" + String.valueOf(installerContext.getVariable("service_account_user")) + "]");
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2]));
    }
}
