/*
 * Condition for a label form component that is true when the installation component engine is not
 * selected. The label itself is only cast, not read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JLabel;

public class I4jScript_Internal_92 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment,
    JLabel label
  )
     throws Exception {
        // For example, with engine selected isSelected returns true and the condition false. The
        // id engine must resolve to an existing component.
        return !context.getInstallationComponentById("engine").isSelected();
      }

  /**
   * args[3] must be a JLabel, since the cast runs before eval regardless of its use.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval(
        (InstallerContext) args[0],
        (FormComponent) args[1],
        (FormEnvironment) args[2],
        (JLabel) args[3]
      )
    );
  }
}
