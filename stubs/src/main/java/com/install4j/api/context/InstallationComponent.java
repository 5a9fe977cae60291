// Stand-in for the installer runtime's InstallationComponent (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface InstallationComponent {
    boolean isSelected();
}
