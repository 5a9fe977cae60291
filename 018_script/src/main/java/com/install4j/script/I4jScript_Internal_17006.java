/*
 * Returns true when the installer variable "sys.responseFile" is unset, that is null, and false
 * for any non-null value.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_17006 extends Script{
  private static final long serialVersionUID = 1L;
  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
      // Only null selects the true branch; any non-null value, whatever its type or content,
      // returns false.
      if (context.getVariable("sys.responseFile") == null){
    		return true;
    	} else {
    		return false;
    	}}
  @Override protected Object evaluate(Object[] params) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)params[0], (com.install4j.api.actions.InstallAction)params[1]));}
}
