/*
 * Blanks a text pane on a form by replacing its content with an HTML body of six line breaks.
 * evaluate casts its four arguments and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextPane;

public class I4jScript_Internal_119 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * Fills the pane with empty HTML lines
    * @param context
    * @param formComponent
    * @param formEnvironment
    * @param formDisplay
    * @throws Exception
    */
   private void clearPane(final InstallerContext context, FormComponent formComponent,
         FormEnvironment formEnvironment, final JTextPane formDisplay) throws Exception {
      // Existing text is replaced, not appended, so the pane ends up holding six empty HTML lines.
      formDisplay.setText("<html><br/><br/><br/><br/><br/><br/></html>");
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      this.clearPane((InstallerContext) args[0], (FormComponent) args[1],
            (FormEnvironment) args[2], (JTextPane) args[3]);
      
      // Returns null, so the script yields no value.
      return null;
   }
   
   
}
