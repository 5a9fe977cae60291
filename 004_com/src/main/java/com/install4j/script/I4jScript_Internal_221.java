/*
 * Returns true unless the installer runs in console mode; the label passed in is not read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_221 extends Script {
    private static final long serialVersionUID = 1;

    private boolean eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, JLabel swingComponent) throws Exception {
return !context.isConsole();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Arguments are cast in the order context, component, environment, JLabel, and the result
        // is boxed by PrimitiveWrapper.wrap because evaluate returns Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JLabel)args[3]));
    }
}
