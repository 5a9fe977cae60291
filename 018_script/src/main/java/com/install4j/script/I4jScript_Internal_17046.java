/*
 * Makes sure TrueType fonts are available on Linux under a subfolder of the font directory that
 * the helper reports. If no .ttf file is found there, the user is asked to confirm, and a command
 * then links the installer's resources/fonts folder into that place. A refusal or a failed command
 * shows a warning that contains the command. The outcome goes into linuxInstalarFonts, which the
 * font check script reads. The variable is left unset when fonts were already found or when no
 * font directory is reported.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17046
 */
public class I4jScript_Internal_17046 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        java.lang.String fuentes;
        fuentes = "";
        java.lang.String ruta;
        ruta = "";
        java.lang.String rutaResources;
        rutaResources = "";
        boolean isLibraInstalarFonts;
        isLibraInstalarFonts = false;
        java.lang.String comandoInstalar;
        comandoInstalar = "";
        java.lang.String mensajeError;
        mensajeError = "";
        fuentes = I4jScript_Internal_0.getLinuxFontsTruetypePath();
        if (!I4jScript_Internal_0.isEmpty(fuentes)) {
            ruta = fuentes + "/libra";
            java.io.File directorioFuentes;
            directorioFuentes = new java.io.File(ruta);
            // A single file ending in .ttf, in the folder or in a folder directly inside it, is
            // enough to count the fonts as installed.
            if (directorioFuentes.exists() && directorioFuentes.isDirectory()) {
                // Stops at the first match, so the order of the listing does not matter for the
                // result.
                for (java.io.File f : directorioFuentes.listFiles()) {
                    if (f.getName().endsWith(".ttf") || (f.isDirectory() && containsTtf(f))) {
                        isLibraInstalarFonts = true;
                        break;
                    }
                }
            }
            if (!isLibraInstalarFonts) {
                rutaResources = ((java.lang.String) context.getVariable("sys.contentDir")) + "/resources/fonts";
                // Builds a symbolic link command. For example, content dir /opt/app gives ln -s
                // /opt/app/resources/fonts followed by the target folder path.
                comandoInstalar = "ln"+" -s"+" " + rutaResources + " " + ruta;
                java.lang.String[] options;
                options = new java.lang.String[] { context.getMessage("ButtonOK"), context.getMessage("ButtonCancel") };
                // Index 0 is the OK button, so only OK runs the command. Any other choice leaves
                // the flag false and leads to the warning.
                if (Util.showOptionDialog(context.getMessage("msg_install_fonts") + context.getMessage("msg_install_long_process"), options, 3) == 0) {
                    boolean comandoExito;
                    comandoExito = I4jScript_Internal_0.executeCommandLine(context, comandoInstalar, true, true);
                    isLibraInstalarFonts = comandoExito;
                }
                if (!isLibraInstalarFonts) {
                    // The {comando} placeholder in the localized message is replaced with the
                    // exact command text, which is then printed to stderr and shown as a warning.
                    mensajeError = context.getMessage("msg_install_fonts_error").replace("{comando}", comandoInstalar);
                    System.err.println(mensajeError);
                    Util.showWarningMessage(mensajeError);
                }
                // Set only on this branch, so it is true only when the user chose OK and the link
                // command reported success.
                context.setVariable("linuxInstalarFonts", isLibraInstalarFonts);
            }
        }
        return true;
    }

    /**
     * Looks only one level deep and returns true on the first name ending in .ttf. An unreadable
     * folder, for which listFiles gives null, returns false.
     */
    private static boolean containsTtf(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        if (files != null) {
            for (java.io.File f : files) {
                if (f.getName().endsWith(".ttf")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
