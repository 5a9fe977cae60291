// Stand-in for the installer runtime's IntegerTextfieldComponent (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.formcomponents.AbstractFormComponent;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

public class IntegerTextfieldComponent extends AbstractFormComponent {
    @Override
    public JComponent createCenterComponent() {
        return new JFormattedTextField(Integer.valueOf(0));
    }
}
