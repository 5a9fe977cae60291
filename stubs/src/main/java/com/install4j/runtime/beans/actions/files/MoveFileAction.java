// Stand-in for the installer runtime's MoveFileAction (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;

import java.io.File;

public class MoveFileAction extends AbstractInstallOrUninstallAction {
    private File[] files = new File[0];

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

    @Override
    public boolean install(InstallerContext context) {
        return true;
    }

    @Override
    public boolean uninstall(UninstallerContext context) {
        return true;
    }
}
