// Stand-in for the installer runtime's AbstractInstallerScreen (not the real runtime; see README, stubs/).
package com.install4j.api.screens;

import com.install4j.api.context.InstallerContext;

public abstract class AbstractInstallerScreen extends AbstractInstallerOrUninstallerScreen {
    public InstallerContext getInstallerContext() {
        return (InstallerContext) getContext();
    }
}
