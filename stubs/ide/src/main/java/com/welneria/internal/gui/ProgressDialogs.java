// Stand-in for the desktop tool's ProgressDialogs (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

import java.awt.Window;
import java.util.concurrent.Callable;

/** Runs work while progress is shown in a window; cancel listeners and cleanup run when the user cancels. */
public class ProgressDialogs {
    private static final java.util.Map<Window, java.util.List<Runnable>> cancelActions = new java.util.WeakHashMap<>();

    public static <T> T runWithProgress(String message, Window parent, Callable<T> action) throws Exception {
        return action.call();
    }
    public static synchronized void addCancelListener(Window parent, Runnable listener) {
        cancelActions.computeIfAbsent(parent, w -> new java.util.ArrayList<>()).add(listener);
    }
    public static void runOnCancel(Window parent, Runnable action) { addCancelListener(parent, action); }
    /** The user canceled the work shown in the window. */
    public static synchronized void cancel(Window parent) {
        java.util.List<Runnable> actions = cancelActions.remove(parent);
        if (actions != null) actions.forEach(Runnable::run);
    }

    /** Progress shown in a window: its status text and percentage. */
    public static class WindowProgress {
        private final Window parentWindow;
        private String statusMessage = "";
        private int percentCompleted;
        public WindowProgress(Window parentWindow) { this.parentWindow = parentWindow; }
        public Window getParentWindow() { return parentWindow; }
        public void setStatusMessage(String message) { statusMessage = message; }
        public void setPercentCompleted(int value) { percentCompleted = value; }
        protected boolean confirmDownload(Window parent) {
            return javax.swing.JOptionPane.showConfirmDialog(parent, "The JDK is not available locally. Download it now?", "Download JDK", javax.swing.JOptionPane.YES_NO_OPTION) == javax.swing.JOptionPane.YES_OPTION;
        }
    }
}
