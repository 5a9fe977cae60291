/*
 * Init script for the hidden configuration-id field. When the field is empty it takes the first id
 * from the DNS arrays, which comes from the first record of the lookup, and it then hides and
 * locks the field in every case.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextField;

public class I4jScript_Internal_17018 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent component, FormEnvironment env, JTextField CustomCode)
            throws Exception {
        // Si está vacío, usa el primer id de configuración del DNS; el campo queda oculto y no editable.

        if (I4jScript_Internal_0.isEmpty(CustomCode.getText())) {
            // listDnsConfigIds must exist and hold at least one entry; the lookup script stores it
            // only when records were found.
            String config = ((String[])context.getVariable("listDnsConfigIds"))[0];
            CustomCode.setText(config);
        }

        // The field is locked even when it already had text, so the user cannot edit it; the
        // dropdown listener sets its text instead.
        CustomCode.setEditable(false);
        CustomCode.setEnabled(false);
        CustomCode.setVisible(false);
    }

    protected Object evaluate(Object[] params) throws Exception {
        eval((InstallerContext)params[0], (FormComponent)params[1], (FormEnvironment)params[2], (JTextField)params[3]);
         return null;
    }
}
