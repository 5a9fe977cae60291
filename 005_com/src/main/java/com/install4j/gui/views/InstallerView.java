/*
 * Provides the Installer section of the step-based main view. It registers one group step holding
 * three child steps, then two more top-level steps. Whenever the view is deactivated it clears the
 * shared static EditorState after the base class has handled the deactivation.
 */
package com.install4j.gui.views;

import com.install4j.MessageDialogs;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.installer.SecondGroupedInstallerStep;
import com.install4j.gui.views.installer.SecondInstallerStep;
import com.install4j.gui.views.installer.ThirdGroupedInstallerStep;
import com.install4j.gui.views.installer.ThirdInstallerStep;
import com.install4j.gui.views.installer.editor.EditorState;
import com.install4j.gui.views.installer.group.InstallerGroupStep;
import com.install4j.gui.views.installer.styles.StylesStep;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class InstallerView extends AbstractStepView {
    public static final String TITLE = "Installer";

    @NotNull
    public static String localize(@NotNull String valueKey) {
        return qualify(TITLE, valueKey);
    }

    private static final Icon SMALL_ICON = MessageDialogs.loadIcon("installer_16.png");
    private static final Icon LARGE_ICON = MessageDialogs.loadIcon("installer_32.png");

    public InstallerView(ownerView frame) {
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
    public void setActive(boolean active) {
        // The base class handles the switch first. Only deactivation (active false) resets
        // EditorState; activation leaves it as it was.
        super.setActive(active);
        if (!active) {
            EditorState.reset();
        }
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        ownerView frame = getFrame();

        // The group step's children are added in the order styles, second grouped, third grouped.
        // The two remaining installer steps follow as top-level siblings of the group.
        addStep(new InstallerGroupStep(frame))
                .addChildren(new StylesStep(frame), new SecondGroupedInstallerStep(frame), new ThirdGroupedInstallerStep(frame));

        addStep(new SecondInstallerStep(frame));
        addStep(new ThirdInstallerStep(frame));
    }
}
