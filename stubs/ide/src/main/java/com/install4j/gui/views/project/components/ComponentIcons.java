// Stand-in for the desktop tool's ComponentIcons (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

public class ComponentIcons {
    public static final java.lang.Object COMPONENT = null;
}
