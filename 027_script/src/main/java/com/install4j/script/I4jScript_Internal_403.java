/*
 * Switches the port choice to default: sets portChoice to default, then hides and disables form
 * component 74478, which the custom choice script shows and enables again.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_403 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment) throws Exception {
        // With default stored, the port-applying script ignores httpPort and uses 7990.
        context.setVariable("portChoice", "default");
        FormComponent formComponent73064 = formEnvironment.getFormComponentById("74478");
        formComponent73064.setVisible(false);
        formComponent73064.setEnabled(false);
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
