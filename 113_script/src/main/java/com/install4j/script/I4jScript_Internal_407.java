/*
 * Hides a form component when the installer variable isArchive is true, otherwise leaves its
 * visibility unchanged, and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.ButtonGroup;

public class I4jScript_Internal_407 extends Script {
   private static final long serialVersionUID = 1L;

   private void eval(InstallerContext context, FormComponent component, FormEnvironment environment, ButtonGroup buttonGroup) throws Exception {
      if (context.getBooleanVariable("isArchive")) {
         component.setVisible(false);
      }

   }

   protected Object evaluate(Object[] objects) throws Exception {
      // Expects at least four arguments, in the order context, component, environment, button
      // group; a shorter array or a wrong type throws before eval runs.
      this.eval((InstallerContext)objects[0], (FormComponent)objects[1], (FormEnvironment)objects[2], (ButtonGroup)objects[3]);
      return null;
   }
}
