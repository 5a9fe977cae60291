// Stand-in for the desktop tool's ValidatedTextEditor (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ValidatedTextEditor {
    public void resetValue(java.lang.Object p0) {}
    public void setValue(java.lang.String p0) {}
    public interface Validator {
        default void addFileEntry() {}
        default void addPopupItems(javax.swing.JPopupMenu p0) {}
        default void addToolbar() {}
        default void configChanged(com.exe4j.config.ConfigModelEvent p0) {}
        default com.install4j.gui.views.tree.action.EditAction createAddFileAction() { return new com.install4j.gui.views.tree.action.EditAction(); }
        default void createComponents() {}
        default void editNode(com.install4j.gui.views.tree.ItemType p0) {}
        default java.lang.String getAddEntryMessage(com.install4j.gui.views.tree.DefinitionNode p0) { return ""; }
        default java.lang.String getAddFolderMessage(com.install4j.gui.views.tree.FolderNode p0) { return ""; }
        default java.lang.String getDefaultName(boolean p0) { return ""; }
        default java.lang.String getDragMessage(int p0) { return ""; }
        default java.lang.String getPasteMessage(int p0) { return ""; }
        default java.lang.String getRemoveMessage(int p0) { return ""; }
        default java.lang.String getRenameMessage(com.install4j.gui.views.tree.DefinitionNode p0) { return ""; }
        default java.lang.String getTreeId() { return ""; }
        default com.exe4j.undo.UndoState getUndoState() { return new com.exe4j.undo.UndoState(); }
        default boolean isCopyEnabled() { return false; }
        default boolean isDragEnabled() { return false; }
        default boolean isEditable(com.install4j.gui.views.tree.DefinitionNode p0) { return false; }
        default boolean isMultiSelectEnabled() { return false; }
        default void onFolderAdded(com.install4j.gui.views.tree.FolderNode p0) {}
        default void onNodesInserted(java.util.List<?> p0, com.install4j.gui.views.tree.DefinitionNode p1, int p2) {}
        default void optionsChanged() {}
        default void performTreeAction() {}
        default boolean validate(com.welneria.internal.gui.ValidatedTextEditor p0, java.lang.String p1, java.lang.Object p2) { return false; }
    }
}
