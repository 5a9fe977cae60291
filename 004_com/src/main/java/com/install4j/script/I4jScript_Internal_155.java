/*
 * Install4j action script that normalizes the detected distribution name and then sets the
 * variables that describe which service to install. distroName is lower-cased and searched for
 * each distribution name held in compiler variables. The first match rewrites distroName to the
 * canonical value and sets initdPath and defaults. A second chain picks the service file,
 * executable and names from the operating system and from whether "typical" or only "engine" is
 * selected. It always returns true unless a lookup or cast throws.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_155 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    // Matching is a substring test on the lower-cased detected name, so the compiler values must
    // be lower case; if SUPPORTED_DISTRO_UBUNTU_NAME is "abc", a distroName of "ABC Linux 20"
    // matches.
    boolean isUbuntu = ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_UBUNTU_NAME").toString());
    // A match on UNSUPPORTED_DISTRO_CENTOS_NAME is grouped with the RHEL name, so either one sets
    // distroName to SUPPORTED_DISTRO_RHEL_NAME below.
    boolean isRhelOrCentos = ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_RHEL_NAME").toString()) || ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("UNSUPPORTED_DISTRO_CENTOS_NAME").toString());
    boolean isSLES = ((String)context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_SLES_NAME").toString());
    boolean isKali = ((String) context.getVariable("distroName")).toLowerCase().contains(context.getCompilerVariable("SUPPORTED_DISTRO_KALI_NAME").toString());

    InstallationComponentSetup typical = context.getInstallationComponentById("typical");
    InstallationComponentSetup engineOnly = context.getInstallationComponentById("engine");

    // Order matters: if a name contains more than one family's string, the first branch wins. When
    // none match, distroName keeps its detected value and initdPath and defaults are left unset.
    if (isUbuntu) {
      context.setVariable("distroName", context.getCompilerVariable("SUPPORTED_DISTRO_UBUNTU_NAME"));
      // The UBUNTU and KALI branches use /etc/init.d with defaults set to "defaults"; the RHEL and
      // SLES branches use /etc/rc.d/init.d with an empty defaults.
      context.setVariable("initdPath", "/etc/init.d");
      context.setVariable("defaults", "defaults");
    }
    else if (isRhelOrCentos) {
      context.setVariable("distroName", context.getCompilerVariable("SUPPORTED_DISTRO_RHEL_NAME"));
      context.setVariable("initdPath", "/etc/rc.d/init.d");
      context.setVariable("defaults", "");
    }
    else if (isSLES) {
      context.setVariable("distroName", context.getCompilerVariable("SUPPORTED_DISTRO_SLES_NAME"));
      context.setVariable("initdPath", "/etc/rc.d/init.d");
      context.setVariable("defaults", "");
    }
    else if (isKali) {
      context.setVariable("distroName", context.getCompilerVariable("SUPPORTED_DISTRO_KALI_NAME"));
      context.setVariable("initdPath", "/etc/init.d");
      context.setVariable("defaults", "defaults");
    }

    // "typical" takes priority over "engine". The engine branches need "typical" present but
    // unselected and "engine" selected, so if neither component is selected, or either one is
    // missing, no service variables are set.
    if ((Util.isWindows()) && (typical != null) && (typical.isSelected())) {
        // The Windows values use backslash separators; the Linux branches below use forward
        // slashes.
        context.setVariable("serviceFile", "nsc\\nscsvc.bat");
        context.setVariable("serviceExe", "nsc\\bin\\nexlaunch.exe");
        context.setVariable("serviceName", (String)context.getCompilerVariable("WINDOWS_NSC_SERVICE_NAME"));
        context.setVariable("serviceDescription", (String)context.getCompilerVariable("NSC_SERVICE_DISPLAY_NAME"));
        // The startShortcut text is the localized StartService message, with the service name as
        // its argument.
        context.setVariable("startShortcut", context.getMessage("StartService", new Object[] { (String)context.getCompilerVariable("WINDOWS_NSC_SERVICE_NAME") }));
    }
    else if ((Util.isWindows()) && (typical != null) && (engineOnly != null) && (!typical.isSelected()) && (engineOnly.isSelected())) {
        context.setVariable("serviceFile", "nse\\nsesvc.bat");
        context.setVariable("serviceExe", "nse\\bin\\nxengine.exe");
        context.setVariable("serviceName", (String)context.getCompilerVariable("WINDOWS_NSE_SERVICE_NAME"));
        context.setVariable("serviceDescription", (String)context.getCompilerVariable("NSE_SERVICE_DISPLAY_NAME"));
        context.setVariable("startShortcut", context.getMessage("StartService", new Object[] { (String)context.getCompilerVariable("WINDOWS_NSE_SERVICE_NAME") }));
    }
    else if ((Util.isLinux()) && (typical != null) && (typical.isSelected())) {
        context.setVariable("serviceFile", "nsc/nscsvc.sh");
        context.setVariable("serviceExe", (String)context.getCompilerVariable("LINUX_NSC_SERVICE_NAME"));
        context.setVariable("legacyServiceExe", (String)context.getCompilerVariable("LEGACY_LINUX_NSC_SERVICE_NAME"));
        context.setVariable("serviceName", (String)context.getCompilerVariable("LINUX_NSC_SERVICE_NAME"));
        context.setVariable("legacyServiceName", (String)context.getCompilerVariable("LEGACY_LINUX_NSC_SERVICE_NAME"));
        // component and componentFullName pair the short folder name with a readable label: nsc
        // and console here, nse and engine in the engine-only branch.
        context.setVariable("component", "nsc");
        context.setVariable("componentFullName", "console");
    }
    else if ((Util.isLinux()) && (typical != null) && (engineOnly != null) && (!typical.isSelected()) && (engineOnly.isSelected())) {
        context.setVariable("serviceFile", "nse/nsesvc.sh");
        context.setVariable("serviceExe", (String)context.getCompilerVariable("LINUX_NSE_SERVICE_NAME"));
        context.setVariable("legacyServiceExe", (String)context.getCompilerVariable("LEGACY_LINUX_NSE_SERVICE_NAME"));
        context.setVariable("serviceName", (String)context.getCompilerVariable("LINUX_NSE_SERVICE_NAME"));
        context.setVariable("legacyServiceName", (String)context.getCompilerVariable("LEGACY_LINUX_NSE_SERVICE_NAME"));
        context.setVariable("component", "nse");
        context.setVariable("componentFullName", "engine");
    }

    return true;
  }
  
  protected Object evaluate(Object[] args)
    throws Exception
  {
    boolean result = eval((InstallerContext)args[0], (InstallAction)args[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
