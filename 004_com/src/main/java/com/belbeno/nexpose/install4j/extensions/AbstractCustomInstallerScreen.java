package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;
import com.install4j.api.screens.AbstractInstallerOrUninstallerScreen;
import com.belbeno.util.ExceptionUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Abstract custom installer screen.
 */
public abstract class AbstractCustomInstallerScreen extends AbstractInstallerOrUninstallerScreen implements ICustomInstallerScreenCreator
{
	// Create a navigation pane for the current screen
	private NavigationPane m_navigationPane = new NavigationPane();

	// Create a button bar for the current screen
	private ButtonBar m_buttonBar = new ButtonBar();

	// Create a title pane for the current screen
	private TitlePane m_titlePane = new TitlePane();

	// Font settings taken from the compiler variables
	protected static String ms_mainFontName = AbstractBean.replaceVariables("${compiler:MAIN_FONT}");
	/**
	 * Both font values are resolved once, when the class loads, and shared by every screen.
	 */
	protected static String ms_mainFontSize = AbstractBean.replaceVariables("${compiler:MAIN_FONT_SIZE}");

	/**
	 * Static, so an image set through any screen becomes the background for every screen built
	 * after that call.
	 */
	private static ExternalFile m_bgImage = null;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.install4j.api.screens.AbstractInstallerOrUninstallerScreen#isCreateLazily
	 * ()
	 */
	public boolean isCreateLazily()
	{
		// The panel is built only when the screen is first needed.
		return true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.install4j.api.screens.AbstractInstallerOrUninstallerScreen#createComponent
	 * ()
	 */
	public JComponent createComponent()
	{
		// Delegates to the context overload so this screen and the wrapping screens share one
		// layout path.
		return createComponent(getContext());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.install4j.api.screens.AbstractInstallerOrUninstallerScreen#isFillHorizontal
	 * ()
	 */
	public boolean isFillHorizontal()
	{
		// Fill horizontally
		return true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.install4j.api.screens.AbstractInstallerOrUninstallerScreen#isFillVertical
	 * ()
	 */
	public boolean isFillVertical()
	{
		// Fill vertically
		return true;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.install4j.api.screens.Screen#hasDefaultInsets()
	 */
	// Disable default insets
	public final boolean hasDefaultInsets()
	{
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.install4j.api.screens.Screen#hasTitlePanel()
	 */
	// Disable the default title panel
	public final boolean hasTitlePanel()
	{
		// The TitlePane added in createComponent takes the place of the default title, so these
		// defaults stay off; final so subclasses cannot turn them back on.
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.install4j.api.screens.Screen#getSubTitle()
	 */
	// Disable the default sub title
	public final String getSubTitle()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.install4j.api.screens.Screen#getTitle()
	 */
	// Disable the default title
	public final String getTitle()
	{
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.install4j.api.screens.Screen#hasDefaultButtons()
	 */
	// Disable the default buttons
	public final boolean hasDefaultButtons()
	{
		// ButtonBar supplies the navigation buttons, so the default ones are turned off.
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#createComponent
	 * (com.install4j.api.context.Context)
	 */
	public JComponent createComponent(final Context context)
	{
		final BorderLayout layout = new BorderLayout(0, 0);
		// m_bgImage stays null until setImageFile is called.
		final JPanel result = new JBackgroundPanel(context, m_bgImage);
		result.setLayout(layout);
		// ButtonBar positions its buttons against the same 640 px width.
		result.setBounds(0, 0, 640, 512);

		// Setup the GUI components
		m_titlePane.prepare();
		m_navigationPane.prepare();
		// The button bar keeps this context to carry out Next, Back, Cancel and Finish.
		m_buttonBar.prepare(context);

		// Set the component name to be the custom screen name
		result.setName(m_navigationPane.getNavLabel() + "Panel");

		// Add the title pane at the top
		result.add(m_titlePane, BorderLayout.PAGE_START);

		// The navigation pane runs down the left edge, beside the custom content.
		result.add(m_navigationPane, BorderLayout.LINE_START);

		// Add an empty border
		final JComponent customPanel = createCustomPanel(BorderFactory.createEmptyBorder(5, 10, 5, 25));
		customPanel.setBounds(155, 41, 460, 412);
		// Not opaque so the background image shows through the custom content.
		customPanel.setOpaque(false);

		// Add the custom panel to the default panel
		result.add(customPanel, BorderLayout.CENTER);

		// Add the button bar to the pane
		result.add(m_buttonBar, BorderLayout.PAGE_END);

		result.setName("R7CustomInstallerPanel");

		return result;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#getTitleText()
	 */
	public String getTitleText()
	{
		return m_titlePane.getTitleText();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#setTitleText
	 * (java.lang.String)
	 */
	public void setTitleText(final String title)
	{
		m_titlePane.setTitleText(title);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#
	 * isCancelButtonVisible()
	 */
	public boolean isCancelButtonVisible()
	{
		return m_buttonBar.isQuitVisible();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#setCancelButtonVisible
	 * (boolean)
	 */
	public void setCancelButtonVisible(final boolean cancelVisible)
	{
		m_buttonBar.setQuitVisible(cancelVisible);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#
	 * isCancelButtonEnabled()
	 */
	public boolean isCancelButtonEnabled()
	{
		return m_buttonBar.isQuitEnabled();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#setCancelButtonEnabled
	 * (boolean)
	 */
	public void setCancelButtonEnabled(final boolean cancelEnabled)
	{
		m_buttonBar.setQuitEnabled(cancelEnabled);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#
	 * isNextButtonVisible()
	 */
	public boolean isNextButtonVisible()
	{
		return m_buttonBar.isNextVisible();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#setNextButtonVisible
	 * (boolean)
	 */
	public void setNextButtonVisible(final boolean nextVisible)
	{
		m_buttonBar.setNextVisible(nextVisible);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#
	 * isPreviousButtonVisible()
	 */
	public boolean isPreviousButtonVisible()
	{
		return m_buttonBar.isBackVisible();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#setPreviousButtonVisible
	 * (boolean)
	 */
	public void setPreviousButtonVisible(final boolean previousVisible)
	{
		m_buttonBar.setBackVisible(previousVisible);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#setFinalScreen
	 * (boolean)
	 */
	public void setFinalScreen(final boolean isFinalScreen)
	{
		m_buttonBar.setFinalScreen(isFinalScreen);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#isFinalScreen
	 * ()
	 */
	public boolean isFinalScreen()
	{
		return m_buttonBar.isFinalScreen();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#getNavigationLabel
	 * ()
	 */
	public String getNavigationLabel()
	{
		return m_navigationPane.getNavLabel();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#setNavigationLabel
	 * (java.lang.String)
	 */
	public void setNavigationLabel(final String label)
	{
		m_navigationPane.setNavLabel(label);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#
	 * setNextButtonEnabled(boolean)
	 */
	public void setNextButtonEnabled(final boolean nextEnabled)
	{
		m_buttonBar.setNextEnabled(nextEnabled);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#
	 * isNextButtonEnabled()
	 */
	public boolean isNextButtonEnabled()
	{
		return m_buttonBar.isNextEnabled();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#getMainFontName
	 * ()
	 */
	public String getMainFontName()
	{
		return ms_mainFontName;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreenCreator#getMainFontSize
	 * ()
	 */
	public String getMainFontSize()
	{
		return ms_mainFontSize;
	}

	/**
	 * Parses "r,g,b" decimal parts, e.g. "64,128,255". A null string throws. A wrong part count or
	 * a non-numeric part, including one with spaces such as " 128", gives dark gray. Parts outside
	 * 0-255 are not caught here; the Color constructor throws IllegalArgumentException for them.
	 */
	public static Color colorFromRGBString(final String rgb)
	{
		if (rgb == null)
		{
			throw new IllegalArgumentException("Color string cannot be null.");
		}

		// split drops trailing empty strings, so "1,2," yields two parts and keeps the default.
		final String[] split = rgb.split(",");

		// Darkgray default
		Color result = Color.darkGray;

		if (split.length == 3)
		{
			try
			{
				result = new Color(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
			}
			catch (final NumberFormatException nfe)
			{
				// Prints the trace to standard output and keeps dark gray.
				System.out.println(ExceptionUtils.getStackTraceAsString(nfe));

				// Keep the default color for this case
			}
		}

		return result;
	}

	/**
	 * Set the image file that will be used for panel background.
	 *
	 * @param bgImage
	 */
	void setImageFile(final ExternalFile bgImage)
	{
		// Writes the shared static field, so it affects every screen created after this call.
		m_bgImage = bgImage;
	}

	/**
	 * Prepend each string in the passed in array with an increasing index
	 * integer, going from 1 to the length of the array.
	 *
	 * @param values
	 * @return
	 */
	protected static String[] determineAndPrependNumericShortcuts(final String[] values)
	{
		// Changes the passed array in place: {"Typical","Custom"} becomes {"1. Typical","2.
		// Custom"}, and {"1","2"} is returned. An empty array gives an empty result.
		final String[] shortCuts = new String[values.length];

		for (int i = 1; i <= values.length; i++)
		{
			shortCuts[i - 1] = String.valueOf(i);
			values[i - 1] = String.valueOf(i) + ". " + values[i - 1];
		}

		return shortCuts;
	}

	/**
	 * Returns an increasing integer array, going from 1 to the passed in length.
	 *
	 * @param numOptions
	 * @return
	 */
	protected static String[] determineNumericShortcuts(final int numOptions)
	{
		// For 3 this returns {"1","2","3"}; zero gives an empty array and a negative count throws
		// NegativeArraySizeException.
		final String[] shortCuts = new String[numOptions];

		for (int i = 1; i <= numOptions; i++)
		{
			shortCuts[i - 1] = String.valueOf(i);
		}

		return shortCuts;
	}

	/**
	 * Set what the quit button does when pressed
	 *
	 * @param name
	 * @param quitButtonListener
	 */
	protected void setQuitButtonAction(final String name, final ActionListener quitButtonListener)
	{
		m_buttonBar.setQuitButtonAction(name, quitButtonListener);
	}

	/**
	 * Set what the next button does when pressed
	 *
	 * @param name
	 * @param nextButtonListener
	 */
	protected void setNextButtonAction(final String name, final ActionListener nextButtonListener)
	{
		m_buttonBar.setNextButtonAction(name, nextButtonListener);
	}

	/**
	 * Resets the next button for this panel
	 */
	protected void resetNextButton()
	{
		// Drops any custom next listener and restores the default label and wizard behavior.
		m_buttonBar.resetNextButton();
	}
}
