package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_53 extends com.install4j.runtime.installer.helper.Script {
    private static final long serialVersionUID = 1L;
    
    private boolean eval(UninstallerContext context, UninstallAction action, java.io.File file) throws Exception {
        boolean bIgnore = file.getAbsolutePath().indexOf(".install4j") != -1;
		// Substring match on the whole path, so any ancestor folder containing one of these words
		// also excludes the file.
		boolean bDir = file.getAbsolutePath().indexOf("aplicacao") != -1 || file.getAbsolutePath().indexOf("gravadas") != -1 || file.getAbsolutePath().indexOf("transmitidas") != -1;
		boolean bRemover = file.getName().equalsIgnoreCase("IRPF2024");
		if ( !bIgnore && !bDir ) {
			// Remove os arquivos contidos diretamente nesta pasta
			java.io.File[] files = file.listFiles();
			// listFiles returns null for a non-directory or unreadable folder, so nothing is
			// deleted then.
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isFile() && files[i].exists()) {
						files[i].delete();
					}
				}
			}
		}
		
		// True only for an IRPF2024 folder, in any letter case, outside excluded paths.
		if ( !bIgnore && !bDir && bRemover ) {// pasta IRPF2024
			return true;
		}
		else {
			return false;
		}
    }
    
    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallAction)parameters[1], (java.io.File)parameters[2]));
    }
}
