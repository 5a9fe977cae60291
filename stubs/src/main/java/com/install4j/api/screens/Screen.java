// Stand-in for the installer runtime's Screen (not the real runtime; see README, stubs/).
package com.install4j.api.screens;

import javax.swing.JComponent;

public interface Screen {
    JComponent createComponent();

    String getTitle();

    String getSubTitle();

    boolean isFillHorizontal();

    boolean isFillVertical();

    boolean hasTitlePanel();

    boolean hasDefaultInsets();

    boolean hasDefaultButtons();

    boolean handleConsole(Console console) throws com.install4j.api.context.UserCanceledException;

    boolean isHidden();

    void activated();
}
