/*
 * Visibility condition for a formatted text field that follows the same rule as the width field:
 * it is true only when the index stored in ddlResolucionVentana is the dropdown's last entry. A
 * missing dropdown component or an unset variable leaves the result false.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_15276 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JFormattedTextField textField) throws Exception {
        String ddlResolucionVentana = "ddlResolucionVentana";

        String customIdDdlResolucionVentana = "customIdDdlResolucionVentana";

        boolean visible = false;

        Integer ddlResolucionVentanaSelected = (Integer) context.getVariable(ddlResolucionVentana);

        DropdownListComponent ddlResolucionVentanaComponent = (DropdownListComponent) formEnvironment.getFormComponentById(customIdDdlResolucionVentana);
        if (ddlResolucionVentanaComponent != null && ddlResolucionVentanaSelected != null)
            visible = ddlResolucionVentanaSelected == ddlResolucionVentanaComponent.getListEntries().length - 1;

        return visible;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JFormattedTextField) args[3]));
    }

}
