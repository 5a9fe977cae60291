/*
 * Describes the custom installer screen bean to install4j. The constructors pass name, display
 * text, group, color flags, width and screen class to ScreenBeanInfo, then register one property
 * descriptor per configurable setting under a single property category. Each descriptor name
 * follows JavaBeans naming against the screen's accessors; for example, "titleText" binds to
 * getTitleText and setTitleText.
 */
package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.screens.Screen;

/**
 * Implements the bean used when configuring this abstract class.
 */
public class AbstractCustomInstallerScreenBeanInfo extends ScreenBeanInfo {

	// Property category for the custom screen settings
	private static final String RAPID7_CUSTOM = "Rapid7 Custom Screen Settings";

	/**
	 * Constructor for this AbstractCustomInstallerScreenBeanInfo object
	 *
	 * @param name
	 * @param displayName
	 * @param groupName
	 * @param darkColored
	 * @param imageIsDark
	 * @param defaultWidth
	 * @param screenClass
	 */
	public AbstractCustomInstallerScreenBeanInfo(final String name, final String displayName,
			final String groupName, final boolean darkColored, final boolean imageIsDark,
			final Integer defaultWidth, final Class<? extends Screen> screenClass) {
		// Descriptors are registered only after super has run, so that getBeanClass can supply the
		// screen class they bind to.
		super(name, displayName, groupName, darkColored, imageIsDark, defaultWidth, screenClass);

		// Register the standard property editors
		addStandardEditors();
	}

	/**
	 * Constructor for this AbstractCustomInstallerScreenBeanInfo object
	 *
	 */
	public AbstractCustomInstallerScreenBeanInfo() {
		// The trailing arguments set darkColored to true and imageIsDark to false, and leave
		// defaultWidth null.
		this("Rapid7 General Custom Screen",
				"Custom screen which by default fills the entire available space of the installer " +
						"window.  Allows advanced customization of appearence and implements a custom " +
						"navigation pane.", "Rapid7 Custom", true, false, null, AbstractCustomInstallerScreen.class);
	}

	/**
	 * Adds the standard editors
	 */
	private void addStandardEditors() {
		addPropertyDescriptor(Install4JPropertyDescriptor.create("titleText", getBeanClass(),
				"Title Text", "The text for the title of this screen.").setPropertyCategory(RAPID7_CUSTOM));

		// Binds to getNavigationLabel and setNavigationLabel, which read and write the navigation
		// pane's label.
		addPropertyDescriptor(Install4JPropertyDescriptor.create("navigationLabel", getBeanClass(),
				"Navigation Label", "The text for the navigation label of this screen.")
				.setPropertyCategory(RAPID7_CUSTOM));

		// Binds to isCancelButtonVisible and setCancelButtonVisible, which act on the button bar's
		// quit button.
		addPropertyDescriptor(Install4JPropertyDescriptor.create("cancelButtonVisible", getBeanClass(),
				"Is Cancel button visible?", "Determines if the Cancel button is visible for this screen.")
				.setPropertyCategory(RAPID7_CUSTOM));

		addPropertyDescriptor(Install4JPropertyDescriptor.create("previousButtonVisible", getBeanClass(),
				"Is Previous button visible?", "Determines if the Previous button is visible for this screen.")
				.setPropertyCategory(RAPID7_CUSTOM));

		addPropertyDescriptor(Install4JPropertyDescriptor.create("nextButtonVisible", getBeanClass(),
				"Is Next button visible?", "Determines if the Next button is visible for this screen.")
				.setPropertyCategory(RAPID7_CUSTOM));

		// Sets the Next button's enabled state through setNextButtonEnabled; input validation can
		// later change it.
		addPropertyDescriptor(Install4JPropertyDescriptor.create("nextButtonEnabled", getBeanClass(),
				"Is Next button enabled by default?", "Determines if the Next button is enabled when the screen is first " +
						"displayed.").setPropertyCategory(RAPID7_CUSTOM));

		// Setting this true hides Next, Previous and Cancel and shows Finish. Setting it false
		// stores the flag but leaves button visibility unchanged.
		addPropertyDescriptor(Install4JPropertyDescriptor.create("finalScreen", getBeanClass(),
				"Is this the final screen?", "Determines if this is the final screen (overrides all button " +
						"visible settings to display only a \"Finish\" button.").setPropertyCategory(RAPID7_CUSTOM));
	}
}
