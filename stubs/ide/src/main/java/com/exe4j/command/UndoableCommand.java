// Stand-in for the desktop tool's UndoableCommand (framework not in the tree; see README, stubs/ide).
package com.exe4j.command;

/**
 * A command on the undo queue, put there after the change it reverts was made: undoing the change
 * executes the command, redoing it undoes the command.
 */
public class UndoableCommand {
    private final java.lang.String label;
    public UndoableCommand(java.lang.String label, com.exe4j.command.CommandExecutor executor, com.install4j.gui.views.installer.beans.Editor editor, com.exe4j.command.CommandHistory history) { this.label = label; }
    public UndoableCommand(java.lang.String label, com.exe4j.command.CommandExecutor executor, com.install4j.gui.views.installer.beans.Editor editor, com.exe4j.command.CommandHistory history, boolean requiresUserInput) { this(label, executor, editor, history); }
    protected void execute() {}
    protected void undo() {}
    public java.lang.String getLabel() { return label; }
    /** Runs the command (the change is undone). */
    public void runExecute() { execute(); }
    /** Reverses the command (the change is made again). */
    public void runUndo() { undo(); }
}
