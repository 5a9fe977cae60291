package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_53 extends Script {

    private static final long serialVersionUID = 1L;

    /**
     * Deletes the plain files directly inside the given path unless its absolute path contains
     * ".install4j", "aplicacao", "gravadas" or "transmitidas"; delete failures are ignored.
     * Returns true only for such an unprotected path whose own name equals GCAP2025, ignoring
     * case.
     */
    private boolean eval(UninstallerContext context, UninstallAction action, File ficheiro) throws Exception {
		
		boolean bInstall4j = false;
		boolean bAplicacao = false;
		boolean bGcap = false;

		// indexOf is case-sensitive and matches anywhere in the path, so a parent folder counts
		// too, e.g. /opt/x/transmitidas/logs is protected.
		if (ficheiro.getAbsolutePath().indexOf(".install4j") != -1) {
			bInstall4j = true;
		}
		if (
				ficheiro.getAbsolutePath().indexOf("aplicacao") != -1 ||
				ficheiro.getAbsolutePath().indexOf("gravadas") != -1 ||
				ficheiro.getAbsolutePath().indexOf("transmitidas") != -1
			) {
			bAplicacao = true;
		}
		if (ficheiro.getName().equalsIgnoreCase("GCAP2025")) {
			bGcap = true;
		}
		if (!bInstall4j && !bAplicacao) {
			File[] ficheiros = ficheiro.listFiles();
			// listFiles() returns null for plain files or on I/O errors
			if (ficheiros != null) {
				// Only direct children are checked; subfolders and their contents stay untouched.
				for (int i = 0; i < ficheiros.length; i++) {
				    if (ficheiros[i].isFile()) {
				        if (ficheiros[i].exists()) {
				            ficheiros[i].delete();
				        }
				    }
				}
			}
		}
		// Same guard as the deletion, so a protected path named GCAP2025 still yields false.
		if (!bInstall4j && !bAplicacao) {
			if (bGcap) {
				return true;
			}
		}

        return false;
	}

    @Override
    protected Object evaluate(Object[] objects) throws Exception {
        // Arguments arrive by position: context, action, then the file; the boolean result goes
        // through PrimitiveWrapper.wrap before being returned.
        return PrimitiveWrapper.wrap(eval((UninstallerContext)objects[0], (UninstallAction)objects[1], (File)objects[2]));
    }
}
