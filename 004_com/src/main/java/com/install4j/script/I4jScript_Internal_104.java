/*
 * Marks a form label as failed. evaluate casts its four arguments and calls setFailLabel, which
 * sets the fail icon through the shared installer utility and then attaches the admin password
 * help message as the tooltip.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerUtils;

import javax.swing.JLabel;

public class I4jScript_Internal_104 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * Sets the fail icon and the help tooltip on the label
    * @param context
    * @param formComponent
    * @param formEnvironment
    * @param configObj
    * @throws Exception
    */
   private void setFailLabel(final InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment,
         final JLabel configObj) throws Exception {
      // The icon is set first and the tooltip second. The tooltip text is looked up from its
      // message key on every call.
      InstallerUtils.setFailIcon(configObj);
      configObj.setToolTipText(context.getMessage("AdminPasswordHTMLFormattedHelp"));
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      this.setFailLabel((InstallerContext) args[0], (FormComponent) args[1],
            (FormEnvironment) args[2], (JLabel) args[3]);
      
      // Returns null, so the script yields no value.
      return null;
   }
   
   
}
