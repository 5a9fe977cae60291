/*
 * Returns Util.isWindows(), so the outcome depends only on the host operating system, never on the
 * installer state. The context, form component, form environment and JCheckBox arguments are cast
 * from slots 0 to 3 but not read.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JCheckBox;

public class I4jScript_Internal_823 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironmentImpl, JCheckBox checkBox) throws Exception {
            return Util.isWindows();
    }

    @Override
    protected Object evaluate(Object... values) throws Exception {
        // A wrong type in any of the four slots throws ClassCastException even though eval ignores
        // every argument.
        return PrimitiveWrapper.wrap((boolean) eval((InstallerContext) values[0], (FormComponent) values[1], (FormEnvironment) values[2], (JCheckBox) values[3]));
    }
}
