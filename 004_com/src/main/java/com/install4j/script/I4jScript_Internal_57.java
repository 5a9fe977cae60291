/*
 * Makes the given label bold by building a new Font with the label's font name and size and the
 * BOLD style, then setting it on the label.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.awt.Font;

import javax.swing.JLabel;

public class I4jScript_Internal_57 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JLabel jLabel) throws Exception {
        Font font = jLabel.getFont();
        // The whole style is replaced, so an italic font becomes plain bold rather than bold
        // italic; the name and point size are carried over.
        Font boldFont = new Font(font.getName(), Font.BOLD, font.getSize());
        jLabel.setFont(boldFont);

    }
    protected Object evaluate(Object[] args) throws Exception { eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3] ); return null; }
}
