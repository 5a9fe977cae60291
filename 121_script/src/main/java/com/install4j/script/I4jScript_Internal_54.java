/*
 * Yields true only when the installer runs on macOS. evaluate casts the first four entries of its
 * argument array and hands them to eval, which ignores them and returns Util.isMacOS(), wrapped as
 * an object.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_54 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent _T_component,
                         FormEnvironment formEnvironment, JCheckBox jCheckBox) throws Exception {
        return Util.isMacOS();
    }

    @Override
    protected Object evaluate(Object[] evaluateParameters) throws Exception {
        // The array needs at least four entries of these types, in this order; otherwise indexing
        // or a cast throws before the OS check runs.
        return PrimitiveWrapper.wrap(eval((InstallerContext) evaluateParameters[0], (FormComponent) evaluateParameters[1],
                                           (FormEnvironment) evaluateParameters[2], (JCheckBox) evaluateParameters[3]));
    }
}
