package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

import java.io.File;

/**
 * Instalación de fuentes Linux
 */
public class I4jScript_Internal_15291 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    /**
     * Installs the bundled fonts on Linux when the libra truetype folder has none. It records the
     * outcome in linuxInstalarFonts.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {

        boolean fontExist = false;
        String linuxFontsPath = I4jScript_Internal_0.getLinuxFontsTruetypePath();

        // Nothing happens when no truetype fonts path is found.
        if (!I4jScript_Internal_0.isEmpty(linuxFontsPath))
        {

            String dirFonts = linuxFontsPath + "/libra";
            File file = new File(dirFonts);
            // A single .ttf file in the libra folder, or in a folder directly inside it, counts as
            // fonts already present and skips the whole install step.
            if (file.exists() && file.isDirectory())
            {

                File[] listaFicheros = file.listFiles();
                for (File fichero : listaFicheros)
                {
                    if (fichero.getName().endsWith(".ttf") || (fichero.isDirectory() && containsTtf(fichero)))
                    {
                        fontExist = true;
                        break;
                    }
                }
            }

            if (!fontExist)
            {
                // Creación del comando de instalación de fuentes linux
                String sysContentDir = (String) context.getVariable("sys.contentDir");
                String source = sysContentDir + "/resources/fonts";
                // Links the bundled fonts folder in as the libra folder instead of copying the
                // files.
                String commandFontInstall = "ln -s " + source + " " + dirFonts;

                String[] buttonList = {context.getMessage("ButtonOK"), context.getMessage("ButtonCancel")};

                // Se desea instalar fuentes linux necesarias
                if (Util.showOptionDialog(context.getMessage("msg_install_fonts") + context.getMessage("msg_install_long_process"), buttonList, 3) == 0)
                    fontExist = I4jScript_Internal_0.executeCommandLine(context, commandFontInstall, true, true);

                if (!fontExist)
                {
                    // mensaje de error para ejecución manual
                    String error = context.getMessage("msg_install_fonts_error").replace("{comando}", commandFontInstall);
                    System.err.println(error);
                    Util.showWarningMessage(error);
                }

                // Se carga la variable para indicar si se instalan las fuentes
                context.setVariable("linuxInstalarFonts", fontExist);
            }
        }

        return true;
    }

    private static boolean containsTtf(File dir)
    {
        File[] ficheros = dir.listFiles();
        if (ficheros != null)
        {
            for (File fichero : ficheros)
            {
                if (fichero.getName().endsWith(".ttf"))
                    return true;
            }
        }
        return false;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
