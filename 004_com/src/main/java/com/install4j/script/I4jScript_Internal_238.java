/*
 * Switches the passed label's font to bold while keeping its name and size. For example, a plain
 * 12-point Dialog font becomes a bold 12-point Dialog font.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Renders the label in bold, keeping its font name and size.
 */
public class I4jScript_Internal_238 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, JLabel cancelLabel) throws Exception {
        Font defaultFont = cancelLabel.getFont();
        // The new Font gets only the BOLD style, so any italic style on the old font is replaced
        // rather than combined.
        cancelLabel.setFont(new Font(defaultFont.getName(), Font.BOLD, defaultFont.getSize()));
    }

    protected Object evaluate(Object[] params) throws Exception {
        // The label arrives as the fourth parameter; the script returns null because it has no
        // result.
        eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (JLabel) params[3]);
        return null;
    }

}
