// Stand-in for the desktop tool's DescribedComponents (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

/** Adds a component to a step with its description (as HelpLayout adds one with help). */
public class DescribedComponents {
    public static void add(com.install4j.gui.views.common.LanguageComboBox component, com.install4j.gui.views.ConfigurationStep step, java.lang.String description) {
        HelpLayout.addWithHelp(component, "", step, description);
    }
    public static void add(java.lang.Object component, java.lang.String constraints, com.install4j.gui.views.ConfigurationStep step, java.lang.String description) {
        HelpLayout.addWithHelp((java.awt.Component) component, constraints, step, description);
    }
}
