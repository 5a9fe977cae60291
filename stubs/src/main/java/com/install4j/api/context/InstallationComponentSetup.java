// Stand-in for the installer runtime's InstallationComponentSetup (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface InstallationComponentSetup extends InstallationComponent {
    String getName();

    void setSelected(boolean selected);

    void setHidden(boolean hidden);

    void setChangeable(boolean changeable);
}
