/*
 * Install4j action script that makes sure /etc/ld.so.conf.d exists, creating it when /etc is a
 * directory and the folder is missing. The result is the mkdir outcome, or true when nothing
 * needed creating.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_161 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    File etcDir = new File("/etc");
    File confDir = new File(etcDir, "ld.so.conf.d");
    boolean result = true;
    // If /etc is absent, or ld.so.conf.d already exists even as a plain file, nothing is created
    // and the script returns true.
    if ((etcDir.exists()) && (etcDir.isDirectory()) && (!confDir.exists())) {
      result = confDir.mkdir();
    }
    return result;
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
