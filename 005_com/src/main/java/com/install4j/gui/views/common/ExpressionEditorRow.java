/*
 * Provides an editor row whose editing component is an ExpressionField built from the given view
 * context and change options. Values are attached by binding a string property with a validator.
 * Text applied to the row is forwarded to the field's value.
 */
package com.install4j.gui.views.common;

import com.welneria.internal.gui.InputComponent;
import com.welneria.internal.gui.view.ViewContext;
import com.exe4j.form.BoundProperty;
import com.exe4j.form.ChangeOptions;
import com.exe4j.form.ExpressionField;
import com.exe4j.form.Property;
import com.exe4j.form.Validator;

import org.jetbrains.annotations.NotNull;

public class ExpressionEditorRow extends EditorRow {
    private ViewContext context;

    private ChangeOptions options;

    public ExpressionEditorRow(EditorRowOwner owner, ViewContext context, ChangeOptions options) {
        super(owner);
        this.context = context;
        this.options = options;
        // context and options are assigned before initialize() because createModel reads both
        // fields. Building the model earlier would see nulls.
        initialize();
    }

    @NotNull
    protected ExpressionField createModel() {
        return new ExpressionField(3, context, options);
    }

    @Override
    protected boolean isExpandable() {
        return false;
    }

    public ExpressionField getModel() {
        // The cast holds because createEditorComponent always returns the ExpressionField made by
        // createModel.
        return (ExpressionField) super.getEditorComponent();
    }

    @Override
    protected void applyText(String text) {
        getModel().setValue(text);
    }

    /**
     * A plain property is wrapped with BoundProperty.ofPrimitive and handled by the BoundProperty
     * overload, so both paths end in the same bind call.
     */
    public void setValue(@NotNull Property<String> node, @NotNull Validator<String> validator) {
        setValue(BoundProperty.ofPrimitive(node), validator);
    }

    public void setValue(@NotNull BoundProperty<String> node, @NotNull Validator<String> validator) {
        getModel().bind(node, validator);
    }

    @NotNull
    @Override
    protected InputComponent createEditorComponent() {
        return createModel();
    }

    @Override
    public InputComponent getEditorComponent() {
        return getModel();
    }
}
