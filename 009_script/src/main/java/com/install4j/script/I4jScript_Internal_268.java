package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

/**
 * Selection listener for the account type combo box. Mirrors the selection
 * into the service_account_type variable, then calls
 * reinitializeFormComponents() so visibility scripts that depend on the
 * selection are re-evaluated.
 *
 * Reinitialization is guarded by a re-entrancy lock (_bl_reinit_lock) so the
 * re-evaluation does not recursively refire this listener.
 */
public class I4jScript_Internal_268 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment, Object selectedItem, Integer selectedIndex) throws Exception {
        // Guard: re-entrancy lock. reinitializeFormComponents() can fire this
        // listener again; the lock prevents the loop.
        if ("true".equals(installerContext.getVariable("_bl_reinit_lock"))) {
            Util.logInfo(null, "[BL-SVC 224] re-entrancy lock active, skipping");
            return;
        }

        // Uses exact equals, so only the label "Custom account..." counts. The flag is only
        // logged; visibility comes from the re-evaluated scripts.
        boolean show = "Custom account...".equals(selectedItem);
        Util.logInfo(null, "[BL-SVC 224] selectionChanged: selectedItem=[" + selectedItem + "] show=" + show);

        // Persist the combo's current selection into the setup variable.
        installerContext.setVariable("service_account_type", selectedItem.toString());

        // The lock is set just before reinitializing and cleared just after. It is compared as the
        // string "true", so any other value leaves the listener active.
        installerContext.setVariable("_bl_reinit_lock", "true");
        Util.logInfo(null, "[BL-SVC 224] calling reinitializeFormComponents");
        formEnvironment.reinitializeFormComponents();
        installerContext.setVariable("_bl_reinit_lock", "false");
        Util.logInfo(null, "[BL-SVC 224] reinitializeFormComponents done");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], arguments[3], (Integer) arguments[4]);
        return null;
    }
}
