/*
 * An install4j script condition that returns true when the installation component with id "engine"
 * is not selected. evaluate unpacks the four runtime arguments, calls eval and wraps the boolean
 * result as an object.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Returns whether the "engine" installation component is not selected.
 */
public class I4jScript_Internal_98 extends Script {
  
    private static final long serialVersionUID = 1;
  
    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent formComponent, final com.install4j.api.formcomponents.FormEnvironment formEnvironment, final javax.swing.JLabel jLabel) throws Exception {
        java.lang.String engineId;
        com.install4j.api.context.InstallationComponent installationComponent;
        boolean isDisplayReadyFileField;
        engineId = "engine";
        installationComponent = context.getInstallationComponentById(engineId);
        isDisplayReadyFileField = installationComponent.isSelected() == false;
        return isDisplayReadyFileField;
    }

    protected java.lang.Object evaluate(java.lang.Object[] args) throws Exception {
      // Arguments arrive in a fixed order: context, form component, form environment, label. The
      // primitive result is boxed because evaluate returns an Object.
      return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (javax.swing.JLabel) args[3]));
    }
  
}
