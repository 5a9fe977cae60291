/*
 * Provides the General Settings section of the step-based main view. It exposes a static helper
 * that qualifies value keys with the section title. When its components are built it registers its
 * steps in a fixed sequence, one of which carries a child step. This view does not override
 * getHelpTopic.
 */
package com.install4j.gui.views;

import com.install4j.MessageDialogs;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.codesigning.ApplicationInfoStep;
import com.install4j.gui.views.codesigning.CodeSigningView;
import com.install4j.gui.views.codesigning.CompilerVariablesStep;
import com.install4j.gui.views.codesigning.EighthGeneralStep;
import com.install4j.gui.views.codesigning.FourthGeneralStep;
import com.install4j.gui.views.codesigning.LanguagesStep;
import com.install4j.gui.views.codesigning.ModulesChildStep;
import com.install4j.gui.views.codesigning.SeventhGeneralStep;
import com.install4j.gui.views.codesigning.modules.ModulesStep;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class GeneralSettingsView extends AbstractStepView {
    public static final String TITLE = "General Settings";

    @NotNull
    public static String localize(@NotNull String valueKey) {
        return qualify(TITLE, valueKey);
    }

    private static final Icon SMALL_ICON = MessageDialogs.loadIcon("general_16.png");
    private static final Icon LARGE_ICON = MessageDialogs.loadIcon("general_32.png");

    public GeneralSettingsView(ownerView frame) {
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
    protected void createComponents() {
        super.createComponents();
        ownerView frame = getFrame();
        addStep(new ApplicationInfoStep(frame));
        // addStep returns an object that accepts children. The modules child step is therefore
        // attached beneath the modules step instead of being added as a top-level step.
        addStep(new ModulesStep(frame)).addChildren(new ModulesChildStep(frame));
        addStep(new LanguagesStep(frame));
        addStep(new FourthGeneralStep(frame));
        addStep(new CodeSigningView(frame));
        addStep(new CompilerVariablesStep(frame));
        addStep(new SeventhGeneralStep(frame));
        addStep(new EighthGeneralStep(frame));
    }
}
