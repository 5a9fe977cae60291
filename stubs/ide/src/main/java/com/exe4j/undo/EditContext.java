// Stand-in for the desktop tool's EditContext (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public interface EditContext {
    default void activate() {}
    default java.lang.Object getEditedObject() { return null; }
    default void restoreState() {}
    default void saveState() {}
}
