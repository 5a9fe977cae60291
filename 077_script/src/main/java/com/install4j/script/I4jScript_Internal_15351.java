/*
 * Builds the program's launch arguments and shortcut name from variables set by the earlier form
 * scripts. Install type 0 contributes domain and configuration id; type 1 contributes URL,
 * timeout, WLS version and an optional CRM id. Window and trace options are then appended as
 * flags, and both results are stored in the context. Those scripts must have run first, or the
 * casts and lookups here see null.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15351 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Genera los parametros para el lanzamiento.
   * 
   * @param c Contexto del instalador.
   * @param ia Instalacion.
   * @return True si se han generado los parametros correctamente, False en otro
   *         caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext c, final InstallAction ia)
      throws Exception {

    String params = "";
    String mainArgs = "";

    // A compiler variable, fixed when the installer is built; only "S" adds the beta suffix to the
    // shortcut name.
    final String BETA = c.getCompilerVariable("beta");

    final Integer tipoInstal =
        ((Integer) c.getVariable("tipoInstal"));

    // Any tipoInstal other than 0 or 1 leaves params empty, so only the option flags are produced.
    if (tipoInstal.intValue() == 0) {

      final String dominio = ((String) c.getVariable("dominio"));
      final String configId = ((String) c.getVariable("configId"));

      // For example, dominio "example.org" and configId "7" give "-d example.org -cfg 7".
      params = "-d " + dominio + " -cfg " + configId;

    } else if (tipoInstal.intValue() == 1) {

      final String url = (String) c.getVariable("url");
      final String timeout = (String) c.getVariable("timeout");
      final String wlsVersion = (String) c.getVariable("wlsVersion");
      final String idCrm = (String) c.getVariable("idCRM");

      params = "-url " + url;
      params += " -t " + timeout;
      params += " -wlv " + wlsVersion;
      // The CRM flag is added only for a non-empty id.
      if (!StringUtils.isEmpty(idCrm)) {
        params += " -idcrm " + idCrm;
      }
    }

    mainArgs = params;

    // Each optional flag carries its own leading space, so appending "-fs S" gives "-d example.org
    // -cfg 7 -fs S".
    mainArgs += ("S".equals(((String) c.getVariable("iniciarMaximizado")))
        ? " -fs S" : "");

    final String anchoVentana = ((String) c.getVariable("anchoVentana"));
    final String altoVentana = ((String) c.getVariable("altoVentana"));

    // Width and height are passed only as a pair; if either is empty, both are omitted.
    mainArgs +=
        (!StringUtils.isEmpty(anchoVentana) && !StringUtils.isEmpty(altoVentana)
            ? " -ww " + anchoVentana + " -wh " + altoVentana : "");

    // DPI is always appended, so scaling index 4 yields "-dpi 0".
    mainArgs += " -dpi " + ((Integer) c.getVariable("clientDpi"));
    // The sandbox test is inverted: "N" adds "-dsb S", and "S" adds nothing.
    mainArgs += ("N".equals(((String) c.getVariable("modoSandbox")))
        ? " -dsb S" : "");
    mainArgs += ("S".equals(((String) c.getVariable("trazaMaxima")))
        ? " -trm S" : "");
    mainArgs += ("S".equals(((String) c.getVariable("trazaWebBrowser")))
        ? " -trwb S" : "");
    mainArgs +=
        ("S".equals(((String) c.getVariable("webBrowserInstanciaUnica")))
            ? " -wbu S" : "");
    mainArgs +=
        ("S".equals(((String) c
            .getVariable("webBrowserDirectorioCompartido"))) ? " -wbc S" : "");
    mainArgs +=
        ("S".equals(((String) c.getVariable("webBrowserGPU"))) ? " -wbgpu S" : "");

    // A fixed prefix, a space and the configuration name form the shortcut name; a null name
    // becomes the text "null".
    final String nombreAccesoDirecto =
        "LIBRA " + ((String) c.getVariable("nombreConfig"))
            + ("S".equals(BETA) ? " (BETA)" : "");

    c.setVariable("mainArgs", mainArgs);
    c.setVariable("nombreAccesoDirecto", nombreAccesoDirecto);

    return true;
  }

  /**
   * {@inheritDoc}
   */
  protected Object evaluate(final Object[] pArgs) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) pArgs[0],
                     (InstallAction) pArgs[1]));
  }
}
