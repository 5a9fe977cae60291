/*
 * Saves the given text field in the installer variable "proxyPortJTextField" so that other scripts
 * can reach the component; nothing else changes.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextField;

public class I4jScript_Internal_60 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextField jTextField) throws Exception {
        // The component itself is stored, not its text, so a reader sees whatever the field holds
        // at the moment it reads.
        context.setVariable("proxyPortJTextField", jTextField);
    }
    protected Object evaluate(Object[] args) throws Exception { eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextField) args[3] ); return null; }
}
