/*
 * Selection-change script for the resolution dropdown that shows the custom width and height
 * fields only when the newly selected index is the last entry, the custom option, and hides them
 * for any other choice. With five entries, index 4 shows both fields and index 2 hides them.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_15274 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, Object object1, Integer order) throws Exception {
        String idCustomItAnchoVentana = "customIdItAnchoVentana";
        String idCustomItAltoVentana = "customIdItAltoVentana";
        String idCustomIdDdlResolucionVentana = "customIdDdlResolucionVentana";

        boolean visible = false;
        
        // All three components must exist on the form, because none is checked for null before
        // use.
        IntegerTextfieldComponent itAnchoVentana = (IntegerTextfieldComponent) formEnvironment.getFormComponentById(idCustomItAnchoVentana);
        IntegerTextfieldComponent itAltoVentana = (IntegerTextfieldComponent) formEnvironment.getFormComponentById(idCustomItAltoVentana);
        DropdownListComponent ddlResolucionVentana = (DropdownListComponent) formEnvironment.getFormComponentById(idCustomIdDdlResolucionVentana);
        
        // The index is taken from the last argument, not read from the ddlResolucionVentana
        // variable, and it is unboxed here.
        int ddlResolucionVentanaSelected = order;
        if (ddlResolucionVentanaSelected == ddlResolucionVentana.getListEntries().length - 1) {
            visible = true;
        }
        
        itAnchoVentana.setVisible(visible);
        itAltoVentana.setVisible(visible);
    }

    protected Object evaluate(Object[] args) throws Exception {
        eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], args[3], (Integer) args[4]);
        return null;
    }

}
