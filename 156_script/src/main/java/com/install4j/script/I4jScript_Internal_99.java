/*
 * Passes the path stored in the installer variable updaterDownloadFile to Util.showPath. evaluate
 * unpacks its argument array by position into eval and returns null, since this action yields no
 * value.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_99 extends Script
{

    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context,
                      com.install4j.api.formcomponents.FormComponent component,
                      com.install4j.api.formcomponents.FormEnvironment formEnvironment)
            throws Exception
    {
        // The variable must hold a String or null; any other type makes the cast throw
        // ClassCastException.
        com.install4j.api.Util.showPath((java.lang.String) context.getVariable("updaterDownloadFile"));
    } //end eval method


    protected java.lang.Object evaluate(Object[] vars)
            throws Exception
    {
        eval((com.install4j.api.context.InstallerContext) vars[0], (com.install4j.api.formcomponents.FormComponent) vars[1],
                (com.install4j.api.formcomponents.FormEnvironment) vars[2]);
        return null;
    } //end evaluate method

} //end script class
