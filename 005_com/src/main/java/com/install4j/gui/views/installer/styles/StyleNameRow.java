/*
 * Renders option rows by name alone, with ids hidden.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.config.beans.Setting;
import com.install4j.gui.views.common.IdDisplayMode;
import com.install4j.gui.views.installer.beans.NameRow;
import com.jidesoft.swing.StyledLabelBuilder;

public class StyleNameRow extends NameRow {
    public StyleNameRow(boolean largeIcons) {
        super(largeIcons, IdDisplayMode.HIDE_IDS);
    }

    @Override
    protected void addNameLabel(StyledLabelBuilder builder, Setting value) {
        // Adds only the setting's label, with false passed to getLabel.
        builder.add(value.getLabel(false));
    }
}
