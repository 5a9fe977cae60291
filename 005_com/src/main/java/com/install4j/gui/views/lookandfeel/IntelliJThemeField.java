/*
 * Form row holding the resource path of a theme JSON file, light or dark according to darkMode,
 * whose getDefaultValue fills the row from an IntelliJThemeChooserDialog.
 */
package com.install4j.gui.views.lookandfeel;

import com.welneria.internal.classpath.ClassPathResource;
import com.welneria.internal.gui.WindowUtil;
import com.welneria.internal.gui.form.FormContext;
import com.exe4j.binding.ValueGetter;
import com.exe4j.binding.ValueSetter;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.FormRow;

import org.jetbrains.annotations.NotNull;

public class IntelliJThemeField extends FormRow {

    private boolean darkMode;
    private IntelliJThemeChooserDialog themeChooser;

    public IntelliJThemeField(ownerView frame, FormContext parentComponent, String label, String componentName, boolean darkMode, @NotNull ValueGetter<String> getter, @NotNull ValueSetter<String> setter) {
        super(frame, parentComponent, label, componentName, getter, setter);
        this.darkMode = darkMode;
    }

    @Override
    protected String getDefaultValue() {
        // The dialog is built on first use and then reused, keeping the window active at that time
        // as its parent; the method returns the chosen resource's path, or null when the dialog
        // returns nothing.
        if (themeChooser== null) {
            themeChooser = new IntelliJThemeChooserDialog(getFrame(), darkMode, WindowUtil.getActiveWindow());
        }
        ClassPathResource chosen = themeChooser.chooseTheme();
        return chosen != null ? chosen.getPath() : null;
    }

    @NotNull
    @Override
    protected String getFieldName() {
        return "Please choose a theme.";
    }
}
