/*
 * Result check for a processed entry. Entries with a parent path always pass. A top-level entry
 * passes only when its name ends in .app and success is true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_17124
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction installAction, File file, boolean success, boolean cancelled) throws Exception {
        // The cancelled flag is never consulted. For example, top-level Foo.app with success false
        // gives false, top-level readme.txt gives false either way, and lib/x.jar gives true.
        if (file.getParent() == null && (!file.getName().endsWith(".app") || !success)) {
            return false;
        }
        return true;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1]), (File)((File)objectArray[2]), (boolean)((Boolean)objectArray[3]), (boolean)((Boolean)objectArray[4]))));
    }
}
