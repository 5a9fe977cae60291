/*
 * An install4j form script that sets the label's tool tip to the localized
 * AdminPasswordHTMLFormattedHelp message. evaluate casts the four runtime arguments in order and
 * calls eval.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

/**
 * Sets the admin password help text as the tool tip of the label.
 */
public class I4jScript_Internal_99 extends Script {
  
    private static final long serialVersionUID = 1;
  
    private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent formComponent, final com.install4j.api.formcomponents.FormEnvironment formEnvironment, final javax.swing.JLabel jLabel) throws Exception {
        jLabel.setToolTipText(context.getMessage("AdminPasswordHTMLFormattedHelp"));
    }

    protected java.lang.Object evaluate(java.lang.Object[] args) throws Exception {
      eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (javax.swing.JLabel) args[3]);
      // Null is returned because the script only changes the label and has no result to report.
      return null;
    }
  
}
