/*
 * Runs the connection test for the pairing form. It reads the address, port and shared-secret text
 * fields that earlier steps stored as installer variables, trims them, and passes the address and
 * port to EngineToConsolePairUtil.testConnection. The boolean result is stored in
 * installerTestStatus, with any throwable from the test counted as failure. That result then sets
 * the feedback text and shows either the check icon or the cancel icon. Finally the form component
 * is published as EnginePairingFormComponent and made visible, so each widget variable must be
 * registered in the context before this runs.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.belbeno.nexpose.install4j.EngineToConsolePairUtil;
import com.belbeno.nexpose.install4j.InstallerLogger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Tests the connection to the Security Console and shows the result on the pairing form.
 */
public class I4jScript_Internal_227 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment) throws Exception {

        final InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
        final JTextField consoleAddressField = (JTextField)context.getVariable("ConsoleAddressField");
        final JTextField consolePort = (JTextField)context.getVariable("ConsoleDetailPortTextField");
        final JTextField sharedSecret = (JTextField)context.getVariable("SharedSecretTextField");
        final JTextPane consoleStatusFeedbackBox = (JTextPane)context.getVariable("ConsoleStatusFeedbackBox");
        final JLabel consoleStatusValidationIcon = (JLabel)context.getVariable("ConsoleStatusValidationIcon");
        final JTextPane consoleAddressHTMLLabel = (JTextPane)context.getVariable("ConsoleSAddressHTMLLabel");


        // success starts false, so a test that throws leaves it false and the failure branch below
        // runs.
        boolean success = false;
        ImageIcon cancelImg = new ImageIcon("user//Cancel-icon2.png");

        String addressString = "";
        String consolePortString = "";
        String sharedSecretString ="";

        ImageIcon checkImg = new ImageIcon("user//Check-icon2.png");

        // A null text keeps the empty default, so the test still runs with an empty address rather
        // than stopping here.
        if (consoleAddressField.getText() != null) {
            addressString = consoleAddressField.getText().trim();

            //Mirror the entered console address in the HTML label
            consoleAddressHTMLLabel.setText(addressString);
        }
        if (consolePort.getText() != null)
            consolePortString = consolePort.getText().trim();
        if (sharedSecret.getText() != null)
            sharedSecretString = sharedSecret.getText().trim();


        // Catching Throwable keeps any failure in the test, errors included, from escaping the
        // script; installerTestStatus is then set false and the failure message is logged.
        try {
            success = EngineToConsolePairUtil.testConnection(addressString, consolePortString);
            // installerTestStatus records the result of the latest test.
            context.setVariable("installerTestStatus", success);
        } catch (Throwable e) {
            context.setVariable("installerTestStatus", false);
            logger.logInfo(this, context.getMessage("EngineConsoleTestUnsuccessful"));
        }

        // The feedback pane and icon label may be missing from the context, so each is updated
        // only when present.
        if (success) {
            if(consoleStatusFeedbackBox != null)
                consoleStatusFeedbackBox.setText(context.getMessage("EngineConsoleTestSuccessful"));
            if(consoleStatusValidationIcon != null) {
                consoleStatusValidationIcon.setIcon(checkImg);
                consoleStatusValidationIcon.setVisible(true);
            }
        } else if (!success) {
            if(consoleStatusFeedbackBox != null)
                consoleStatusFeedbackBox.setText(context.getMessage("EngineConsoleTestUnsuccessful"));
            if(consoleStatusValidationIcon != null) {
                consoleStatusValidationIcon.setIcon(cancelImg);
                consoleStatusValidationIcon.setVisible(true);
            }
        }

        // Stores the form component in the context so other code can read it under this variable
        // name.
        context.setVariable("EnginePairingFormComponent", installerConfiguration);

        installerConfiguration.setVisible(true);

    }

    /**
     * Casts params by position (context, form component, form environment); this script produces
     * no value and returns null.
     */
    protected Object evaluate(Object[] params) throws Exception {
        eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2]);
        return null;
    }

}
