/*
 * Collects the connection settings entered on a form and republishes them under the names the
 * launch-argument script reads for install type 1. The protocol index becomes a scheme, and the
 * WLS version label is looked up from the dropdown's own entries. The URL is built by
 * FormsUtils.getUrlApplet from scheme, host, port and configuration text. The method always
 * returns true; bad or missing values surface as exceptions instead.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.FormsUtils;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15343 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Genera la url de la instalacion.
   * 
   * @param c Contexto del instalador
   * @param is Pantalla del instalador.
   * @param fe Entorno del formulario.
   * @return True si se genera la url correctamente, False en otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext c, final InstallerScreen is,
      final FormEnvironment fe) throws Exception {

    // These strings are installer variable keys bound to form fields, except
    // WLSVERSION_COMPONENT_NAME, which is a component id used to reach the dropdown itself.
    final String IT_ID_NOMBRE_CONFIG =
        "itNombreConfigCAD";
    final String IT_ID_CRM = "itIdCRMCAD";
    final String DDL_ID_PROTOCOL = "ddlProtocolCAD";
    final String IT_ID_HOST = "itHostCAD";
    final String IT_ID_PUERTO = "itPortCAD";
    final String IT_ID_TIMEOUT = "itTimeoutCAD";
    final String IT_ID_CONFIG_LIBRA_SAA =
        "itConfigLibraSaaCAD";
    final String DDL_ID_WLSVERSION =
        "ddlWlsVersionCAD";
    final String WLSVERSION_COMPONENT_NAME =
        "customIdDdlWlsVersionCAD";

    final String nombreConfig = (String) c.getVariable(IT_ID_NOMBRE_CONFIG);
    final Integer protocol = (Integer) c.getVariable(DDL_ID_PROTOCOL);
    // Index 0 maps to "http" and any other index to "https"; a null protocol throws when unboxed.
    final String protocolStr = (protocol == 0 ? "http" : "https");
    final String hostname = (String) c.getVariable(IT_ID_HOST);
    final Long port = (Long) c.getVariable(IT_ID_PUERTO);
    final String configLibraSaa = (String) c.getVariable(IT_ID_CONFIG_LIBRA_SAA);
    final Long timeout = (Long) c.getVariable(IT_ID_TIMEOUT);
    // The dropdown variable holds the selected index, not its label, so the label is read from the
    // component's list entries; an out-of-range index throws.
    final int posicionWls = ((Integer) c.getVariable(DDL_ID_WLSVERSION));
    DropdownListComponent wlsv = (DropdownListComponent) fe.getFormComponentById(WLSVERSION_COMPONENT_NAME);
    final String wlsVersion = (wlsv.getListEntries())[posicionWls];
    final String idCrm = (String) c.getVariable(IT_ID_CRM);

    // port is narrowed with intValue and must not be null.
    String url =
    						FormsUtils.getUrlApplet(protocolStr, hostname, port.intValue(),
    								configLibraSaa);

    c.setVariable("nombreConfig", nombreConfig);
    c.setVariable("url", url);
    // timeout is stored as text; because it is a Long, String.valueOf(Object) is used, so a null
    // value becomes the string "null".
    c.setVariable("timeout", String.valueOf(timeout));
    c.setVariable("wlsVersion", wlsVersion);
    c.setVariable("idCRM", idCrm);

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
