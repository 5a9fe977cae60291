/*
 * Base for tabbed customizer panels that edit one form component. setParentWindow drives the setup
 * in a fixed order: it stores the window, runs the initLayout, initDefaults and initAfterLayout
 * hooks, and creates the private PropertyChangeSupport. stopEditing writes the edited values back
 * through the abstract save. Listeners added before setParentWindow go to the component's own
 * listener list; listeners added afterwards go to the private support, which subclasses fire
 * through getPropertyChangeSupport.
 */
package com.install4j.gui.views.installer.beaninfos.customizers;

import com.welneria.internal.gui.TabbedPanel;
import com.install4j.api.beaninfo.CustomizerCallback;
import com.install4j.config.ConfigEditors;
import com.install4j.gui.EditCallback;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.text.TextFieldSupport;

import java.awt.Window;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.JTextField;

public abstract class FormComponentCustomizer extends TabbedPanel implements CustomizerCallback, ConfigEditors.Stoppable, Customizer {
    private ownerView frame;
    private PropertyChangeSupport propertyChangeSupport;
    private EditCallback callback;

    /**
     * Writes the contents of the components to the component instance managed by the customizer.
     */
    protected abstract void save();

    @Override
    public void setParentWindow(Window w) {
        // The window has to be an ownerView, or the cast throws ClassCastException. It is stored
        // before the hooks run, so wrapTextField can use it inside them.
        frame = (ownerView) w;
        initLayout();
        initDefaults();
        initAfterLayout();
        // Created after the hooks, so getPropertyChangeSupport returns null while they run. Events
        // fired through it reach only listeners added after this point.
        propertyChangeSupport = new PropertyChangeSupport(this);
    }

    @Override
    public void setCallback(EditCallback cb) {
        callback = cb;
    }

    public EditCallback getCallback() {
        return callback;
    }

    @Override
    public void stopEditing() {
        save();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // The null check picks the listener list that matches the current setup stage; removal
        // uses the same rule so it hits the list the listener was added to.
        if (propertyChangeSupport == null)
            super.addPropertyChangeListener(listener);
        else
            propertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        if (propertyChangeSupport == null)
            super.removePropertyChangeListener(listener);
        else
            propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public ownerView getParentWindow() {
        return frame;
    }

    protected PropertyChangeSupport getPropertyChangeSupport() {
        return propertyChangeSupport;
    }

    protected void initLayout() {
    }

    protected void initDefaults() {
        // Clearing the background makes the panel take its parent's background, as AWT does for a
        // null background.
        setBackground(null);
    }

    protected void initAfterLayout() {
    }

    public JComponent wrapTextField(JTextField textField) {
        // Uses the stored window, so it needs setParentWindow to have run first.
        return TextFieldSupport.decorate(textField, frame);
    }
}
