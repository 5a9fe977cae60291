/*
 * Change handler for the resolution dropdown. It shows the width and height integer fields only
 * when selectedIndex is the dropdown's last entry, the manual-size choice, and hides them for
 * every other index. The three components are found by id through env. evaluate takes five parms
 * in order and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_17029 extends Script
{
    private void eval( InstallerContext ctx, com.install4j.api.formcomponents.FormComponent comp, com.install4j.api.formcomponents.FormEnvironment env, Object value, Integer selectedIndex ) throws Exception
{

  //Definir variables/componentes//
  String strIdItAnchoVentana = "customIdItAnchoVentana";
  String strIdItAltoVentana = "customIdItAltoVentana";
  String strIdDdlListaResolucion = "customIdDdlResolucionVentana";
  Boolean blnVisibilidad = Boolean.FALSE;

  //Componentes//
  IntegerTextfieldComponent itAnchoVentana = (IntegerTextfieldComponent) env.getFormComponentById(strIdItAnchoVentana);
  IntegerTextfieldComponent itAltoVentana = (IntegerTextfieldComponent) env.getFormComponentById(strIdItAltoVentana);
  DropdownListComponent ddlListadoResoluciones = (DropdownListComponent) env.getFormComponentById(strIdDdlListaResolucion);

  // With six entries, the fields are visible only for index 5. The comparison unboxes
  // selectedIndex against the entry count minus one.
  blnVisibilidad = (selectedIndex == ddlListadoResoluciones.getListEntries().length-1);

  // Both fields always get the same value, so they appear and disappear together.
  itAnchoVentana.setVisible(blnVisibilidad);
  itAltoVentana.setVisible(blnVisibilidad);

 return  ;
}

private static final long serialVersionUID = 1L;

protected Object evaluate(Object[] parms) throws Exception {
        eval( (InstallerContext)parms[0], (FormComponent)parms[1], (FormEnvironment)parms[2], parms[3],(Integer)parms[4]);
        return null;
    }

}
