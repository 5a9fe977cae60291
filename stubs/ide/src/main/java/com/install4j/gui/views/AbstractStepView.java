// Stand-in for the desktop tool's AbstractStepView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class AbstractStepView extends com.install4j.gui.views.BaseView {
    public AbstractStepView(com.install4j.gui.ownerView p0) { super(p0);}
    public java.lang.String getTitle() { return ""; }
    public static java.lang.String qualify(java.lang.String p0, java.lang.String p1) { return ""; }
    private final java.util.List<java.awt.Component> steps = new java.util.ArrayList<>();
    private final javax.swing.JTabbedPane stepTabs = new javax.swing.JTabbedPane();
    { setLayout(new java.awt.BorderLayout()); add(stepTabs, java.awt.BorderLayout.CENTER); }
    /** Adds a step page; its children follow it. */
    public Step addStep(java.awt.Component step) {
        steps.add(step);
        stepTabs.addTab(step.getName() != null ? step.getName() : step.getClass().getSimpleName(), step);
        return new Step();
    }
    public java.util.List<java.awt.Component> getSteps() { return steps; }
    public javax.swing.JTabbedPane getStepTabs() { return stepTabs; }
    public class Step {
        public Step addChildren(java.awt.Component... children) {
            for (java.awt.Component child : children) addStep(child);
            return this;
        }
    }
    public ViewActivator createViewActivator() { return new ViewActivator(); }
    public static class ViewActivator implements com.exe4j.command.CommandExecutor { public void activate() {} }
    public AbstractStepView() {}
}
