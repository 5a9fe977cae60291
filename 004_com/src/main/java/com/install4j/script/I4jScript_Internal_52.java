/*
 * Shows the InstallerPrerequisiteCheckResult stored under "serviceStatusCheckResult" on the given
 * label, using its message as the text and its icon as the icon. The check that stores the result
 * must run first.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerPrerequisiteCheckResult;

import javax.swing.JLabel;

public class I4jScript_Internal_52 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JLabel jLabel) throws Exception {
        InstallerPrerequisiteCheckResult result = (InstallerPrerequisiteCheckResult)context.getVariable("serviceStatusCheckResult");
        // An unset variable leaves the label as it was, while a value of another type fails the
        // cast above.
        if (result != null) {
            jLabel.setText(result.getMessage());
            jLabel.setIcon(result.getIcon());
        }

    }
    protected Object evaluate(Object[] args) throws Exception { eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3] ); return null; }
}
