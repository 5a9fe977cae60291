/*
 * Renders style rows and marks the project's default style with a bold label and its own icon.
 * Whether a row is the default is decided on each call by comparing the row setting's id with the
 * default style id read from the editor's project config.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.MessageDialogs;
import com.install4j.config.beans.Setting;
import com.install4j.gui.views.common.IdDisplayMode;
import com.install4j.gui.views.installer.beans.ConfigRow;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.Font;

import javax.swing.Icon;

public class StyleRow extends ConfigRow {
    /**
     * The icons are loaded once for the class; the 24-pixel variants are used when large icons are
     * on.
     */
    public final static Icon styleIcon16 = MessageDialogs.loadIcon("style_16.png");
    public final static Icon styleIcon24 = MessageDialogs.loadIcon("style_24.png");
    public final static Icon defaultStyleIcon16 = MessageDialogs.loadIcon("style_default_16.png");
    public final static Icon defaultStyleIcon24 = MessageDialogs.loadIcon("style_default_24.png");
    private StyleEditor styleEditor;

    public StyleRow(boolean largeIcons, IdDisplayMode idDisplayMode, StyleEditor styleEditor) {
        super(largeIcons, idDisplayMode);
        this.styleEditor = styleEditor;
    }

    @Override
    protected void addLabel(StyledLabelBuilder builder, Setting value) {
        if (isDefaultStyle(value)) {
            // The default style shows the setting's toString in bold instead of the inherited
            // label.
            builder.add(value.toString(), Font.BOLD);
        } else {
            super.addLabel(builder, value);
        }
    }

    @Override
    public Icon getIcon(boolean largeIcons, Object value, Setting configForValue) {
        if (isDefaultStyle(configForValue)) {
            return largeIcons ? defaultStyleIcon24 : defaultStyleIcon16;
        } else {
            return largeIcons ? styleIcon24 : styleIcon16;
        }
    }

    private boolean isDefaultStyle(Setting configForValue) {
        // Without an editor, no row counts as the default; the comparison uses equals, so a null
        // default id matches no row.
        if (styleEditor != null) {
            String defaultStyleId = styleEditor.getProjectConfig().getDefaultStyleId();
            return configForValue.getId().equals(defaultStyleId);
        }
        return false;
    }
}
