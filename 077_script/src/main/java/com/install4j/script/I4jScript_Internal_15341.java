package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;

public class I4jScript_Internal_15341 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Establece la configuracion.
   * 
   * @param c Contexto del instalador.
   * @param fc Componenete de formulario.
   * @param fe Entorno del formulario.
   * @param pValue El valor.
   * @param pIndex El index.
   * @throws Exception La excepcion general.
   */
  private void eval(final InstallerContext c, final FormComponent fc,
      final FormEnvironment fe, final Object pValue, final Integer pIndex)
      throws Exception {

    // Runs on each selection change and stores only the index and the displayed value; "configId"
    // is written later, in I4jScript_Internal_15340.
    c.setVariable("indexConfig", pIndex);
    c.setVariable("nombreConfig", pValue);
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
