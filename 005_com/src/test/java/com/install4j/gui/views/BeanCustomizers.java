package com.install4j.gui.views;

import com.install4j.api.beaninfo.CustomizerCallback;
import com.install4j.gui.ConfigurationView;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.beans.Customizer;
import java.beans.Introspector;
import java.util.function.Predicate;

/** Opens a bean's customizer as the property sheet does. */
final class BeanCustomizers {
    private BeanCustomizers() {
    }

    /** The class the bean's bean info names, made with no arguments, given the window and the bean, shown in a dialog of the window. */
    static Customizer open(Object bean, ConfigurationView window) throws Exception {
        Class<?> type = Introspector.getBeanInfo(bean.getClass()).getBeanDescriptor().getCustomizerClass();
        Customizer customizer = (Customizer) type.getConstructor().newInstance();
        SwingUtilities.invokeAndWait(() -> {
            ((CustomizerCallback) customizer).setParentWindow(window);
            customizer.setObject(bean);
            JDialog dialog = new JDialog(window, "Customizer");
            dialog.add((Component) customizer);
            dialog.pack();
            dialog.setVisible(true);
        });
        return customizer;
    }

    /** The first component under root (root included) that passes the test. */
    static Component findWhere(Component root, Predicate<Component> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                Component found = findWhere(child, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
