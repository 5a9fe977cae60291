/*
 * Provides the Files section of the step-based main view. It supplies a title, one of two
 * preloaded icons picked by the large flag, and a help topic key. When its components are built it
 * registers four file steps in a fixed sequence.
 */
package com.install4j.gui.views;

import com.install4j.MessageDialogs;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.files.FirstFilesStep;
import com.install4j.gui.views.files.FourthFilesStep;
import com.install4j.gui.views.files.SecondFilesStep;
import com.install4j.gui.views.files.ThirdFilesStep;

import javax.swing.Icon;

public class FilesView extends AbstractStepView {
    public static final String TITLE = "Files";

    private static final Icon SMALL_ICON = MessageDialogs.loadIcon("files_16.png");
    private static final Icon LARGE_ICON = MessageDialogs.loadIcon("files_32.png");

    private static final String HELP_TOPIC_KEY = "install4j.concepts.files";

    public FilesView(ownerView frame) {
        super(frame);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public Icon getIcon(boolean large) {
        return large ? LARGE_ICON : SMALL_ICON;
    }

    @Override
    public String getHelpTopic() {
        return HELP_TOPIC_KEY;
    }

    @Override
    protected void createComponents() {
        // The base class builds its own components first; steps are registered only after that.
        // Every step receives the same owner frame returned by getFrame().
        super.createComponents();
        ownerView frame = getFrame();

        addStep(new FirstFilesStep(frame));
        addStep(new SecondFilesStep(frame));
        addStep(new ThirdFilesStep(frame));
        addStep(new FourthFilesStep(frame));
    }

}
