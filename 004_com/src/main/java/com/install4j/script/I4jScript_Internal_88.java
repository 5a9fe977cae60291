/*
 * Condition for a form component that is true when the installation component engine is not
 * selected. The component and environment are received but not read.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_88 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(
    InstallerContext context,
    FormComponent component,
    FormEnvironment environment
  )
     throws Exception {
        // A selected engine gives false and a deselected one true. The component with id engine
        // has to exist for this call to succeed.
        return !context.getInstallationComponentById("engine").isSelected();
      }

  /**
   * The three arguments are cast in order before the boolean is boxed.
   */
  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval(
        (InstallerContext) args[0],
        (FormComponent) args[1],
        (FormEnvironment) args[2]
      )
    );
  }
}
