// Stand-in for the desktop tool's TreeEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

/** The editor of a tree element: its title, a description field and a help text; built when first displayed, then it shows the element. */
public class TreeEditor<T0, T1> extends javax.swing.JPanel {
    public static final String DESCRIPTION_AREA_NAME = "descriptionArea";
    private com.install4j.gui.ownerView ownerView;
    private boolean built;
    private boolean loading;
    private T0 element;
    private javax.swing.JTextArea descriptionArea;
    public TreeEditor(com.install4j.gui.views.common.tree.TreeEditorContext<?,?> context) { this.ownerView = context.getOwnerView(); }
    @Override public void addNotify() {
        super.addNotify();
        if (built) return;
        built = true;
        createComponents();
        layoutComponents();
        if (element != null) reload();
    }
    protected void createComponents() {
        descriptionArea = new javax.swing.JTextArea(5, 40);
        descriptionArea.setName(DESCRIPTION_AREA_NAME);
        descriptionArea.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(javax.swing.event.DocumentEvent e) { changed(); }
            public void removeUpdate(javax.swing.event.DocumentEvent e) { changed(); }
            public void changedUpdate(javax.swing.event.DocumentEvent e) { changed(); }
        });
    }
    private void changed() {
        if (!loading) setDescription(descriptionArea.getText());
    }
    private java.lang.String _description = "";
    protected java.lang.String getDescription() { return _description; }
    protected java.lang.String getHelpText() { return ""; }
    public com.install4j.gui.ownerView getOwnerView() { return ownerView; }
    protected java.lang.String getTitle() { return ""; }
    protected void layoutComponents() {
        setLayout(new net.miginfocom.swing.MigLayout("wrap 1", "[grow]"));
        add(new javax.swing.JLabel(getTitle()));
        add(new javax.swing.JScrollPane(descriptionArea), "grow");
        add(new javax.swing.JLabel("<html>" + getHelpText() + "</html>"), "w 100:400");
    }
    /** Shows the element's description. */
    public void reload() {
        loading = true;
        descriptionArea.setText(getDescription());
        loading = false;
    }
    protected void setDescription(java.lang.String description) { _description = description; }
    public Object getUndoContext() { return this; }
    public T0 getElement() { return element; }
    /** Shows the element. */
    public void setElement(T0 element) {
        this.element = element;
        if (built) reload();
    }
    public TreeEditor() {}
}
