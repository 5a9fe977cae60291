// Stand-in for the desktop tool's GuiIcons (framework not in the tree; see README, stubs/). Icons are blank.
package com.welneria.internal.gui;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public class GuiIcons {
    public static final Icon DEFAULT_ACTION_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    public static final Icon EMPTY = DEFAULT_ACTION_ICON;

    /** The component is enabled while the button is selected (and enabled); returns the component. */
    public static <C> C bindEnabled(C component, javax.swing.AbstractButton button) {
        if (component instanceof java.awt.Component) {
            java.awt.Component c = (java.awt.Component) component;
            Runnable update = () -> c.setEnabled(button.isSelected() && button.isEnabled());
            button.addItemListener(e -> update.run());
            button.addPropertyChangeListener("enabled", e -> update.run());
            update.run();
        }
        return component;
    }

    public static <C> C bindEnabled(C component, Object other) {
        return component;
    }

    public static <C> C enableWithButton(C component, javax.swing.AbstractButton button) {
        return bindEnabled(component, button);
    }

    /** With inverse, the component is enabled while the button is not selected. */
    public static void bindEnabledState(java.awt.Component component, javax.swing.AbstractButton button, boolean inverse) {
        if (!inverse) {
            bindEnabled(component, button);
            return;
        }
        button.addItemListener(e -> component.setEnabled(!button.isSelected()));
        component.setEnabled(!button.isSelected());
    }

    public static void registerDependent(java.awt.Component component, javax.swing.AbstractButton button) {
        bindEnabled(component, button);
    }

    public static javax.swing.JLabel styleAsHint(javax.swing.JLabel label) {
        return label;
    }

    public static javax.swing.JTextField resolveTextField(javax.swing.JTextField field) {
        return field;
    }

    public static void configureTextField(javax.swing.JTextField field) {
    }

    public static String inlineIcon(Object icon, String text) {
        return text;
    }

    /** Runs the task on the event thread and returns its result. */
    public static <T> T invokeAndGet(java.util.function.Supplier<T> task) {
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            return task.get();
        }
        java.util.concurrent.atomic.AtomicReference<T> result = new java.util.concurrent.atomic.AtomicReference<>();
        try {
            javax.swing.SwingUtilities.invokeAndWait(() -> result.set(task.get()));
        } catch (InterruptedException | java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
        return result.get();
    }
}
