/*
 * Returns true only when the installer is not repairing and the component with id "typical" is
 * selected.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_65 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {
InstallationComponentSetup engineCompSetup = context.getInstallationComponentById( "typical" );
    // Repair is checked first. When Repair is true the result is false without consulting the
    // component, and otherwise the result is whether "typical" is selected.
    if( context.getBooleanVariable( "Repair" ) || !engineCompSetup.isSelected() )
    {
      return false;
    }
    return true;
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormEnvironment)arguments[1]));
  }
}
