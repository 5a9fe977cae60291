package com.belbeno.nexpose.install4j.extensions;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.Context;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import javax.imageio.ImageIO;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This panel class draws a background image scaled to its size.
 */
public class JBackgroundPanel extends JPanel
{
	/** This is the image file that we will display in the panel. **/
	private static Image ms_backgroundImage;

	/** The height of the panel. */
	protected static final int panelHeight   = 512;    
	
	/** The width of the panel. */
	protected static final int panelWidth    = 640; 
	
	/** This is the font name that we use for the panel. */
	protected static String ms_mainFontName = AbstractBean.replaceVariables("${compiler:MAIN_FONT}");

	/** This is the font size that we use for the panel. */
	protected static String ms_mainFontSize = AbstractBean.replaceVariables("${compiler:MAIN_FONT_SIZE}");

	
	/**
	 * Ensure that backgroundImage is rendered appropriately to make the panel look good.
	 */
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (JBackgroundPanel.ms_backgroundImage != null)
		{
			// The image is stretched to the panel's current size, ignoring its aspect ratio. The
			// image is static, so every panel draws the most recently loaded one.
			g.drawImage(JBackgroundPanel.ms_backgroundImage, 0, 0, getWidth(), getHeight(), this);
		}
	}
	
	
	/**
	 * This constructor creates an instance using the supplied image and install4j
	 * context, using the default font and font size values from the compiler variables. 
	 * 
	 * @param context        the install4j context reference.
	 * @param displayImage   the File that contains the image that we'll display in the panel.
	 */
	public JBackgroundPanel(Context context, File displayImage)
	{
		this(context, displayImage, JBackgroundPanel.ms_mainFontName, JBackgroundPanel.ms_mainFontSize);
	}
	
	
	/** 
	 * This constructor builds a new instance for the supplied font and font size. 
	 * 
	 * @param context		    the install4j context reference (used for finding a base image file if we don't get an actual File).
	 * @param displayImage		the File that contains the image that we'll display in the panel.
	 * @param stFontName		the font name to use.
	 * @param stFontSize		the font size to use.
	 */
	public JBackgroundPanel(Context context, File displayImage, String stFontName, String stFontSize)
	{
		super();
		if (displayImage == null)
		{
			throw new IllegalArgumentException("Background image file cannot be null.");
		}
		// The size string must parse as an integer, otherwise NumberFormatException is thrown.
		Font font = new Font(stFontName, Font.PLAIN, Integer.parseInt(stFontSize)); 
		// Every look-and-feel default that currently holds a font is replaced with this font. This
		// affects all Swing components created afterwards, not just this panel.
		for (Enumeration newDefaults = UIManager.getLookAndFeelDefaults().keys(); newDefaults.hasMoreElements();) 
		{
			Object key = newDefaults.nextElement();
			if (UIManager.getFont(key) != null)
			{	
				UIManager.put(key, font);
			}
		}
		
	   // These UIManager settings are global as well.
	   UIManager.put("Button.margin", new Insets(2, 5, 2, 5));
	   UIManager.put("Button.defaultButtonFollowsFocus", true);
	   init(context, displayImage);
	   setSize(panelWidth, panelHeight);
	}
	
	
	/**
	 * Extract any constructor code to a private method that loads the background image.
	 * 
	 * @param e             the install4j context reference. 
	 * @param displayImage	the File that contains the image that we'll display in the panel.
	 */
	private void init(Context e, File displayImage)
	{
		// Extract our icon image.
		try
		{
			// If the file does not exist, displayImage must really be an ExternalFile or the cast
			// throws. An unreadable image leaves the previous static image in place. An
			// unsupported format makes ImageIO return null, and the panel then draws no image.
			if (displayImage.exists())
			{
				// if installer has already exploded the file path of the exposed bean will work.
				JBackgroundPanel.ms_backgroundImage = ImageIO.read(displayImage);
			}
			else
			{
				// if installer is at startup or ImageFile is in the media file then this will find it.
				JBackgroundPanel.ms_backgroundImage = ImageIO.read(e.getExternalFile((ExternalFile)displayImage, true));
			}
		}
		catch (IOException ioe)
		{ 
			// If the image cannot be read then just don't use one.
		}
	}
}
