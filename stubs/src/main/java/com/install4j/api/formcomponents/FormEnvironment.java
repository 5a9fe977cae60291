// Stand-in for the installer runtime's FormEnvironment (not the real runtime; see README, stubs/).
package com.install4j.api.formcomponents;

import com.install4j.api.context.UserCanceledException;
import com.install4j.api.screens.Console;

public interface FormEnvironment {
    FormComponent getFormComponentById(String id);

    void reinitializeFormComponents();

    void saveFormComponents();

    void resetFormComponents();

    ComponentTuple getComponentTuple(FormComponent component);

    FormComponent[] getFormComponents();

    boolean handleConsole(Console console) throws UserCanceledException;
}
