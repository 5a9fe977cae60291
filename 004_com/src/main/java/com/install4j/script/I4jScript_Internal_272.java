/*
 * Prepares uninstaller variables for removing a Linux service. It picks the init script directory
 * and the service registration command from the detected distribution name. It then picks the
 * service executable names from the installed component. The initdPath set here is tested for
 * emptiness by other condition scripts, so this has to run before them.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_272 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
	  // Starts at 0 so that a missing or non-numeric installComponent falls back to the first
	  // service pair below, because Integer.parseInt throws NumberFormatException for both null
	  // and bad text and that exception is swallowed.
	  int installComponent = 0;
	  boolean CUSTOM;
	  try {
		  installComponent = Integer.parseInt((String) context.getVariable("installComponent"));
	  } catch (NumberFormatException e) { }
;
	  
	  
	  // Each distribution test lowercases distroName and checks whether it contains the
	  // compiler-variable name as a substring, so a compiler value with uppercase letters can
	  // never match.
	  CUSTOM  = ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_UBUNTU_NAME").toString());
	  // The RHEL and CentOS names share one result and lead to the same branch as SLES.
	  boolean redHat = ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_RHEL_NAME").toString())
	  || ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("UNSUPPORTED_DISTRO_CENTOS_NAME").toString());
	  boolean suse = ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_SLES_NAME").toString());
	  // The first match wins. If none of the names match, initdPath, serviceInit and defaults are
	  // not set here and keep whatever value they already had.
	  if (CUSTOM) {
		  context.setVariable("initdPath", "/etc/init.d");
		  context.setVariable("serviceInit", "update-rc.d");
		  context.setVariable("defaults", "remove");
	  } else if (redHat || suse) {
		  context.setVariable("initdPath", "/etc/rc.d/init.d");
		  // Here the command and its option are packed into one semicolon-separated serviceInit
		  // string, whereas the first branch puts its option in defaults instead.
		  context.setVariable("serviceInit", "chkconfig;--del");
		  context.setVariable("defaults", "");
	  }
	  
	  
	  // Component 0 selects the NSC service names; any other number, such as 1, selects the NSE
	  // names.
	  if (installComponent == 0) {
		  context.setVariable("serviceExe", context.getCompilerVariable("LINUX_NSC_SERVICE_NAME"));
		  context.setVariable("legacyServiceExe", context.getCompilerVariable("LEGACY_LINUX_NSC_SERVICE_NAME"));
		}
			else {
			  context.setVariable("serviceExe", context.getCompilerVariable("LINUX_NSE_SERVICE_NAME"));
			  context.setVariable("legacyServiceExe", context.getCompilerVariable("LEGACY_LINUX_NSE_SERVICE_NAME"));
			}
			// The result is always true, so this script only sets variables and never blocks the
			// action.
			return true;
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (UninstallAction) args[1]));
	}

  

}
