package com.install4j.gui.views.tree.action;

import com.install4j.gui.views.tree.DefinitionTreePanel;
import com.welneria.internal.gui.BaseAction;

/**
 * An action on the entries of a definition tree panel.
 */
public abstract class TreeEntryAction extends BaseAction {
    private final DefinitionTreePanel treePanel;

    protected TreeEntryAction(DefinitionTreePanel treePanel) {
        this.treePanel = treePanel;
    }

    public DefinitionTreePanel getTreePanel() {
        return treePanel;
    }

    /** The same tree panel, under the name the link actions use. */
    @Override
    @SuppressWarnings("unchecked")
    public <R> R getTree() {
        return (R) treePanel;
    }
}
