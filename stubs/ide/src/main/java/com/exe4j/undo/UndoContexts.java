// Stand-in for the desktop tool's UndoContexts (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class UndoContexts {
    public static <R> R providerForViewSelectorItem(com.install4j.gui.views.codesigning.SettingsStepView p0, com.install4j.gui.ownerView p1) { return null; }
}
