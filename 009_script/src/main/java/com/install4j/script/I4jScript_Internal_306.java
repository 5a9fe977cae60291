package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

/**
 * Toggle-extension for the WebAdmin deployment-model radio group.
 * Stores the chosen model, then re-initializes the screen components so their
 * visibility conditions are re-evaluated. Guarded by a re-entrancy lock so the
 * re-initialization does not run this handler again.
 */
public class I4jScript_Internal_306 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Fires on a radio change. newValue's text becomes the model and must equal the exact model
     * strings the validation and show conditions compare against.
     */
    private void eval(final InstallerContext installerContext, final FormComponent formComponent, final FormEnvironment formEnvironment, final Object newValue, final Integer newIndex) throws Exception {
        // The lock is a String variable. Any value other than "true", including unset, lets the
        // handler run.
        if ("true".equals(installerContext.getVariable("_bl_reinit_lock_246"))) {
            Util.logInfo(null, "[BL-CFG 246] re-entrancy lock active, skipping");
            return;
        }

        // Store the selected deployment model (the changed radio member is in newValue)
        installerContext.setVariable("webadmin_deployment_model", newValue.toString());
        System.out.println("WEBADMIN-CFG: deployment model = " + newValue);

        // Re-init under lock so the visibility conditions re-evaluate
        installerContext.setVariable("_bl_reinit_lock_246", "true");
        try {
            formEnvironment.reinitializeFormComponents();
        } finally {
            installerContext.setVariable("_bl_reinit_lock_246", "false");
        }
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], arguments[3], (Integer) arguments[4]);
        return null;
    }
}
