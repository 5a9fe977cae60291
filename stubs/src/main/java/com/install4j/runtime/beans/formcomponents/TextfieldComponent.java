// Stand-in for the installer runtime's TextfieldComponent (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.formcomponents.AbstractFormComponent;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TextfieldComponent extends AbstractFormComponent {
    @Override
    public JComponent createCenterComponent() {
        return new JTextField();
    }
}
