// Stand-in for the installer runtime's AbstractFormComponent (not the real runtime; see README, stubs/).
package com.install4j.api.formcomponents;

import com.install4j.api.beans.AbstractBean;

import javax.swing.JComponent;

public abstract class AbstractFormComponent extends AbstractBean implements FormComponent {
    private JComponent centerComponent;
    private FormEnvironment formEnvironment;

    public FormEnvironment getFormEnvironment() {
        return formEnvironment;
    }

    public void setFormEnvironment(FormEnvironment formEnvironment) {
        this.formEnvironment = formEnvironment;
    }

    public abstract JComponent createCenterComponent();

    public boolean isFillCenterHorizontal() {
        return true;
    }

    public boolean isFillCenterVertical() {
        return false;
    }

    /** The center component, created on first use. */
    protected JComponent getCenterComponent() {
        if (centerComponent == null) {
            centerComponent = createCenterComponent();
        }
        return centerComponent;
    }

    @Override
    public Object getConfigurationObject() {
        return getCenterComponent();
    }

    @Override
    public void setVisible(boolean visible) {
        getCenterComponent().setVisible(visible);
    }

    @Override
    public void setEnabled(boolean enabled) {
        getCenterComponent().setEnabled(enabled);
    }
}
