/*
 * Visibility condition for a checkbox on a form, true only on Windows. eval checks the operating
 * system through Util and does not read the context, the component or the form environment, so the
 * result is fixed for the whole run.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_3031 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent _this, FormEnvironment formEnvironment, JCheckBox formComponent) throws Exception {
        return Util.isWindows();
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // The fourth input must be the JCheckBox this condition is attached to.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (FormComponent) inputValues[1], (FormEnvironment) inputValues[2], (JCheckBox) inputValues[3]));
    }
}
