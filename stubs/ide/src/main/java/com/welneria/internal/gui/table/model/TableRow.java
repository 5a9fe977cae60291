// Stand-in for the desktop tool's TableRow (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

/** A row of a string list table: its text. */
public class TableRow {
    private String text = "";
    public TableRow() {}
    public TableRow(String text) { this.text = text; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
