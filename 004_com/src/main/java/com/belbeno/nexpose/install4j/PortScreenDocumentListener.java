package com.belbeno.nexpose.install4j;

import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormEnvironment;
import com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * This class handles the logic behind the port screen and reacting to all of the
 * fields dynamically. This includes setting the validation icons with the
 * appropriate feedback statements/text.
 * 
 */
public class PortScreenDocumentListener extends ScreenDocumentListener
{
  /**
   * The installer context variable used to store the selected port.
   */
  public static final String PORT = "port";
  
  /**
   * The following static method is responsible for adding the 
   * PortScreenDocumentListener to the specified JTextField component.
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
   *            The target JLabel to display text against in the current screen and form.
   */
  public static void setDocumentListener(Context context, FormEnvironment formEnv, JTextField field, String fieldId, JLabel targetLabel)
  {
    ScreenDocumentListener.setDocumentListener(
        new PortScreenDocumentListener(context, formEnv, targetLabel), field, fieldId);
  }

  /**
   * This is the PortScreenDocumentListener constructor. This will configure the PortScreenDocumentListener and set it's internal
   * properties to those specified in the parameter list.
   * 
   * @param context
   *            The current installer context.
   * @param formEnv
   *            The environment in which this form exists.
   * @param targetLabel
   *            The default target JLabel to display text against in the current screen and form.
   */
  protected PortScreenDocumentListener(Context context, FormEnvironment formEnv, JLabel targetLabel)
  {
    super(context, formEnv, targetLabel);
  }

  @Override protected void performScreenActions(String fieldId)
  {
    ICustomInstallerScreen screen = (ICustomInstallerScreen)m_context.getScreenById("SystemConfigurations");
    JTextPane feedbackTextPane = (JTextPane)m_formEnv.getFormComponentById("InScreenPortFeebackBox").getConfigurationObject();

    // With no port set yet, the DB_PORT compiler variable is used so the checks below never see
    // null.
    if (m_context.getVariable(PORT) == null)
    {
        m_context.setVariable(PORT, (String)m_context.getCompilerVariable("DB_PORT"));
    }

    String port = (String)m_context.getVariable(PORT);
    String feedbackMessage = m_context.getMessage("PortHTMLInvalidNotInRange");
    
    setBlack();
    
    JLabel passwordValidationIcon = (JLabel)m_formEnv.getFormComponentById("PortValidationIcon").getConfigurationObject();
    
    // || short-circuits, so isPortAvailable, which parses the port, runs only for in-range ports.
    // An unavailable port is probed a second time in the else-if below.
    if (!InstallerUtils.isPortInRange(port) || !InstallerUtils.isPortAvailable(m_context, port))
    {
      screen.setNextButtonEnabled(false);
      
      if (!InstallerUtils.isPortInRange(port))
      {
        InstallerUtils.setFailIcon(passwordValidationIcon);
        // Clearing the variable makes the next call restore DB_PORT before validating.
        m_context.setVariable(PORT, null);
        feedbackMessage = m_context.getMessage("PortHTMLInvalidNotInRange");
        setRed();
      }
      else if (!InstallerUtils.isPortAvailable(m_context, port))
      {
        // Check that the port is available on the localhost.
        InstallerUtils.setFailIcon(passwordValidationIcon);
        // The message is built from the variable before the next line clears it; swapping the two
        // lines would show a null port.
        feedbackMessage = m_context.getMessage("PortHTMLInvalidInUse", m_context.getVariable(PORT));
        m_context.setVariable(PORT, null);
        setRed();
      }
    }
    else
    {
      feedbackMessage = m_context.getMessage("PortHTMLValid");
      InstallerUtils.setCheckIcon(passwordValidationIcon);
      screen.setNextButtonEnabled(true);
    }
    
    // Update the feedbackTextPane with the appropriate message.
    feedbackTextPane.setText(feedbackMessage);  
  }
}
