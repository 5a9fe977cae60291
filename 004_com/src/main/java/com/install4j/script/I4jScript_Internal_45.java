/*
 * Fills the given text area with the localized "OSMessageNewerThanRecommendedWarning" message,
 * replacing any prior content each time the script runs.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextArea;

public class I4jScript_Internal_45 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
        // The key must match an entry in the installer's messages; the context, form component and
        // environment arguments are not used.
        textArea.setText(context.getMessage("OSMessageNewerThanRecommendedWarning"));
    }

    protected Object evaluate(Object[] args) throws Exception { eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextArea) args[3]); return null; }
}
