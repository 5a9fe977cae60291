/*
 * Returns true when the engine component is deselected, to drive a label's state on a form.
 * evaluate unpacks context, form component, form environment and label in that order and wraps the
 * negated selection flag.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_105 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * Evaluates whether or not the engine is selected
    * @param context
    * @param formComponent
    * @param formEnvironment
    * @param configObj
    * @return boolean
    * @throws Exception
    */
   private boolean isEngineNotSelected(final InstallerContext context, FormComponent formComponent,
         FormEnvironment formEnvironment, final JLabel configObj) throws Exception {
      // The component is looked up by the id "engine"; the label argument plays no part in the
      // answer.
      final InstallationComponentSetup engine = context.getInstallationComponentById("engine");
      
      return !engine.isSelected();
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      // Wrapping is needed because evaluate must return an Object, not a primitive boolean.
      return PrimitiveWrapper.wrap(this.isEngineNotSelected((InstallerContext) args[0],
            (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3]));
   }
   
   
}
