// Stand-in for the desktop tool's EditorSupport (framework not in the tree; see README, stubs/ide).
package com.welneria.codeeditor.support;

public class EditorSupport {
}
