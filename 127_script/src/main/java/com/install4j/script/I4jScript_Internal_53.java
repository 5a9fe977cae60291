/*
 * Decides during uninstall whether a path may be removed, and first empties the regular files out
 * of any directory whose absolute path avoids the protected substrings; evaluate unpacks context,
 * action and file from the parameter array and wraps the boolean result.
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
			//Cuidado para nao errar no caminho!
			boolean teste1 = file.getAbsolutePath().indexOf(".install4j") != -1;
			// Matching is case-sensitive on the whole absolute path, so a match in any parent
			// folder also protects this entry.
			boolean teste2 = file.getAbsolutePath().indexOf("aplicacao") != -1 ||
							 file.getAbsolutePath().indexOf("gravadas") != -1    ||
							 file.getAbsolutePath().indexOf("transmitidas") != -1;  	
			boolean teste3 = file.getName().equalsIgnoreCase("AR2026");
			
			if ((teste1 == false) && (teste2 == false)) {
			  // For a plain file listFiles returns null, so only directories get emptied.
			  File[] arquivos = file.listFiles();

			  if (arquivos != null) {
			    for (int i = 0; i < arquivos.length; i++) {
				    // Only direct child files are deleted; subfolders stay, and a failed delete is
				    // ignored.
				    if (arquivos[i].isFile()){
						if (arquivos[i].exists()) {
							arquivos[i].delete();
						}
				    } 
			    }
			  }
			} 
			// Only the AR2026 directory itself is reported as deletable
			if ((teste1 == false) && (teste2 == false) && (teste3 == true)) {
			    return true;				
			} else {
			    return false;				   				
			}				
			
		
  }

  protected Object evaluate(Object[] parameterValues) throws Exception {
    // Slots 0, 1 and 2 must hold these exact types, or the casts throw ClassCastException.
    return PrimitiveWrapper.wrap(this.eval((UninstallerContext)parameterValues[0], (UninstallAction)parameterValues[1], (File)parameterValues[2]));
  }
}
