/*
 * Sets a form component's visibility directly from whether the installer variable updaterComment
 * holds non-empty text.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_297 extends Script {

    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JLabel label) throws java.lang.Exception {
        /*   Wann Beschreibung vorhanden ist anzeigen  */
        component.setVisible(((String)context.getVariable("updaterComment")).length()>0);
    }

    /**
     * Four arguments, cast in the order context, component, environment, label. The result is
     * always null.
     */
    protected Object evaluate(Object[] args) throws Exception {
        eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (javax.swing.JLabel) args[3]);
        return null;
    }

}
