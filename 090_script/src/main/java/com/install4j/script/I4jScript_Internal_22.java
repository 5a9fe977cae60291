/*
 * Reports whether the installer is running on Windows, and hands that boolean back to the script
 * runtime through evaluate.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_22 extends Script {

    private static final long serialVersionUID = 1L;

    /**
     * The result depends only on the platform; none of the four arguments is read.
     */
    private boolean eval(InstallerContext context, FormComponent component, FormEnvironment env, JCheckBox checkBox) throws Exception {
        return  Util.isWindows();
    }

    protected Object evaluate(Object[] scriptValues) throws Exception {
        // Needs at least four entries, in the order context, component, environment, check box; a
        // shorter array or a wrong type throws before eval runs.
        return PrimitiveWrapper.wrap(eval((InstallerContext) scriptValues[0], (FormComponent) scriptValues[1], (FormEnvironment) scriptValues[2], (JCheckBox) scriptValues[3]));
    }
}
