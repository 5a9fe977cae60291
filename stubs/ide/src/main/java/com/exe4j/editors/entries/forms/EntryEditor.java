// Stand-in for the desktop tool's EntryEditor (framework not in the tree; see README, stubs/ide).
package com.exe4j.editors.entries.forms;

public class EntryEditor {
}
