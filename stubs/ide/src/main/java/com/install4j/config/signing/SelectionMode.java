// Stand-in for the desktop tool's SelectionMode (framework not in the tree; see README, stubs/ide).
package com.install4j.config.signing;

public enum SelectionMode {
    SERIAL, LABEL;
}
