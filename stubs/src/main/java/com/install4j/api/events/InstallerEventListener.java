// Stand-in for the installer runtime's InstallerEventListener (not the real runtime; see README, stubs/).
package com.install4j.api.events;

public interface InstallerEventListener {
    void installerEvent(InstallerEvent event);
}
