/*
 * Decides whether a file passed in by the uninstaller has a lock or numeric extension, returning
 * the boolean that evaluate wraps after casting its three positional arguments.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

import org.jalvirix.utils.Files;

public class I4jScript_Internal_774 extends Script {
   private static final long serialVersionUID = 1L;

   private boolean eval(UninstallerContext context, UninstallAction action, File file) throws Exception {
      String extension = Files.getExtension(file.getName());
      if(extension.equals("lck")) {
         return true;
      } else {
         try {
            // Any extension Integer.parseInt accepts counts, such as "3" or "-12"; the parsed
            // value is discarded, and a parse failure gives false.
            Integer.parseInt(extension);
            return true;
         } catch (Exception e) {
            return false;
         }
      }
   }

   protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(this.eval((UninstallerContext)args[0], (UninstallAction)args[1], (File)args[2]));
   }
}
