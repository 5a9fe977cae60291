package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.Util;
import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.Context;
import com.install4j.api.context.WizardContext;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.UIManager;

/**
 * A 640x40 bar of Next, Back, Cancel and Finish buttons placed by absolute position. Clicks are
 * routed by button text, so each button's text and action command must stay equal.
 */
public class ButtonBar extends JPanel implements ActionListener {

	private static final int BAR_WIDTH = 640;
	private static final int BAR_HEIGHT = 40;

	// Button font settings taken from the compiler variables
	protected static String ms_fontName = AbstractBean.replaceVariables("${compiler:BUTTON_FONT}");
	/**
	 * Parsed as an integer in prepare; a non-numeric value makes prepare throw
	 * NumberFormatException.
	 */
	protected static String ms_fontSize = AbstractBean.replaceVariables("${compiler:BUTTON_FONT_SIZE}");

	// This is the final screen bool
	private boolean m_isFinalScreen = false;

	// We need a reference to the install context.
	private Context m_context = null;

	// The text used at each of the buttons
	private String m_nextText = AbstractBean.replaceVariables("${i18n:ButtonNext}");
	private String m_backText = AbstractBean.replaceVariables("${i18n:ButtonPrevious}");
	private String m_quitText = AbstractBean.replaceVariables("${i18n:ButtonCancel}");
	private String m_finishText = AbstractBean.replaceVariables("${i18n:ButtonFinish}");

	// The buttons in this button bar
	private JButton m_nextButton = new JButton();
	private JButton m_backButton = new JButton();
	private JButton m_quitButton = new JButton();
	private JButton m_finishButton = new JButton();

	// These are the custom quit, back, and next listeners for this button bar
	private ActionListener m_quitListener;
	private ActionListener m_backListener;
	private ActionListener m_nextListener;

	/**
	 * Implements the installer's behavior for various actions.
	 */
	@Override
	public void actionPerformed(final ActionEvent arg0) {
		// The event's command is compared with each button's current text in this order, so two
		// buttons with the same text resolve to the first match.
		if (m_quitButton.getText().equals(arg0.getActionCommand())) { // Cancel
			final JWindow splashWindow = (JWindow) m_context.getVariable("splashWindow");

			// Have to be able to bring the user cancelled dialogue forward
			if (splashWindow != null) {
				splashWindow.toBack();
			}

			if (m_quitListener != null) {
				// A custom listener replaces the wizard's cancel handling entirely.
				m_quitListener.actionPerformed(arg0);
			} else {
				// Cancel button whether visible or not,
				// common in custom button layouts
				m_context.getWizardContext().pressCancelButton();
			}

			// Have to be able to bring the user cancelled dialogue forward
			if (splashWindow != null) {
				splashWindow.toFront();
			}
		} else if (m_backButton.getText().equals(arg0.getActionCommand())) { // Back
			// If the back button has a custom listener call it.
			if (m_backListener != null) {
				m_backListener.actionPerformed(arg0);
			} else {
				// Back button whether visible or not, common in
				// custom button layouts
				final WizardContext wContext = m_context.getWizardContext();

				wContext.pressPreviousButton();
			}
		} else if (m_nextButton.getText().equals(arg0.getActionCommand())) { // Next
			// If the next button has a custom listener call it.
			if (m_nextListener != null) {
				m_nextListener.actionPerformed(arg0);
			} else {
				// Next button whether visible or not, common
				// in custom button layouts
				final WizardContext wContext = m_context.getWizardContext();

				wContext.pressNextButton();
			}
		} else if (m_finishButton.getText().equals(arg0.getActionCommand())) { // Finished
			// Falls back to SUCCESS when no launchState variable is set; otherwise that state's
			// value becomes the exit code passed to finish.
			int launchStateValue = InstallerStatusEnum.SUCCESS.getStatusValue();

			final InstallerStatusEnum launchState = (InstallerStatusEnum) m_context.getVariable("launchState");

			if (launchState != null) {
				launchStateValue = launchState.getStatusValue();
			}

			Util.logInfo(this, "Exiting with status: " + launchStateValue);

			m_context.finish(launchStateValue);
		}
	}

	/**
	 * Sets a custom quit button action.
	 *
	 * @param quitButtonName
	 * @param quitListener
	 */
	public void setQuitButtonAction(final String quitButtonName, final ActionListener quitListener) {
		// Check input
		if (quitListener == null) {
			throw new IllegalArgumentException("Listener cannot be null.");
		}

		// Set the quit listener
		m_quitListener = quitListener;
		// A null name keeps the current text and action command.
		updateButton(m_quitButton, quitButtonName);
	}

	/**
	 * Sets the next button action.
	 *
	 * @param nextButtonName
	 * @param nextListener
	 */
	public void setNextButtonAction(final String nextButtonName, final ActionListener nextListener) {
		if (nextListener == null) {
			throw new IllegalArgumentException("Listener cannot be null.");
		}

		m_nextListener = nextListener;

		updateButton(m_nextButton, nextButtonName);
	}

	/**
	 * Same contract as the other action setters: the listener is required and a null name keeps
	 * the existing text.
	 */
	public void setBackButtonAction(final String backButtonName, final ActionListener backListener) {
		if (backListener == null) {
			throw new IllegalArgumentException("Listener cannot be null.");
		}

		m_backListener = backListener;

		updateButton(m_backButton, backButtonName);
	}

	/**
	 * Resets the next button for this panel
	 */
	public void resetNextButton() {
		// Set the listener to null
		m_nextListener = null;

		// Update internal state
		updateButton(m_nextButton, AbstractBean.replaceVariables("${i18n:ButtonNext}"));

		// Remove all listeners
		for (final ActionListener listener : m_nextButton.getActionListeners()) {
			// This also removes the bar's own listener added in prepare; it is added back exactly
			// once below, so it is never registered twice.
			m_nextButton.removeActionListener(listener);
		}

		// Add the button bar's action listener
		m_nextButton.addActionListener(this);
	}

	/**
	 * Updates a button text and action.
	 *
	 * @param button
	 * @param name
	 */
	private void updateButton(final JButton button, final String name) {
		// Text and action command are set together because actionPerformed matches on the command.
		if (name != null) {
			button.setText(name);
			button.setActionCommand(name);
		}
	}

	/**
	 * Prepares the next button bar for the parent component's usage.
	 */
	protected void prepare(final Context context) {
		// Pass in the context variable from the panel
		if (context == null) {
			throw new IllegalArgumentException("Button control reference cannot be null.");
		}

		// Null layout: every button is placed with setBounds below, after all have been added.
		setLayout(null);

		m_context = context;

		setPreferredSize(new Dimension(BAR_WIDTH, BAR_HEIGHT));

		final Font titleFont = new Font(ms_fontName, Font.PLAIN, Integer.parseInt(ms_fontSize));

		// No opaque
		setOpaque(false);

		// Each call returns the larger of its own preferred width and the running maximum, so
		// finishWidth ends up as the widest of the four.
		final int nextWidth = prepareButton(m_nextButton, m_nextText, titleFont, 0, this);

		final int backWidth = prepareButton(m_backButton, m_backText, titleFont, nextWidth, this);

		final int quitWidth = prepareButton(m_quitButton, m_quitText, titleFont, backWidth, this);

		final int finishWidth = prepareButton(m_finishButton, m_finishText, titleFont, quitWidth, this);

		// Finish shows here only if setFinalScreen(true) ran before prepare.
		m_finishButton.setVisible(isFinalScreen());

		int maxWidth = finishWidth;

		// Max button width is 135
		if (maxWidth > 135) {
			maxWidth = 135;
		}

		final Insets insets = getInsets();

		for (final Component comp : getComponents()) {
			// Cancel goes at x 160, Back at 640 - 2w - 20, Next and Finish at 640 - w - 10. With w
			// = 100: Back spans 420-520 and Next spans 530-630, leaving 10 px between them and at
			// the right edge.
			int xPos = 160;

			// Names come from prepareButton, which sets each button's name to its text; a
			// component without a name would make getName().equals throw.
			if (comp.getName().equals(m_backText)) {
				// Adjust the widths of the buttons.
				xPos = BAR_WIDTH - (maxWidth * 2) - 20;
			}

			if (comp.getName().equals(m_nextText) || comp.getName().equals(m_finishText)) {
				xPos = BAR_WIDTH - maxWidth - 10;
			}

			final Dimension componentSize = comp.getPreferredSize();

			// Each button 10 px from the end
			comp.setBounds(insets.left + xPos, insets.top + 8, maxWidth, componentSize.height);
		}
	}

	/**
	 * Creates a new action event from the event.
	 *
	 * @param button
	 * @param event
	 * @return
	 */
	private ActionEvent createActionEvent(final JButton button, final KeyEvent event) {
		// Uses the button's current text as the command so a key press takes the same branch in
		// actionPerformed as a click.
		return new ActionEvent(event.getSource(), event.getID(), button.getText());
	}

	/**
	 * Prepares the button for this button bar and returns the width of the button
	 * prepared.
	 *
	 * @param button
	 * @param text
	 * @param font
	 * @param bigWidth
	 * @param listener
	 * @return
	 */
	private int prepareButton(final JButton button, final String text, final Font font, final int bigWidth,
			final ActionListener listener) {
		int resultWidth = 0;

		// Set margin and text
		button.setMargin(new Insets(2, 5, 2, 5));
		updateButton(button, text);

		// Set action listner and key listener for enter events
		button.addActionListener(listener);
		// Enter on a focused button calls the bar's actionPerformed directly, apart from the
		// button's registered action listeners.
		button.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(final KeyEvent e) {

			}

			@Override
			public void keyReleased(final KeyEvent e) {

			}

			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					actionPerformed(createActionEvent(button, e));
				}
			}
		});

		// Set default capable to false?  Not sure why install4j sets a button as the
		// default capable for navigation, the other panes aren't...
		button.setDefaultCapable(false);

		button.setFont(font);
		button.setName(text);

		if (Util.isWindows7()) {
			// The "Windows" look and feel on windows 7 has some issues that require
			// setting the button to non-opaque here.
			if ("Windows".equals(UIManager.getLookAndFeel().getID())) {
				button.setOpaque(false);
			}
		}

		// Figure out what the biggest button size is.  Use that to set
		// each button to the biggest size.
		resultWidth = button.getPreferredSize().width;

		// Added before positioning; prepare later walks getComponents() to place each button.
		add(button);

		// Returns the running maximum of the preferred widths.
		if (bigWidth < resultWidth) {
			return resultWidth;
		} else {
			return bigWidth;
		}
	}

	/**
	 * Set the visibility of the next button
	 *
	 * @param nextVisible
	 */
	protected void setNextVisible(final boolean nextVisible) {
		m_nextButton.setVisible(nextVisible);
	}

	/**
	 * @return true if the next button is visible, false otherwise
	 */
	protected boolean isNextVisible() {
		return m_nextButton.isVisible();
	}

	/**
	 * Set the visibility of the back button
	 *
	 * @param backVisible
	 */
	protected void setBackVisible(final boolean backVisible) {
		m_backButton.setVisible(backVisible);
	}

	/**
	 * @return true if the back button is visible, false otherwise
	 */
	protected boolean isBackVisible() {
		return m_backButton.isVisible();
	}

	/**
	 * Set the visibility of the quit button, not recommended
	 *
	 * @param quitVisible
	 */
	protected void setQuitVisible(final boolean quitVisible) {
		m_quitButton.setVisible(quitVisible);
	}

	/**
	 * @return true if the quit button is visible, false otherwise
	 */
	protected boolean isQuitVisible() {
		return m_quitButton.isVisible();
	}

	/**
	 * @return true if this is the final screen, false if it is not
	 */
	protected boolean isFinalScreen() {
		return m_isFinalScreen;
	}

	/**
	 * @param isFinalScreen
	 *            will make this the final screen when true
	 */
	protected void setFinalScreen(final boolean isFinalScreen) {
		// This is the final screen, hide the other buttons and display the "finish"
		// button
		m_isFinalScreen = isFinalScreen;

		// Only a true value changes visibility; passing false later records the flag but leaves
		// Next, Back and Cancel hidden and Finish shown.
		if (m_isFinalScreen) {
			m_nextButton.setVisible(!isFinalScreen);
			m_backButton.setVisible(!isFinalScreen);
			m_quitButton.setVisible(!isFinalScreen);
			m_finishButton.setVisible(isFinalScreen);
		}
	}

	/**
	 * Sets if the next button is enabled.
	 *
	 * @param nextEnabled
	 */
	protected void setNextEnabled(final boolean nextEnabled) {
		m_nextButton.setEnabled(nextEnabled);
	}

	/**
	 * @return true if the next button is enabled, false otherwise
	 */
	protected boolean isNextEnabled() {
		return m_nextButton.isEnabled();
	}

	/**
	 * Sets if the back button is enabled.
	 *
	 * @param backEnabled
	 */
	protected void setBackEnabled(final boolean backEnabled) {
		m_backButton.setEnabled(backEnabled);
	}

	/**
	 * @return true if the back button is enabled, false otherwise
	 */
	protected boolean isBackEnabled() {
		return m_backButton.isEnabled();
	}

	/**
	 * Sets if the quit button is enabled.
	 *
	 * @param quitEnabled
	 */
	protected void setQuitEnabled(final boolean quitEnabled) {
		m_quitButton.setEnabled(quitEnabled);
	}

	/**
	 * @return true if the quit button is enabled, false otherwise
	 */
	protected boolean isQuitEnabled() {
		return m_quitButton.isEnabled();
	}
}
