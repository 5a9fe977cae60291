// Stand-in for the desktop tool's ComponentNode (framework not in the tree; see README, stubs/ide).
package com.install4j.config.components;

public class ComponentNode extends javax.swing.tree.DefaultMutableTreeNode {
    private String name = "";
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    @Override public String toString() { return name; }
    private String description = "";
    public String getDescription(boolean resolve) { return description; }
    public void setDescription(String description) { this.description = description; }
    private boolean displayDescription;
    public boolean isDisplayDescription() { return displayDescription; }
    public void setDisplayDescription(boolean value) { displayDescription = value; }
    private boolean hideHelpButton;
    public boolean isHideHelpButton() { return hideHelpButton; }
    public void setHideHelpButton(boolean value) { hideHelpButton = value; }
}
