/*
 * Runs when the window resolution dropdown changes and shows the width and height fields only
 * while its last entry, the custom size, is selected. All three components are fetched from the
 * form environment by id. The selected value passed in is ignored.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;

public class I4jScript_Internal_15346 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Alterna los campos para la resolucion.
   * 
   * @param c contexto del instalador.
   * @param fc componente del formulario.
   * @param fe entorno del formulario.
   * @param pValue el valor
   * @param pSelectedIndex el index seleccionado.
   * @throws Exception La excepcion general.
   */
  private void eval(final InstallerContext c, final FormComponent fc,
      final FormEnvironment fe, final Object pValue, final Integer pSelectedIndex)
      throws Exception {

    // These are component ids, not variable keys; a wrong id gives a null component and a
    // NullPointerException below.
    final String IT_ID_ANCHO_VENTANA =
        "customIdItAnchoVentanaCAD";
    final String IT_ID_ALTO_VENTANA =
        "customIdItAltoVentanaCAD";
    final String DDL_ID_RESOLUCION_VENTANA =
        "customIdDdlResolucionVentanaCAD";

    final boolean visible = Boolean.FALSE.booleanValue();

    final IntegerTextfieldComponent itAnchoVentana =
        (IntegerTextfieldComponent) fe
            .getFormComponentById(IT_ID_ANCHO_VENTANA);

    final IntegerTextfieldComponent itAltoVentana =
        (IntegerTextfieldComponent) fe
            .getFormComponentById(IT_ID_ALTO_VENTANA);

    final DropdownListComponent ddlResolucionesVentana =
        (DropdownListComponent) fe
            .getFormComponentById(DDL_ID_RESOLUCION_VENTANA);

    // The last index is computed from the current entry count, so a list of 6 entries shows the
    // fields for index 5 only and hides them for 0 to 4.
    final boolean valor =
        pSelectedIndex.intValue() == (ddlResolucionesVentana.getListEntries().length - 1);

    // Both fields are toggled together, matching the window-options script, which reads custom
    // width and height only for the last index.
    itAnchoVentana.setVisible(valor);
    itAltoVentana.setVisible(valor);
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    // evaluate returns null because a selection-change handler produces no result.
    eval((InstallerContext) pArgs[0],
               (FormComponent) pArgs[1],
               (FormEnvironment) pArgs[2], pArgs[3], (Integer) pArgs[4]);
    return null;
  }
}
