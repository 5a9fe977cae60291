/*
 * Gives Java code access to Windows registry reads, writes and deletes and to a 64-bit check
 * through native methods. These come from a library loaded when the class initializes. The desktop
 * folder is also available through install4j. Each registry call takes a view selector and a
 * root-key selector drawn from the int constants below, which are passed to the native code as
 * they are. main prints a few of these values as a manual check.
 */
package it.drarivo.revagent.util;

import com.install4j.api.windows.SpecialFolder;
import com.install4j.api.windows.WinFileSystem;

import java.io.File;

public class ClientUtilWindows 
{
	/**
	 * Selectors for the regPortion argument of the native registry methods.
	 */
	public static final int	REG_PORTION_DEFAULT = 0;
	public static final int REG_PORTION_32BIT = 1;
	public static final int REG_PORTION_64BIT = 2;

	/**
	 * Selectors for the hKey argument. These are small indices, not the Windows predefined key
	 * handle values.
	 */
	public static final int HKEY_CLASSES_ROOT = 0;
	public static final int	HKEY_CURRENT_USER = 1;	
	public static final int HKEY_LOCAL_MACHINE = 2;
	public static final int HKEY_USERS = 3;
	public static final int HKEY_CURRENT_CONFIG = 4;
	
	/**
	 * Loads the library only on Windows, trying the library path first and then, when the system
	 * property revagent.loadDevLibrary is true, a fixed absolute path. Failures are logged, not
	 * thrown, so the class still loads and a later native call fails with UnsatisfiedLinkError.
	 */
	static
	{
		if (ClientUtil.isWindows())
		{
			boolean libraryLoaded = false;
			
			try
			{
				Logger.logMessage("Trying to load RemotEyeViewerAgentLib from library path...");
				
				System.loadLibrary("RemotEyeViewerAgentLib");
				
				Logger.logMessage("RemotEyeViewerAgentLib loaded from library path.");
				
				libraryLoaded = true;
			} catch (Throwable ex)
			{
				Logger.logError("Failed to load RemotEyeViewerAgentLib from library path.");
				
				ex.printStackTrace();
			}
			
			// Boolean.getBoolean reads a system property and is true only when its value equals
			// "true", ignoring case.
			if (!libraryLoaded && Boolean.getBoolean("revagent.loadDevLibrary"))
			{
				try
				{
					Logger.logMessage("Trying to load RemotEyeViewerAgentLib from custom path...");
					
					System.load("E:\\VendorProjects\\RemotEyeViewer_v10.0\\RemotEyeViewerAgentLib\\x64\\Release\\RemotEyeViewerAgentLib.dll");
					
					Logger.logMessage("RemotEyeViewerAgentLib loaded from custom path.");
					
					libraryLoaded = true;
				} catch (Throwable ex)
				{
					Logger.logError("Failed to load RemotEyeViewerAgentLib from custom path.");
					
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns the absolute path of the desktop special folder as reported by install4j, without
	 * using the native library.
	 */
	public static String getDesktopFolderPathname()
	{
		File desktopFile = WinFileSystem.getSpecialFolder(SpecialFolder.DESKTOP, false);
		
		return desktopFile.getAbsolutePath();
	}
	
	/**
	 * Each native method throws UnsatisfiedLinkError if the static block could not load the
	 * library.
	 */
	public native static boolean isWindows64Bit();
	
	/**
	 * regPortion must be one of the REG_PORTION constants and hKey one of the HKEY constants
	 * above.
	 */
	public native static String getHKStringValueContent(int regPortion, int hKey, String subKeyPath, String valueName);
	
	public native static boolean setHKStringValueContent(int regPortion, int hKey, String subKeyPath, String valueName, String valueContent);
	
	public native static boolean setHKDWORDValueContent(int regPortion, int hKey, String subKeyPath, String valueName, int valueContent);
	
	public native static boolean deleteHKValue(int regPortion, int hKey, String subKeyPath, String valueName);
	
	/**
	 * Prints the current user's Desktop value from the registry next to the install4j answer and
	 * the ClientUtil answer, so the three can be compared.
	 */
	public static void main(String[] args)
	{
		System.out.println("Test started...");

		System.out.println("isWindows64Bit() = " + isWindows64Bit());
		System.out.println("Desktop location = " + getHKStringValueContent(REG_PORTION_DEFAULT, HKEY_CURRENT_USER, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Explorer\\User Shell Folders", "Desktop"));
		System.out.println("Desktop location (method 2): " + getDesktopFolderPathname());
		
		System.out.println("ClientUtil.getDesktopFolderPathname() = " + ClientUtil.getDesktopFolderPathname());
	}
}
