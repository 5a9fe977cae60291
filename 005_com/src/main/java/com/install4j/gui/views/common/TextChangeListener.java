/*
 * Reports user edits in a text component by calling a modification tracker, or the frame's
 * modified flag when there is no tracker. Key events decide what counts. Typed characters,
 * backspace and delete mark a change, and Escape can restore the original value. Any other pressed
 * key starts listening to the document and focus so that its effect is reported too, until the
 * next key release or focus loss. Every key handler ignores components that are not editable.
 */
package com.install4j.gui.views.common;

import com.welneria.internal.util.ModificationTracker;
import com.install4j.MessageDialogs;
import com.install4j.gui.ownerView;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public abstract class TextChangeListener extends KeyAdapter implements FocusListener, DocumentListener {
    private ownerView frame;
    private ModificationTracker changeTracker;

    private boolean editing;

    protected TextChangeListener(ownerView frame, ModificationTracker changeTracker) {
        this.frame = frame;
        this.changeTracker = changeTracker;
    }

    public abstract String getOriginalValue();

    @Override
    public void keyTyped(KeyEvent keyEvent) {
        if (!isEditable2(keyEvent)) {
            return;
        }
        // only key strokes without modifiers other than shift count as edits
        if ((keyEvent.getModifiersEx() | KeyEvent.SHIFT_DOWN_MASK) != KeyEvent.SHIFT_DOWN_MASK) {
            return;
        }

        int keyCode = keyEvent.getKeyCode();
        char keyChar = keyEvent.getKeyChar();
        // In keyTyped the key code is normally VK_UNDEFINED, so backspace is caught mainly through
        // its character. Escape's character is a defined control character, so it is excluded here
        // explicitly and handled in keyPressed.
        if ((Character.isDefined(keyChar) || keyCode == KeyEvent.VK_BACK_SPACE) && (keyChar != KeyEvent.VK_ESCAPE)) {
            notifyChanged();
        }
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        if (!isEditable2(keyEvent)) {
            return;
        }

        JTextComponent textComponent = getTextComponent(keyEvent);

        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.VK_DELETE) {
            notifyChanged();
        } else if (keyCode == KeyEvent.VK_ESCAPE) {
            // The text is reverted only when it differs from the original and escape revert is
            // enabled. The event is consumed in every case.
            if (!(getOriginalValue().equals(textComponent.getText()) || !MessageDialogs.isEscapeRevertEnabled())) {
                textComponent.setText(getOriginalValue());
                notifyChanged();
            }
            keyEvent.consume();
        } else {
            // The editing flag stops listeners from being registered twice when a held key repeats
            // its press events.
            if (!editing) {
                startTracking(textComponent);
            }
        }
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        if (!isEditable2(keyEvent)) {
            return;
        }
        if (editing) {
            stopTracking(getTextComponent(keyEvent));
        }
    }

    private void startTracking(JTextComponent textComponent) {
        textComponent.getDocument().addDocumentListener(this);
        textComponent.addFocusListener(this);
        editing = true;
    }

    private void stopTracking(JTextComponent textComponent) {
        textComponent.getDocument().removeDocumentListener(this);
        textComponent.removeFocusListener(this);
        editing = false;
    }

    private boolean isEditable2(KeyEvent evt) {
        JTextComponent textComponent = getTextComponent(evt);
        return textComponent.isEditable();
    }

    private JTextComponent getTextComponent(KeyEvent keyEvent) {
        return (JTextComponent) keyEvent.getSource();
    }

    /**
     * The tracker takes precedence when present; otherwise the frame's modified flag is set.
     */
    private void notifyChanged() {
        if (changeTracker != null) {
            changeTracker.modified();
        } else {
            frame.setModified(true);
        }
    }

    /**
     * In this class the document listener is attached only between startTracking and stopTracking.
     * Document changes outside a tracked key press therefore arrive here only if the listener is
     * registered elsewhere.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        notifyChanged();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        notifyChanged();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        notifyChanged();
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        // Stops tracking when focus leaves before the key release arrives, so the listeners do not
        // stay attached.
        if (editing) {
            stopTracking((JTextComponent) focusEvent.getComponent());
        }
    }
}
