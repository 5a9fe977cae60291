/*
 * Holds a boolean condition that is true only when the installer is not running in console mode,
 * handed back through the Script evaluate hook.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_13455 extends Script {
  private static final long serialVersionUID=1;

  /**
   * Only installerContext is read; the form component, environment and text area arguments are
   * ignored.
   */
  private boolean eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea jTextArea) throws Exception {
    return !installerContext.isConsole();
  }

  /**
   * Arguments are taken by position, so o needs at least four elements of these types in this
   * order, otherwise a cast or index exception is thrown.
   */
  protected Object evaluate(Object[] o) throws Exception {return PrimitiveWrapper.wrap(eval((InstallerContext)o[0],(FormComponent)o[1],(FormEnvironment)o[2],(JTextArea)o[3]));}
}
