/*
 * Resolves the per-user configuration directory through InstallUtil, registers it with the
 * installer context as a directory to delete on uninstall only if this installation created it,
 * and returns that directory as the script result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallMode;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_948 extends Script {
  private Object eval( final InstallerContext context, final InstallAction action ) throws Exception {
	  File x = InstallUtil.getUserConfigDir();
	  
    ((InstallerContext) context).installDirectory(x, UninstallMode.IF_CREATED);
    
    return x;
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    // Argument 0 must be the installer context and argument 1 the action; any other types throw
    // ClassCastException here.
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((InstallAction) args[1])));
  }

  private static final long serialVersionUID = 1L;
}
