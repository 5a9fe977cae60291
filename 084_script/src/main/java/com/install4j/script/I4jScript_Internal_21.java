/*
 * Builds, for an install action, a path string: the literal ${APPDATA}, the runtime file
 * separator, the compile-time full name, the separator again, then neo4j-community.vmoptions.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_21 extends Script {
    private static final long serialVersionUID = 1L;

    private java.lang.Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // ${APPDATA} is appended as plain text; this code does not expand it.
        return new StringBuilder("${APPDATA}").append(context.getVariable("sys.fileSeparator")).append(context.getCompilerVariable("sys.fullName")).append(context.getVariable("sys.fileSeparator")).append("neo4j-community.vmoptions").toString();
    }

    @Override
    protected java.lang.Object evaluate(java.lang.Object[] parameters) throws java.lang.Exception {
        // Index 0 must hold the installer context and index 1 the action, or the casts throw
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) parameters[0], (com.install4j.api.actions.InstallAction) parameters[1]));
    }
}
