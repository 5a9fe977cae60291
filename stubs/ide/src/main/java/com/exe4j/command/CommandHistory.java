// Stand-in for the desktop tool's CommandHistory (framework not in the tree; see README, stubs/ide).
package com.exe4j.command;

public interface CommandHistory {
}
