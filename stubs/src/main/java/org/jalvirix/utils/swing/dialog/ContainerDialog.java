// Stand-in for the download manager's container dialog (outside framework; see README, stubs/): a modal option pane.
package org.jalvirix.utils.swing.dialog;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/** Shows a panel in a modal dialog with OK and Cancel (or the given labels); no flags are read. */
public class ContainerDialog {
    private final String title;
    private final JPanel panel;
    private final Icon icon;
    private final String[] options;

    public ContainerDialog(int flags, String title, JPanel panel, Icon icon, String okOption, String cancelOption) {
        this.title = title;
        this.panel = panel;
        this.icon = icon;
        this.options = new String[] {okOption == null ? "OK" : okOption, cancelOption == null ? "Cancel" : cancelOption};
    }

    /** Returns the index of the chosen option, or -1 when the dialog was closed. */
    public int show() {
        return JOptionPane.showOptionDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, icon, options, options[0]);
    }
}
