// Stand-in for the desktop tool's KeyBindings (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class KeyBindings {
    /** Binds the action's accelerator key on the component to the action (under the given condition); an action without a key is not bound. */
    public static void register(int condition, java.lang.Object component, java.lang.Object action) {
        javax.swing.Action bound = (javax.swing.Action) action;
        javax.swing.KeyStroke key = (javax.swing.KeyStroke) bound.getValue(javax.swing.Action.ACCELERATOR_KEY);
        if (key == null) return;
        javax.swing.JComponent target = (javax.swing.JComponent) component;
        target.getInputMap(condition).put(key, bound);
        target.getActionMap().put(bound, bound);
    }
}
