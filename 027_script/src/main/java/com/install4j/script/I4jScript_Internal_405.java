/*
 * Switches the port choice to custom: stores custom in portChoice and makes form component 74478
 * visible and enabled, undoing what the default choice script does.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_405 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment) throws Exception {
        // Storing custom makes the port-applying script read httpPort, and it also makes the text
        // field condition script return true.
        context.setVariable("portChoice", "custom");
        FormComponent formComponent205034 = formEnvironment.getFormComponentById("74478");
        formComponent205034.setVisible(true);
        formComponent205034.setEnabled(true);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        eval(
                (InstallerContext) args[0],
                (FormComponent) args[1],
                (FormEnvironment) args[2]
        );
        return null;
    }
}
