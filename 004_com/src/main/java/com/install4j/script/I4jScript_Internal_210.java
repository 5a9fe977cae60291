/*
 * Validates a port string. A value rejected by InstallerUtils.isPortInRange fails only in console
 * mode, where the "PortInvalidNotInRange" error message is shown first. Outside console mode every
 * value passes.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_210 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, String value) throws Exception {
boolean valid = true;
// Both conditions must hold to fail; for example, in a graphical run a value rejected by
// isPortInRange still returns true.
if (!InstallerUtils.isPortInRange(value) && context.isConsole()) {
    Util.showErrorMessage(context.getMessage("PortInvalidNotInRange"));
    valid = false;
}
return valid;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (String)args[3]));
    }
}
