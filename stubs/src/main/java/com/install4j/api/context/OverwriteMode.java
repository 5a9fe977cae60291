// Stand-in for the installer runtime's OverwriteMode (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public enum OverwriteMode {
    ALWAYS
}
