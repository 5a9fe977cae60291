/*
 * Resets the WebAdmin choice. It stores false in installWebAdmin and in both WebAdmin
 * license-acceptance variables, then logs the reset. Later checks therefore see WebAdmin as
 * declined and both licenses as unaccepted until the user changes them.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_294 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext installerContext, final InstallerScreen thisScreen, final FormEnvironment formEnvironment) throws Exception {
        // Boolean.FALSE objects are stored. getBooleanVariable therefore reads false, and a
        // Boolean cast sees FALSE rather than null.
        installerContext.setVariable("installWebAdmin", Boolean.FALSE);
        installerContext.setVariable("webadmin_license_1_accepted", Boolean.FALSE);
        installerContext.setVariable("webadmin_license_2_accepted", Boolean.FALSE);
        System.out.println("WEBADMIN-CONSENT-RESET: WebAdmin opt-in and license consent cleared at sub-flow entry so no prior run's consent is inherited");
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
        // Nothing is produced, so the result is null.
        return null;
    }
}
