package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beaninfo.FilePropertyDescriptor;

/**
 * This is the bean info for {@link MainCustomInstallerScreen}.
 */
public class MainCustomInstallerScreenBeanInfo extends AbstractCustomInstallerScreenBeanInfo
{
	/**
	 * This category groups both file properties, and it is also passed as the bean's category to
	 * the base bean info.
	 */
	private static final String RAPID7_CUSTOM = "Rapid7 Custom Persistent Settings";


	/**
	 * Create a new bean description object.
	 */
	public MainCustomInstallerScreenBeanInfo()
	{
		super("Rapid7 Custom Screen",
			"Custom screen which by default fills the entire available space of the installer window.  " +
			"Allows advanced customization of appearence and implements a custom navigation pane.", RAPID7_CUSTOM,
			true, false, null, MainCustomInstallerScreen.class);
		addFileProperties();
	}


	/**
	 * Add property descriptors which provide selection boxes for the background and splash images.
	 */
	private void addFileProperties()
	{
		// The property names must match the getImageFile/setImageFile and
		// getSplashImageFile/setSplashImageFile pairs by JavaBeans naming, or the descriptors
		// cannot find their accessors.
		addPropertyDescriptor(FilePropertyDescriptor.create("imageFile", getBeanClass(),
			"Background Image File", "An image file to be used as the background image for this screen.",
			"externalOrInternal").setPropertyCategory(RAPID7_CUSTOM));

		addPropertyDescriptor(FilePropertyDescriptor.create("splashImageFile", getBeanClass(),
			"Splash Screen Image File", "An image file to be used as the background image for the splash screen.",
			"externalOrInternal").setPropertyCategory(RAPID7_CUSTOM));
	}


}
