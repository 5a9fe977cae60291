package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Show-extension for the single-server URL row.
 * Returns true only for the "Single remote server" model (also the default
 * when no model is set).
 */
public class I4jScript_Internal_307 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * A blank model falls back to single server, so this row is visible before any choice is made.
     * Keep this default in step with the screen init and validation.
     */
    private boolean eval(final InstallerContext installerContext, final FormEnvironment formEnvironment) throws Exception {
        String model = (String) installerContext.getVariable("webadmin_deployment_model");
        if (model == null || model.trim().isEmpty()) {
            model = "Single remote server";
        }
        return "Single remote server".equals(model);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (FormEnvironment) arguments[1]));
    }
}
