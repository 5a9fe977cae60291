/*
 * Acts as an install4j form-component script: evaluate unpacks four positional arguments, and eval
 * hides the given component when the isArchive variable is true.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_305 extends Script {

    private final static long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent screen, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.ButtonGroup buttonGroup) throws Exception {

        // Hide the component for archive installations
        if ((context.getBooleanVariable("isArchive"))) {
            screen.setVisible(false);
        }
    }

    @Override
    protected Object evaluate(Object[] param) throws Exception {
        // Arguments arrive by position, so param needs at least four entries of these types, or
        // the index or cast throws.
        eval(
                ((com.install4j.api.context.InstallerContext) param[0]),
                ((com.install4j.api.formcomponents.FormComponent) param[1]),
                ((com.install4j.api.formcomponents.FormEnvironment) param[2]),
                ((javax.swing.ButtonGroup) param[3]));
        // No value is returned, because the only effect is the visibility change.
        return null;
    }
}
