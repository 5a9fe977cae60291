// Stand-in for the desktop tool's ActivationSource (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class ActivationSource {
    public static final com.install4j.gui.views.tree.ActivationSource ACCELERATOR = new com.install4j.gui.views.tree.ActivationSource();
    public static final com.install4j.gui.views.tree.ActivationSource BUTTON = new com.install4j.gui.views.tree.ActivationSource();
    public static final com.install4j.gui.views.tree.ActivationSource MOUSE = new com.install4j.gui.views.tree.ActivationSource();
}
