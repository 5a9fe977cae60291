/*
 * Provides one form line: a bound text field with an action button beside it, wrapped in a single
 * panel. The button fills the field with a default value that the subclass supplies. bindValue
 * connects the field to the stored property and validator. validate reports a visible, enabled row
 * with blank text to an error handler, using the subclass's field name.
 */
package com.install4j.gui.views.common;

import com.welneria.internal.gui.FieldButtons;
import com.welneria.internal.gui.view.ViewContext;
import com.exe4j.form.BoundTextField;
import com.exe4j.form.FieldHints;
import com.exe4j.form.Property;
import com.exe4j.form.Validator;
import com.install4j.gui.ownerView;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FormRow {
    private final JPanel panel;
    private BoundTextField valueField;
    private JButton actionButton;
    private ownerView frame;

    private Property<String> value;
    private Validator<String> validator;

    public FormRow(ownerView frame, ViewContext model, @Nullable String placeholder, String valueFieldName,
                   @NotNull Property<String> value,
                   @NotNull Validator<String> validator) {
        this.frame = frame;
        this.value = value;
        this.validator = validator;
        actionButton = FieldButtons.createButton();
        actionButton.addActionListener(e -> onActionClicked());
        // The field is created unbound; the property and validator stored above take effect only
        // when bindValue() is called.
        valueField = new BoundTextField(model, frame);
        valueField.setName(valueFieldName);
        if (placeholder != null) {
            FieldHints.setPlaceholder(placeholder, valueField);
        }
        // The panel holds the field as decorated by the frame together with the button. Visibility
        // and the validate checks work on this panel, not on the field itself.
        panel = FieldButtons.createPanel(frame.decorateTextField(valueField), actionButton);
    }

    protected ownerView getFrame() {
        return frame;
    }

    @Nullable
    protected abstract String getDefaultValue();

    @NotNull
    protected abstract String getFieldName();

    public JPanel getPanel() {
        return panel;
    }

    public BoundTextField getValueField() {
        return valueField;
    }

    public void bindValue() {
        valueField.bind(value, validator);
    }

    public void setRowVisible(boolean visible) {
        panel.setVisible(visible);
    }

    public boolean validate(ValidationErrorHandler errorHandler) {
        // Hidden or disabled rows always pass. Whitespace-only text counts as blank, so "   "
        // fails while " a " passes.
        if (panel.isVisible() && panel.isEnabled() && valueField.getText().isBlank()) {
            errorHandler.validationError(getFieldName(), valueField);
            return false;
        }
        return true;
    }

    private void onActionClicked() {
        // A null default leaves the field's current text unchanged.
        String defaultValue = getDefaultValue();
        if (defaultValue != null) {
            valueField.setValue(defaultValue);
        }
    }

}
