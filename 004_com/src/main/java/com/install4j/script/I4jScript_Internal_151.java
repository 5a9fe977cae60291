/*
 * Install4j action script that creates the first admin account when the "typical" component is
 * selected. It reads the username, password1 and requirePasswordChange variables and makes sure
 * nsc/conf and nse exist under the installation directory. It then hands both roots to
 * FirstTimeConfigurator.createAdminUser. Failures are logged and passed to
 * context.handleCriticalException; when the component is not selected, nothing is written and the
 * script still returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.nsc.FirstTimeConfigurator;

import java.io.File;

public class I4jScript_Internal_151 extends Script
{
  private static final long serialVersionUID = 1L;
  
  private boolean eval(InstallerContext context, InstallAction action)
    throws Exception
  {
    String userName = (String)context.getVariable("username");
    String password = (String)context.getVariable("password1");
    // The Boolean is unboxed directly, so requirePasswordChange must be set before this runs.
    boolean needsActivation = ((Boolean)context.getVariable("requirePasswordChange")).booleanValue();

    File installDir = context.getInstallationDirectory();
    if (!installDir.isDirectory()) {
      context.handleCriticalException(new IllegalStateException("Installation directory does not exist"));
    }
    InstallationComponentSetup typicalComponent = context.getInstallationComponentById("typical");
    // A null lookup is treated like an unselected component, so a build without "typical" skips
    // user creation.
    if ((typicalComponent != null) && (typicalComponent.isSelected()))
    {
      Util.logInfo(this, "Creating admin user");
      File nscRoot = new File(installDir, "nsc");
      File nscConfig = new File(nscRoot, "conf");
      // mkdirs creates nsc and nsc/conf in one call; nse is a single level, so mkdir is enough.
      nscConfig.mkdirs();
      
      File nseRoot = new File(installDir, "nse");
      nseRoot.mkdir();
      
      FirstTimeConfigurator configurator = new FirstTimeConfigurator(nscRoot, nseRoot);
      try
      {
        configurator.createAdminUser(userName, "", password, needsActivation);
      }
      catch (Exception e)
      {
        // The error is logged before being handed to the context, so the log shows which step
        // failed.
        Util.logError(this, "Error creating admin user");
        context.handleCriticalException(e);
      }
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
