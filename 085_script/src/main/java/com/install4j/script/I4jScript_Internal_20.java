/*
 * Computes a boolean condition that is true when the installer variable
 * sys.confirmedUpdateInstallation is false, and boxes the result through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextField;

public class I4jScript_Internal_20 extends Script {
  private static final long serialVersionUID = 1L;


  /**
   * Negates the variable's value, so a confirmed update (true) yields false.
   */
  private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextField textField) throws Exception {
    return !context.getBooleanVariable("sys.confirmedUpdateInstallation");
  }


  /**
   * Expects the context, component, environment and text field at indexes 0 to 3, in that order;
   * an element of the wrong type makes the casts throw ClassCastException.
   */
  protected Object evaluate(Object[] dataAndContext) throws Exception {
    return PrimitiveWrapper.wrap(eval(((InstallerContext)dataAndContext[0]), ((FormComponent)dataAndContext[1]), ((FormEnvironment)dataAndContext[2]), ((JTextField)dataAndContext[3])));
  }

}
