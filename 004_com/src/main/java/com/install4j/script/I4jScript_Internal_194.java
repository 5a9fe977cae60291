/*
 * Reports whether the service file named by legacySystemdServiceName is present in the component's
 * subfolder of the installation directory. The path is built from three installer variables, and
 * evaluate wraps the boolean for the runtime.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_194 extends Script {
 private boolean eval(InstallerContext context, InstallAction action) throws Exception  {
 String serviceName = (String) context.getVariable("legacySystemdServiceName");
 String ipath = (String) context.getVariable("sys.installationDir");
 String component = (String) context.getVariable("component");

 // Example: installationDir /opt/app, component engine and service name x.service give
 // /opt/app/engine/x.service; any unset variable appears as "null" in the path.
 File serviceFile = (new File(ipath + "/" + component + "/" + serviceName));

 //check whether the service file exists
 if ( serviceFile.exists() ) {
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
