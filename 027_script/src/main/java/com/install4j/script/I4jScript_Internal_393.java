/*
 * Initialises the custom container configuration check box by passing the context, form component,
 * form environment and the Swing JCheckBox to the initialize method of the object that
 * InstallerFactory returns.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

public class I4jScript_Internal_393 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JCheckBox jcomponent) throws Exception {
        InstallerFactory.getCustomContainerConfigurationFormCheckBox().initialize(context, formComponent, formEnvironment, jcomponent);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // The fourth argument must be a JCheckBox; any other component at args[3] fails the cast
        // before initialisation starts.
        eval(
                (InstallerContext) args[0],
                (FormComponent) args[1],
                (FormEnvironment) args[2],
                (JCheckBox) args[3]
        );
        return null;
    }
}
