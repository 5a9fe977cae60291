package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_53 extends Script {
	private static final long serialVersionUID = 1L;

    /**
     * Protection is a substring test on the whole absolute path, so any ancestor folder whose name
     * contains one of these words also exempts this folder. Only plain files are deleted;
     * subfolders remain.
     */
    private boolean clearAndCheckFolder(UninstallerContext context, UninstallAction action, File path) throws Exception {
        // Identifica a pasta .install4j
        boolean hideFolder = path.getAbsolutePath().indexOf(".install4j") != -1;

        // Proteção para as pastas de dados
        boolean isIgnored = path.getAbsolutePath().indexOf("aplicacao") != -1 
                || path.getAbsolutePath().indexOf("gravadas") != -1 
                || path.getAbsolutePath().indexOf("transmitidas") != -1;

        // Identifica a raiz
        boolean isRootITR2025 = path.getName().equalsIgnoreCase("ITR2025");

        // Se não for nenhuma das pastas protegidas ou ignoradas, remove todos os arquivos soltos
        if (!hideFolder && !isIgnored) {
            File[] files = path.listFiles();
            // listFiles gives null when the path is not a directory or cannot be read, and then
            // nothing is deleted.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile() && files[i].exists()) {
                        files[i].delete();
                    }
                }
            }
        }

        // Retorna true somente quando:
        // 1. NÃO é a pasta .install4j (hideFolder = false)
        // 2. NÃO é uma das pastas protegidas (isIgnored = false)
        // 3. É exatamente a pasta ITR2025 (isRootITR2025 = true)
        return (!hideFolder && !isIgnored) && isRootITR2025;
    }
	
	protected Object evaluate(Object[] _param) throws Exception {
		// Arguments are expected in the order context, action, folder; the boolean is wrapped for
		// the caller.
		return PrimitiveWrapper.wrap(clearAndCheckFolder((UninstallerContext) _param[0], (UninstallAction) _param[1], (File) _param[2]));
	}
}
