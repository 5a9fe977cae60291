package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerUtils;
import com.belbeno.nexpose.install4j.PasswordScreenDocumentListener;

import javax.swing.JLabel;
import javax.swing.JPasswordField;

public class I4jScript_Internal_102 extends Script {
   private static final long serialVersionUID = 1L;

   /**
    * In GUI mode sets up the tooltip, width and document listener of the field;
    * unless unattended, clears the field and the password1 variable
    * @param context
    * @param formComponent
    * @param formEnvironment
    * @param configObj
    * @throws Exception
    */
   private void setupPasswordField(final InstallerContext context, FormComponent formComponent,
         FormEnvironment formEnvironment, final JPasswordField configObj) throws Exception {
      // GUI setup runs only when the installer is neither in console nor unattended mode.
      if (!context.isConsole() && !context.isUnattended()) {
         final JPasswordField field = configObj;
         field.setToolTipText(context.getMessage("AdminPasswordHTMLFormattedHelp"));
         //Set the passwordField widths;
         field.setPreferredSize(InstallerUtils.FULL_WIDTH_FIELD_DIMENSION);
         // The label with id "PasswordLabel" must exist on the form, since its configuration
         // object is cast directly.
         PasswordScreenDocumentListener.setDocumentListener(context, formEnvironment, field,
               "password1",
               (JLabel) formEnvironment.getFormComponentById("PasswordLabel").getConfigurationObject());
      }
      
      // Clearing applies in console mode too; only unattended runs keep a preset password1.
      if (!context.isUnattended()) {
         // Clear the fields and prompts on page load
         final JPasswordField field = configObj;
         field.setText("");
         // Resets password1 together with the field so a value from an earlier visit is not
         // reused.
         context.setVariable("password1", null);
      }
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      this.setupPasswordField((InstallerContext) args[0],
            (FormComponent) args[1], (FormEnvironment) args[2], (JPasswordField) args[3]);
      
      return null;
   }
   
}
