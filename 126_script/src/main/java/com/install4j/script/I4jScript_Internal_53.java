package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_53 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(UninstallerContext context, UninstallAction action, File file) throws Exception {
      boolean inInstall4jDir = file.getAbsolutePath().indexOf(".install4j") != -1;
      // Case-sensitive substring tests on the full absolute path, so a match in any parent folder
      // name also counts.
      boolean inUserDataDir = file.getAbsolutePath().indexOf("aplicacao") != -1 || file.getAbsolutePath().indexOf("gravadas") != -1 || file.getAbsolutePath().indexOf("transmitidas") != -1;
      // Only this name, in any case, makes eval return true; the deletion does not depend on it.
      boolean isProgramDir = file.getName().equalsIgnoreCase("IRPF2022");
      // Outside the install4j and user data folders, remove the plain files in this directory
      if(!inInstall4jDir && !inUserDataDir) {
         File[] files = file.listFiles();

         // listFiles gives null when the path is not a readable directory.
         if(files != null) {
            for(int i = 0; i < files.length; ++i) {
               if(files[i].isFile() && files[i].exists()) {
                  files[i].delete();
               }
            }
         }
      }

      if(!inInstall4jDir && !inUserDataDir && isProgramDir) {
         return true;
      } else {
         return false;
      }
   }

   protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(this.eval((UninstallerContext)args[0], (UninstallAction)args[1], (File)args[2]));
   }
}
