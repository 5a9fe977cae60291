// Stand-in for the installer runtime's AutoUninstallAction (not the real runtime; see README, stubs/).
package com.install4j.api.actions;

import java.util.Properties;

public interface AutoUninstallAction extends UninstallAction {
    Properties getPersistentProperties();

    void setPersistentProperties(Properties properties);
}
