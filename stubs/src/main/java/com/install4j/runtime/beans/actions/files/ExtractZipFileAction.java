// Stand-in for the installer runtime's ExtractZipFileAction (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;

import java.io.File;

public class ExtractZipFileAction extends AbstractInstallOrUninstallAction {
    private File zipFile;

    public File getZipFile() {
        return zipFile;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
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
