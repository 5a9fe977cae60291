/*
 * Validates a port string and returns whether the input is accepted. The range check runs first,
 * and availability is asked for only when the port is in range.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_67 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, java.lang.String port) throws Exception {
boolean isPortValid = true;
		// In console mode a failure shows an error and returns false. Outside console mode both
		// failures still return true, so only console input is rejected here.
		if( !InstallerUtils.isPortInRange( port ) )
		{
			if( context.isConsole() )
			{
				Util.showErrorMessage( context.getMessage( "PortInvalidNotInRange" ) );
				isPortValid = false;
			}
		} else if( !InstallerUtils.isPortAvailable( context, port ) ) {
			if( context.isConsole()  )
			{
				// The port string is passed as the message argument so that the PortInUse text can
				// name it, for example "8080".
				Util.showErrorMessage( context.getMessage( "PortInUse", new Object[] { port } ) );
				isPortValid = false;
			}
		}
		return isPortValid;
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], (java.lang.String)arguments[3]));
  }
}
