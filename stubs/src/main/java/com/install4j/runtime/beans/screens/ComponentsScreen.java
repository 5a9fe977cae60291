// Stand-in for the installer runtime's ComponentsScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.ConsoleContext;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

/** The installation components: a check box for each one that is not hidden, locked when it is not changeable. */
public class ComponentsScreen extends SystemScreen {
    @Override
    public JComponent createComponent() {
        JComponent panel = super.createComponent();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        for (InstallationComponentSetup setup : ((InstallerContext) getContext()).getInstallationComponents()) {
            ConsoleContext.Component component = (ConsoleContext.Component) setup;
            if (!component.isHidden()) {
                JCheckBox box = new JCheckBox(component.getName(), component.isSelected());
                box.setEnabled(component.isChangeable());
                box.addActionListener(e -> component.setSelected(box.isSelected()));
                panel.add(box);
            }
        }
        return panel;
    }
}
