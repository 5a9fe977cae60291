/*
 * Decides whether a formatted text field is visible from the stored "ddlResolucionVentanaCAD"
 * index, returning true only when it is the last dropdown entry. It reads the context variable
 * rather than a live selection, so it reflects the value held at the moment it is evaluated.
 */
package com.install4j.script;

import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17102 extends Script {

	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnv, javax.swing.JFormattedTextField c) throws Exception {
String CAD_DDL_RESOLUCION_VENTANA = "ddlResolucionVentanaCAD";
    String CAD_CUSTOM_DDL_RESOLUCION_VENTANA = "customIdDdlResolucionVentanaCAD";
    boolean isVisible = false;
    Integer index = (Integer) context.getVariable(CAD_DDL_RESOLUCION_VENTANA);
    DropdownListComponent ddlResolucionVentana = (DropdownListComponent) formEnv.getFormComponentById(CAD_CUSTOM_DDL_RESOLUCION_VENTANA);
    // A missing dropdown or an unset index returns false instead of throwing.
    if ((ddlResolucionVentana != null) && (index != null)) {
      // With five entries, only index 4 gives true.
      isVisible = (index.intValue() == ddlResolucionVentana.getListEntries().length - 1) ? true : false;
    }
    return isVisible;
}
    

    protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], (javax.swing.JFormattedTextField)args[3]));
    }
}
