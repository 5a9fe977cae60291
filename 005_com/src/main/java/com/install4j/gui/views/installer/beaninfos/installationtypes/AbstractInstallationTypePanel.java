/*
 * Base for the tabs of the installation type dialog. The constructor stores the dialog and then
 * calls createComponents, layoutComponents and bindListeners in that order. Subclasses copy the
 * dialog's current config into their widgets in load, and write it back in save, which returns
 * whether anything changed.
 */
package com.install4j.gui.views.installer.beaninfos.installationtypes;

import com.install4j.gui.ownerView;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import javax.swing.JPanel;

public abstract class AbstractInstallationTypePanel extends JPanel {
    private InstallationTypeDialog editor;

    /**
     * The three hooks run inside this super constructor, before subclass field initializers, so a
     * subclass field assigned in a hook must not have an initializer or it would be reset
     * afterwards.
     */
    protected AbstractInstallationTypePanel(InstallationTypeDialog ed) {
        this.editor = ed;
        createComponents();
        layoutComponents();
        bindListeners();
    }

    public abstract void load();

    public abstract boolean save();

    protected void createComponents() {
    }

    protected void layoutComponents() {
    }

    protected void bindListeners() {
    }

    protected InstallationTypeConfig getConfig() {
        return editor.getConfig();
    }

    protected ownerView getProject() {
        return editor.getParentPanel().getParentWindow();
    }

}
