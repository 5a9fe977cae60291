package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_15350 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Comprueba si no es consola.
   * 
   * @param context Contexto del instalador.
   * @param fc El componente del formulario.
   * @param fe El entorno del formulario.
   * @param tfDominio El area de texto del formulario.
   * @return True si no es consola, False en cualquier otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext context, final FormComponent fc,
      final FormEnvironment fe, final JTextArea tfDominio) throws Exception {

    boolean visible = Boolean.FALSE.booleanValue();

    // True in graphical mode and false in console mode; the other arguments never affect the
    // result.
    if (!context.isConsole()) {
      visible = Boolean.TRUE.booleanValue();
    }

    return visible;
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) pArgs[0],
                     (FormComponent) pArgs[1],
                     (FormEnvironment) pArgs[2],
                     (JTextArea) pArgs[3]));
  }
}
