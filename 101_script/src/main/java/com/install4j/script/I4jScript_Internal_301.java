/*
 * Reports, as a wrapped Boolean, whether the installation's libs directory directly holds a jar
 * whose name starts with h2-1. and ends in .jar.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.nio.file.Files;
import java.util.stream.Stream;

public class I4jScript_Internal_301 extends Script {

    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {


        boolean h2Found;
        // Depth 1 limits the search to libs and its direct entries. If libs is missing, Files.find
        // throws and the exception propagates out of evaluate.
        try (Stream files = Files.find(context.getInstallationDirectory().toPath().resolve("libs"), 1,
                (f, attributes) -> f.getFileName().toString().matches("h2-1\\..*\\.jar"))) {
            h2Found = files
                    .findFirst()
                    .isPresent();
        }

        return h2Found;

    }

    @SuppressWarnings("rawtypes")
    @Override
    protected Object evaluate(Object[] paramValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) paramValues[0], (InstallAction) paramValues[1]));
    }
}
