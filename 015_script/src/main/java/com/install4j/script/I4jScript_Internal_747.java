/*
 * Shows the form component only when the updaterComment variable is a non-empty string and hides
 * it otherwise. evaluate casts four arguments, the last being a JLabel, and returns null.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_747 extends Script
{
    private final static long serialVersionUID = 1;

    private void eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, javax.swing.JLabel label) throws Exception
    {
        // An unset updaterComment makes length() throw, so the variable must be set, even if only
        // to an empty string, before this runs.
        component.setVisible(((String) context.getVariable("updaterComment")).length() > 0); 
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.formcomponents.FormComponent)args[1], (com.install4j.api.formcomponents.FormEnvironment)args[2], (javax.swing.JLabel)args[3]);
        return null;
    }
}
