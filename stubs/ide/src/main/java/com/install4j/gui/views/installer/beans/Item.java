// Stand-in for the desktop tool's Item (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

/** A node of a step's item tree: a setting and its child items. */
public class Item extends com.jidesoft.grid.ExpandableRow {
    private final com.install4j.config.beans.Setting setting;
    private final java.util.List<Item> children = new java.util.ArrayList<>();
    public Item(com.install4j.config.beans.Setting setting) { this.setting = setting; }
    public Item() { this(new com.install4j.config.beans.Setting()); }
    public void addChild(com.install4j.gui.views.installer.beans.Item child) { children.add(child); }
    public java.util.List<Item> getChildren() { return children; }
    public com.install4j.config.beans.Setting getConfig() { return setting; }
    public com.install4j.config.beans.Setting getSetting() { return setting; }
    @Override public String toString() { return setting.getDisplayName(); }
}
