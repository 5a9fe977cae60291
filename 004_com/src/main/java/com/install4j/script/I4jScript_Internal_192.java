/*
 * Reports whether the systemd unit named by the installer variable legacySystemdServiceName is
 * enabled for the multi-user target, by checking for its entry in that target's wants directory.
 * evaluate casts args[0] and args[1] to the context and action and wraps the boolean for the
 * runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_192 extends Script {
 private boolean eval(InstallerContext context, InstallAction action) throws Exception  {
 String serviceName = (String) context.getVariable("legacySystemdServiceName");
 // A null variable is concatenated as the text "null", so the check then looks for an entry of
 // that name.
 File serviceUP = (new File("/etc/systemd/system/multi-user.target.wants/" + serviceName));
 if ( serviceUP.exists() ) {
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
