// Stand-in for the desktop tool's value provider (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

/** Where a bound value is edited: the step of the main window; its edits go on the window's undo manager. */
public class ValueProvider {
    private final com.install4j.gui.ownerView frame;
    public ValueProvider(com.welneria.internal.gui.selector.ViewSelectorItem item, com.install4j.gui.ownerView frame) {
        this.frame = frame;
    }
    public com.install4j.gui.ownerView getFrame() { return frame; }
}
