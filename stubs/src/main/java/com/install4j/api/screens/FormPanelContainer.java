// Stand-in for the installer runtime's FormPanelContainer (not the real runtime; see README, stubs/).
package com.install4j.api.screens;

import com.install4j.api.formcomponents.FormEnvironment;

import javax.swing.JPanel;

public interface FormPanelContainer {
    FormEnvironment getFormEnvironment();

    boolean isScrollFormPanel();

    void setFormPanel(JPanel panel, FormEnvironment environment);
}
