package com.belbeno.nexpose.install4j;

import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormEnvironment;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * ScreenDocumentListener is the root class for developers to create Event listeners that are dedicated
 * to a particular screen.  The construction of the screen listeners prescribes a predetermined
 * dependency that is not optional. Namely, each concrete implementation must bind a label source.
 *
 */
public abstract class ScreenDocumentListener implements DocumentListener {

	protected Context m_context;
	protected FormEnvironment m_formEnv;
	private InstallerLogger m_logger;
	private JLabel m_targetLabel;
	
	/**
	 * All three arguments are required. The logger is taken from the installer context rather than
	 * passed in.
	 */
	protected ScreenDocumentListener(Context context, FormEnvironment formEnv, JLabel targetLabel) {
		
		if (context == null) {
			throw new IllegalArgumentException("Context cannot be null.");
		}
		
		if (targetLabel == null) {
			throw new IllegalArgumentException("TargetLabel cannot be null.");
		}
		
		if (formEnv == null) {
			throw new IllegalArgumentException("Form environment cannot be null.");
		}
		
		//Keep the form environment for the concrete listeners
		m_formEnv = formEnv;
		
		//Assign the Install4J context
		m_context = context;

		//Retrieve the logger
		m_logger = InstallerUtils.getLoggerFromInstallerContext(m_context);
		
		//Set the target label
		m_targetLabel = targetLabel;
	}
	
	/**
	 * Attribute changes, inserts and removals are all handled the same way, by copying the whole
	 * text.
	 */
	@Override
	public void changedUpdate(DocumentEvent ev) {
		//Delegate action
		updateRelatedVariable(ev);
	}

	@Override
	public void insertUpdate(DocumentEvent ev) {
		//Delegate action
		updateRelatedVariable(ev);
	}

	@Override
	public void removeUpdate(DocumentEvent ev) {
		//Delegate action
		updateRelatedVariable(ev);
	}
	
	/**
	 * This method is used to update user defined actions for when values have been updated in dependent screen properties.
	 */
	protected abstract void performScreenActions(final String varName);
	
	protected JLabel getTargetLabel() {
		return m_targetLabel;
	}
	
	protected void setBlack() {
		InstallerUtils.setBlack(m_targetLabel);
	}
	
	protected void setRed() {
		InstallerUtils.setRed(m_targetLabel);
	}
	
    /**
	 * Static convenience method for setting a Swing Text Field document listener
	 * @param listener The listener to set to the JTextField document.
	 * @param textField A JTextField to set the listener on.
	 * @param propertyName A variable name to play with the related var and text component.
	 */
	protected static void setDocumentListener(ScreenDocumentListener listener, JTextField textField, final String propertyName) {
		// The variable name is stored on the document itself, so one listener can serve several
		// fields and each event finds its own name.
		textField.getDocument().putProperty("varName", propertyName);
		Document doc = textField.getDocument();
		doc.addDocumentListener(listener);
		// Runs the screen actions once up front so the label reflects the initial state. The
		// variable itself is only written on the first change.
		listener.performScreenActions(propertyName);
	}
    
    /**
     * Copies the document text into the related Install4J variable and lets the screen react.
     * @param changeEvent the document change
     */
	private void updateRelatedVariable(DocumentEvent changeEvent) {
		Document doc = changeEvent.getDocument();
		//Retreive the related variable name
		String varName = (String) doc.getProperty("varName");
		try {
			//Now that we have the related variable name for this instance, set the variable
			//to the text field value
			m_context.setVariable(varName, doc.getText(0, doc.getLength()));
			
		} catch (BadLocationException e) {
			// On failure the variable is cleared rather than left stale, and the screen actions
			// still run.
			m_context.setVariable(varName, null);
			m_logger.log(e);
		}
		
		//Let the screen react to the change
		performScreenActions(varName);
	}
	
}
