package com.belbeno.nexpose.install4j;

import com.belbeno.nexpose.install4j.extensions.CustomFormPanelScreen;
import com.belbeno.nexpose.install4j.extensions.HeatBarFormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.ConsoleContext;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.script.I4jScript_Internal_69;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import java.awt.Color;
import java.net.ServerSocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The four document listeners, each on its field as the form-component init scripts install them, while text is typed. */
class DocumentListenersTest {
    private ConsoleContext context;
    private ScriptRunner runner;
    private FormEnvironment form;
    private CustomFormPanelScreen screen;
    private final JLabel label = new JLabel();

    @BeforeEach
    void start() throws Exception {
        runner = Installer.start("compiler:DB_PORT=5432", "compiler:CONSOLE_PORT=3780",
            "i18n:PortHTMLValid=valid", "i18n:PortHTMLInvalidInUse=port {0} in use", "i18n:PortHTMLInvalidNotInRange=out of range");
        context = runner.getContext();
        form = runner.getFormEnvironment();
        screen = new CustomFormPanelScreen();
    }

    private void add(String id, JComponent swing) {
        runner.addFormComponent(id, Installer.component(swing));
    }

    private static void type(JTextField field, String text) {
        field.setText(text);
    }

    @Test
    void portFieldRejectsAPortInUseAndAcceptsAFreeOne() throws Exception {
        context.addScreen("SystemConfigurations", screen);
        JTextPane feedback = new JTextPane();
        add("InScreenPortFeebackBox", feedback);
        add("PortValidationIcon", new JLabel());
        add("PortLabel", label);
        JTextField field = new JTextField();
        context.setMode(false, false);
        runner.argument(field);
        runner.run(I4jScript_Internal_69.class);
        try (ServerSocket busy = Installer.listening()) {
            type(field, String.valueOf(busy.getLocalPort()));
            assertNull(context.getVariable("port"));
            assertFalse(screen.isNextButtonEnabled());
            assertTrue(feedback.getText().contains("port " + busy.getLocalPort() + " in use"), feedback.getText());
            assertEquals(Color.RED, label.getForeground());
        }
        int free = Installer.freePort();
        type(field, String.valueOf(free));
        assertEquals(String.valueOf(free), context.getVariable("port"));
        assertTrue(screen.isNextButtonEnabled());
        assertTrue(feedback.getText().contains("valid"));
        type(field, "70000");
        assertNull(context.getVariable("port"));
        assertTrue(feedback.getText().contains("out of range"));
    }

    /** The username and password screen's three fields with their listeners: user, first and second password. */
    private JTextField[] passwordScreen() {
        context.addScreen("UsernameAndPasswordScreen", screen);
        HeatBarFormComponent heatBar = new HeatBarFormComponent();
        heatBar.createCenterComponent();
        runner.addFormComponent("PasswordHeatBar", heatBar);
        add("InScreenPasswordFeebackBox", new JTextPane());
        for (String id : new String[] {"UsernameValidationIcon", "PasswordValidationIcon", "ConfirmPasswordLabel", "ConfirmPasswordIcon"}) {
            add(id, new JLabel());
        }
        JPasswordField second = new JPasswordField();
        add("SecondPasswordComponent", second);
        JTextField user = new JTextField();
        JPasswordField first = new JPasswordField();
        PasswordScreenDocumentListener.setDocumentListener(context, form, user, PasswordScreenDocumentListener.USERNAME, new JLabel());
        PasswordScreenDocumentListener.setDocumentListener(context, form, first, PasswordScreenDocumentListener.PASSWORD1, new JLabel());
        PasswordScreenDocumentListener.setDocumentListener(context, form, second, PasswordScreenDocumentListener.PASSWORD2, new JLabel());
        return new JTextField[] {user, first, second};
    }

    @Test
    void passwordFieldsRateStrengthAndEnableNextOnceTheyMatch() {
        JTextField[] fields = passwordScreen();
        JTextField user = fields[0], first = fields[1], second = fields[2];

        type(user, "admin");
        type(first, "abc");
        assertFalse(second.isEnabled());
        type(first, "Correct-Horse-Battery-9");
        assertTrue(second.isEnabled());
        assertFalse(screen.isNextButtonEnabled());
        type(second, "Correct-Horse-Battery-9");
        assertTrue(screen.isNextButtonEnabled());
        assertEquals("Correct-Horse-Battery-9", context.getVariable("password2"));
    }

    @Test
    void passwordCutBelowTheMinimumKeepsNextDisabledWhenTheUsernameChanges() {
        JTextField[] fields = passwordScreen();
        JTextField user = fields[0], first = fields[1], second = fields[2];

        type(user, "admin");
        type(first, "abcdef12");
        type(second, "abc");
        type(first, "abc");
        assertFalse(screen.isNextButtonEnabled());
        type(user, "operator");
        assertFalse(screen.isNextButtonEnabled());
    }

    @Test
    void userDetailsNeedSafeTextInAllThreeFields() {
        context.addScreen("UsernameAndPasswordScreen", screen);
        JTextField first = new JTextField();
        JTextField last = new JTextField();
        JTextField company = new JTextField();
        UserDetailsScreenDocumentListener.setDocumentListener(context, form, first, UserDetailsScreenDocumentListener.FIRSTNAME, new JLabel());
        UserDetailsScreenDocumentListener.setDocumentListener(context, form, last, UserDetailsScreenDocumentListener.LASTNAME, new JLabel());
        UserDetailsScreenDocumentListener.setDocumentListener(context, form, company, UserDetailsScreenDocumentListener.COMPANY, label);
        type(first, "Ada");
        type(last, "O'Neil");
        type(company, "Acme <script>");
        assertNull(context.getVariable("company"));
        assertFalse(screen.isNextButtonEnabled());
        assertEquals(Color.RED, label.getForeground());
        type(company, "Acme & Sons");
        assertTrue(screen.isNextButtonEnabled());
    }

    @Test
    void phoneNumbersNeedSevenDigitsAndNothingButPhoneCharacters() {
        assertTrue(InstallerUtils.isPhoneInputSafe("(555) 123-4567"));
        assertFalse(InstallerUtils.isPhoneInputSafe("123-45"));
        assertFalse(InstallerUtils.isPhoneInputSafe("<b>5551234567</b>"));
    }

    @Test
    void consoleDetailsNeedAddressSecretAndAPortInRange() {
        context.addScreen(ConsoleDetailsScreenDocumentListener.SCREEN, screen);
        add("InScreenConsoleDetailsPortFeedbackBox", new JTextPane());
        add("ConsoleDetailsPortValidationIcon", new JLabel());
        JTextField address = new JTextField();
        JTextField secret = new JTextField();
        JTextField port = new JTextField();
        ConsoleDetailsScreenDocumentListener.setDocumentListener(context, form, address, ConsoleDetailsScreenDocumentListener.ADDRESS, new JLabel());
        ConsoleDetailsScreenDocumentListener.setDocumentListener(context, form, secret, ConsoleDetailsScreenDocumentListener.SECRET, new JLabel());
        ConsoleDetailsScreenDocumentListener.setDocumentListener(context, form, port, ConsoleDetailsScreenDocumentListener.PORT, new JLabel());
        assertEquals("3780", context.getVariable("consoleDetailPort"));
        type(address, "console.example");
        type(secret, "   ");
        assertNull(context.getVariable("sharedSecret"));
        assertFalse(screen.isNextButtonEnabled());
        type(secret, "s3cret");
        assertTrue(screen.isNextButtonEnabled());
        type(port, "0");
        assertNull(context.getVariable("consoleDetailPort"));
        assertFalse(screen.isNextButtonEnabled());
    }
}
