// Stand-in for the desktop tool's ItemModifier (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ItemModifier {
    public void modify(com.install4j.config.beans.Setting p0) {}
}
