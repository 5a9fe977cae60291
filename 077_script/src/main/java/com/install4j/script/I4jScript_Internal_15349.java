package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_15349 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Establece el color seleccionado.
   * 
   * @param context Contexto del instalador.
   * @param is Pantalla del instalador.
   * @param fe Entorno del formulario.
   * @return True si se ha seleccionado un color correctamente, False en otro
   *         caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext context, final InstallerScreen is,
      final FormEnvironment fe) throws Exception {

    final Integer colorIconoIndex =
        (Integer) context.getVariable("ddlColoresIconoCAD");

    // Every entry must be a string for the copy into String[]; an index outside the list throws
    // ArrayIndexOutOfBoundsException, and a missing one a NullPointerException.
    final Object[] listColoresIcono =
        ((Object[]) context.getVariable("listColores"));
    final String[] listaGenerica =
        Arrays.copyOf(listColoresIcono, listColoresIcono.length, String[].class);

    final String colorIcono = listaGenerica[colorIconoIndex.intValue()];
    context.setVariable("colorIcono", colorIcono);

    // Always true when no exception is thrown.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) pArgs[0],
                     (InstallerScreen) pArgs[1],
                     (FormEnvironment) pArgs[2]));
  }
}
