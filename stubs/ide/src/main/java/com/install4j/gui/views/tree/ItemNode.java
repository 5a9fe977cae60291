// Stand-in for the desktop tool's ItemNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class ItemNode extends com.install4j.gui.views.tree.DefinitionNode {
    private com.install4j.config.ConfigEntity _getConfigEntity;
    public com.install4j.config.ConfigEntity getConfigEntity() { if (_getConfigEntity == null) _getConfigEntity = new com.install4j.config.ConfigEntity(); return _getConfigEntity; }
}
