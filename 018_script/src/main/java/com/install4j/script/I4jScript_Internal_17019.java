/*
 * Validation script for the configuration-name field that accepts any value. eval ignores all its
 * parameters and returns true, which evaluate wraps as an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextField;

public class I4jScript_Internal_17019 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment env, JTextField itNombreConfig)
            throws Exception {
        // Validación que siempre acepta el valor.
        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        // params[3] is cast to JTextField although eval never reads it, so a value of another type
        // still throws.
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JTextField)params[3]));
    }
}
