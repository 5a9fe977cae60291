/*
 * Condition that is true when the VENDOR_EMAIL compiler variable holds at least one non-whitespace
 * character. For example, a value of three spaces trims to empty and gives false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Applies only when the VENDOR_EMAIL compiler variable is not blank.
 */
public class I4jScript_Internal_24 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment) throws Exception {

        // trim() is called on the value directly, so the variable must resolve to a non-null
        // string.
        return !context.getCompilerVariable("VENDOR_EMAIL").trim().isEmpty();
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2]));
    }

}
