/*
 * Uninstaller condition that yields true when the Sencha/Cmd directory under the user's home holds
 * no entry whose name starts with "sencha-". It yields false when at least one such entry exists.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FilenameFilter;

public class I4jScript_Internal_12
extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval(final UninstallerContext context, UninstallAction action) throws Exception {
  java.io.File homeCmdDir = new java.io.File((String)context.getVariable("sys.userHome")+"/bin/Sencha/Cmd");
  // The filter looks only at each entry's name, so both files and subdirectories with the prefix
  // count as matches.
  File[] files = homeCmdDir.listFiles(new FilenameFilter() {
      public boolean accept( File dir, String file ) {
        return file.startsWith( "sencha-" );
      }
  });
  // listFiles yields null when the directory is missing or unreadable
  if ( files == null || files.length == 0 ) {
      return true;
  }
  // Reached only when one or more matching entries exist.
  return false;
    }

    @Override
    protected Object evaluate(Object[] scriptArguments) throws Exception {
        // Slot 0 must be the uninstaller context here, not the installer one.
        return PrimitiveWrapper.wrap(eval((UninstallerContext)(UninstallerContext)scriptArguments[0], (UninstallAction)(UninstallAction)scriptArguments[1]));
    }
}
