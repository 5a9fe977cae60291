/*
 * Validation that logs the current selected_file variable and always accepts; the File argument
 * passed in has no effect on the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_272 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, FormComponent formComponent, File file, FormEnvironment formEnvironment) throws Exception {
        System.out.println("Selected file: " + installerContext.getVariable("selected_file"));

        // Returning true lets a null or blank selected_file through; the add script
        // I4jScript_Internal_274 ignores blank values instead of rejecting them here.
        return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (File) arguments[2], (FormEnvironment) arguments[3]));
    }
}
