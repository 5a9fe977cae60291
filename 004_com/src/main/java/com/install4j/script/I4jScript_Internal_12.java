/*
 * Reads the checkStage flag from the installer context and returns it wrapped as the script's
 * boolean result. The action argument is accepted but not used.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * Checks if the "checkStage" flag has been set
    * @param context
    * @param action
    * @return boolean
    * @throws Exception
    */
   private boolean isCheckStage(final InstallerContext context, final InstallAction action)
         throws Exception {
      // Returns the flag as it is stored, without any further checks on the install state.
      return context.getBooleanVariable("checkStage");
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      // Arguments arrive as context then action, matching the cast order here.
      return PrimitiveWrapper.wrap(this.isCheckStage((InstallerContext) args[0],
            (InstallAction) args[1]));
   }
   
}
