package com.belbeno.nexpose.install4j;

import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.belbeno.nexpose.install4j.extensions.HeatBarFormComponent;
import com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * This class handles the logic behind the password screen and reacting to all of the
 * fields dynamically.
 * 
 */
public class PasswordScreenDocumentListener extends ScreenDocumentListener
{
  /**
   * The installer context variable used to store the username.
   */
  public static final String USERNAME = "username";
  /**
   * The installer context variable used to store the first password.
   */
  public static final String PASSWORD1 = "password1";
  /**
   * The installer context variable used to store the second password.
   */
  public static final String PASSWORD2 = "password2";
  
  /**
   * The following static method is responsible for adding the 
   * PasswordScreenDocumentListener to the specified JTextField component.
   * 
   * @param context
   *            The current installer context.
   * @param formEnv
   *            The environment in which this form exists.
   * @param field
   *            The JTextField to connect with the correct listener.
   * @param fieldId
   *            The type of field for determining the correct CardLayout to load.
   * @param targetLabel
   *            The target JLabel to display text against in the current screen 
   *            and form.
   */
  public static void setDocumentListener(Context context, FormEnvironment formEnv, JTextField field, 
      String fieldId, JLabel targetLabel)
  {
    ScreenDocumentListener.setDocumentListener(
        new PasswordScreenDocumentListener(context, formEnv, targetLabel), field, fieldId);
  }

  /**
   * This is the PasswordScreenDocumentListener constructor. This will configure the 
   * PasswordScreenDocumentListener and set it's internal properties to those
   * specified in the parameter list.
   * 
   * @param context
   *            The current installer context.
   * @param formEnv
   *            The environment in which this form exists.
   * @param targetLabel
   *            The default target JLabel to display text against in the current 
   *            screen and form.
   */
  protected PasswordScreenDocumentListener(Context context, FormEnvironment formEnv, JLabel targetLabel)
  {
    super(context, formEnv, targetLabel);
  }

  @Override protected void performScreenActions(String fieldId)
  {
    ICustomInstallerScreen screen = (ICustomInstallerScreen)m_context.getScreenById("UsernameAndPasswordScreen");
    JTextPane feedbackTextPane = (JTextPane)m_formEnv.getFormComponentById("InScreenPasswordFeebackBox").getConfigurationObject();
    
    String username = (String)m_context.getVariable(USERNAME);
    String password1 = (String)m_context.getVariable(PASSWORD1);
    String password2 = (String)m_context.getVariable(PASSWORD2);
    // This message is the default and stays unless a branch below replaces it, for example when
    // editing the confirmation with passwords that differ.
    String feedbackMessage = m_context.getMessage("AdminPasswordHTMLNonMatchingPassword");
    
    setBlack();
    
    // All three checks are recomputed from the context on every edit, so the Next button reflects
    // every field, not only the one edited.
    boolean isUsernameValid = InstallerUtils.isUsernameValid(username);
    // Recomputed from the first password on every edit, so edits to the other fields still see a
    // password below the minimum as invalid.
    boolean isPasswordValid = InstallerUtils.isPasswordHighValid(password1) || InstallerUtils.isPasswordMinValid(password1);
    boolean isPasswordCombValid = InstallerUtils.isPasswordCombinationValid(password1, password2);
    
    if (fieldId.contentEquals(USERNAME))
    {
      JLabel usernameValidationIcon = (JLabel)m_formEnv.getFormComponentById("UsernameValidationIcon").getConfigurationObject();
      
      if (!isUsernameValid)
      {
        InstallerUtils.setFailIcon(usernameValidationIcon);
        // Clearing the variable means later checks see null; isUsernameInPassword returns false
        // for a null username.
        m_context.setVariable(USERNAME, null);
        feedbackMessage = m_context.getMessage("AdminPasswordHTMLInvalidUsername");
        setRed();
      }
      else
      {
        feedbackMessage = m_context.getMessage("AdminPasswordHTMLValidUsername");
        InstallerUtils.setCheckIcon(usernameValidationIcon);
      }
    }
    else if (fieldId.toString().contentEquals(PASSWORD1))
    {
      FormComponent passwordComponent2 = m_formEnv.getFormComponentById("SecondPasswordComponent");
      HeatBarFormComponent heatBar = (HeatBarFormComponent)m_formEnv.getFormComponentById("PasswordHeatBar");
      JLabel passwordValidationIcon = (JLabel)m_formEnv.getFormComponentById("PasswordValidationIcon").getConfigurationObject();
      
      // Branch order matters. A strong password gets the check icon even if it contains the
      // username, and the username test only applies to passwords that pass the minimum but not
      // the strong score. isPasswordMinValid runs first, so isUsernameInPassword never sees a null
      // password.
      heatBar.updateGradientTarget(InstallerUtils.getPasswordScore(password1));

      // Begin the password verification.
      if (InstallerUtils.isPasswordHighValid(password1))
      {
        // Everything ok with the password. 
        InstallerUtils.setCheckIcon(passwordValidationIcon);
      }
      else if (InstallerUtils.isPasswordMinValid(password1) && !InstallerUtils.isUsernameInPassword(username, password1))
      {
        // Just show a warning about the password because it didn't meet a strong password level.
        InstallerUtils.setWarnIcon(passwordValidationIcon);
        feedbackMessage = m_context.getMessage("AdminPasswordHTMLFormattedWarning");
      }
      else if (InstallerUtils.isPasswordMinValid(password1) && InstallerUtils.isUsernameInPassword(username, password1))
      {
        // Show a warning about the username being found in the password and update the other fields.
        feedbackMessage = m_context.getMessage("AdminPasswordHTMLContainsUsername");
        InstallerUtils.setWarnIcon(passwordValidationIcon);
      }
      else
      {
        // A password below the minimum disables the confirmation field, and isPasswordValid =
        // false keeps Next disabled.
        passwordComponent2.setEnabled(false);
        feedbackMessage = m_context.getMessage("AdminPasswordHTMLDoesNotMeetMinimumLength");
        setRed();
        InstallerUtils.setFailIcon(passwordValidationIcon);
        isPasswordValid = false;
      }
      
      if (isPasswordValid)
      {
        JLabel passwordVerificationLabel = (JLabel)m_formEnv.getFormComponentById("ConfirmPasswordLabel").getConfigurationObject();
        
        // Update the second password component.
        passwordComponent2.setEnabled(true);
        // An acceptable password re-enables the confirmation field. If the passwords match, the
        // message is replaced.
        feedbackMessage = updatePasswordConfirmationFields(isPasswordCombValid, feedbackMessage, passwordVerificationLabel);
      }
    }
    else if (fieldId.toString().contentEquals(PASSWORD2))
    {
      // Uses the label given when this listener was registered for the confirmation field.
      feedbackMessage = updatePasswordConfirmationFields(isPasswordCombValid, feedbackMessage, getTargetLabel());
    }
    
    // Update the feedbackTextPane with the appropriate message.
    feedbackTextPane.setText(feedbackMessage);

    // Next is enabled only when the username, the password and the matching confirmation all pass.
    if (isPasswordCombValid && isUsernameValid && isPasswordValid)
    {
      // All fields are valid, enable the next button.
      screen.setNextButtonEnabled(true);
    }
    else
    {
      // Not all fields are valid, disable the Next button.
      screen.setNextButtonEnabled(false);
    }
  }
  
  /**
   * On a mismatch the incoming message is returned unchanged; on a match it is replaced by the
   * "passwords match" text.
   */
  private String updatePasswordConfirmationFields(boolean isPasswordCombValid, String feedbackMessage, JLabel passwordVerificationLabel)
  {
    JLabel confirmationIcon = (JLabel)m_formEnv.getFormComponentById("ConfirmPasswordIcon").getConfigurationObject();

    if (!isPasswordCombValid)
    {
      // Since the passwords do not match, add a fail icon to the appropriate fields.
      InstallerUtils.setFailIcon(confirmationIcon);
      InstallerUtils.setRed(passwordVerificationLabel);
    }
    else
    {
      // The passwords match.
      feedbackMessage = m_context.getMessage("AdminPasswordHTMLPasswordsMatch");
      InstallerUtils.setBlack(passwordVerificationLabel);
      InstallerUtils.setCheckIcon(confirmationIcon);
    }
    return feedbackMessage;
  }
}
