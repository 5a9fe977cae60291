// Stand-in for the installer runtime's SystemInstallOrUninstallAction (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.actions;

import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

public abstract class SystemInstallOrUninstallAction extends AbstractInstallOrUninstallAction {
    public abstract boolean execute(Context context) throws UserCanceledException;

    @Override
    public boolean install(InstallerContext context) throws UserCanceledException {
        return execute(context);
    }

    @Override
    public boolean uninstall(UninstallerContext context) throws UserCanceledException {
        return execute(context);
    }
}
