// Stand-in for the desktop tool's CommandExecutor (framework not in the tree; see README, stubs/ide).
package com.exe4j.command;

public interface CommandExecutor {
}
