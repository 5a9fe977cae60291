package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.screens.Console;
import com.install4j.runtime.beans.screens.SystemScreen;
import com.install4j.runtime.beans.screens.UninstallationScreen;
import com.belbeno.nexpose.install4j.InstallerLogger;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * This is the Nexpose custom uninstaller screen.
 */
public class CustomUninstallationScreen extends UninstallationScreen implements ICustomInstallerScreen
{
	/** This is the object from which this instance delegates for a number of operations. **/
	private ICustomInstallerScreenCreator m_baseScreen = null;


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#createComponent()
	 */
	/**
	 * Return the component to be used for this screen.
	 */
	public JComponent createComponent()
	{
		// We delegate component creation to the screen object.
		return m_baseScreen.createComponent(getContext());
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#isFillHorizontal()
	 */
	/**
	 * If this method returns true, the component returned in createComponent will receive
	 * all remaining horizontal space. If it returns false, the before component will receive
	 * the horizontal space.
	 * 
	 * @return whether displayComponent should receive any free horizontal space
	 */
	public boolean isFillHorizontal()
	{
		// Every Screen and ICustomInstallerScreen query is forwarded to m_baseScreen. The
		// constructor always sets it, so it is never null once an instance exists.
		return m_baseScreen.isFillHorizontal();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#isFillVertical()
	 */
	/**
	 * If this method returns true, the component returned in createComponent will receive
	 * all remaining vertical space. If it returns false, the before component will receive
	 * the vertical space.
	 * 
	 * @return whether displayComponent should receive any free vertical space
	 */
	public boolean isFillVertical()
	{
		return m_baseScreen.isFillVertical();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#hasDefaultInsets()
	 */
	/**
	 * If this method returns true, the default insets are used for the panel that this extension creates.
	 * @return Whether the screen has default insets
	 */
	public final boolean hasDefaultInsets()
	{
		// This method and the other final ones below cannot be overridden, so subclasses cannot
		// bypass the wrapper for insets, title panel, titles or default buttons.
		return m_baseScreen.hasDefaultInsets();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#hasTitlePanel()
	 */
	/**
	 * If this method returns true, we will create a title panel for this screen.
	 * @return Whether this screen has a title panel
	 */
	public final boolean hasTitlePanel()
	{
		return m_baseScreen.hasTitlePanel();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#getSubTitle()
	 */
	/**
	 * Return the text to be used as a subtitle
	 * @return The screen's subtitle
	 */
	public final String getSubTitle()
	{
		return m_baseScreen.getSubTitle();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#getTitle()
	 */
	/**
	 * Return the text to be used as a title
	 * @return The screen's title
	 */
	public final String getTitle()
	{
		return m_baseScreen.getTitle();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#hasDefaultButtons()
	 */
	/**
	 * If this method returns true, the screen's next and back buttons will be shown.
	 * @return Whether the screen has default buttons
	 */
	public final boolean hasDefaultButtons()
	{
		return m_baseScreen.hasDefaultButtons();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#getMainFontName()
	 */
	/**
	 * Get the (static) font name to use for the screen's display elements.
	 */
	public String getMainFontName()
	{
		return m_baseScreen.getMainFontName();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#getMainFontSize()
	 */
	/**
	 * Get the (static) font size to use for the screen's display elements.
	 */
	public String getMainFontSize()
	{
		return m_baseScreen.getMainFontSize();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#createCustomPanel(javax.swing.border.Border)
	 */
	/**
	 * Create the custom panel.
	 * @param border The border to use
	 * @return GUI component
	 */
	public JComponent createCustomPanel(Border border)
	{
		// Get the default panel to use, then set various properties.
		SystemScreen.DefaultPanel panel = (SystemScreen.DefaultPanel) super.createComponent();
		// Each child is cast to JComponent, so a child that is not a JComponent throws
		// ClassCastException here. Non-opaque children do not paint their own background, so
		// whatever the parent draws shows through.
		Component[] components = panel.getComponents();
		for (Component component : components)
		{
			((JComponent) component).setOpaque(false);
		}
		// The supplied border replaces the default panel's own border.
		panel.setBorder(border);
		// The panel comes from super.createComponent() and not from this.createComponent(). The
		// override would hand the call back to m_baseScreen instead of building
		// UninstallationScreen's own panel.
		return panel;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#getNavigationLabel()
	 */
	/**
	 * Get the navigation label to use.
	 */
	public String getNavigationLabel()
	{
		return m_baseScreen.getNavigationLabel();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setNavigationLabel(java.lang.String)
	 */
	/**
	 * Set the navigation label to use.
	 */
	public void setNavigationLabel(String stLabel)
	{
		m_baseScreen.setNavigationLabel(stLabel);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#getTitleText()
	 */
	/**
	 * Get the title text to use.
	 */
	public String getTitleText()
	{
		return m_baseScreen.getTitleText();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setTitleText(java.lang.String)
	 */
	/**
	 * Set the title text to use.
	 */
	public void setTitleText(String stText)
	{
		m_baseScreen.setTitleText(stText);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#isCancelButtonVisible()
	 */
	/**
	 * Is the cancel button visible?
	 */
	public boolean isCancelButtonVisible()
	{
		return m_baseScreen.isCancelButtonVisible();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setCancelButtonVisible(boolean)
	 */
	/**
	 * Set the cancel button visibility.
	 */
	public void setCancelButtonVisible(boolean fCancelButtonVisible)
	{
		m_baseScreen.setCancelButtonVisible(fCancelButtonVisible);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#isCancelButtonEnabled()
	 */
	/**
	 * Is the cancel button enabled?
	 */
	public boolean isCancelButtonEnabled()
	{
		return m_baseScreen.isCancelButtonEnabled();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setCancelButtonEnabled(boolean)
	 */
	/**
	 * Set the cancel button enabled state.
	 */
	public void setCancelButtonEnabled(boolean fCancelButtonEnabled)
	{
		m_baseScreen.setCancelButtonEnabled(fCancelButtonEnabled);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#isNextButtonVisible()
	 */
	/**
	 * Is the next button visible?
	 */
	public boolean isNextButtonVisible()
	{
		return m_baseScreen.isNextButtonVisible();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setNextButtonVisible(boolean)
	 */
	/**
	 * Set the next button visibility.
	 */
	public void setNextButtonVisible(boolean fNextButtonVisible)
	{
		m_baseScreen.setNextButtonVisible(fNextButtonVisible);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#isPreviousButtonVisible()
	 */
	/**
	 * Is the previous button visible?
	 */
	public boolean isPreviousButtonVisible()
	{
		return m_baseScreen.isPreviousButtonVisible();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setPreviousButtonVisible(boolean)
	 */
	/**
	 * Set the previous button visibility.
	 */
	public void setPreviousButtonVisible(boolean fPreviousButtonVisible)
	{
		m_baseScreen.setPreviousButtonVisible(fPreviousButtonVisible);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setFinalScreen(boolean)
	 */
	public void setFinalScreen(boolean fFinalScreen)
	{
		// The final-screen flag is stored only in the wrapper. This class keeps no copy.
		m_baseScreen.setFinalScreen(fFinalScreen);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#isFinalScreen()
	 */
	public boolean isFinalScreen()
	{
		return m_baseScreen.isFinalScreen();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#setNextButtonEnabled(boolean)
	 */
	/**
	 * Set the next button enabled state.
	 */
	public void setNextButtonEnabled(boolean fNextButtonEnabled)
	{
		m_baseScreen.setNextButtonEnabled(fNextButtonEnabled);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen#isNextButtonEnabled()
	 */
	/**
	 * Is the next button enabled?
	 */
	public boolean isNextButtonEnabled()
	{
		return m_baseScreen.isNextButtonEnabled();
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.install4j.api.screens.Screen#handleConsole(com.install4j.api.screens.Console)
	 */
	public boolean handleConsole(Console console)
	{
		// The logger is taken from the context variable "logger" and is used only on the cancel
		// path.
		InstallerLogger logger = (InstallerLogger) getContext().getVariable("logger");

		// Only a UserCanceledException turns the result to false. Every other path returns true.
		boolean fResult = true;
		try
		{
			// The header is printed before the standard uninstaller console dialog. Its text is an
			// i18n message expanded by replaceVariables.
			console.printHeader(AbstractBean.replaceVariables("${i18n:UninstallAppFullTitle(${compiler:PRODUCT_ACRONYM})}"));
			super.handleConsole(console);
		}
		catch (UserCanceledException e)
		{
			logger.logError(this, "User cancelled, exiting");
			fResult = false;
		}

		return fResult;
	}


	/**
	 * Create the screen, delegating most operations to a wrapping custom installer screen.
	 */
	public CustomUninstallationScreen()
	{
		// The anonymous wrapper holds this screen as m_screen. Its createCustomPanel calls back
		// into this class, so the wrapper lays out the screen while the panel content stays
		// UninstallationScreen's default panel.
		m_baseScreen = new MainCustomInstallerScreen(this) {
			public JComponent createCustomPanel(Border border)
			{
				// m_screen is the enclosing CustomUninstallationScreen, passed in through the
				// constructor.
				return m_screen.createCustomPanel(border);
			}
		};
	}
}
