/*
 * Reacts to edits in the console details screen's text fields. Each change re-reads the bound
 * installer variable and resets the label. For the port field it also shows a range check with an
 * icon and message. Invalid or empty input clears the variable, and the screen's next-step state
 * is revalidated after every edit.
 */
package com.belbeno.nexpose.install4j;

import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormEnvironment;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class ConsoleDetailsScreenDocumentListener extends ScreenDocumentListener {

    public static final String ADDRESS = "consoleAddress";
    public static final String SECRET = "sharedSecret";
    public static final String SCREEN = "ConsoleDetailsScreen";
    public static final String PORT = "consoleDetailPort";
        
    /**
     * Gives the given ScreenDocumentListener to the passed in JTextField
     * @param context
     * @param formEnv
     * @param jTextField
     * @param varName
     * @param jLabel
     */
    public static void setDocumentListener(Context context, FormEnvironment formEnv, JTextField jTextField, String varName, JLabel jLabel) {
        // Builds a listener bound to this label and registers it on the field under the given
        // variable name.
        ScreenDocumentListener.setDocumentListener(
                new ConsoleDetailsScreenDocumentListener(context, formEnv, jLabel), 
                jTextField, varName);
    }
    
    /**
     * Instantiates the ConsoleDetailsScreenDocumentListener and calls the constructor of its parent, 
     * the Screen Document Listener
     * @param context
     * @param formEnv
     * @param jLabel
     */
    protected ConsoleDetailsScreenDocumentListener(Context context, FormEnvironment formEnv, JLabel jLabel) {
        super(context, formEnv, jLabel);
    }
    
    /**
     * Performs other actions on the screen the listener is listening to
     */
    @Override
    protected void performScreenActions(String varName) {
        String label = (String)m_context.getVariable(varName);
        // The label is reset before the checks, so only the current input decides whether it is
        // marked red below.
        setBlack();
        if(varName.contentEquals(PORT)) {
            JTextPane jTextPane = (JTextPane) m_formEnv.getFormComponentById("InScreenConsoleDetailsPortFeedbackBox").getConfigurationObject();
            // An unset port is seeded from the CONSOLE_PORT compiler variable before the range
            // check, so the check reads that value instead of null.
            if(m_context.getVariable(PORT) == null) {
                m_context.setVariable(PORT, m_context.getCompilerVariable("CONSOLE_PORT"));
            }
            label = (String)m_context.getVariable(PORT);
            String htmlText = m_context.getMessage("PortHTMLInvalidNotInRange");
            JLabel valid = (JLabel) m_formEnv.getFormComponentById("ConsoleDetailsPortValidationIcon").getConfigurationObject();
            if(InstallerUtils.isPortInRange(label)) {
                htmlText = m_context.getMessage("PortHTMLValid");
                InstallerUtils.setCheckIcon(valid);
            } else if (!InstallerUtils.isPortInRange(label)) {
                InstallerUtils.setFailIcon(valid);
                // Clearing the port variable on failure leaves no usable port for the next-state
                // validation below.
                m_context.setVariable(PORT, null);
                htmlText = m_context.getMessage("PortHTMLInvalidNotInRange");
                setRed();
            }
            jTextPane.setText(htmlText);
        } else {
           // Any other field only needs to be non-empty. Empty input clears its variable and marks
           // the label red.
           if(!InstallerUtils.isInstallerInputNotEmpty(label)) {
               m_context.setVariable(varName, null);
               setRed();
           } 
        }
        // Runs after every edit on both branches, so the screen's next-step state follows the
        // latest variables.
        InstallerUtils.validateConsoleDetailsScreenNextState(m_context, m_formEnv);
    }
}
