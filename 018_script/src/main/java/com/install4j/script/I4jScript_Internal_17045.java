/*
 * Reads the update URL chosen on a form screen and stores it in the updatesUrl variable when it
 * differs from the compile-time sys.updatesUrl. During a confirmed update the radio selection
 * comes from rbTipoInstal, and otherwise from tipoInstal. Selection 0 takes the hidden URL field
 * and 1 takes the visible one. Any other value leaves the URL empty, so nothing is stored.
 */
package com.install4j.script;

import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

/**
 * Classname: I4jScript_Internal_17045
 */
public class I4jScript_Internal_17045 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, InstallerScreen installerScreen, FormEnvironment formEnvironment) throws Exception {
        java.lang.String rbTipoInstal;
        rbTipoInstal = "rbTipoInstal";
        java.lang.String itUpdatesUrlHidden;
        itUpdatesUrlHidden = "itUpdatesUrlHidden";
        java.lang.String itUpdatesUrl;
        itUpdatesUrl = "itUpdatesUrl";
        java.lang.String urlActualizacion;
        urlActualizacion = "";
        java.lang.String urlActualCompilador;
        urlActualCompilador = context.getCompilerVariable("sys.updatesUrl");
        if (context.getBooleanVariable("sys.confirmedUpdateInstallation")) {
            java.lang.Integer rb;
            rb = (java.lang.Integer) context.getVariable(rbTipoInstal);
            // rb is unboxed for the comparison, so a variable that is not set throws a
            // NullPointerException instead of falling through to an empty URL.
            if (rb == 0) {
                urlActualizacion = (java.lang.String) context.getVariable(itUpdatesUrlHidden);
            } else if (rb == 1) {
                urlActualizacion = (java.lang.String) context.getVariable(itUpdatesUrl);
            }
        } else {
            java.lang.Integer rb;
            rb = (java.lang.Integer) context.getVariable("tipoInstal");
            if (rb == 0) {
                urlActualizacion = (java.lang.String) context.getVariable(itUpdatesUrlHidden);
            } else if (rb == 1) {
                urlActualizacion = (java.lang.String) context.getVariable(itUpdatesUrl);
            }
        }
        // The empty check comes first. An empty selection, or one equal to sys.updatesUrl, leaves
        // updatesUrl as it was.
        if (!StringUtils.isEmpty(urlActualizacion) && !urlActualCompilador.equals(urlActualizacion)) {
            context.setVariable("updatesUrl", urlActualizacion);
        }
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2]);
        return null;
    }
}
