/*
 * Tests a file passed by the uninstaller: true when its name's extension is lck or parses as an
 * int, else false; evaluate takes context, action and file from args positions 0 to 2 and wraps
 * the result.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

import org.jalvirix.utils.Files;

public class I4jScript_Internal_675 extends Script {
    private static final long serialVersionUID = 1L;

    // Matches lock files and files whose extension is a number
    private boolean eval(UninstallerContext uninstallerContext, UninstallAction uninstallAction, File file) throws Exception {
        String extension = Files.getExtension(file.getName());
        if (extension.equals("lck")) {
            return true;
        }
        try {
            // Signed values such as "-1" pass, while digit runs beyond int range fail.
            Integer.parseInt(extension);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((UninstallerContext) args[0], (UninstallAction) args[1], (File) args[2]));
    }
}
