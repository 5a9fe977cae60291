/*
 * Condition that is true only in console mode, the opposite of the GUI-only checks. The boolean is
 * wrapped so that evaluate meets the Object-returning Script contract.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Applies only in console mode.
 */
public class I4jScript_Internal_237 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment) throws Exception {
        return context.isConsole();
    }

    protected Object evaluate(Object[] params) throws Exception {
        // Only the first three params entries are cast; any further entries are ignored.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2]));
    }

}
