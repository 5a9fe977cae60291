package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15342 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Comprueba si el tipo de instalacion seleccionado no es el 0.
   * 
   * @param c Contexto del instalador.
   * @param is Pantalla del instalador.
   * @return True si el tipo de instalacion no es 0, False en otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext c, final InstallerScreen is)
      throws Exception {

    // Any value other than 0 counts as true. A missing "tipoInstal" throws a NullPointerException
    // on unboxing instead of returning false.
    final Integer tipoInstal = ((Integer) c.getVariable("tipoInstal"));

    if (tipoInstal.intValue() != 0) {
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
