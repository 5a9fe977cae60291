// Stand-in for the desktop tool's UndoState (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public interface UndoState {
}
