// Stand-in for the installer runtime's DropdownListComponent (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.formcomponents.AbstractFormComponent;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class DropdownListComponent extends AbstractFormComponent {
    private String[] listEntries = new String[0];

    public String[] getListEntries() {
        return listEntries;
    }

    public void setListEntries(String[] listEntries) {
        this.listEntries = listEntries;
    }

    @Override
    public JComponent createCenterComponent() {
        return new JComboBox<>(listEntries);
    }
}
