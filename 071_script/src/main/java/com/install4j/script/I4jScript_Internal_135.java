/*
 * Hides a form component whenever the installer variable isArchive is true; evaluate casts its
 * positional parameters and passes them to eval, returning null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.ButtonGroup;

public class I4jScript_Internal_135 extends Script {
   private static final long serialVersionUID = 1L;

   private void eval(InstallerContext context, FormComponent component, FormEnvironment environment, ButtonGroup buttonGroup) throws Exception {
      // If isArchive is false, visibility is left as it was rather than set to true.
      if (context.getBooleanVariable("isArchive")) {
         component.setVisible(false);
      }

   }

   protected Object evaluate(Object[] parameters) throws Exception {
      this.eval((InstallerContext)parameters[0], (FormComponent)parameters[1], (FormEnvironment)parameters[2], (ButtonGroup)parameters[3]);
      return null;
   }
}
