/*
 * A text field whose content is tied to a value through a TextFieldBinding and sized to 30
 * columns.
 */
package com.install4j.gui.views.codesigning;

import com.welneria.internal.gui.selector.ViewSelectorItem;
import com.exe4j.binding.TextFieldBinding;
import com.exe4j.binding.ValueGetter;
import com.exe4j.binding.ValueProviders;
import com.exe4j.binding.ValueSetter;
import com.exe4j.gui.components.BaseTextField;
import com.install4j.gui.ownerView;

import org.jetbrains.annotations.NotNull;

public class PatternTextField extends BaseTextField {
    private TextFieldBinding textHelper;

    public PatternTextField(ViewSelectorItem itemSelector, ownerView parent) {
        textHelper = new TextFieldBinding(this, ValueProviders.providerForViewSelectorItem(itemSelector, parent), parent);
        configure();
    }

    public void bindValues(@NotNull ValueGetter<String> modelValue, @NotNull ValueSetter<String> viewValue) {
        textHelper.bind(modelValue, viewValue);
        configure();
    }

    private void configure() {
        // Clearing any fixed preferred size lets the column count set the preferred width.
        setPreferredSize(null);
        setColumns(30);
    }

    @Override
    public void setText(String text) {
        // Text set from code is marked as adjusting on the binding. The finally block resets the
        // flag even if setting the text throws.
        textHelper.setAdjusting(true);
        try {
            super.setText(text);
        } finally {
            textHelper.setAdjusting(false);
        }
    }
}
