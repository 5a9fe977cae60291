// Stand-in for the desktop tool's ValueProviders (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class ValueProviders {
    public static <R> R providerForViewSelectorItem(com.welneria.internal.gui.selector.ViewSelectorItem p0, com.install4j.gui.ownerView p1) { return null; }
}
