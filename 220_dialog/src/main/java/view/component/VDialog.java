package view.component;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * A modal dialog with a form of label/value rows in its center.
 */
public class VDialog extends JDialog {

    private final JPanel form = new JPanel(new GridBagLayout());
    private int rows;

    public VDialog(Frame parent, String title) {
        super(parent, title, true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        form.setBorder(new EmptyBorder(10, 10, 10, 10));
        getContentPane().add(form, BorderLayout.CENTER);
    }

    /** Adds a row: the label on the left, the value on the right. */
    public void addFormRow(String label, String value) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = rows++;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 0, 2, 8);
        form.add(new JLabel(label), c);
        c.gridx = 1;
        c.weightx = 1;
        c.insets = new Insets(2, 0, 2, 0);
        form.add(new JLabel(value), c);
    }

    /** Sizes the dialog to its rows and centers it on its parent. */
    public void packForm() {
        pack();
        setResizable(false);
        setLocationRelativeTo(getParent());
    }
}
