// Stand-in for the installer runtime's InstallerScreen (not the real runtime; see README, stubs/).
package com.install4j.api.screens;

public interface InstallerScreen extends Screen {
}
