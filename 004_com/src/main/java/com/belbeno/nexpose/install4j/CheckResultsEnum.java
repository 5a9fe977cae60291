package com.belbeno.nexpose.install4j;

import com.install4j.api.beans.AbstractBean;

import javax.swing.ImageIcon;

/**
 * Represents each of the possible states that a specific requirement verification can be in after the check.
 * 
 */
public enum CheckResultsEnum {
    // The results from the checks can be one of three types: pass, fail, or warn
    PASS(AbstractBean.replaceVariables("${i18n:RequirementPass}"), InstallerUIUtils.ms_passIcon),
    /**
     * The texts are resolved once, when the enum class initializes, and stored. Later changes to
     * the i18n variables are not reflected. The icons from InstallerUIUtils must already be
     * non-null at that point.
     */
    FAIL(AbstractBean.replaceVariables("${i18n:RequirementFail}"), InstallerUIUtils.ms_failIcon),
    WARN(AbstractBean.replaceVariables("${i18n:RequirementWarn}"), InstallerUIUtils.ms_warnIcon);

    // The icon used to represent a specific requirement check result
    private ImageIcon m_icon;

    // The text that is placed next to each requirement verification result
    private String m_text;

    /**
     * Gets the image icon for the CheckResultsEnum.
     * 
     * @return the m_icon
     */
    public ImageIcon getIcon() {
        return m_icon;
    }

    /**
     * Gets the text for the CheckResultsEnum.
     * 
     * @return the m_text
     */
    public String getText() {
        return m_text;
    }

    /**
     * Constructor.
     * 
     * @param text
     *            the text describing the state of the check
     * 
     * @param icon
     *            the icon describing the check
     */
    private CheckResultsEnum(String text, ImageIcon icon) {
        // Because constants are built during class initialization, a failure here surfaces as
        // ExceptionInInitializerError on first use of the enum, not as an IllegalArgumentException
        // at a call site.
        if (text == null) {
            throw new IllegalArgumentException("Text cannot be null.");
        }
        if (icon == null) {
            throw new IllegalArgumentException("Icon cannot be null.");
        }
        m_text = text;
        m_icon = icon;
    }

}
