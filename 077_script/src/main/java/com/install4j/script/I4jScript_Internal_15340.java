package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15340 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Selecciona la configuracion.
   * 
   * @param c Contexto del instalador.
   * @param is Pantalla del instalador.
   * @param fe Entorno del formulario.
   * @return True si la configuracion ha sido seleccionada, False en otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext c, final InstallerScreen is,
      final FormEnvironment fe) throws Exception {

    // The selected index picks entries from two parallel arrays, so "listDnsConfigIds" and
    // "listDnsNombreConfigs" must have the same length and order.
    final Integer indexConfig =
        (Integer) c.getVariable("ddlConfigLibraCAD");

    final String[] listDnsIDsConfig =
        (String[]) c.getVariable("listDnsConfigIds");
    final String[] listDnsNombresConfig =
        (String[]) c.getVariable("listDnsNombreConfigs");

    // An index outside either array throws ArrayIndexOutOfBoundsException rather than returning
    // false.
    final String configId = listDnsIDsConfig[indexConfig.intValue()];
    final String nombreConfig =
        listDnsNombresConfig[indexConfig.intValue()];

    c.setVariable("indexConfig", indexConfig);

    c.setVariable("configId", configId);
    c.setVariable("nombreConfig", nombreConfig);

    // Always true once the lookups succeed.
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
