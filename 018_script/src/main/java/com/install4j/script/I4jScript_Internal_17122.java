/*
 * Filter that receives a relative entry path in file and a base directory in file2, and decides
 * whether the entry is accepted. Any entry with a parent component is accepted without further
 * checks.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.unix.UnixFileSystem;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_17122
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction installAction, File file, File file2) throws Exception {
        // f is the entry's location on disk; for example, file Foo.app with base dir gives
        // dir/Foo.app.
        File f = new File(file2, file.getPath());
        // top-level entries are only accepted if they are real .app bundle directories, not links
        if (file.getParent() != null || file.getName().endsWith(".app") && f.isDirectory() && !UnixFileSystem.getFileInformation((File)f).isLink()) {
            return true;
        }
        return false;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1]), (File)((File)objectArray[2]), (File)((File)objectArray[3]))));
    }
}
