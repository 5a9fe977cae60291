// Stand-in for the installer runtime's WizardContext (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface WizardContext {
    void setControlButtonVisible(ControlButtonType type, boolean visible);

    void setControlButtonEnabled(ControlButtonType type, boolean enabled);

    void setControlButtonText(ControlButtonType type, String text);

    void setCancelButtonVisible(boolean visible);

    void setNextButtonVisible(boolean visible);

    void setNextButtonEnabled(boolean enabled);

    void setNextButtonText(String text);

    void setBackButtonVisible(boolean visible);

    void setBackEnabled(boolean enabled);

    void setForwardEnabled(boolean enabled);

    void pressNextButton();

    void pressPreviousButton();

    void pressCancelButton();
}
