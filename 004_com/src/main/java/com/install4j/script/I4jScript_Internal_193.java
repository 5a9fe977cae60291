/*
 * Reports whether a unit file named by legacySystemdServiceName exists directly in
 * /etc/systemd/system. evaluate casts the first two args to the context and action and returns the
 * boolean wrapped as an object.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_193 extends Script {
 private boolean eval(InstallerContext context, InstallAction action) throws Exception  {
 String serviceName = (String) context.getVariable("legacySystemdServiceName");
 // exists() is also true for a directory, so any entry with this name counts as present.
 File service = (new File("/etc/systemd/system/" + serviceName));
 if ( service.exists() ) {
 return true;
 } else {
 return false;
 }
 }

 private static final long serialVersionUID = 1L;

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
 }

}
