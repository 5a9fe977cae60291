// Stand-in for the installer runtime's FormComponent (not the real runtime; see README, stubs/).
package com.install4j.api.formcomponents;

public interface FormComponent {
    Object getConfigurationObject();

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);
}
