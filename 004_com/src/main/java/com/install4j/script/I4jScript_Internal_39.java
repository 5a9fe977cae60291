/*
 * Form initialization step that attaches the localized ConsoleDetailCommunicationDirectionHTMLHelp
 * message as the tooltip of the communication-direction label.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JLabel;

public class I4jScript_Internal_39 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private void eval(InstallerContext context, FormComponent component, FormEnvironment environment, JLabel label) throws Exception {
	  // Swing renders tooltip text that begins with <html> as HTML, so the message may carry
	  // markup.
	  label.setToolTipText(context.getMessage("ConsoleDetailCommunicationDirectionHTMLHelp"));
  }


	protected Object evaluate(Object[] args) throws Exception {
		eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JLabel) args[3]);
		return null;
	}

  
}
