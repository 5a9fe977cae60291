// Stand-in for the installer runtime's InstallAction (not the real runtime; see README, stubs/).
package com.install4j.api.actions;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UserCanceledException;

public interface InstallAction extends Action {
    boolean install(InstallerContext context) throws UserCanceledException;

    void rollback(InstallerContext context);

    boolean isRollbackSupported();
}
