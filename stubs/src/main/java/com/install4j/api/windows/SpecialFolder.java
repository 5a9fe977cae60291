// Stand-in for the installer runtime's SpecialFolder (not the real runtime; see README, stubs/).
package com.install4j.api.windows;

public enum SpecialFolder {
    DESKTOP
}
