/*
 * Drives a heat bar form component back to its starting point. evaluate forwards the context, form
 * component and environment to resetHeatBar and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.extensions.HeatBarFormComponent;

/**
 * Resets the gradient target of the heat bar to 0.
 */

public class I4jScript_Internal_115 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * The form component must be a HeatBarFormComponent, or the cast throws a ClassCastException.
    * The context and environment go unused.
    */
   private void resetHeatBar(final InstallerContext context, FormComponent formComponent,
         FormEnvironment formEnvironment) throws Exception {
      ((HeatBarFormComponent) formComponent).updateGradientTarget(0);
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      this.resetHeatBar((InstallerContext) args[0], (FormComponent) args[1],
            (FormEnvironment) args[2]);
      
      return null;
   }
}
