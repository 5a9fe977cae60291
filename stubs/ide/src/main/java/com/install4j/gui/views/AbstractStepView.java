// Stand-in for the desktop tool's AbstractStepView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class AbstractStepView extends com.install4j.gui.views.BaseView {
    public AbstractStepView(com.install4j.gui.ownerView p0) { super(p0);}
    public void addStep(java.lang.Object p0) {}
    public <R> R createViewActivator() { return null; }
    public java.lang.String getTitle() { return ""; }
    public static java.lang.String qualify(java.lang.String p0, java.lang.String p1) { return ""; }
    public AbstractStepView() {}
}
