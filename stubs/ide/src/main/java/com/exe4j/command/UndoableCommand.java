// Stand-in for the desktop tool's UndoableCommand (framework not in the tree; see README, stubs/ide).
package com.exe4j.command;

public class UndoableCommand {
    public UndoableCommand(java.lang.String p0, com.exe4j.command.CommandExecutor p1, com.install4j.gui.views.installer.beans.Editor p2, com.exe4j.command.CommandHistory p3) {}
    public UndoableCommand(java.lang.String p0, com.exe4j.command.CommandExecutor p1, com.install4j.gui.views.installer.beans.Editor p2, com.exe4j.command.CommandHistory p3, boolean p4) {}
    protected void execute() {}
    protected void undo() {}
    public UndoableCommand() {}
}
