// Stand-in for the installer runtime's LauncherSetup (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface LauncherSetup {
    String getRelativeFileName();
}
