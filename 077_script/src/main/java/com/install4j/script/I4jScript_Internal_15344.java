package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.IntegerTextfieldComponent;

import javax.swing.JFormattedTextField;

public class I4jScript_Internal_15344 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Actualiza el puerto para el protocolo.
   * 
   * @param c Contexto del instalador.
   * @param fc Componente del formulario.
   * @param fe Entorno del formulario.
   * @param pValue El valor.
   * @param pSelectedIndex El index seleccionado.
   * @throws Exception La excepcion general.
   */
  private void eval(final InstallerContext c, final FormComponent fc,
      final FormEnvironment fe, final Object pValue,
      final Integer pSelectedIndex) throws Exception {

    final String IT_ID_PUERTO = "customIdItPortCAD";

    int port = 80;

    // Index 1 gives 443; any other index, including 0, gives 80.
    if (pSelectedIndex.intValue() == 1) {
      port = 443;
    } else {
      port = 80;
    }

    final IntegerTextfieldComponent itPort =
        (IntegerTextfieldComponent) fe
            .getFormComponentById(IT_ID_PUERTO);

    final JFormattedTextField jFormattedTextField =
        (JFormattedTextField) itPort.getConfigurationObject();

    // Stored as a Long, the type the port field holds. This overwrites any port typed before the
    // protocol selection changed.
    jFormattedTextField.setValue(Long.valueOf(port));
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    eval((InstallerContext) pArgs[0],
               (FormComponent) pArgs[1],
               (FormEnvironment) pArgs[2], pArgs[3], (Integer) pArgs[4]);
    return null;
  }
}
