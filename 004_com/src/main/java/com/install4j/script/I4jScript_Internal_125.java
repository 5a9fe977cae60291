/*
 * Makes a label form component's text bold, keeping the font's family name and point size
 * unchanged.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.awt.Font;

import javax.swing.JLabel;

public class I4jScript_Internal_125 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JLabel formComponentComponent) throws Exception {
		// The existing font is read so that its name and size can be carried over to the rebuilt
		// one.
		Font font = formComponentComponent.getFont();
		// Passing Font.BOLD as the style drops any other style bits, such as italic, that the old
		// font had.
		formComponentComponent.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
    }
    /**
     * Nothing is returned to the caller; the cast order is context, form component, environment,
     * label.
     */
    protected Object evaluate(Object[] args) throws Exception {
      eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3]);
      return null;
    }


}
