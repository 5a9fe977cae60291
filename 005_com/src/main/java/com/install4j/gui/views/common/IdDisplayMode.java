/*
 * Holds the choice of whether IDs are shown, with two fixed instances and the color used for ID
 * text.
 */
package com.install4j.gui.views.common;

import com.welneria.internal.gui.UiColors;

import java.awt.Color;

public interface IdDisplayMode {
    IdDisplayMode HIDE_IDS = () -> false;

    IdDisplayMode SHOW_IDS = () -> true;

    Color ID_COLOR = UiColors.ID_TEXT;

    boolean isShowIds();
}
