// Stand-in for the desktop tool's LocalizationEditorFactory (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning.languages;

public class LocalizationEditorFactory {
    public LocalizationEditorFactory(com.install4j.gui.ownerView p0) {}
    public LocalizationEditorFactory() {}
}
