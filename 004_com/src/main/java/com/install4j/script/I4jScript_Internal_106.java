/*
 * Attaches the admin password help message as a label's tooltip. evaluate casts its four arguments
 * and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_106 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * Sets the help tooltip on the label
    * @param context
    * @param formComponent
    * @param formEnvironment
    * @param configObj
    * @throws Exception
    */
   private void setLabelTooltip(final InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment,
         final JLabel configObj) throws Exception {
      // Only the tooltip changes, and the icon and text of the label stay as they were. Each call
      // replaces any earlier tooltip.
      configObj.setToolTipText(context.getMessage("AdminPasswordHTMLFormattedHelp"));
   }
   
   
   
   
   /**
    * The context and the label are the only arguments used.
    */
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      this.setLabelTooltip((InstallerContext) args[0], (FormComponent) args[1],
            (FormEnvironment) args[2], (JLabel) args[3]);
      
      return null;
   }
   
   
}
