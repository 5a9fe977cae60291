package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.screens.Screen;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * 
 * This interface extends Screen to provide;
 * <ol>
 * <li> direct access to the navigationLabel, titleText button visibility and enabledness
 * <li> a mechanism to control the border to use (for cases when the default insets are overkill)
 * <li> a mechanism suppress the title and instead have the panel fill the entire screen.
 * <li> A mechanism to set the font used.
 * </ol>
 */
public interface ICustomInstallerScreen extends Screen
{
	/**
	 * Create the component for the "main" area of this screen using the supplied {@link Border}.
	 * @param border The border to use for the new panel.
	 * @return GUI component
	 */
	public JComponent createCustomPanel(Border border);


	/**
	 * The navigation label helps with screen-transition highlighting in the navigation panel
	 * @return String
	 */
	public String getNavigationLabel();


	/**
	 * Set the navigation label to use.
	 * @param stLabel The label to use
	 */
	public void setNavigationLabel(String stLabel);


	/**
	 * Get a copy of the text being used as the title for this screen
	 * @return String The title text
	 */
	public String getTitleText();


	/**
	 * Set the text to use as the title of the screen
	 * @param stText The title text to use
	 */
	public void setTitleText(String stText);


	/**
	 * Whether the cancel button is visible
	 * @return Whether the cancel button is visible
	 */
	public boolean isCancelButtonVisible();


	/**
	 * Control the cancel button visibility
	 * @param fCancelButtonVisible Whether the cancel button should be visible
	 */
	public void setCancelButtonVisible(boolean fCancelButtonVisible);


	/**
	 * Whether the cancel button is enabled
	 * @return Whether the cancel button is enabled
	 */
	public boolean isCancelButtonEnabled();


	/**
	 * Set whether the cancel button should be enabled
	 * @param fCancelButtonEnabled Whether the cancel button should be enabled
	 */
	public void setCancelButtonEnabled(boolean fCancelButtonEnabled);


	/**
	 * Whether the next button is visible
	 * @return Whether the next button is visible
	 */
	public boolean isNextButtonVisible();


	/**
	 * Set whether the next button should be visible
	 * @param fNextButtonVisible Whether next button should be visible
	 */
	public void setNextButtonVisible(boolean fNextButtonVisible);


	/**
	 * Whether the previous button is visible
	 * @return Whether the previous button is visible
	 */
	public boolean isPreviousButtonVisible();


	/**
	 * Set whether the previous button should be visible
	 * @param fPreviousButtonVisible Whether the previous button should be visible
	 */
	public void setPreviousButtonVisible(boolean fPreviousButtonVisible);


	/**
	 * Set whether this is the final screen in the installer.
	 * @param fFinalScreen Whether this is the final screen
	 */
	public void setFinalScreen(boolean fFinalScreen);


	/**
	 * Whether this is the final screen in the installer.
	 * @return Whether this is the final screen.
	 */
	public boolean isFinalScreen();


	/**
	 * Set whether the next button should be enabled
	 * @param fNextButtonEnabled Whether the next button should be enabled
	 */
	public void setNextButtonEnabled(boolean fNextButtonEnabled);


	/**
	 * Whether the next button is enabled
	 * @return Whether the next button is enabled
	 */
	public boolean isNextButtonEnabled();


	/**
	 * Get the (static) font name to use for the screen's display elements.
	 * @return The font name to use
	 */
	public String getMainFontName();


	/**
	 * Get the (static) font size to use for the screen's display elements.
	 * @return The font size to use
	 */
	public String getMainFontSize();
}
