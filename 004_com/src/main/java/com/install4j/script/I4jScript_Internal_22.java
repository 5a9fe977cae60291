/*
 * Decides whether a label applies: false in console mode or when the compiler variable
 * "VENDOR_EMAIL" is blank after trimming, and true otherwise.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_22 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, JLabel labelComponent) throws Exception {
 // The console check short-circuits, so the variable is read only in non-console runs; for
 // example, "  " trims to empty and yields false.
 if (context.isConsole() || context.getCompilerVariable("VENDOR_EMAIL").trim().isEmpty()) {
         return false;
     } 
     return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]));
    }
}
