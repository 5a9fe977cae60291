// Stand-in for the installer runtime's RadiobuttonsComponent (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.formcomponents.AbstractFormComponent;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RadiobuttonsComponent extends AbstractFormComponent {
    private int initiallySelectedIndex;

    public void setInitiallySelectedIndex(int index) {
        this.initiallySelectedIndex = index;
    }

    @Override
    public JComponent createCenterComponent() {
        return new JPanel();
    }
}
