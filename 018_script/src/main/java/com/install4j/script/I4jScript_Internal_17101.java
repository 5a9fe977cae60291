/*
 * Given the newly selected resolution index, shows the custom width and height fields only when
 * that index is the last dropdown entry, and hides them otherwise. The last index comes from the
 * list length, so the rule holds as long as the custom option stays last.
 */
package com.install4j.script;

import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_17101 extends Script {

	private static final long serialVersionUID = 1L;

	private void eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment formEnv, Object newSelection, Integer index) throws Exception {
String CAD_CUSTOM_IT_ANCHO_VENTANA = "customIdItAnchoVentanaCAD";
    String CAD_CUSTOM_IT_ALTO_VENTANA = "customIdItAltoVentanaCAD";
    String CAD_CUSTOM_DDL_RESOLUCION_VENTANA = "customIdDdlResolucionVentanaCAD";
    
    // Los campos de ancho y alto de la ventana solo se muestran con la última opción de resolución
    boolean isVisible = Boolean.FALSE;
    
    IntegerTextfieldComponent itIntegerAnchoVentana = (IntegerTextfieldComponent) formEnv.getFormComponentById(CAD_CUSTOM_IT_ANCHO_VENTANA);
    IntegerTextfieldComponent itIntegerAltoVentana = (IntegerTextfieldComponent) formEnv.getFormComponentById(CAD_CUSTOM_IT_ALTO_VENTANA);
    DropdownListComponent ddlResolucionVentana = (DropdownListComponent) formEnv.getFormComponentById(CAD_CUSTOM_DDL_RESOLUCION_VENTANA);
    
    // With six entries, index 5 shows both fields and indexes 0 to 4 hide them. If any of the
    // three components is not found, a NullPointerException is thrown.
    isVisible = index.intValue() == ddlResolucionVentana.getListEntries().length - 1;
    itIntegerAnchoVentana.setVisible(isVisible);
    itIntegerAltoVentana.setVisible(isVisible);	
    
}
    

    protected Object evaluate(Object[] args) throws Exception {
		eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], args[3] , (Integer)args[4]);
    	return null;
    }
}
