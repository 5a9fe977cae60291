// Stand-in for the desktop tool's EditImportance (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public interface EditImportance {
}
