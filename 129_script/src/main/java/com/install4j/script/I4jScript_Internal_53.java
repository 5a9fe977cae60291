/*
 * Decides for each uninstall entry whether to return true, and as a side effect deletes the plain
 * files directly inside a directory whose absolute path contains none of ".install4j",
 * "aplicacao", "gravadas" or "transmitidas". Paths with any of these substrings are left untouched
 * and yield false.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_53 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, UninstallAction action, File file) throws Exception {
        // Substring test on the full absolute path, so an ancestor such as "/opt/.install4j/x"
        // also matches.
        boolean usa_ROOT_directory = file.getAbsolutePath().indexOf(".install4j") != -1;
        boolean usa_ROOT_directory2;
        if (!(file.getAbsolutePath().indexOf("aplicacao") != -1 || file.getAbsolutePath().indexOf("gravadas") != -1 || //$NON-NLS-1$ //$NON-NLS-2$
                file.getAbsolutePath().indexOf("transmitidas") != -1 //$NON-NLS-1$
        )) {
            usa_ROOT_directory2 = false;
        } else {
            usa_ROOT_directory2 = true;
        }
        // Case-insensitive match on the last path element only, so "gcap2022" also qualifies.
        boolean pasta_doparente = file.getName().equalsIgnoreCase(("GCAP2022")); //$NON-NLS-1$
        if (usa_ROOT_directory == false
                && usa_ROOT_directory2 == false) {
            File[] arquivostemp = file.listFiles();
            // listFiles() returns null when the entry is not a directory
            if (arquivostemp != null) {
                for (int indice = 0; indice < arquivostemp.length; indice++) {
                    // Subdirectories and their contents are kept, and the result of delete is
                    // ignored.
                    if (arquivostemp[indice].isFile()) {
                        if (arquivostemp[indice].exists()) {
                            arquivostemp[indice].delete();
                        }
                    }
                }
            }

        }
        // only the GCAP2022 folder itself is handed back for removal
        if (usa_ROOT_directory == false && usa_ROOT_directory2 == false
                && pasta_doparente == true) {
            return true;
        } else {
            return false;
        }

    }

    
    @Override
    protected Object evaluate(Object[] argTypes) throws Exception {
        // Arguments are cast by position: context, action, then file.
        boolean result = eval((UninstallerContext)argTypes[0], (UninstallAction)argTypes[1], (File)argTypes[2]);
        return PrimitiveWrapper.wrap(result);
    }
}
