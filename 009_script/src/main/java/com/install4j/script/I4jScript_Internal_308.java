/*
 * Decides visibility of the multi-server block from the shared deployment-model variable,
 * returning true only for "Multiple servers".
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Show-extension for the multi-server URL block.
 * Returns true only for the "Multiple servers" model.
 */
public class I4jScript_Internal_308 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext installerContext, final FormEnvironment formEnvironment) throws Exception {
        String model = (String) installerContext.getVariable("webadmin_deployment_model");
        // A null or blank model is treated as the single-server default, so the block stays hidden
        // until a model is chosen.
        if (model == null || model.trim().isEmpty()) {
            model = "Single remote server";
        }
        return "Multiple servers".equals(model);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Wraps the primitive boolean in an object for the script caller.
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (FormEnvironment) arguments[1]));
    }
}
