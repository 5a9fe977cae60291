// Stand-in for the desktop tool's BaseDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class BaseDialog extends javax.swing.JDialog implements java.awt.event.ActionListener {
    protected int getDefaultHeight() { return 0; }
    protected int getDefaultWidth() { return 0; }
    public void actionPerformed(java.awt.event.ActionEvent e) {}
    private boolean canceled = true;
    public BaseDialog(java.awt.Component owner) {
        super(owner instanceof java.awt.Window ? (java.awt.Window) owner : owner == null ? null : javax.swing.SwingUtilities.getWindowAncestor(owner), java.awt.Dialog.ModalityType.APPLICATION_MODAL);
    }
    /** Builds the dialog: title, components, content with OK and Cancel, size. */
    public void setupDialog() {
        setTitle(getDialogTitle() != null && !getDialogTitle().isEmpty() ? getDialogTitle() : getWindowTitle());
        createComponents();
        createControls();
        initComponents();
        initLayout();
        javax.swing.JPanel root = new javax.swing.JPanel(new java.awt.BorderLayout());
        root.add(createContentPanel(), java.awt.BorderLayout.CENTER);
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        javax.swing.JButton ok = new javax.swing.JButton("OK");
        ok.setName("okButton");
        ok.addActionListener(e -> doOk());
        javax.swing.JButton cancel = new javax.swing.JButton("Cancel");
        cancel.setName("cancelButton");
        cancel.addActionListener(e -> dispose());
        buttons.add(ok);
        buttons.add(cancel);
        root.add(buttons, java.awt.BorderLayout.SOUTH);
        setContentPane(root);
        getRootPane().setDefaultButton(ok);
        addListeners();
        if (getPreferredWidth() > 0 && getPreferredHeight() > 0) setSize(getPreferredWidth(), getPreferredHeight());
        else if (getPreferredDialogWidth() > 0 && getPreferredDialogHeight() > 0) setSize(getPreferredDialogWidth(), getPreferredDialogHeight());
        else pack();
        setLocationRelativeTo(getOwner());
    }
    public void initDialog() { setupDialog(); }
    protected String getDialogTitle() { return getTitle(); }
    protected void createComponents() {}
    protected void addListeners() {}
    protected javax.swing.JComponent createContent() { return new javax.swing.JPanel(); }
    protected javax.swing.JComponent createContentPanel() { return createEntryContent(); }
    protected javax.swing.JComponent createEntryContent() { return createContent(); }
    protected void createControls() {}
    protected void initComponents() {}
    protected void initLayout() {}
    protected void applyChanges() {}
    protected String getWindowTitle() { return getTitle(); }
    protected int getPreferredDialogWidth() { return 0; }
    protected int getPreferredDialogHeight() { return 0; }
    protected int getPreferredWidth() { return 0; }
    protected int getPreferredHeight() { return 0; }
    /** The OK button: onOk decides whether the dialog closes. */
    protected void doOk() { onOk(); }
    protected void onOk() { canceled = false; dispose(); }
    public boolean isCanceled() { return canceled; }
    /** Each showing starts as canceled: only its OK makes it not canceled. */
    public void setVisible(boolean visible) {
        if (visible) canceled = true;
        super.setVisible(visible);
    }
    public java.awt.Window asWindow() { return this; }
}
