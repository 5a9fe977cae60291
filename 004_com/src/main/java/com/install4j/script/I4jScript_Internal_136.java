/*
 * Fills a text area with the message stored under SelectTasksLabel2, passing a fixed product name
 * as its single argument.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextArea;

public class I4jScript_Internal_136 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment environment, JTextArea formComponentComponent) throws Exception {
		// The one-element array supplies the message's first argument, so the fixed name is
		// inserted by the message lookup, not by string concatenation.
		formComponentComponent.setText(context.getMessage("SelectTasksLabel2", new Object[]{"Nexpose"}));
    }
    /**
     * Casts args in context, form component, environment, text area order and returns null because
     * there is no result.
     */
    protected Object evaluate(Object[] args) throws Exception {
      eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextArea) args[3]);
      return null;
    }


}
