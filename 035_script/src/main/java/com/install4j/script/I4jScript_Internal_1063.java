/*
 * Chooses the plugins directory for the current platform and creates it through the installer
 * context. It returns the directory as a File. On macOS the OSX_SPLIT compiler variable picks
 * between a fixed shared folder and the folder two levels above the content directory; other
 * platforms use the installation directory. The directory is registered with
 * UninstallMode.IF_CREATED, so the uninstaller removes it only when this install created it.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_1063 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(final com.install4j.api.context.InstallerContext context,
            final com.install4j.api.actions.InstallAction action) throws java.lang.Exception {

        File installDir = context.getInstallationDirectory();

        String pluginDirName = "plugins";

        // Read as a String; only the non-split macOS branch below uses it.
        File contentDir = new File((String) context.getVariable("sys.contentDir"));

        File pluginsDir;

        if (com.install4j.api.Util.isMacOS()) {

            boolean osx_split = com.calremex.install4j.InstallUtil.getBooleanCompilerVariable(
                    context, "OSX_SPLIT");

            if (osx_split) {

                // A fixed absolute path under /Users/Shared, the same for every user on the
                // machine.
                pluginsDir = new File("/Users/Shared/Library/Application Support/Vuze/"
                        + pluginDirName);

            } else {

                // Two levels up from the content directory: a content dir of /A/B/C gives /A. With
                // fewer than two parent levels getParentFile returns null and the next
                // getParentFile call throws.
                File osDir = contentDir.getParentFile().getParentFile();

                pluginsDir = new File(osDir, pluginDirName);
            }
        } else {

            pluginsDir = new File(installDir, pluginDirName);
        }

        // Registering through the context rather than File.mkdirs lets the uninstaller track
        // whether it created the directory.
        context.installDirectory(pluginsDir,
                com.install4j.api.context.UninstallMode.IF_CREATED);

        return pluginsDir;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval(
                (com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }

}
