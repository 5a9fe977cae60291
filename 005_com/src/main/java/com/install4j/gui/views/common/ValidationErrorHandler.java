/*
 * Callback that receives the category of a failed check and the component it concerns.
 */
package com.install4j.gui.views.common;

import javax.swing.JComponent;

@FunctionalInterface
public interface ValidationErrorHandler {
    void validationError(String category, JComponent component);
}
