// Stand-in for the desktop tool's ValueProviders (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class ValueProviders {
    /** The provider of the values that the step edits in the frame. */
    public static ValueProvider providerForViewSelectorItem(com.welneria.internal.gui.selector.ViewSelectorItem item, com.install4j.gui.ownerView frame) {
        return new ValueProvider(item, frame);
    }
}
