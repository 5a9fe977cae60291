/*
 * Builds the path of a .vmoptions file in the directory held by the installer variable
 * jtsConfigDir, naming the file from compiler variables. evaluate casts its first two arguments to
 * the installer context and action, calls eval with them, and returns the string through
 * PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_9 extends Script {
    private static final long serialVersionUID = 1;

    private  Object eval(  InstallerContext installerContext, InstallAction action) throws Exception {

        StringBuilder result= new StringBuilder();
        // The Object overload of append writes the text null if the variable is unset.
        result.append((Object) installerContext.getVariable("jtsConfigDir"));
        result.append(File.separator);
        result.append(installerContext.getCompilerVariable("sys.shortName"));
        result.append('-');
        // White-labeled builds name the options file after the branding id instead of the major version
        if (Boolean.valueOf(installerContext.getCompilerVariable("whiteLabeled"))) {
            result.append(installerContext.getCompilerVariable("brandingId"));
        } else {
            result.append(installerContext.getCompilerVariable("majorVersion"));
        }
        result.append(".vmoptions");

        // With sys.shortName "app" and majorVersion "5", the result is the config directory, a
        // separator, then app-5.vmoptions.
        return result.toString();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Callers must pass the context at index 0 and the action at index 1, or the casts fail.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
