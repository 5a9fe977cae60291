// Stand-in for the installer runtime's AbstractInstallOrUninstallAction (not the real runtime; see README, stubs/).
package com.install4j.api.actions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;

public abstract class AbstractInstallOrUninstallAction extends AbstractBean implements InstallAction, UninstallAction {
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isRollbackSupported() {
        return false;
    }

    @Override
    public void rollback(InstallerContext context) {
    }
}
