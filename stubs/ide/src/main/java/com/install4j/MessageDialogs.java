// Stand-in for the desktop tool's MessageDialogs (framework not in the tree; see README, stubs/ide).
package com.install4j;

public class MessageDialogs {
    public static javax.swing.Icon getIcon(java.lang.String p0) { return loadIcon(p0); }
    public static boolean isEscapeRevertEnabled() { return false; }
    public static javax.swing.Icon loadIcon(java.lang.String p0) { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    /** Asks the question in a dialog over the parent (Enter presses the default button); the result holds whether the user confirmed. */
    public static com.install4j.MessageDialogs.Result showConfirm(com.install4j.gui.views.installer.beans.Editor parent, java.lang.String title, java.lang.String message, java.lang.Object buttons, java.lang.Object defaultButton, int messageType) {
        java.lang.String[] options = {"OK", "Cancel"};
        int answer = javax.swing.JOptionPane.showOptionDialog(parent, message, title, javax.swing.JOptionPane.OK_CANCEL_OPTION, messageType, null, options,
                defaultButton == com.welneria.internal.gui.ConfirmButtons.CANCEL ? options[1] : options[0]);
        return new com.install4j.MessageDialogs.Result(answer == 0);
    }
    public static com.install4j.MessageDialogs.Result showConfirmDialog(java.awt.Component p0, java.lang.String p1, java.lang.String p2, java.lang.Object p3, java.lang.Object p4, int p5) { return new com.install4j.MessageDialogs.Result(); }
    public static void showMessage(java.lang.Object p0, java.lang.String p1, java.lang.String p2, int p3) {}
    public static com.install4j.MessageDialogs.Result showOptionDialog(com.install4j.gui.views.StepView p0, java.lang.String p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, int p5) { return new com.install4j.MessageDialogs.Result(); }
    public static com.install4j.MessageDialogs.Result showOptionDialog(java.awt.Window p0, java.lang.String p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, int p5) { return new com.install4j.MessageDialogs.Result(); }
    public static class Result {
        private final boolean confirmed;
        public Result(boolean confirmed) { this.confirmed = confirmed; }
        public Result() { this(false); }
        public boolean isConfirmed() { return confirmed; }
        public boolean isFirstOption() { return false; }
        public boolean isProceed() { return false; }
    }
}
