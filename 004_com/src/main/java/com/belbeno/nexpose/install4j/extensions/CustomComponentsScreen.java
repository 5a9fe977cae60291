package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.screens.ComponentsScreen;
import com.install4j.runtime.beans.screens.SystemScreen;
import com.belbeno.nexpose.install4j.InstallerLogger;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Components screen using the Rapid7 custom installer layout.
 */
public class CustomComponentsScreen extends ComponentsScreen implements
		ICustomInstallerScreen {

	// This is the base screen we're going to use - in this instance we're
	// delegating all the actions to the MainCustomInstallerScreen
	private ICustomInstallerScreenCreator m_baseScreen = null;

	/**
	 * Delegates to the base screen; the anonymous subclass in the constructor sends the center
	 * panel request back through m_screen.
	 */
	@Override
	// Use if createComponent() is needed
	public JComponent createComponent()
	{
		return m_baseScreen.createComponent(getContext());
	}

	@Override
	// Use if isFillHorizontal() is needed
	public boolean isFillHorizontal() {
		return m_baseScreen.isFillHorizontal();
	}

	@Override
	// Use if isFillVertical() is needed
	public boolean isFillVertical() {
		return m_baseScreen.isFillVertical();
	}

	@Override
	// See comment for hasDefaultInsets()
	public final boolean hasDefaultInsets()
	{
		// Do NOT allow overriding of this base class method
		return m_baseScreen.hasDefaultInsets();
	}

	@Override
	// See comment for hasTitlePanel()
	public final boolean hasTitlePanel()
	{
		// Do NOT allow overriding of this base class method
		return m_baseScreen.hasTitlePanel();
	}

	@Override
	// See comment for getSubTitle()
	public final String getSubTitle()
	{
		// Do NOT allow overriding of this base class method
		return m_baseScreen.getSubTitle();
	}

	@Override
	// See comment for getTitle()
	public final String getTitle()
	{
		// Do NOT allow overriding of this base class method
		return m_baseScreen.getTitle();
	}

	@Override
	// See comment for hasDefaultButtons()
	public final boolean hasDefaultButtons()
	{
		// Do NOT allow overriding of this base class method
		return m_baseScreen.hasDefaultButtons();
	}

	@Override
	public String getMainFontName() {
		return m_baseScreen.getMainFontName();
	}

	@Override
	public String getMainFontSize() {
		return m_baseScreen.getMainFontSize();
	}

	public JComponent createCustomPanel(final Border border) {
		// The cast requires the superclass to return a SystemScreen.DefaultPanel holding
		// install4j's standard components list.
		@SuppressWarnings("restriction")
		final SystemScreen.DefaultPanel result = (SystemScreen.DefaultPanel) super.createComponent();

		// Each child must be a JComponent. It is made transparent and borderless so the custom
		// background shows through.
		for (final Component comp : result.getComponents()) {
			((JComponent) comp).setOpaque(false);
			((JComponent) comp).setBorder(BorderFactory.createEmptyBorder());
		}

		// The caller's border replaces the panel's own.
		result.setBorder(border);

		return result;
	}

	@Override
	public String getNavigationLabel() {
		return m_baseScreen.getNavigationLabel();
	}

	@Override
	public void setNavigationLabel(final String label) {
		m_baseScreen.setNavigationLabel(label);
	}

	@Override
	public String getTitleText() {
		return m_baseScreen.getTitleText();
	}

	@Override
	public void setTitleText(final String title) {
		m_baseScreen.setTitleText(title);
	}

	@Override
	public boolean isCancelButtonVisible()
	{
		return m_baseScreen.isCancelButtonVisible();

	}

	@Override
	public void setCancelButtonVisible(final boolean cancelVisible) {
		m_baseScreen.setCancelButtonVisible(cancelVisible);
	}

	@Override
	public boolean isCancelButtonEnabled()
	{
		return m_baseScreen.isCancelButtonEnabled();
	}

	@Override
	public void setCancelButtonEnabled(final boolean cancelEnabled) {
		m_baseScreen.setCancelButtonEnabled(cancelEnabled);
	}

	@Override
	public boolean isNextButtonVisible()
	{
		return m_baseScreen.isNextButtonVisible();
	}

	@Override
	public void setNextButtonVisible(final boolean nextVisible) {
		m_baseScreen.setNextButtonVisible(nextVisible);
	}

	@Override
	public boolean isPreviousButtonVisible()
	{
		return m_baseScreen.isPreviousButtonVisible();
	}

	@Override
	public void setPreviousButtonVisible(final boolean previousVisible)
	{
		m_baseScreen.setPreviousButtonVisible(previousVisible);
	}

	@Override
	public void setFinalScreen(final boolean isFinalScreen) {
		m_baseScreen.setFinalScreen(isFinalScreen);
	}

	@Override
	public boolean isFinalScreen()
	{
		return m_baseScreen.isFinalScreen();
	}

	@Override
	public void setNextButtonEnabled(final boolean nextEnabled) {
		m_baseScreen.setNextButtonEnabled(nextEnabled);
	}

	@Override
	public boolean isNextButtonEnabled()
	{
		return m_baseScreen.isNextButtonEnabled();
	}

	/* (non-Javadoc)
	 * @see com.install4j.runtime.beans.screens.ComponentsScreen#handleConsole(com.install4j.api.screens.Console)
	 */
	@Override
	public boolean handleConsole(final Console console)
	{
		// When the user cancels, the logger variable must hold an InstallerLogger.
		final InstallerLogger logger = (InstallerLogger) getContext().getVariable("logger");

		boolean result = true;

		try
		{
			console.printHeader(AbstractBean.replaceVariables("${i18n:SelectComponentTitle}"));

			// The superclass result is not used; this returns true unless the user cancels.
			super.handleConsole(console);
		}
		catch(final UserCanceledException e)
		{
			logger.logError(this, "User cancelled, exiting");

			// Returning false stops the console installer instead of moving on.
			result = false;
		}

		return result;
	}

	public CustomComponentsScreen()
	{
		// The base screen handles layout and button state; its center panel comes from
		// createCustomPanel through m_screen.
		m_baseScreen = new MainCustomInstallerScreen(this) {

			public JComponent createCustomPanel(final Border border) {
				return m_screen.createCustomPanel(border);

			}
		};
	}
}
