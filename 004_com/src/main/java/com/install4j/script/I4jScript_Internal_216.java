/*
 * Validates the shared secret value. A value accepted by InstallerUtils.isInstallerInputNotEmpty
 * passes. Otherwise it passes silently in a graphical, attended run, while in console or
 * unattended mode the "InvalidSecretPassword" message is shown and false is returned.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_216 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, String value) throws Exception {
boolean check = InstallerUtils.isInstallerInputNotEmpty(value);
if (!check) {
    // For example, an unaccepted value gives false after the error in unattended mode, but the
    // same value gives true in the GUI.
    if (!context.isConsole() && !context.isUnattended()) {
        check =true;
    } else {
        Util.showErrorMessage(context.getMessage("InvalidSecretPassword"));
    }
}
return check;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (String)args[3]));
    }
}
