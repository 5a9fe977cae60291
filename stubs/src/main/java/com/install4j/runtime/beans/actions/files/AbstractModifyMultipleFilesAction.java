// Stand-in for the installer runtime's AbstractModifyMultipleFilesAction (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;
import com.install4j.runtime.installer.helper.Logger;

import java.io.File;
import java.io.IOException;

/** Modifies each of its files; the action fails when one file fails. Relative files are resolved against the installation directory. */
public abstract class AbstractModifyMultipleFilesAction extends SystemInstallOrUninstallAction {
    private File[] files = new File[0];

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    protected abstract boolean modifyFile(File file, Context context) throws IOException, UserCanceledException;

    @Override
    public boolean execute(Context context) throws UserCanceledException {
        boolean success = true;
        for (File file : files) {
            File resolved = file.isAbsolute() ? file : new File(context.getInstallationDirectory(), file.getPath());
            try {
                success &= modifyFile(resolved, context);
            } catch (IOException e) {
                Logger.getInstance().log(this, "Could not modify " + resolved + ": " + e.getMessage(), true);
                success = false;
            }
        }
        return success;
    }
}
