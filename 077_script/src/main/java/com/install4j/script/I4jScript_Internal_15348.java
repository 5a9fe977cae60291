package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_15348 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Comprueba si se ha seleccionado la resolucion personalizada.
   * 
   * @param c Contexto del instalador.
   * @param fc Componente del formulario.
   * @param fe Entorno del formulario.
   * @param tfDominio Campo del formulario.
   * @return True si se ha seleccionado la resolucion personalizada, False en
   *         otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext c, final FormComponent fc,
      final FormEnvironment fe, final JFormattedTextField tfDominio)
      throws Exception {

    final String DDL_ID_RESOLUCION_VENTANA =
        "ddlResolucionVentanaCAD";

    final String DDL_ID_RESOLUCION_VENTANA_COMPONENTE =
        "customIdDdlResolucionVentanaCAD";

    // The result is false unless both the dropdown component and the stored index exist.
    boolean customSelected = Boolean.FALSE.booleanValue();

    final Integer indexResolucion =
        (Integer) c.getVariable(DDL_ID_RESOLUCION_VENTANA);

    final DropdownListComponent ddlResolucionVentana =
        (DropdownListComponent) fe
            .getFormComponentById(DDL_ID_RESOLUCION_VENTANA_COMPONENTE);

    if (ddlResolucionVentana != null && indexResolucion != null) {
      // The Integer is unboxed for the comparison, so equal values match; true only for the last
      // list entry, the same rule as I4jScript_Internal_15347.
      customSelected =
          (indexResolucion == (ddlResolucionVentana.getListEntries().length - 1));
    }

    return customSelected;
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) pArgs[0],
                     (FormComponent) pArgs[1],
                     (FormEnvironment) pArgs[2],
                     (JFormattedTextField) pArgs[3]));
  }
}
