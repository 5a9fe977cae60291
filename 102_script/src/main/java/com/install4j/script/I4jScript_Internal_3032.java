/*
 * Visibility condition for a checkbox that is shown only on macOS. The result comes from
 * Util.isMacOS alone, so it stays the same for the whole run whatever the form's state.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_3032 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent _this, FormEnvironment formEnvironment, JCheckBox formComponent) throws Exception {
        return Util.isMacOS();
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // Casting the fourth input to JCheckBox fails if the condition is attached to another
        // component type.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (FormComponent) inputValues[1], (FormEnvironment) inputValues[2], (JCheckBox) inputValues[3]));
    }
}
