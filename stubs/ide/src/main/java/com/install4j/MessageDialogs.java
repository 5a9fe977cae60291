// Stand-in for the desktop tool's MessageDialogs (framework not in the tree; see README, stubs/ide).
package com.install4j;

/**
 * Messages and two-option questions as JOptionPane dialogs. Callers give either (title, message)
 * or (message, null); the type is a JOptionPane message type (0 error, 1 information, 2 warning,
 * 3 question). A question's first option is the one that confirms.
 */
public class MessageDialogs {
    public static javax.swing.Icon getIcon(java.lang.String p0) { return loadIcon(p0); }
    public static boolean isEscapeRevertEnabled() { return false; }
    public static javax.swing.Icon loadIcon(java.lang.String p0) { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    /** The reset question names its Cancel button twice (the buttons and the default): Proceed or Cancel, Cancel first in focus. */
    public static com.install4j.MessageDialogs.Result showConfirm(com.install4j.gui.views.installer.beans.Editor owner, java.lang.String title, java.lang.String message, java.lang.Object buttons, java.lang.Object defaultButton, int type) {
        return ask(owner, title, message, new Object[] {"Proceed", optionText(defaultButton)}, optionText(defaultButton), type);
    }
    public static com.install4j.MessageDialogs.Result showConfirmDialog(java.awt.Component owner, java.lang.String title, java.lang.String message, java.lang.Object firstOption, java.lang.Object secondOption, int type) {
        return ask(owner, title, message, new Object[] {optionText(firstOption), optionText(secondOption)}, optionText(firstOption), type);
    }
    public static void showMessage(java.lang.Object owner, java.lang.String titleOrMessage, java.lang.String message, int type) {
        javax.swing.JOptionPane.showMessageDialog(parentOf(owner), textOf(message == null ? titleOrMessage : message), message == null ? null : titleOrMessage, type);
    }
    public static com.install4j.MessageDialogs.Result showOptionDialog(com.install4j.gui.views.StepView owner, java.lang.String titleOrMessage, java.lang.Object message, java.lang.Object firstOption, java.lang.Object secondOption, int type) {
        return askOption(owner, titleOrMessage, message, firstOption, secondOption, type);
    }
    public static com.install4j.MessageDialogs.Result showOptionDialog(java.awt.Window owner, java.lang.String titleOrMessage, java.lang.Object message, java.lang.Object firstOption, java.lang.Object secondOption, int type) {
        return askOption(owner, titleOrMessage, message, firstOption, secondOption, type);
    }
    /** A question with (title, message) or (message, null), the first option confirming. */
    private static Result askOption(Object owner, String titleOrMessage, Object message, Object firstOption, Object secondOption, int type) {
        return ask(owner, message == null ? null : titleOrMessage, message == null ? titleOrMessage : String.valueOf(message), new Object[] {optionText(firstOption), optionText(secondOption)}, optionText(firstOption), type);
    }
    private static Result ask(Object owner, String title, String message, Object[] options, Object initial, int type) {
        int answer = javax.swing.JOptionPane.showOptionDialog(parentOf(owner), textOf(message), title, javax.swing.JOptionPane.DEFAULT_OPTION, type, null, options, initial);
        return new Result(answer == 0);
    }
    /** An option constant as its button text: PROCEED gives "Proceed". */
    private static String optionText(Object option) {
        String name = String.valueOf(option);
        return name.isEmpty() ? name : name.charAt(0) + name.substring(1).toLowerCase(java.util.Locale.ROOT);
    }
    /** A message marked "(?raw)" is shown as it is, without the mark. */
    private static String textOf(String message) {
        return message != null && message.startsWith("(?raw)") ? message.substring("(?raw)".length()) : message;
    }
    private static java.awt.Component parentOf(Object owner) {
        return owner instanceof java.awt.Component ? (java.awt.Component) owner : null;
    }
    public static class Result {
        private final boolean firstOption;
        public Result(boolean firstOption) { this.firstOption = firstOption; }
        public boolean isConfirmed() { return firstOption; }
        public boolean isFirstOption() { return firstOption; }
        public boolean isProceed() { return firstOption; }
    }
}
