/*
 * Condition for a text pane form component that yields true whenever the installer is not running
 * in console mode. The pane and the other arguments are not consulted.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_85 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment,
    JTextPane pane
  ) throws Exception {
    // Only console mode is tested here, unlike the field scripts, so an unattended run still gets
    // true. For example, console gives false and GUI gives true.
    return !context.isConsole();
  }

  /**
   * args[3] must be a JTextPane even though eval never reads it, because the cast happens first.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval(
        (InstallerContext) args[0],
        (FormComponent) args[1],
        (FormEnvironment) args[2],
        (JTextPane) args[3]
      )
    );
  }
}
