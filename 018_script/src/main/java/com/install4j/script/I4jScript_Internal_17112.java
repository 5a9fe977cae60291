/*
 * Tests whether the installation directory can be written to. The directory's file store must not
 * be read-only. On platforms other than Windows and macOS, the directory itself must also pass
 * Files.isWritable.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.nio.file.FileStore;
import java.nio.file.Files;
import java.nio.file.Path;

public class I4jScript_Internal_17112
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        Path path = installerContext.getInstallationDirectory().toPath();
        // Any IOException from Files.getFileStore is not caught here and propagates to the caller
        // of evaluate.
        FileStore fileStore = Files.getFileStore((Path)path);
        // On Windows or macOS, the short-circuit skips Files.isWritable, so only the file store's
        // read-only flag decides the result there.
        if (!fileStore.isReadOnly() && (Util.isWindows() || Util.isMacOS() || Files.isWritable((Path)path))) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1]))));
    }
}
