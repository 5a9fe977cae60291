package com.belbeno.nexpose.install4j;

import javax.swing.ImageIcon;

/**
 * Class used to help capture Minimum Installation Requirements
 * It allows the Check to specify a message and a success or fail value.
 * This class does not do the actual checking.
 */
public class InstallerPrerequisiteCheckResult {

    private String m_message;
    /**
     * The first %s is the result text and the second is the message.
     */
    private final static String CONSOLE_OUT_FORMAT = "[%s] - %s" ;
    private CheckResultsEnum m_result;
    /**
     * This is shared by every instance in the JVM. Once any FAIL result is constructed it stays
     * false, because nothing here sets it back to true.
     */
    private static boolean ms_minimumChecksPassed = true;

    public InstallerPrerequisiteCheckResult(CheckResultsEnum result, String message) {
        if (result == null) {
            throw new IllegalArgumentException("Result cannot be null.");
        }

        if (message == null) {
            throw new IllegalArgumentException("Message cannot be null.");
        }

        m_result = result;
        m_message = message;

        // Only a FAIL clears the shared flag. WARN and PASS results leave it unchanged.
        if (result == CheckResultsEnum.FAIL) {
            ms_minimumChecksPassed = false;
        }
    }

    public String getMessage() {
        return m_message;
    }

    public String getConsoleOutput() {
        return String.format(CONSOLE_OUT_FORMAT, m_result.getText(), m_message);
    }

    public ImageIcon getIcon() {
        return m_result.getIcon();
    }

    public CheckResultsEnum getResult() {
        return m_result;
    }

    public static boolean isMinimumChecksPassed() {
        return ms_minimumChecksPassed;
    }
}
