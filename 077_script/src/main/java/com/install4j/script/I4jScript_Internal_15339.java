package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15339 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Comprueba si el tipo de instalacion seleccionado es el 0.
   * 
   * @param context Contexto del instalador.
   * @param screen Pantalla del instalador.
   * @return True si el tipo de instalacion es 0, False en otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext context,
      final InstallerScreen screen) throws Exception {

    // "tipoInstal" must be set, or unboxing throws a NullPointerException. This check is the exact
    // negation of the one in I4jScript_Internal_15342.
    final Integer tipoInstal = ((Integer) context.getVariable("tipoInstal"));

    if (tipoInstal.intValue() == 0) {
      return true;
    }

    return false;
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) pArgs[0],
                     (InstallerScreen) pArgs[1]));
  }
}
