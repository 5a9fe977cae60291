// Stand-in for the desktop tool's AbstractStepView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class AbstractStepView extends com.install4j.gui.views.BaseView {
    public java.lang.String getTitle() { return ""; }
    public static java.lang.String qualify(java.lang.String p0, java.lang.String p1) { return ""; }
    private final java.util.List<java.awt.Component> steps = new java.util.ArrayList<>();
    private final javax.swing.JTabbedPane stepTabs = new javax.swing.JTabbedPane();
    private java.awt.Component currentStep;
    public AbstractStepView(com.install4j.gui.ownerView frame) {
        super(frame);
        setLayout(new java.awt.BorderLayout());
        add(stepTabs, java.awt.BorderLayout.CENTER);
        stepTabs.addChangeListener(e -> enterStep(stepTabs.getSelectedComponent()));
    }
    /** Adds a step page; its children follow it. */
    public Step addStep(java.awt.Component step) {
        steps.add(step);
        stepTabs.addTab(titleOf(step), step);
        if (steps.size() == 1) enterStep(step);
        return new Step();
    }
    private static String titleOf(java.awt.Component step) {
        if (step instanceof ConfigurationStep) return ((ConfigurationStep) step).getTitle();
        if (step instanceof StepView) return ((StepView) step).getTitle();
        if (step instanceof com.install4j.gui.views.installer.beans.ConfigStep) return ((com.install4j.gui.views.installer.beans.ConfigStep) step).getStepName();
        return step.getClass().getSimpleName();
    }
    /**
     * The step left saves its values and must accept them (validateInput shows what is wrong),
     * else it stays shown; the step entered is built and loads the model's values.
     */
    private void enterStep(java.awt.Component step) {
        if (step == currentStep || step == null) return;
        if (currentStep instanceof ConfigurationStep) { ((ConfigurationStep) currentStep).saveValues(); ((ConfigurationStep) currentStep).onLeave(); }
        if (currentStep instanceof StepView) ((StepView) currentStep).saveValues();
        boolean valid = currentStep instanceof ConfigurationStep ? ((ConfigurationStep) currentStep).validateInput()
                : !(currentStep instanceof BaseView) || ((BaseView) currentStep).validateInput();
        if (!valid) { stepTabs.setSelectedComponent(currentStep); return; }
        currentStep = step;
        if (step instanceof ConfigurationStep) { ((ConfigurationStep) step).createView(); ((ConfigurationStep) step).loadValues(false); }
        if (step instanceof BaseView) { ((BaseView) step).createView(); }
        if (step instanceof StepView) ((StepView) step).loadValues(false);
    }
    public java.util.List<java.awt.Component> getSteps() { return steps; }
    public javax.swing.JTabbedPane getStepTabs() { return stepTabs; }
    /** Shows the step (as a click on its tab does). */
    public void showStep(java.awt.Component step) { createView(); stepTabs.setSelectedComponent(step); if (stepTabs.getSelectedComponent() == step) enterStep(step); }
    public class Step {
        public Step addChildren(java.awt.Component... children) {
            for (java.awt.Component child : children) addStep(child);
            return this;
        }
    }
    public ViewActivator createViewActivator() { return new ViewActivator(); }
    public static class ViewActivator implements com.exe4j.command.CommandExecutor { public void activate() {} }
}
