/*
 * Gates the second WebAdmin license screen. It passes when WebAdmin was declined or when
 * webadmin_license_2_accepted holds TRUE. Otherwise it shows an error naming the title in
 * webadmin_license_title_2 and returns false. The form environment argument is not read.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_301 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext installerContext, final InstallerScreen thisScreen, final FormEnvironment formEnvironment) throws Exception {
        // When WebAdmin was declined there is no license to accept, so the
        // user is let through.
        if (!installerContext.getBooleanVariable("installWebAdmin")) {
            System.out.println("WEBADMIN-CFG: license gate skipped - WebAdmin declined");
            return true;
        }

        Boolean accepted = (Boolean) installerContext.getVariable("webadmin_license_2_accepted");
        // Both an unset variable (null) and FALSE fall through to the error.
        if (accepted != null && accepted) {
            return true;
        }

        // The message points the user to the skip option on the same screen. Declining sets
        // installWebAdmin to false, so the first check above then passes.
        Util.showErrorMessage("You must accept the terms of "
            + installerContext.getVariable("webadmin_license_title_2")
            + " before continuing.\n\nPress \"Skip WebAdmin installation\" on this screen to continue without WebAdmin. BridgeLink itself is already installed and will not be affected either way.");
        return false;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        // Three arguments arrive, but only the context is used.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]));
    }
}
