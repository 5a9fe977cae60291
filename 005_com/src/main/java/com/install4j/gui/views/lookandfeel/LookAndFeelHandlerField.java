/*
 * Form row holding the fully qualified name of a LookAndFeelHandler class. Its getter and setter
 * call the supplier on each use, so reads and writes go to whatever LookAndFeelConfig the supplier
 * returns at that moment. getDefaultValue fills the row by letting the user pick from classes that
 * meet the LookAndFeelHandler interface requirement.
 */
package com.install4j.gui.views.lookandfeel;

import com.welneria.internal.classpath.ClassPathResource;
import com.welneria.internal.classpath.TypeRequirement;
import com.welneria.internal.gui.WindowUtil;
import com.welneria.internal.gui.form.FormContext;
import com.install4j.api.laf.LookAndFeelHandler;
import com.install4j.config.LookAndFeelConfig;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.FormRow;
import com.install4j.gui.views.installer.chooser.ClassChooserDialog;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LookAndFeelHandlerField extends FormRow {

    public static final String HANDLER_FIELD_NAME = "lookAndFeelHandlerTextField";

    /**
     * A single requirement, shared by all instances, of kind INTERFACE on LookAndFeelHandler,
     * which the chooser dialog uses to select classes.
     */
    private static final List<TypeRequirement<LookAndFeelHandler>> handlerTypes = Collections.singletonList(TypeRequirement.of(LookAndFeelHandler.class,
            TypeRequirement.Kind.INTERFACE));
    private ClassChooserDialog handlerChooser;

    public LookAndFeelHandlerField(ownerView frame, FormContext parentComponent, Supplier<LookAndFeelConfig> configSupplier) {
        // No label text is passed here; LookAndFeelPanel adds its own label for this row.
        super(frame, parentComponent, null, HANDLER_FIELD_NAME,
                () -> configSupplier.get().getLookAndFeelHandlerClass(),
                s -> configSupplier.get().setLookAndFeelHandlerClass(s));
    }

    @Nullable
    @Override
    protected String getDefaultValue() {
        // Created on first use and reused by this field, with the window active at that time as
        // its parent; the method returns the chosen resource's class name, or null when nothing is
        // chosen.
        if (handlerChooser == null) {
            handlerChooser = new ClassChooserDialog(WindowUtil.getActiveWindow(), getFrame(), handlerTypes);
        }
        ClassPathResource chosen = handlerChooser.showDialog("Select Look And Feel Handler Class");
        return chosen != null ? chosen.getClassName() : null;
    }

    @NotNull
    @Override
    protected String getFieldName() {
        return "Please enter a Look and Feel handler class.";
    }
}
