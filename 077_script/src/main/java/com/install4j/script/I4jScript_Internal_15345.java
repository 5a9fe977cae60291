/*
 * Turns the window options chosen on a form into text variables that the launch-argument script
 * reads. Checkboxes become "S" or "N". The resolution dropdown index becomes width and height
 * strings, and the scaling index becomes a DPI number. All values are written to the installer
 * context, and the method always returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_15345 extends com.install4j.runtime.installer.helper.Script {

private static final long serialVersionUID = 1L;

  /**
   * Establece los parametros para la ventana.
   * 
   * @param c Contexto del instalador.
   * @param is Pantalla del instalador.
   * @param fe Entorno del formulario.
   * @return True si se han establecido los parametros correctamente, False en
   *         otro caso.
   * @throws Exception La excepcion general.
   */
  private boolean eval(final InstallerContext c,
      final InstallerScreen is, final FormEnvironment fe) throws Exception {

    // Variable keys bound to form fields; the key ending in "COMPONENTE" below is a component id
    // used to fetch the dropdown itself.
    final String CB_ID_MAXIMIZADO = "cbMaximizadoCAD";
    final String DDL_ID_RESOLUCION_VENTANA =
        "ddlResolucionVentanaCAD";
    final String IT_ID_ANCHO_VENTANA =
        "itAnchoVentanaCAD";
    final String IT_ID_ALTO_VENTANA = "itAltoVentanaCAD";
    final String DDL_ID_ESCALADO = "ddlEscaladoCAD";
    final String CB_ID_SANDBOX = "cbSandboxCAD";
    final String CB_ID_TRAZA = "cbTrazaCAD";
    final String CB_ID_TRAZA_BROWSER = "cbTrazaBrowserCAD";
    final String CB_ID_BROWSER_INSTANCIA = "cbBrowserInstanciaCAD";
    final String CB_ID_BROWSER_DIRECTORIO_COMPARTIDO =
        "cbBrowserDirectorioCompartidoCAD";
    final String CB_ID_BROWSER_GPU = "cbBrowserGPUCAD";

    final String DDL_ID_RESOLUCION_VENTANA_COMPONENTE =
        "customIdDdlResolucionVentanaCAD";

    // Every checkbox is stored as "S" for checked and "N" otherwise, the form the launch script
    // compares against.
    c.setVariable("iniciarMaximizado", (c
        .getBooleanVariable(CB_ID_MAXIMIZADO) ? "S" : "N"));

    final DropdownListComponent ddlResolucionesComponente =
        (DropdownListComponent) fe
            .getFormComponentById(DDL_ID_RESOLUCION_VENTANA_COMPONENTE);

    String anchoVentana = "";
    String altoVentana = "";
    // If the dropdown component is not found, width and height stay empty, so no window-size
    // arguments are produced.
    if (ddlResolucionesComponente != null) {
      final int indexResolucion = (Integer) c
          .getVariable(DDL_ID_RESOLUCION_VENTANA);

      // Index 0 gives empty size, index 1 gives "0" by "0", the last entry means custom size, and
      // every other index reads listResolutions at index minus 2. Index 1 is tested first, so with
      // a two-entry list it never counts as custom.
      if (indexResolucion == 0) {

        anchoVentana = "";
        altoVentana = "";

      } else if (indexResolucion == 1) {

        anchoVentana = "0";
        altoVentana = "0";

      } else if (indexResolucion == ddlResolucionesComponente
          .getListEntries().length - 1) {

        // Custom size: a value of 0 or less becomes empty. For example, 1280 by 0 gives "1280" and
        // "", and the launch script then omits both -ww and -wh.
        final Long resolucionX =
            (Long) c.getVariable(IT_ID_ANCHO_VENTANA);
        final Long resolucionY =
            (Long) c.getVariable(IT_ID_ALTO_VENTANA);
        anchoVentana =
            (resolucionX > 0 ? String.valueOf(resolucionX) : "");
        altoVentana =
            (resolucionY > 0 ? String.valueOf(resolucionY) : "");

      } else {

        // Copying into String[] throws ArrayStoreException if any element is not a String.
        final Object[] listResolutionsObj =
            (Object[]) c.getVariable("listResolutions");
        final String[] listResolutions =
            Arrays.copyOf(listResolutionsObj, listResolutionsObj.length,
                String[].class);
        final String resolucionCompleta =
            listResolutions[indexResolucion - 2];

        final String resolucion;
        // Text from "(" onward is dropped, so "1024x768(4:3)" becomes "1024x768".
        if (resolucionCompleta.indexOf("(") == -1) {
          resolucion = resolucionCompleta;
        } else {
          resolucion =
              resolucionCompleta.substring(0, resolucionCompleta
                  .indexOf("("));
        }

        // The size is split on "x", so "1024x768" gives width "1024" and height "768"; text
        // without an "x" makes the height lookup throw.
        anchoVentana = resolucion.split("x")[0];
        altoVentana = resolucion.split("x")[1];
      }
    }

    final Integer escaladoIndex = (Integer) c.getVariable(DDL_ID_ESCALADO);

    // Indexes 0 to 3 map to 96, 120, 144 and 192 DPI, index 4 maps to 0, and any other index keeps
    // the default 96; a null index throws when unboxed.
    Integer escaladoValue = 96;
    if (escaladoIndex == 0) {
      escaladoValue = 96;
    } else if (escaladoIndex == 1) {
      escaladoValue = 120;
    } else if (escaladoIndex == 2) {
      escaladoValue = 144;
    } else if (escaladoIndex == 3) {
      escaladoValue = 192;
    } else if (escaladoIndex == 4) {
      escaladoValue = 0;
    }

    // clientDpi is stored as an Integer, unlike the text variables around it; the launch script
    // casts it back to Integer.
    c.setVariable("anchoVentana", anchoVentana);
    c.setVariable("altoVentana", altoVentana);
    c.setVariable("clientDpi", escaladoValue);

    c.setVariable("modoSandbox", (c
        .getBooleanVariable(CB_ID_SANDBOX) ? "S" : "N"));
    c.setVariable("trazaMaxima", (c.getBooleanVariable(CB_ID_TRAZA) ? "S"
        : "N"));
    c.setVariable("trazaWebBrowser",
        (c.getBooleanVariable(CB_ID_TRAZA_BROWSER) ? "S" : "N"));
    c.setVariable("webBrowserInstanciaUnica",
        (c.getBooleanVariable(CB_ID_BROWSER_INSTANCIA) ? "S" : "N"));
    c.setVariable("webBrowserDirectorioCompartido",
        (c.getBooleanVariable(CB_ID_BROWSER_DIRECTORIO_COMPARTIDO) ? "S"
            : "N"));
    c.setVariable("webBrowserGPU",
        (c.getBooleanVariable(CB_ID_BROWSER_GPU) ? "S" : "N"));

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
