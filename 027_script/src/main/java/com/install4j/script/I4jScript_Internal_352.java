/*
 * Clears a checkbox and disables the wizard's Next button in one step. evaluate casts its four
 * arguments and passes them to eval, which returns nothing.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;

public class I4jScript_Internal_352 extends com.install4j.runtime.installer.helper.Script {
    public I4jScript_Internal_352() {
    }

    private void eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.formcomponents.FormComponent thisComponent, com.install4j.api.formcomponents.FormEnvironment formEnvironment, javax.swing.JCheckBox jCheckBox) throws Exception {
        // Both changes happen together, so the checkbox and the Next button start off at the same
        // moment; nothing in this script turns Next back on.
        jCheckBox.setSelected(false);
        installerContext.getWizardContext().setControlButtonEnabled(ControlButtonType.NEXT, false);

    }

    private static final long serialVersionUID = 1L;


    /**
     * Returns null because the script yields no value; args[3] must be a JCheckBox, or the cast
     * throws before any change is made.
     */
    protected Object evaluate(Object[] args)  throws Exception  {
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (javax.swing.JCheckBox) args[3]);
        return null;
    }
}
