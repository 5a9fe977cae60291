/*
 * Contract for a page in the step-based views. It adds help topic, view delegate registration,
 * activation, refresh and description to ViewContext.
 */
package com.install4j.gui.views;

import com.welneria.internal.gui.view.ViewContext;
import com.install4j.delegate.ViewDelegate;

public interface WizardStep extends ViewContext {
    String getHelpTopic();

    void addView(ViewDelegate delegate);

    void removeView(ViewDelegate delegate);

    void setActive(boolean active);

    void refresh();

    String getDescription();

    /**
     * The view title defaults to the plain title, and stopEditing defaults to doing nothing.
     */
    default String getViewTitle() {
        return getTitle();
    }

    default void stopEditing() {

    }
}
