// Stand-in for the installer runtime's StandardProgramGroupScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import java.awt.Dimension;

/** The program group: its name (the application's) and the choice to create none (sys.programGroupDisabled). */
public class StandardProgramGroupScreen extends SystemScreen {
    @Override
    public JComponent createComponent() {
        JComponent panel = super.createComponent();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        JTextField name = new JTextField(getContext().getApplicationName());
        name.setMaximumSize(new Dimension(Integer.MAX_VALUE, name.getPreferredSize().height));
        panel.add(name);
        JCheckBox disabled = new JCheckBox("Create no program group", getContext().getBooleanVariable("sys.programGroupDisabled"));
        disabled.addActionListener(e -> getContext().setVariable("sys.programGroupDisabled", disabled.isSelected()));
        panel.add(disabled);
        return panel;
    }
}
