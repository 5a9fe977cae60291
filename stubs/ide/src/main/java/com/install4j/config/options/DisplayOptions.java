// Stand-in for the desktop tool's DisplayOptions (framework not in the tree; see README, stubs/ide).
package com.install4j.config.options;

public class DisplayOptions {
    public boolean useLargeIcons() { return false; }
}
