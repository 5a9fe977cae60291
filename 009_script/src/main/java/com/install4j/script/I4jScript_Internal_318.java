/*
 * Returns true only on Windows, and ignores the context, form component, environment and check box
 * it receives.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_318 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final FormComponent formComponent, final FormEnvironment environment, final JCheckBox checkBox) throws Exception {
        return Util.isWindows();
    }

    protected Object evaluate(final Object[] objects) throws Exception {
        // evaluate expects four arguments in this order: installer context, form component, form
        // environment, check box; a wrong type at any index throws ClassCastException.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) objects[0], (FormComponent) objects[1], (FormEnvironment) objects[2], (JCheckBox) objects[3]));
    }
}
