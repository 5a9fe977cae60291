/*
 * Screen script that turns the advanced display and tracing inputs into the variables that
 * I4jScript_Internal_15281 reads. Checkboxes become "S" or "N" strings, the resolution dropdown
 * becomes a width and height pair of strings, and the scaling dropdown becomes an integer DPI. It
 * always returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.Arrays;

public class I4jScript_Internal_15273 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        String idCbMaximizado = "cbMaximizado";
        String idDdlResolucionVentana = "ddlResolucionVentana";
        String idAnchoVentana = "itAnchoVentana";
        String idAltoVentana = "itAltoVentana";
        String idDdlEscalado = "ddlEscalado";
        String idCbSandbox = "cbSandbox";
        String idCbTraza = "cbTraza";
        String idCbTrazaBrowser = "cbTrazaBrowser";
        String idCbBrowserInstancia = "cbBrowserInstancia";
        String idCbBrowserDirectorioCompartido = "cbBrowserDirectorioCompartido";
        String idCbBrowserGPU = "cbBrowserGPU";

        String idCustomIdDdlResolucionVentana = "customIdDdlResolucionVentana";

        // Apartado Opciones Avanzadas
        boolean iniciarMaximizado = context.getBooleanVariable(idCbMaximizado);
        context.setVariable("iniciarMaximizado", iniciarMaximizado ? "S" : "N");

        String anchoVentana = "";
        String altoVentana = "";
        
        DropdownListComponent ddlResolucionVentana = (DropdownListComponent) formEnvironment.getFormComponentById(idCustomIdDdlResolucionVentana);
        // Without the component, the entry count needed to spot the custom option is unknown, so
        // both sizes stay empty.
        if (ddlResolucionVentana != null) {
            int ddlResolucionVentanaSelected = (int) context.getVariable(idDdlResolucionVentana);

            // Index 0 leaves both sizes empty, so the argument builder adds no size arguments.
            if (ddlResolucionVentanaSelected == 0) {
                anchoVentana = "";
                altoVentana = "";
            } else if (ddlResolucionVentanaSelected == 1) {
                anchoVentana = "0";
                altoVentana = "0";
            } else if (ddlResolucionVentanaSelected == ddlResolucionVentana.getListEntries().length - 1) {
                Long itAnchoVentanaValue = (Long) context.getVariable(idAnchoVentana);
                Long itAltoVentanaValue = (Long) context.getVariable(idAltoVentana);

                anchoVentana = itAnchoVentanaValue > 0 ? String.valueOf(itAnchoVentanaValue) : "";
                altoVentana = itAltoVentanaValue > 0 ? String.valueOf(itAltoVentanaValue) : "";
            } else {
                // Entries between the two fixed ones and the custom last one map to
                // listResolutions shifted by two, so a selected index of 3 reads element 1.
                Object[] listResolucionesValues = (Object[]) context.getVariable("listResolutions");
                // Every element must be a String, otherwise the typed copy throws
                // ArrayStoreException.
                String vec[] = Arrays.copyOf(listResolucionesValues, listResolucionesValues.length, String[].class);
                String resolutionValue = vec[ddlResolucionVentanaSelected - 2];
                // Text from the first parenthesis onward is dropped and the rest is split on x, so
                // "1280x720(HD)" gives width 1280 and height 720.
                resolutionValue = resolutionValue.indexOf("(") == -1 ? resolutionValue : resolutionValue.substring(0, resolutionValue.indexOf("("));
                String arr[] = resolutionValue.split("x");

                anchoVentana = arr[0];
                altoVentana = arr[1];
            }
        }

        // Scaling indexes 0 to 3 map to 96, 120, 144 and 192 DPI, index 4 maps to 0, and any other
        // value keeps 96.
        int ddlEscalado = (int) context.getVariable(idDdlEscalado);
        int clientDpi = 96;
        if (ddlEscalado == 0) {
            clientDpi = 96;
        } else if (ddlEscalado == 1) {
            clientDpi = 120;
        } else if (ddlEscalado == 2) {
            clientDpi = 144;
        } else if (ddlEscalado == 3) {
            clientDpi = 192;
        } else if (ddlEscalado == 4) {
            clientDpi = 0;
        }

        context.setVariable("anchoVentana", anchoVentana);
        context.setVariable("altoVentana", altoVentana);
        // clientDpi is stored as an Integer, which matches the cast in the argument builder.
        context.setVariable("clientDpi", clientDpi);
        
        // Each checkbox flag is stored as "S" when ticked and "N" otherwise, because the builder
        // tests these strings rather than booleans.
        context.setVariable("modoSandbox", context.getBooleanVariable(idCbSandbox) ? "S" : "N");
        context.setVariable("trazaMaxima", context.getBooleanVariable(idCbTraza) ? "S" : "N");
        context.setVariable("trazaWebBrowser", context.getBooleanVariable(idCbTrazaBrowser) ? "S" : "N");
        context.setVariable("webBrowserInstanciaUnica", context.getBooleanVariable(idCbBrowserInstancia) ? "S" : "N");
        context.setVariable("webBrowserDirectorioCompartido", context.getBooleanVariable(idCbBrowserDirectorioCompartido) ? "S" : "N");
        context.setVariable("webBrowserGPU", context.getBooleanVariable(idCbBrowserGPU) ? "S" : "N");

        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]));
    }

}
