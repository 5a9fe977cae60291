/*
 * Install action that builds the launcher command line in mainArgs and the names nombreRegistro
 * and nombreAccesoDirecto from variables published by I4jScript_Internal_15270 and
 * I4jScript_Internal_15273. The connection part depends on tipoInstal, and the display and trace
 * options are then appended as flag pairs. It always returns true.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_15281 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction installAction) throws Exception {
        String mainArgs = "";

        String nombreRegistro = (String) context.getVariable("nombreRegistro");
        String beta = context.getCompilerVariable("beta");

        Integer tipoInstalacion = (Integer) context.getVariable("tipoInstal");

        // tipoInstal 0 passes domain and configuration, so dominio d1 and configId c1 give "-d d1
        // -cfg c1" and nombreRegistro "(d1)".
        if (tipoInstalacion == 0) {
            // Apartado Instalación Normal
            String dominio = (String) context.getVariable("dominio");
            String configId = (String) context.getVariable("configId");
            mainArgs = "-d " + dominio + " -cfg " + configId;

            nombreRegistro = "(" + dominio + ")";

        } else if (tipoInstalacion == 1) {
            // Apartado Instalación Avanzada
            String url = (String) context.getVariable("url");
            String timeout = (String) context.getVariable("timeout");
            String wlsVersion = (String) context.getVariable("wlsVersion");
            String idCRM = (String) context.getVariable("idCRM");

            // This line joins the values that I4jScript_Internal_15270 stored, and idCRM is
            // appended only when it is non-empty.
            mainArgs = "-url " + url + " -t " + timeout + " -wlv " + wlsVersion;
            if (!StringUtils.isEmpty(idCRM))
                mainArgs = mainArgs + " -idcrm " + idCRM;

            nombreRegistro = "(" + (String) context.getVariable("nombreConfig") + " 'Avanzada')";
        }

        // Any other tipoInstal value leaves mainArgs empty before the options and keeps
        // nombreRegistro as it was read.
        String iniciarMaximizado = (String) context.getVariable("iniciarMaximizado");
        String anchoVentana = (String) context.getVariable("anchoVentana");
        String altoVentana = (String) context.getVariable("altoVentana");
        Integer clientDpi = (Integer) context.getVariable("clientDpi");

        String modoSandbox = (String) context.getVariable("modoSandbox");
        String trazaMaxima = (String) context.getVariable("trazaMaxima");
        String trazaWebBrowser = (String) context.getVariable("trazaWebBrowser");
        String webBrowserInstanciaUnica = (String) context.getVariable("webBrowserInstanciaUnica");
        String webBrowserDirectorioCompartido = (String) context.getVariable("webBrowserDirectorioCompartido");
        String webBrowserGPU = (String) context.getVariable("webBrowserGPU");

        // Flags are compared with "S".equals, so a variable that was never set counts as off.
        if ("S".equals(iniciarMaximizado)) {
            mainArgs = mainArgs + " -fs S";
        }
        // The size arguments need both values to be non-empty, so an empty width drops the height
        // too.
        if (!StringUtils.isEmpty(anchoVentana) && !StringUtils.isEmpty(altoVentana))
            mainArgs = mainArgs + " -ww " + anchoVentana + " -wh " + altoVentana;

        // -dpi is always added, and scaling index 4 yields "-dpi 0".
        mainArgs = mainArgs + " -dpi " + clientDpi;
        // The sandbox flag is inverted: -dsb S is added only when modoSandbox is "N", and not when
        // it is unset.
        if ("N".equals(modoSandbox)) {
            mainArgs = mainArgs + " -dsb S";
        }
        if ("S".equals(trazaMaxima)) {
            mainArgs = mainArgs + " -trm S";
        }
        if ("S".equals(trazaWebBrowser)) {
            mainArgs = mainArgs + " -trwb S";
        }
        if ("S".equals(webBrowserInstanciaUnica)) {
            mainArgs = mainArgs + " -wbu S";
        }
        if ("S".equals(webBrowserDirectorioCompartido)) {
            mainArgs = mainArgs + " -wbc S";
        }
        if ("S".equals(webBrowserGPU)) {
            mainArgs = mainArgs + " -wbgpu S";
        }

        context.setVariable("mainArgs", mainArgs);

        // Información Generada
        context.setVariable("nombreRegistro", nombreRegistro);
        // The shortcut name is a fixed prefix followed by nombreConfig, with " (BETA)" added when
        // the compiler variable beta is "S".
        context.setVariable("nombreAccesoDirecto", "LIBRA " + (String) context.getVariable("nombreConfig") + ("S".equals(beta) ? " (BETA)" : ""));

        return true;
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }

}
