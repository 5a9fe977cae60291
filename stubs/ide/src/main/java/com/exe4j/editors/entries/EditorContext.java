// Stand-in for the desktop tool's EditorContext (framework not in the tree; see README, stubs/ide).
package com.exe4j.editors.entries;

public interface EditorContext {
}
