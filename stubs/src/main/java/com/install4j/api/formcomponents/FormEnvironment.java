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

    default String getId(FormComponent component) {
        return null;
    }

    default String getDesignTimeName(FormComponent component) {
        return null;
    }

    default String getDesignTimeName(LayoutGroup group) {
        return null;
    }

    default LayoutGroup getLayoutGroupById(String id) {
        return null;
    }

    /** The form components and layout groups of the screen, in form order. */
    default java.util.List<Object> getFormComponentTree() {
        return java.util.Arrays.asList((Object[]) getFormComponents());
    }
}
