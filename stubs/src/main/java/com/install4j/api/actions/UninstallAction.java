// Stand-in for the installer runtime's UninstallAction (not the real runtime; see README, stubs/).
package com.install4j.api.actions;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

public interface UninstallAction extends Action {
    boolean uninstall(UninstallerContext context) throws UserCanceledException;
}
