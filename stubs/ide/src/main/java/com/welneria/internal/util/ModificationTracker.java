// Stand-in for the desktop tool's ModificationTracker (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class ModificationTracker {
    public void modified() {}
}
