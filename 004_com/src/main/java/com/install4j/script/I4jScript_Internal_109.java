package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.InstallerUtils;
import com.belbeno.nexpose.install4j.PasswordScreenDocumentListener;
import com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen;

import javax.swing.JLabel;
import javax.swing.JPasswordField;

public class I4jScript_Internal_109 extends Script {
   private static final long serialVersionUID = 1L;
   /**
    * On pageload: ensure that password 2 field is disabled and that next button on this page is disabled,
    * Clear out password fields.
    * @param context
    * @param formComponent
    * @param formEnvironment
    * @param configObj
    * @throws Exception
    */
   private void setupConfirmPassword(final InstallerContext context, FormComponent formComponent,
         FormEnvironment formEnvironment, final JPasswordField configObj) throws Exception {
      // Everything here runs only in interactive GUI mode; in console mode, unlike the first
      // password field, password2 is left as it is.
      if (!context.isConsole() && !context.isUnattended()) {
         final JPasswordField field = configObj;
         
         //Set the passwordField widths;
         field.setPreferredSize(InstallerUtils.FULL_WIDTH_FIELD_DIMENSION);
         
         // Clear the fields and prompts on page load
         field.setText("");
         // The field is cleared before the listener below is attached, so that listener does not
         // react to this reset.
         context.setVariable("password2", null);
         
         // Disable the password field
         formComponent.setEnabled(false);
         
         // Disable the next button
         ((ICustomInstallerScreen) context.getScreenById("UsernameAndPasswordScreen"))
               .setNextButtonEnabled(false);
         
         // Set tooltips for the message icons
         field.setToolTipText(context.getMessage("AdminPasswordHTMLFormattedHelp"));
         
         // Add the document listener that updates the confirm password label
         PasswordScreenDocumentListener.setDocumentListener(context, formEnvironment, field,
               "password2", (JLabel) formEnvironment
                     .getFormComponentById("ConfirmPasswordLabel").getConfigurationObject());
      }
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      // Arguments arrive in order: context, form component, form environment, password field.
      this.setupConfirmPassword((InstallerContext) args[0], (FormComponent) args[1],
            (FormEnvironment) args[2], (JPasswordField) args[3]);
      
      return null;
   }
}
