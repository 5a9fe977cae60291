package it.drarivo.riahelper;

/**
 * This class is only used to store information about the current app version.
 *
 */
public class VersionInfo
{
	/**
	 * Name of the application (a friendly name, for example it can contain spaces, could be capitalized -- accented chars are OK).
	 */
	public static final String appName = "RIA Helper";

	/**
	 * Short name of the application (without accented chars, without spaces, etc.).
	 */
	public static final String appShortName = "RIAHelper";

	/**
	 * Name of the application data folder used to store configuration files.
	 */
	public static final String appDataFolderName = "RIAHelper";

	/**
	 * Name of the manufacturer of the application
	 */
	public static final String manufacturerShortName = "ExampleSoft";
	
	/**
	 * Name of the Website of the manufacturer of the application
	 */
	public static final String manufacturerWebsiteName = "www.examplesoft.example";
	
	/**
	 * URL of the Website of the manufacturer of the application
	 */
	public static final String manufacturerWebsiteURL = "https://" + manufacturerWebsiteName;

	/**
	 * Version number of the application (digits and dots '.' only) -- for example: "5.16.8"
	 */
	public static final String appVersion = "1.0.14";

	/**
	 * Long description of the application copyright notice.
	 */
	public static final String copyrightNoticeLong = "Copyright 2002-2023, " + manufacturerShortName + ". All rights reserved.";
		
  /**
	 * Name of the JAR file containing the application code (must NOT contain spaces or accented chars, alphanumeric only).
	 */
	public static final String jarFilename = appShortName + ".jar";

}
