// Stand-in for the desktop tool's CodeEditorSupport (framework not in the tree; see README, stubs/ide).
package com.welneria.codeeditor.support;

public class CodeEditorSupport extends com.welneria.codeeditor.support.EditorSupport {
}
