/*
 * Visibility condition for another formatted text field, with the same logic as 17030. It returns
 * true only when the stored ddlResolucionVentana index is the dropdown's last entry. It returns
 * false if either the dropdown component or the variable is missing, so this field and its twin
 * always agree.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_17031 extends Script
{
    private boolean eval( InstallerContext ctx, com.install4j.api.formcomponents.FormComponent comp, com.install4j.api.formcomponents.FormEnvironment env, JFormattedTextField input ) throws Exception
{
  //Definicion de variables//

 //CONSTANTES VARIABLES//
 String internalVarResolucionVentana = "ddlResolucionVentana";
 String strIdDdlListaResolucion = "customIdDdlResolucionVentana";

  //FLUJO//
 boolean visible = Boolean.FALSE;
 Integer selectedIndex = (Integer)ctx.getVariable(internalVarResolucionVentana);

 DropdownListComponent ddlListadoResoluciones = (DropdownListComponent) env.getFormComponentById(strIdDdlListaResolucion);

 if(ddlListadoResoluciones != null)
    {
            //Proceder si el componente y variable existen//
            if(selectedIndex != null)
              {
                  // For example, with five entries, only index 4 makes the field visible.
                  visible = selectedIndex == (ddlListadoResoluciones.getListEntries().length -1) ;
              }
    }


 return  visible;
 //Equivale a(False=Oculto, True=Visible)//
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        return PrimitiveWrapper.wrap(eval( (InstallerContext)parms[0], (FormComponent)parms[1], (FormEnvironment)parms[2], (JFormattedTextField)parms[3]));
    }

}
