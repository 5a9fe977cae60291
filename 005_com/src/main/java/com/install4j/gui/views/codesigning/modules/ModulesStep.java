// Stand-in for the desktop tool's ModulesStep (framework not in the tree; it hosts this module's search-sequence
// editor, so it is here and not in stubs/ide; see README).
package com.install4j.gui.views.codesigning.modules;

import com.exe4j.gui.editors.ContextProvider;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.ConfigurationStep;
import com.install4j.gui.views.codesigning.SearchSequenceEditor;

/** The general-settings step of the project's Java (its child is the JDK modules step): where the launchers look for a JRE. */
public class ModulesStep extends ConfigurationStep {
    public static final String TITLE = "JRE Search Sequence";

    public ModulesStep(ownerView frame) {
        super(frame);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    protected void createComponents() {
        add(new SearchSequenceEditor(this, this, getFrame(), getFrame().getProjectConfig().getCompilerConfig(), new ContextProvider()), "span, grow, push");
    }
}
