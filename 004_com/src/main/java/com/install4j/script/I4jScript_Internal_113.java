/*
 * Reports whether the installer is running in a mode other than console. evaluate takes the
 * context and form environment and returns the negated isConsole flag wrapped as an object.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_113 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * Checks whether the installer is installing via console
    * @param context
    * @param formEnvironment
    * @return boolean
    * @throws Exception
    */
   private boolean isNotConsole(final InstallerContext context, FormEnvironment formEnvironment)
         throws Exception {
      // True whenever isConsole is false. The form environment is never consulted.
      return !context.isConsole();
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(this.isNotConsole((InstallerContext) args[0],
            (FormEnvironment) args[1]));
   }
   
}
