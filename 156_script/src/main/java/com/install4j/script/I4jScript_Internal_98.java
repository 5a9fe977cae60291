/*
 * Answers true exactly when the installer variable isArchive is false. evaluate unpacks its
 * argument array by position into eval and wraps the boolean result so it can be returned as an
 * Object.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_98 extends Script
{

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
                         com.install4j.api.formcomponents.FormComponent component,
                         com.install4j.api.formcomponents.FormEnvironment formEnvironment,
                         javax.swing.ButtonGroup buttonGroup)
            throws Exception
    {
        return !context.getBooleanVariable("isArchive");
    } //end eval method


    protected java.lang.Object evaluate(Object[] vars)
            throws Exception
    {
        // Slots must hold context, component, form environment and button group in that order; a
        // mismatched type throws ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) vars[0], (com.install4j.api.formcomponents.FormComponent) vars[1],
                (com.install4j.api.formcomponents.FormEnvironment) vars[2], (javax.swing.ButtonGroup) vars[3]));
    } //end evaluate method

} //end script class
