/*
 * Returns true only when the installer is in neither console nor unattended mode, the same
 * condition the other port radio button script uses; none of the form arguments are read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JRadioButton;

public class I4jScript_Internal_407 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JRadioButton jcomponent) throws Exception {
        return !context.isConsole() && !context.isUnattended();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // A console run stops at the first test through short-circuiting, and an unattended
        // graphical run fails the second test; both give false.
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (FormComponent) args[1],
                        (FormEnvironment) args[2],
                        (JRadioButton) args[3]
                )
        );
    }
}
