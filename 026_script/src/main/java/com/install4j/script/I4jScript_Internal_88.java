/*
 * Install4j condition script: evaluate casts its three arguments, runs eval and wraps its boolean
 * for the caller. eval returns false only when the user lacks full admin rights and the
 * addAccessibilitySupport installer variable is true, showing a German warning first; every other
 * combination returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Refuses to continue when accessibility support is selected without full admin rights.
 */
public class I4jScript_Internal_88 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext API_context, InstallerScreen API_screen, FormEnvironment API_env) throws Exception {
        // The rights check comes first, so the variable is only read for users without full admin
        // rights; for example, an administrator with the variable set to true still gets true.
        if (!Util.hasFullAdminRights() && API_context.getBooleanVariable("addAccessibilitySupport")) {
            Util.showWarningMessage("Sie müssen als Administrator angemeldet sein, um die Accessibility Unterstützung zu installieren.\n" +
                    "Melden Sie sich als Administrator an und versuchen Sie die Installation erneut\n" +
                    "oder entfernen Sie den Haken bei 'Accessibility Unterstützung'.");

            // The warning is displayed before false is returned, so the user sees why the step was
            // refused.
            return false;
        }

        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // evaluate must return an Object, so the primitive boolean from eval is wrapped here.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]));
    }
}
