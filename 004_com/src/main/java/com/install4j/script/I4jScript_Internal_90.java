/*
 * Form-level condition that returns true when the installation component with id engine is not
 * selected.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_90 extends Script {
  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, FormEnvironment environment) throws Exception {
    // Negated selection state: a deselected engine gives true and a selected one false. The id
    // engine must name an existing installation component.
    return !context.getInstallationComponentById("engine").isSelected();
  }

  protected Object evaluate(Object[] args) throws Exception {
    return PrimitiveWrapper.wrap(
      eval((InstallerContext) args[0], (FormEnvironment) args[1])
    );
  }
}
