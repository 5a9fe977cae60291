/*
 * Swaps the version-2 h2 jar in the installation's libs directory back to a version-1 jar kept in
 * libs/h2, but only when both are found. It returns true whether or not a swap happened. Any
 * exception instead stores its stack trace in the mode.upgrade.restorationError variable, shows it
 * in an error dialog and returns false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.stream.Stream;

public class I4jScript_Internal_307 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {

        try {
            Path libs = context.getInstallationDirectory().toPath().resolve("libs");

            class Finder {
                /**
                 * The literal dot after the version keeps, for example, h2-20.jar from matching
                 * version 2. If several jars match, the directory listing order decides which one
                 * findFirst returns.
                 */
                public Optional<Path> h2FileFrom(Path directory, int majorVersion) throws Exception {

                    try (Stream stream = Files.find(directory, 1,
                            (f, attributes) -> f.getFileName().toString().matches("h2-" + majorVersion + "\\..*\\.jar"))) {
                        return stream
                                .findFirst();
                    }

                }
            }

            Finder finder = new Finder();
            final Optional<Path> mainH2File = finder.h2FileFrom(libs, 2);

            // libs/h2 is only searched when a version-2 jar exists. If libs/h2 is missing, that
            // search throws and the catch block handles it.
            if (mainH2File.isPresent()) {
                // The jar is deleted only after the copy has succeeded.
                Optional<Path> h2BackupFile = finder.h2FileFrom(libs.resolve("h2"), 1);
                // Without a version-1 jar in libs/h2, libs keeps its current h2 jar. Files.copy
                // without options throws if the target name already exists.
                if (h2BackupFile.isPresent()) {
                    Files.copy(h2BackupFile.get(), libs.resolve(h2BackupFile.get().getFileName().toString()));
                    Files.deleteIfExists(mainH2File.get());
                }
            }

            return true;
        } catch (Exception e) {

            String stackTrace = I4jScript_Internal_0.stackTraceOf(e);
            context.setVariable("mode.upgrade.restorationError", stackTrace);
            Util.showErrorMessage(stackTrace);
            return false;
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected Object evaluate(Object[] paramValues) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) paramValues[0], (InstallAction) paramValues[1]));
    }
}
