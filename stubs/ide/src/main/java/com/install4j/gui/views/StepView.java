// Stand-in for the desktop tool's StepView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class StepView extends com.install4j.gui.views.BaseView {
    public javax.swing.JPanel createTitledPanel(java.lang.String p0) { return new javax.swing.JPanel(); }
    public <R> R getOwnerWindow() { return null; }
    public java.lang.String getTitle() { return ""; }
    protected boolean isScrollable() { return false; }
    public void notifyChanged() {}
    public void updateFromConfig(boolean p0) {}
    /** The field in a panel, as the main window pads text fields. */
    public javax.swing.JComponent wrapTextField(java.lang.Object field) { return getFrame().wrapTextField((java.awt.Component) field); }
    public StepView(com.install4j.gui.ownerView frame) { super(frame); }
    public void loadValues(boolean newObject) { updateFromConfig(newObject); }
    public void saveValues() {}
    private javax.swing.JPanel content;
    /** The page's parts one under the other in a panel as wide as the window, scrolled up and down when taller; what the page adds goes there. */
    protected void initLayout() {
        setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel page = new ScrollablePage();
        page.setLayout(new net.miginfocom.swing.MigLayout("fillx, wrap 1", "[0::,grow,fill]"));
        javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane(page);
        scrollPane.setBorder(null);
        scrollPane.getVerticalScrollBar().setUnitIncrement(16);
        super.addImpl(scrollPane, java.awt.BorderLayout.CENTER, -1);
        content = page;
    }
    protected void addImpl(java.awt.Component component, Object constraints, int index) {
        if (content != null) content.add(component, constraints, index);
        else super.addImpl(component, constraints, index);
    }
    /** Follows the width of the scroll pane's view, not the height. */
    private static class ScrollablePage extends javax.swing.JPanel implements javax.swing.Scrollable {
        public java.awt.Dimension getPreferredScrollableViewportSize() { return getPreferredSize(); }
        public int getScrollableUnitIncrement(java.awt.Rectangle visible, int orientation, int direction) { return 16; }
        public int getScrollableBlockIncrement(java.awt.Rectangle visible, int orientation, int direction) { return visible.height; }
        public boolean getScrollableTracksViewportWidth() { return true; }
        public boolean getScrollableTracksViewportHeight() { return false; }
    }
}
