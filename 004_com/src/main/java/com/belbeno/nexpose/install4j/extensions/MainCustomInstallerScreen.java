package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.ExternalFile;

/**
 * This class implements the main custom installer screen.  It must be subclassed 
 * with a subclass overriding createCustomPanel(...).
 */
public abstract class MainCustomInstallerScreen extends AbstractCustomInstallerScreen
{
	/** This is the full screen that we are wrapping. **/
	protected ICustomInstallerScreen m_screen = null;

	/** This is the background image for the accompanying screen.  It is stored here because we set it after creation.
	 * */
	private ExternalFile m_bgImage;

	/** This is the background image for the accompanying splash screen.  It is stored here because we set it after creation.
	 * */
	private ExternalFile m_bgSplashImage;


	/**
	 * Create an instance of this class that can be used if m_screen variable
	 * will be initialized later on.  Otherwise you must call the other
	 * constructor and pass in the screen object that we should wrap.
	 */
	public MainCustomInstallerScreen()
	{
		super();
	}


	/**
	 * This constructor simulates MI: we use delegation to get multi-inheritance.
	 * 
	 * @param cScreen the custom installer screen object that we'll delegate to.
	 */
	public MainCustomInstallerScreen(ICustomInstallerScreen cScreen)
	{
		// With the no-argument constructor, m_screen stays null until a subclass assigns it.
		this();
		this.m_screen = cScreen;
	}


	/**
	 * Return the background image file for this screen.
	 */
	public ExternalFile getImageFile()
	{
		// This returns the last non-null value given to setImageFile, or null if none was ever
		// given.
		return m_bgImage;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.belbeno.nexpose.install4j.extensions.AbstractCustomInstallerScreen#setImageFile(com.install4j.api.beans.ExternalFile)
	 */
	public void setImageFile(ExternalFile newImageFile)
	{
		// Only set a non-null value.  This prevents the object from overwriting a customized value
		// with a default background value.
		if (newImageFile != null)
		{
			// Only non-null values reach the base class, so it sees the same file as m_bgImage.
			this.m_bgImage = newImageFile;
			// Also pass the value on to the base class.
			super.setImageFile(newImageFile);
		}
	}


	/**
	 * Return the background image file for the splash screen.
	 */
	public ExternalFile getSplashImageFile()
	{
		return m_bgSplashImage;
	}


	/**
	 * Set the background image file for the splash screen.
	 */
	public void setSplashImageFile(ExternalFile newSplashImageFile)
	{
		// Only set a non-null value.  This prevents the object from overwriting a customized value
		// with a default background value.
		if (newSplashImageFile != null)
		{
			// Unlike the screen image, the splash image is stored only here and is not passed to
			// the base class.
			m_bgSplashImage = newSplashImageFile;
		}
	}
}
