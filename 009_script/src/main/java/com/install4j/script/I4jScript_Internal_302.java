/*
 * Handles declining WebAdmin from the second license screen. It sets installWebAdmin to false,
 * logs the choice and tells the user in a message box. Saving the form components comes first and
 * reinitializing them comes last. Nothing is returned.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_302 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext installerContext, final FormComponent formComponent, final FormEnvironment formEnvironment) throws Exception {
        // Form state is saved before the flag changes and the form
        // components are reinitialized afterwards.
        formEnvironment.saveFormComponents();
        // Once this is false, the second license gate passes without checking acceptance.
        installerContext.setVariable("installWebAdmin", Boolean.FALSE);
        System.out.println("WEBADMIN-CFG: WebAdmin installation declined by user on license screen 2");
        // The message only informs the user and waits for it to be dismissed. Moving on is left to
        // the Next button.
        Util.showMessage("BridgeLink WebAdmin will not be installed. BridgeLink itself is unaffected either way.\n\nClick Next > to continue without WebAdmin.");
        formEnvironment.reinitializeFormComponents();
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2]);
        // Nothing is produced, so the result is null.
        return null;
    }
}
