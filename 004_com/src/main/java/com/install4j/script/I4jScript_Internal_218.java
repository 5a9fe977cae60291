/*
 * Sets up the shared secret text field. It is stored as context variable "SharedSecretTextField"
 * in all modes. Only when the run is neither console nor unattended is it resized and given a
 * document listener under key "sharedSecret", together with the label "SharedSecretLabel".
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.ConsoleDetailsScreenDocumentListener;
import com.belbeno.nexpose.install4j.InstallerUtils;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class I4jScript_Internal_218 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(final InstallerContext context, FormComponent source, final FormEnvironment fe, JTextField swingComponent) throws Exception {
// This comes before the mode check, so the variable is set in every mode, including console and
// unattended.
context.setVariable("SharedSecretTextField", swingComponent);
if (!context.isConsole() && !context.isUnattended()) {
    swingComponent.setPreferredSize(InstallerUtils.HALF_WIDTH_FIELD_DIMENSION);
    ConsoleDetailsScreenDocumentListener.setDocumentListener(context, fe, (JTextField)swingComponent, "sharedSecret", (JLabel)fe.getFormComponentById("SharedSecretLabel").getConfigurationObject());
}
    }

    protected Object evaluate(Object[] args) throws Exception {
        eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (JTextField)args[3]);
        return null;
    }
}
