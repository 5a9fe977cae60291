/*
 * Opens the agent's JKS keystore from an ssl folder next to the application folder and reports
 * whether loading succeeded, logging the outcome. getFileBytes reads a whole file into a byte
 * array.
 */
package it.drarivo.revagent.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;

public class CertImporter 
{
	
	/**
	 * Returns the file's bytes, or null if the file doesn't exist or reading throws. It loops
	 * because a single read may return fewer bytes than requested, and it stops early at end of
	 * stream, leaving any remaining bytes zero.
	 */
	private static byte[] getFileBytes(String filePathname)
	{
		FileInputStream fileIS = null;
		try
		{
			File binaryFile = new File(filePathname);
			if (binaryFile.exists())
			{
				byte[] fileBytes = new byte[(int)binaryFile.length()];
				
				fileIS = new FileInputStream(binaryFile);
				
				int totalReadBytes = 0;
				int curReadBytes = 0;
				do
				{
					curReadBytes = fileIS.read(fileBytes, totalReadBytes, fileBytes.length - totalReadBytes);
					if (curReadBytes >= 0)
						totalReadBytes += curReadBytes;
				} while(	(totalReadBytes < fileBytes.length) &&
						(curReadBytes != -1));

				return fileBytes;
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			if (fileIS != null)
			{
				try
				{
					fileIS.close();
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
		
		return null;
	}
	public static boolean loadKeyStore()
	{
		boolean bSuccess = false;

		String keypass = "KEYSTORE_PASSWORD";
		char[] keypassCharArray = keypass.toCharArray();
		
		// The path is "<app>/../ssl/REVAgentKS.ks", or "ssl/REVAgentKS.ks" relative to the working
		// directory when the application folder string is empty.
		String ksFilePathname = ClientUtil.getAppFolderPathname();
		if (!ksFilePathname.isEmpty())
			ksFilePathname += "/../";
		ksFilePathname += "ssl/REVAgentKS.ks";
		
		try
		{
			Logger.logMessage("Loading keystore: " + ksFilePathname);
			
			File sslCertFile = new File(ksFilePathname);
			// Asks for the JKS type from the SUN provider by name. A missing provider, a missing
			// file or a password mismatch all end in the catch, which returns false.
			KeyStore ks = KeyStore.getInstance("JKS", "SUN");
			try (FileInputStream ksIS = new FileInputStream(ksFilePathname))
			{
				ks.load( ksIS, keypassCharArray );
			}

			bSuccess = true;
			
			Logger.logMessage("Keystore ready");
			
		} catch (Exception ex)
		{
			bSuccess = false;
			
			ex.printStackTrace();
			
			Logger.logError("Exception while preparing keystore: " + ex.toString());
		}
		
		return bSuccess;
	}
}
