// Stand-in for the installer runtime's UninstallerScreen (not the real runtime; see README, stubs/).
package com.install4j.api.screens;

public interface UninstallerScreen extends Screen {
}
