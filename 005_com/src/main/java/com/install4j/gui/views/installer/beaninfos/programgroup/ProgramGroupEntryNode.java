/*
 * Wraps a program group entry config as a renamable tree item, keeping the node's user object and
 * the config's name in step so that renaming the node rewrites the entry's stored name.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.install4j.gui.views.tree.ItemType;
import com.install4j.gui.views.common.tree.RenamableNode;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;

public class ProgramGroupEntryNode extends ItemType implements RenamableNode {
    private ProgramGroupEntryConfig config;

    public ProgramGroupEntryNode(ProgramGroupEntryConfig config) {
        // The node's label starts as the config's full name, while the text shown in the tree
        // comes from getSimpleName.
        super(config.getName());
        this.config = config;
    }

    @Override
    public void setUserObject(Object o) {
        super.setUserObject(o);
        // Copies the new label into the config so a rename reaches the saved entry; o must not be
        // null, because toString is called on it.
        config.setName(o.toString());
    }

    public ProgramGroupEntryConfig getConfig() {
        return config;
    }

    @Override
    public String getDisplayName() {
        return config.getSimpleName();
    }

    @Override
    public void rename(String newName) {
        setUserObject(newName);
    }

    @Override
    protected Object getItem() {
        return config;
    }

}
