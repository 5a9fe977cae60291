// Stand-in for the desktop tool's ListEditorPanel (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editors.list;

public class ListEditorPanel extends javax.swing.JPanel {
    public ListEditorPanel(java.awt.Component p0, com.install4j.gui.ownerView p1, com.exe4j.config.CompilerConfig p2, com.exe4j.gui.editors.ContextProvider p3) {}
    protected void addItemObject(java.lang.Object p0) {}
    public java.lang.String getAddedTextObject(java.lang.Object p0) { return ""; }
    public java.lang.String getEditedTextObject(java.lang.Object p0) { return ""; }
    public java.lang.String getMovedDownText(int p0, java.util.List<com.exe4j.config.SearchSequenceEntry> p1) { return ""; }
    public java.lang.String getMovedUpText(int p0, java.util.List<com.exe4j.config.SearchSequenceEntry> p1) { return ""; }
    public java.lang.String getRemovedText(int p0, java.util.List<com.exe4j.config.SearchSequenceEntry> p1) { return ""; }
    protected void moveDownItems(int[] p0, java.util.List<com.exe4j.config.SearchSequenceEntry> p1) {}
    protected void moveUpItems(int[] p0, java.util.List<com.exe4j.config.SearchSequenceEntry> p1) {}
    protected void removeItems(int[] p0, java.util.List<com.exe4j.config.SearchSequenceEntry> p1) {}
    protected void setEntryText(com.exe4j.config.SearchSequenceEntry p0, java.lang.String p1) {}
    public ListEditorPanel() {}
}
