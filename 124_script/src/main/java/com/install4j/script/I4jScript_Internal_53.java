/*
 * Decides whether an uninstaller should handle a resolved path, deleting the plain files inside it
 * first unless the path is kept. Paths containing ".install4j" or one of the kept data words
 * return false; otherwise only a folder named GCAP2024, ignoring case, returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_53 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, UninstallAction action, File resolvedFile) throws Exception {

boolean is_install4j = false;
boolean is_NoErased = false;
boolean is_directory_GCAP2024 = false;

  // This is a substring match, so any ancestor folder containing this text also counts.
  if (resolvedFile.getAbsolutePath().indexOf(".install4j") != -1) {
    is_install4j = true;
  }
  // paths holding application data, recorded or transmitted files are kept
  if (resolvedFile.getAbsolutePath().indexOf("aplicacao") == -1 && resolvedFile.getAbsolutePath().indexOf("gravadas") == -1 && resolvedFile.getAbsolutePath().indexOf("transmitidas") == -1) {
    is_NoErased = false;
  } else {
    is_NoErased = true;
  }
  if (resolvedFile.getName().equalsIgnoreCase("GCAP2024")) {
    is_directory_GCAP2024 = true;
 
  }

   if(is_install4j == false && is_NoErased == false){
      // This is null when resolvedFile is not a readable directory, and subfolders are never
      // deleted here.
      File[] listOfFiles = resolvedFile.listFiles(); 
      if (listOfFiles != null) {
        for(int i=0; i<listOfFiles.length; i++){
          if(listOfFiles[i].isFile() && listOfFiles[i].exists()) 
            listOfFiles[i].delete();
        }
      }
    }
  
if (is_install4j == true || is_NoErased == true){
  return false;
} else {
	  // Other folders that are not kept return false, yet their files have already been deleted.
	  if (is_directory_GCAP2024){
	return true;
  } else {
	return false;
  }
}

}

    protected Object evaluate(Object[] parameters) throws Exception {
        // Parameters must arrive in the order context, action, file.
        return PrimitiveWrapper.wrap(eval((UninstallerContext)parameters[0], (UninstallAction)parameters[1], (File)parameters[2]));
    }
}
