/*
 * Finds platform facts and JRE locations and launches JNLP files for the agent. A static
 * initializer fixes the OS flags and the Java major version once, and most other methods branch on
 * them. The two JRE-detection methods fill shared property maps under a single lock, and the
 * embedded-JRE run also reads the installed-JRE map. launchJnlp takes a local path or a URL,
 * downloads remote files to the desktop or a temp folder, and parses the descriptor to pick a
 * viewer instance. It then opens the file with the desktop handler, renaming it first for
 * instances above zero.
 */
package it.drarivo.revagent.util;

import com.install4j.api.Util;
import com.install4j.api.macos.MacProcesses;
import com.install4j.api.windows.WinProcesses;

import it.drarivo.revagent.data.Settings;
import it.drarivo.revagent.gui.UndeterminedProgressDialog;
import it.drarivo.revagent.jnlp.JnlpDescriptor;
import it.drarivo.revagent.jnlp.ViewerInstancesManager;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ClientUtil
{
	
	/**
	 * One minute in milliseconds: 1000 * 60 = 60000.
	 */
	public static final long ONE_MIN_MILLIS = 1000 * 60;	

	/**
	 * Holds the first three characters of java.version, e.g. "1.8.0_201" gives "1.8". It stays ""
	 * when the property is missing or shorter than three characters, and then every isJava* check
	 * returns false.
	 */
	private static String javaMajorVersion = "";
	/**
	 * The three OS flags are set only by the static initializer and are read through isWindows,
	 * isMacOS and isLinux.
	 */
	private static boolean isWindows;
	private static boolean isLinux;
	private static boolean isMacOS;	
	/**
	 * Lock held for the whole body of both JRE-detection methods, so the two maps below are never
	 * rebuilt at the same time.
	 */
	private static final Object jrePropsSync = new Object();
	/**
	 * Installed-JRE map with keys jreBits, jreJavaCmd, jreJavaWSCmd, jreInstalled and jreShortVer.
	 * It is null until the first detection, then reused and cleared on every later run.
	 */
	private static HashMap<String, Object> installedJREProps = null;
	/**
	 * Embedded-JRE map with the same keys as the installed one. Here jreInstalled is Boolean.FALSE
	 * when a bundled JRE is found.
	 */
	private static HashMap<String, Object> embeddedJREProps = null;
	private static boolean expCheckAlreadyDisabled = false;	
	
	static {
		// Runs once when the class loads, so later changes to these system properties have no
		// effect on the flags.
		String javaVer = System.getProperty("java.version");
		if (javaVer!=null && javaVer.length()>=3) {
			javaMajorVersion = javaVer.substring(0, 3);
		}
		String osName = System.getProperty("os.name");
		// Windows and macOS are matched by a prefix of the lower-cased os.name, and Linux by the
		// substring anywhere in it. Each flag is set independently of the others.
		if (osName.toLowerCase().startsWith("windows")) {
			isWindows = true;
		}
		else {
			isWindows = false;			
		}
		if (osName.toLowerCase().startsWith("mac os")) {
			isMacOS = true;
		}
		else {
			isMacOS = false;			
		}		
		if (osName.toLowerCase().indexOf("linux")>=0) {
			isLinux = true;
		}
		else {
			isLinux = false;			
		}				
	}	


	/**
	 * Returns the remotEyeCodebase property from a deployment properties file, or null when no
	 * file exists, the key is absent, or anything is thrown.
	 */
	public static String getREVCodebaseFromDeploymentFile()
	{
		try
		{
			String deploymentPropsPathnameUser = System.getProperty("user.home") + "/.RemotEye/REDeployment.properties";
			String deploymentPropsPathnameAllUsers = "";
			// On an OS matching none of the flags the all-users path stays "", which names no
			// existing file, so only the per-user file can be used.
			if (ClientUtil.isWindows())
			{
				deploymentPropsPathnameAllUsers = System.getenv("AllUsersProfile") + "/.RemotEye/REDeployment.properties";
			}
			else if (ClientUtil.isMacOS())
			{
				deploymentPropsPathnameAllUsers = "/Users/Shared/.RemotEye/REDeployment.properties";
			}
			else if (ClientUtil.isLinux())
			{
				deploymentPropsPathnameAllUsers = "/opt/.RemotEye/REDeployment.properties";				
			}
			File deploymentPropsFile = new File(deploymentPropsPathnameUser);
			// The per-user file in the home folder is checked before the all-users location and
			// wins when both exist.
			if (!deploymentPropsFile.exists())
			{
				deploymentPropsFile = new File(deploymentPropsPathnameAllUsers);
				if (!deploymentPropsFile.exists())
				{
					return null;
				}
			}
			Properties properties = new Properties();
			// The finally block closes the stream whether load succeeds or throws; a throw is then
			// caught below and turns into null.
			FileInputStream propertiesFIS = new FileInputStream(deploymentPropsFile);
			try
			{
				properties.load(propertiesFIS);
				String remotEyeCodebaseStr = properties.getProperty("remotEyeCodebase");
				return remotEyeCodebaseStr;
			}
			finally
			{
				propertiesFIS.close();
			}
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
			return null;
		}
	}	
	
	/**
	 * Builds the shared, machine-wide data folder by re-reading os.name and testing substrings in
	 * order: Windows, then macOS, then Linux. Any other OS falls back to a folder under user.home.
	 */
	public static String getAppDataFolderPathname()
	{
		String osName = System.getProperty("os.name").toLowerCase();
		String appDataFolderPathname = "";
		if (osName.indexOf("win")!=-1)
		{
			appDataFolderPathname =  System.getenv("AllUsersProfile") + "/" + "DrariVo" + "/" + "RemotEyeViewer";						
		}
		else if (osName.indexOf("mac os")!=-1)
		{
			appDataFolderPathname =  "/Users/Shared/DrariVo/RemotEyeViewer";
		}
		else if (osName.indexOf("linux")!=-1)
		{
			appDataFolderPathname =  "/opt/DrariVo/RemotEyeViewer";
		}
		else 
		{
			appDataFolderPathname =  System.getProperty("user.home") + "/" + "DrariVo" + "/" + "RemotEyeViewer";									
		}
		return appDataFolderPathname;
	}	
	
	/**
	 * Per-user data folder. Windows is detected with install4j's Util and uses the AppData
	 * environment variable; every other OS uses user.home.
	 */
	public static String getUserAppDataFolderPathname()
	{
		String userAppDataFolderPathname = "";
		if (Util.isWindows())
		{
			userAppDataFolderPathname = System.getenv("AppData") + "/" + "DrariVo" + "/" + "RemotEyeViewer";			
		}
		else
		{
			userAppDataFolderPathname = System.getProperty("user.home") + "/" + "DrariVo" + "/" + "RemotEyeViewer";						
		}
		return userAppDataFolderPathname;
	}	
	
	/**
	 * Starts from user.home + "/Desktop" and replaces it on Windows with a helper's answer. On
	 * Linux it is replaced by XDG_DESKTOP_DIR only when that variable is set and non-empty.
	 */
	public static String getDesktopFolderPathname()
	{
		String desktopDirPathname = System.getProperty("user.home") + "/Desktop";
		if (isWindows())
		{
			desktopDirPathname = ClientUtilWindows.getDesktopFolderPathname();
		}		
		else if (isLinux())
        {
            String desktopDirPathnameTmp = System.getenv("XDG_DESKTOP_DIR");
            if (desktopDirPathnameTmp != null &&
                !desktopDirPathnameTmp.isEmpty()) {
                
                desktopDirPathname = desktopDirPathnameTmp;
            }
        }
		return desktopDirPathname;
	}	
	
	
	

	/**
	 * Finds the folder holding the agent jar from the URL of this class file. For a path such as
	 * "file:/opt/app/RemotEyeViewerAgent.jar!/it/.../ClientUtil.class", the part before the jar
	 * name gives "file:/opt/app/" and stripping "file:" leaves "/opt/app/". When the code is not
	 * run from that jar it returns "".
	 */
	public static String getAppFolderPathname()
	{
		URL myURL = ClientUtil.class.getResource(ClientUtil.getClassName());
		String localDirPathname = myURL.getPath();
		// Only "%20" is decoded; other percent escapes in the path stay as they are.
		localDirPathname = myURL.getPath().replaceAll("%20", " "); //Fix for jars with blanks in path names
		if (localDirPathname.lastIndexOf("RemotEyeViewerAgent.jar")==-1) //not running in a jar 
		{
			localDirPathname = "";
		}
		else // running in a jar
		{
			localDirPathname = localDirPathname.substring(0, localDirPathname.lastIndexOf("RemotEyeViewerAgent.jar"));
		}
		// Strip a leading "file:" prefix, if any
		if (localDirPathname.indexOf("file:")!=-1)
		{
			// Adds 5, the length of "file:", so the text after the prefix is kept.
			localDirPathname = localDirPathname.substring(localDirPathname.indexOf("file:") + 5);
		}
		return localDirPathname;
	}	
	
	/**
	 * Tells whether file resolves inside folder after both are made canonical, which turns ".."
	 * segments into real locations before the prefix test.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException
	{
		String folderPath = folder.getCanonicalPath();
		// The trailing separator stops a sibling such as "/home/u/Desktop2" from matching the
		// folder "/home/u/Desktop".
		if (!folderPath.endsWith(File.separator))
		{
			folderPath = folderPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(folderPath);
	}
	
	/**
	 * Builds a resource name relative to this class's package, e.g. "ClientUtil.class", for
	 * getResource in getAppFolderPathname.
	 */
	private static String getClassName() 
	{
		String thisClassName = ClientUtil.class.getName();
		thisClassName = thisClassName.substring(thisClassName.lastIndexOf(".")+1,thisClassName.length());
		thisClassName = thisClassName + ".class";
		return thisClassName;
	}
	
	/**
	 * Opens a URL with the platform handler: "open" on macOS, the rundll32 URL handler on Windows,
	 * and elsewhere the first browser found on the path. Every exception is printed and not thrown
	 * to the caller.
	 */
	public static void showLocalDocument(URL urlToShow)
	{
		try
		{			
			if (isMacOS())
			{		
				Runtime.getRuntime().exec(new String[] { "open", urlToShow.toString()});
			}
			else if (isWindows())
			{
				Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + urlToShow.toString());
			}
			else
			{
				//use the first of these commands that is found on the path
				String[] browsers = { "xdg-open", "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
				String browser = null;		        
				// Candidates are probed in array order and the loop stops at the first one found,
				// so xdg-open is preferred whenever it exists.
				for (int count = 0; count < browsers.length && browser == null; count++)
			    {
					Process curBrowserProc = Runtime.getRuntime().exec( new String[] { "which", browsers[count] } );
			    	// Waits for each "which" probe so its exit code can be read; exit code 0 means
			    	// the command was found on the path.
			    	int curWhichRetVal = curBrowserProc.waitFor();		    	
			        if ( curWhichRetVal == 0 )
			        {
			            browser = browsers[count];
			        }
			    }				
				if (browser == null)
		        {
					// Thrown only to reach the catch below, which prints it; the caller gets no
					// signal.
					throw new Exception("Could not find web browser");
		        }
		        else
		        {
		            Runtime.getRuntime().exec(new String[] { browser, urlToShow.toString()});
		        }
			}			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();		
		}		
	}		
	
	
	public static String getJavaMajorVersion()
	{
		return javaMajorVersion;
	}
	
	/**
	 * Compares the three-character major version as strings, e.g. "1.8".compareTo("1.7") is
	 * positive, so it returns true.
	 */
	public static boolean isJava7OrHigher()
	{
		if (javaMajorVersion.compareTo("1.7")>=0)
		{
			return true;
		}
		return false;
	}
	
	public static boolean isJava7()
	{
		if (javaMajorVersion.equals("1.7"))
		{
			return true;
		}
		return false;
	}
	
	public static boolean isJava6OrHigher()
	{
		if (javaMajorVersion.compareTo("1.6")>=0)
		{
			return true;
		}
		return false;
	}	
	
	public static boolean isJava6()
	{
		if (javaMajorVersion.equals("1.6"))
		{
			return true;
		}
		return false;
	}		
	
	public static boolean isWindows()
	{
		return isWindows;
	}
	
	public static boolean isMacOS()
	{
		return isMacOS;
	}
	
	public static boolean isLinux()
	{
		return isLinux;
	}	
	
	/**
	 * Substring match on module names from install4j's process lists for Windows and macOS. It is
	 * an instance method, and on any other OS it always returns false.
	 */
	public boolean isProcessRunning(String moduleName)
	{
		if (isWindows())
		{
			WinProcesses.Info[] runningProcesses = WinProcesses.getRunningProcesses();
			for (WinProcesses.Info curRunningProc : runningProcesses)
			{
				if (curRunningProc.getModuleName().contains(moduleName))
				{
					return true;
				}
			}
		}
		else if (isMacOS())
		{
			MacProcesses.Info[] runningProcesses = MacProcesses.getRunningProcesses();
			for (MacProcesses.Info curRunningProc : runningProcesses)
			{
				if (curRunningProc.getModuleName().contains(moduleName))
				{
					return true;
				}
			}			
		}
		return false;
	}			
	
	/**
	 * Returns osName and osVersion from system properties. osBits is added only on Windows (64 or
	 * 32 from the helper) and macOS (always 64), so on Linux that key is absent.
	 */
	public static HashMap detectCurrentOSProps()
	{
		HashMap<String, Object> retMap = new HashMap<String, Object>();		
		retMap.put("osName", System.getProperty("os.name"));
		retMap.put("osVersion", System.getProperty("os.version"));
		if (ClientUtil.isWindows())
		{
			if (ClientUtilWindows.isWindows64Bit())
			{
				retMap.put("osBits", new Integer(64));
			}
			else
			{
				retMap.put("osBits", new Integer(32));
			}			
		}
		else if (ClientUtil.isMacOS())
		{
			retMap.put("osBits", new Integer(64));			
		}		
		return retMap;
	}
	
	/**
	 * Rebuilds installedJREProps under the shared lock. On Windows it reads the registry for a
	 * JRE, on macOS it checks a fixed plug-in path, and on Linux it just stores the plain command
	 * names so the path lookup resolves them.
	 */
	public static void detectInstalledJREProps()
	{
		synchronized (jrePropsSync)
		{
			Logger.logMessage("Detecting installed JRE properties...");			
			if (installedJREProps==null)
			{
				installedJREProps = new HashMap<String, Object>();
			}
			// Clearing first keeps values from a previous run from surviving a detection that
			// finds nothing.
			installedJREProps.clear();
			if (ClientUtil.isWindows())
			{
				boolean jreFound = false;
				boolean win64Bit = ClientUtilWindows.isWindows64Bit();
				int iRegPortion = 0;
				// The registry portion value passed to the helper depends on OS bitness, and
				// jreBits is recorded to match before any JRE is found.
				if (win64Bit)
				{
					iRegPortion = 2;
					installedJREProps.put("jreBits", new Integer(64));
				}
				else
				{
					iRegPortion = 1;
					installedJREProps.put("jreBits", new Integer(32));					
				}
				// The CurrentVersion value names the subkey whose JavaHome gives the JRE folder;
				// both lookups must return non-empty text for the JRE to count.
				String curJavaVer = ClientUtilWindows.getHKStringValueContent(iRegPortion, 2, "Software\\JavaSoft\\Java Runtime Environment", "CurrentVersion");
				if (curJavaVer!=null && !curJavaVer.isEmpty())
				{			
					String javaHomePath = ClientUtilWindows.getHKStringValueContent(iRegPortion, 2, "Software\\JavaSoft\\Java Runtime Environment\\"+curJavaVer, "JavaHome");				
					if (javaHomePath!=null && !javaHomePath.isEmpty())
					{
						jreFound = true;
						// The short version comes from running that JRE's java -version, so it is
						// "" when the run fails.
						String shortVer = ClientUtil.getJavaShortVersion(javaHomePath + "\\bin\\java");
						installedJREProps.put("jreJavaCmd", javaHomePath + "\\bin\\java");
						installedJREProps.put("jreJavaWSCmd", javaHomePath + "\\bin\\javaws");						
						installedJREProps.put("jreInstalled", Boolean.TRUE);		
						installedJREProps.put("jreShortVer", shortVer);					
					}			
				}
				// On 64-bit Windows a second lookup with portion 1 runs, and its result is
				// labelled as a 32-bit JRE.
				if (win64Bit)
				{
					curJavaVer = ClientUtilWindows.getHKStringValueContent(1, 2, "Software\\JavaSoft\\Java Runtime Environment", "CurrentVersion");
					if (curJavaVer!=null && !curJavaVer.isEmpty())
					{
						String javaHomePath = ClientUtilWindows.getHKStringValueContent(1, 2, "Software\\JavaSoft\\Java Runtime Environment\\"+curJavaVer, "JavaHome");				
						if (javaHomePath!=null && !javaHomePath.isEmpty())
						{
							jreFound = true;							
							String shortVer = ClientUtil.getJavaShortVersion(javaHomePath + "\\bin\\java");
							String shortVerAlreadyDetected = (String)installedJREProps.get("jreShortVer");
							// The second JRE replaces the first when no version was stored yet or
							// its version compares higher. For example, "1.8.0_201" replaces
							// "1.8.0_45".
							if (shortVerAlreadyDetected==null || shortVerAlreadyDetected.isEmpty() || ClientUtil.compareJavaVersions(shortVer, shortVerAlreadyDetected)>0) //Prefer the 32 bit JRE if none was detected yet or it is newer than the one already detected
							{
								installedJREProps.put("jreBits", new Integer(32));								
								installedJREProps.put("jreJavaCmd", javaHomePath + "\\bin\\java");
								installedJREProps.put("jreJavaWSCmd", javaHomePath + "\\bin\\javaws");						
								installedJREProps.put("jreInstalled", Boolean.TRUE);		
								installedJREProps.put("jreShortVer", shortVer);											
							}
						}						
					}
				}				
				// Returns early so the found values are logged once. Otherwise the map is emptied
				// and the method falls through to the final log line.
				if (jreFound)
				{
					Logger.logMessage("Detected props for installed JRE: " + buildJREPropsString(installedJREProps));					
					return;
				}
				installedJREProps.clear();
				//Arrived here cause there is no already-installed JRE 
			}
			else if (ClientUtil.isMacOS())
			{
				// The fixed plug-in path is the only macOS location checked, and javaws is assumed
				// to sit beside java, hence the "ws" suffix.
				String javaCmd = "/Library/Internet Plug-Ins/JavaAppletPlugin.plugin/Contents/Home/bin/java";
				File javaCmdFile = new File(javaCmd);
				if (javaCmdFile.exists())
				{
					installedJREProps.put("jreBits", new Integer(64));
					installedJREProps.put("jreJavaCmd", javaCmd);
					installedJREProps.put("jreJavaWSCmd", javaCmd+"ws");						
					installedJREProps.put("jreInstalled", Boolean.TRUE);		
					String shortVer = ClientUtil.getJavaShortVersion((String)installedJREProps.get("jreJavaCmd"));
					installedJREProps.put("jreShortVer", shortVer);					
					Logger.logMessage("Detected props for installed JRE: " + buildJREPropsString(installedJREProps));					
					return;
				}
				else
				{
					installedJREProps.clear();
					//Arrived here cause there is no already-installed JRE 
				}				
			}
			else //Linux -- use java and javaws from the path
			{				
				// Only the two command keys are stored on Linux, so jreBits, jreInstalled and
				// jreShortVer are logged as null.
				installedJREProps.put("jreJavaCmd", "java");
				installedJREProps.put("jreJavaWSCmd", "javaws");											
			}			
		}
		// Reached on Linux, and on Windows or macOS when no JRE was found, in which case the map
		// is empty.
		Logger.logMessage("Detected props for installed JRE: " + buildJREPropsString(installedJREProps));					
	}
	
	/**
	 * Formats the five known keys for logging; keys missing from the map print as null.
	 */
	private static String buildJREPropsString(HashMap jreProps)
	{
		if (jreProps==null)
		{
			return "[]";
		}
		else
		{
			return "[jreBits=" + jreProps.get("jreBits") + ", jreJavaCmd=" + jreProps.get("jreJavaCmd") + ", jreJavaWSCmd=" + jreProps.get("jreJavaWSCmd") + ", jreInstalled=" + jreProps.get("jreInstalled") + ", jreShortVer=" + jreProps.get("jreShortVer") + "]";
		}
	}
	
	/**
	 * Rebuilds embeddedJREProps under the shared lock by looking for a JRE bundled below the app
	 * folder. When it is found, bitness and version are taken from the JVM running this code, not
	 * by running the bundled java.
	 */
	public static void detectEmbeddedJREProps()
	{
		synchronized (jrePropsSync)
		{
			Logger.logMessage("Detecting embedded JRE properties...");			
			if (embeddedJREProps==null)
			{
				embeddedJREProps = new HashMap<String, Object>();
			}
			embeddedJREProps.clear();					
			if (ClientUtil.isWindows())
			{
				String javaPathnameBundledJRE = ClientUtil.getAppFolderPathname() + "\\jre\\bin\\java";
				// ".exe" is added only for the existence check; the stored command omits it, and
				// the javaws command is formed by appending "ws".
				File javaFileBundledJRE = new File(javaPathnameBundledJRE+".exe");		
				if (javaFileBundledJRE.exists())
				{
					String curJREArch = System.getProperty("os.arch");
					if (curJREArch.indexOf("64")>=0)
					{
						embeddedJREProps.put("jreBits", new Integer(64));
					}
					else
					{
						embeddedJREProps.put("jreBits", new Integer(32));
					}
					embeddedJREProps.put("jreJavaCmd", javaPathnameBundledJRE);
					embeddedJREProps.put("jreJavaWSCmd", javaPathnameBundledJRE+"ws");					
					embeddedJREProps.put("jreInstalled", Boolean.FALSE);		
					embeddedJREProps.put("jreShortVer", System.getProperty("java.version").trim());					
				}					
			}
			else if (ClientUtil.isMacOS())
			{
				// The macOS bundle location; when the file is missing the map stays empty.
				String javaPathnameBundledJRE = ClientUtil.getAppFolderPathname() + "/.install4j/jre.bundle/Contents/Home/jre/bin/java";			
				File javaFileBundledJRE = new File(javaPathnameBundledJRE);
				if (javaFileBundledJRE.exists())
				{
					embeddedJREProps.put("jreBits", new Integer(64));
					embeddedJREProps.put("jreJavaCmd", javaPathnameBundledJRE);
					embeddedJREProps.put("jreJavaWSCmd", javaPathnameBundledJRE+"ws");					
					embeddedJREProps.put("jreInstalled", Boolean.FALSE);		
					embeddedJREProps.put("jreShortVer", System.getProperty("java.version").trim());					
				}				
			}
			Logger.logMessage("Detected props for embedded JRE: " + buildJREPropsString(embeddedJREProps));
			boolean isInstalledJava6 = false;
			if (ClientUtil.installedJREProps!=null && ClientUtil.installedJREProps.get("jreShortVer")!=null && ((String)ClientUtil.installedJREProps.get("jreShortVer")).startsWith("1.6"))
			{				
				isInstalledJava6 = true;
			}				
			else
			{				
				isInstalledJava6 = false;
			}	
		}		
	}	
	
	/**
	 * Runs javaCmd -version and returns the quoted text of the first output line. It returns "" on
	 * a null process, a non-zero exit or any Throwable.
	 */
	private static String getJavaShortVersion(String javaCmd)
	{
		try
		{
			String javaVerOutputStr = "";
			Process javaProc = Runtime.getRuntime().exec(new String[] { javaCmd, "-version"});
			if (javaProc==null)
			{
				return "";
			}
			else
			{
				// The version text is written to stderr, and it is read to the end before waitFor
				// so the child cannot block on a full pipe.
				javaVerOutputStr = getProcessOutputAsString(javaProc, true);
				int javaExitVal = javaProc.waitFor();
				if (javaExitVal==0)
				{
					String[] javaVerLines = javaVerOutputStr.split("[\\r\\n]");
					if (javaVerLines!=null && javaVerLines.length>0)
					{
						// For a first line like java version "1.8.0_201", the text between the
						// first two quotes gives "1.8.0_201".
						int firstQuoteIndex = javaVerLines[0].indexOf("\"");
						String verSubstr = javaVerLines[0].substring(firstQuoteIndex+1);
						int lastQuoteIndex = verSubstr.indexOf("\"");
						verSubstr = verSubstr.substring(0, lastQuoteIndex);
						return verSubstr;
					}
					else
					{
						return "";
					}						
				}
				else
				{
					Logger.logError("java -version exited with abnormal exit value: "+javaExitVal);
					return "";
				}
			}
		}
		catch (Throwable ex)
		{
			Logger.logError("Exception while getting java version: "+ex.toString()+" ["+ex.getMessage()+"]");
			ex.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Opens a JNLP given as a local path or a URL and returns 0 on success or -1 on failure. On
	 * failure statusMap gets "status" = "KO" and a "statusDetails" message. The input "nop", in
	 * any case, returns 0 at once without touching statusMap.
	 */
	public static int launchJnlp(Settings srvSettings, String jnlpPathOrURL, Map<String, Object> statusMap, String desktopShortcutName, String desktopShortcutExt)
	{
		if (jnlpPathOrURL.equalsIgnoreCase("nop"))
		{
			Logger.logMessage("The 'nop' JNLP URL has been invoked. Do nothing.");
			return 0;
		}
		
		Logger.logMessage("launchJnlp invoked [jnlpPathOrURL="+jnlpPathOrURL+", desktopShortcutName="+desktopShortcutName+", desktopShortcutExt"+desktopShortcutExt+"]");
		boolean isURL = false;
		boolean isLocalURL = false;
		URL jnlpURL = null;
		File jnlpLocalFile = null;
        boolean jnlpLocalFileIsTemp = false;
		try
		{
			//First try jnlpPathOrURL as a local Path
			jnlpLocalFile = new File(jnlpPathOrURL);
			if (!jnlpLocalFile.exists())
			{
				jnlpLocalFile = null;
			}
		}
		catch (Exception ex)
		{
			jnlpLocalFile = null;
		}
		if (jnlpLocalFile==null) //If jnlpPathOrURL is not a local pathname, try it as a URL
		{
			try
	        {    			
	            // Up to the proxy loop, everything is logging; the selected proxies are not used
	            // for the download, and the proxy password is masked as "***".
	            jnlpURL = new URL(jnlpPathOrURL);
	            isURL = true;	            	
				Logger.logMessage("Use system proxy: " + System.getProperty("java.net.useSystemProxies"));
	            Logger.logMessage("proxySet: " + System.getProperty("proxySet"));
	            Logger.logMessage("proxyHost: " + System.getProperty("proxyHost"));
	            Logger.logMessage("proxyPort: " + System.getProperty("proxyPort"));
	            Logger.logMessage("proxyAuth: " + System.getProperty("proxyAuth"));
	            Logger.logMessage("proxyAuthUser: " + System.getProperty("proxyAuthUser"));
	            Logger.logMessage("proxyAuthPassword: " + (System.getProperty("proxyAuthPassword") != null ? "***" : "null"));                       

	            Logger.logMessage("Detecting Proxies for " + jnlpPathOrURL);
		        List proxyList = null;
				try
				{
					// A URISyntaxException only prints, leaving proxyList null so the loop is
					// skipped while the input still counts as a URL.
					proxyList = ProxySelector.getDefault().select(new URI(jnlpPathOrURL));
				}
				catch (URISyntaxException e)
				{
					e.printStackTrace();
				}
				Logger.logMessage(String.valueOf(proxyList));
				if (proxyList != null) 
				{
					Iterator iter = proxyList.iterator();
					while (iter.hasNext())
					{
						Proxy proxy = (Proxy) iter.next();
						Logger.logMessage("proxy type: " + proxy.type());
						InetSocketAddress addr = (InetSocketAddress) proxy.address();
						if (addr == null)
						{
							Logger.logMessage("No Proxy");
						} 
						else
						{
							Logger.logMessage("proxy hostname: " + addr.getHostName());
							Logger.logMessage("proxy port: " + addr.getPort());
						}
					}
					Logger.logMessage("proxy.nonProxyHosts: " + System.getProperty("http.nonProxyHosts") + " (system prop)");
				}
				
		    }
			catch (Exception ex)
			{
				// Any failure here, such as a malformed URL, leaves the input as neither a URL nor
				// a file, which the check below rejects.
				jnlpURL = null;
				isURL = false;				
			}			
		}
		try
		{
			if (isURL)
			{
				// A file: URL is turned into a local File and skips the download; a failed
				// conversion leaves it with no local file.
				if (jnlpURL.getProtocol().equalsIgnoreCase("file"))
				{
					isLocalURL = true;
					jnlpLocalFile = new File(jnlpURL.toURI());
				}				
			}
		}
		catch (Exception ex)
		{
			isLocalURL = false;
			jnlpLocalFile = null;			
		}
		if (jnlpLocalFile==null && !isURL)
		{
			Logger.logError("The passed JNLP [" + jnlpPathOrURL + "] is neither a valid local path nor a URL.");
			statusMap.put("status", "KO");
			statusMap.put("statusDetails", "The passed JNLP [" + jnlpPathOrURL + "] is neither a valid local path nor a URL.");
			return -1;			
		}
		// Remote URLs are downloaded while a modal progress dialog is shown.
		if (isURL && !isLocalURL)
		{
            UndeterminedProgressDialog progrDlg = new UndeterminedProgressDialog(null, true);
			try
			{	
                progrDlg.showInEDT();
                
                String jnlpTmpFilePathname;
                
                // Save target JNLP into desktop shortcut or a temporary file.
                if (desktopShortcutName != null && !desktopShortcutName.isEmpty()) {
                    String ext;
                    // Only a JNLP extension is taken, so the system opens the download as a JNLP.
                    if (desktopShortcutExt != null && desktopShortcutExt.toLowerCase().endsWith("jnlp")) {
                        ext = desktopShortcutExt;
                    } else {
                        ext = "re10jnlp";
                    }
                    
                    String desktopFolderPathname = ClientUtil.getDesktopFolderPathname();
                    jnlpTmpFilePathname = desktopFolderPathname + "/" + desktopShortcutName + "." + ext;
                    // Rejects names that resolve outside the desktop, e.g. a shortcut name "../x"
                    // points to the desktop's parent, so an exception is thrown and -1 returned.
                    if (!isInsideFolder(new File(desktopFolderPathname), new File(jnlpTmpFilePathname)))
                    {
                        throw new Exception("Desktop shortcut [" + desktopShortcutName + "." + ext + "] is not located inside the desktop folder");
                    }
                } else {
                    // Without a shortcut name the file goes to a unique name in a subfolder of
                    // java.io.tmpdir.
                    jnlpTmpFilePathname = System.getProperty("java.io.tmpdir") + "/" + "REVAgent" + "/" + "TmpJnlp_" + StringUtil.getUniqueId() + ".re10jnlp";
                    jnlpLocalFileIsTemp = true;
                }
                
                jnlpLocalFile = new File(jnlpTmpFilePathname);
                Logger.logMessage("Downloading JNLP from [" + jnlpURL.toString() + "] to [" + jnlpTmpFilePathname + "]...");
                boolean jnlpDownloadOK = HttpUtil.getHttpReqAndSaveReponse(jnlpURL.toString(), jnlpLocalFile.getAbsolutePath());
                // A failed download leaves jnlpLocalFile null, so control skips the open step and
                // reaches the final KO result.
                if (!jnlpDownloadOK)
                {
                    String jnlpLocaFilePathname = "";
                    if (jnlpLocalFile!=null)
                    {
                        jnlpLocaFilePathname = jnlpLocalFile.getAbsolutePath();
                    }
                    Logger.logError("Unable to fully download temporary JNLP [" + jnlpLocaFilePathname + "] to local");                 
                    jnlpLocalFile = null;
                }
			}
			catch (Throwable ex)
			{
				ex.printStackTrace();
				String jnlpLocaFilePathname = "";
				if (jnlpLocalFile!=null)
				{
					jnlpLocaFilePathname = jnlpLocalFile.getAbsolutePath();
				}
				Logger.logError("Unable to fully download temporary JNLP [" + jnlpLocaFilePathname + "] to local [" + ex.toString() + "]");				
                statusMap.put("status", "KO");
                statusMap.put("statusDetails", "Unable to download temporary JNLP to local [" + ex.toString() + "]");                
                jnlpLocalFile = null;
				return -1;
			}
            finally {
                // The dialog is hidden on every path, including the early return from the catch
                // block.
                progrDlg.hideInEDTWithMinShowPeriod();
            }
		}
		if (jnlpLocalFile!=null)
		{
			Logger.logMessage("JNLP downloaded from " + String.valueOf(jnlpURL) + ".");
			try
			{	
				// The parsed codebase and instance name pick the viewer instance; no match throws
				// and yields -1.
				JnlpDescriptor jnlpDescr = new JnlpDescriptor(jnlpLocalFile);
				jnlpDescr.parse();
				String curCodebase = jnlpDescr.getCodebase();				
				String curInstName = jnlpDescr.getInstanceName();
				ViewerInstancesManager.ViewerInstance viewerInstance = ViewerInstancesManager.getInstance().getViewerInstance(curCodebase, curInstName);
				if (viewerInstance==null)
				{
					Logger.logError("Unable to find an appropriate viewer instance number for [codebase = " + curCodebase + ", instanceName = " + curInstName + "]");				
					throw new Exception("No appropriate viewer instance found");
				}
				// Instance 0 opens the file under its own name with the desktop's default handler.
				if (viewerInstance.getInstanceNum()==0)
				{
					Logger.logMessage("Using viewer instance #" + viewerInstance.getInstanceNum() + " for [codebase = " + curCodebase + ", instanceName = " + curInstName + "]");									
					Logger.logMessage("Opening JNLP [" + jnlpLocalFile.getAbsolutePath() + "]...");	
					Desktop.getDesktop().open(jnlpLocalFile);
				}
				else if (viewerInstance.getInstanceNum()>0)
				{					
					Logger.logMessage("Using viewer instance #" + viewerInstance.getInstanceNum() + " for [codebase = " + curCodebase + ", instanceName = " + curInstName + "]");												
					// Higher instances append the number to the full name, e.g. "a.re10jnlp" with
					// instance 2 becomes "a.re10jnlp2".
					String newPathname = jnlpLocalFile.getAbsolutePath() + viewerInstance.getInstanceNum();
					File renamedJnlpLocalFile = new File(newPathname);
					// An older file with the target name is deleted first so the rename can take
					// its place.
					if (renamedJnlpLocalFile.exists())
					{
						Logger.logMessage("Deleting existing file [" + renamedJnlpLocalFile.getAbsolutePath() + "]...");
						renamedJnlpLocalFile.delete();						
					}
					Logger.logMessage("Renaming [" + jnlpLocalFile.getAbsolutePath() + "] to [" + renamedJnlpLocalFile.getAbsolutePath() + "]...");
					if (jnlpLocalFile.renameTo(renamedJnlpLocalFile))
					{
						Logger.logMessage("Opening JNLP [" + renamedJnlpLocalFile.getAbsolutePath() + "]...");	
						Desktop.getDesktop().open(renamedJnlpLocalFile);						
					}
					else
					{
						Logger.logError("Renaming [" + jnlpLocalFile.getAbsolutePath() + "] to [" + newPathname + "] failed. Cannot open JNLP.");																		
						throw new Exception("Renaming failed");
					}					
				}				
                return 0 ;
			}
            catch (Throwable ex)
            {
                ex.printStackTrace();
                statusMap.put("status", "KO");
                statusMap.put("statusDetails", "Unable to open re10jnlp file [" + jnlpLocalFile.getAbsolutePath() + "] [Exc: " + ex.toString() + "]");                
                return -1;
            }
            
		}
        // Reached only when a remote download did not produce a local file.
        statusMap.put("status", "KO");
        statusMap.put("statusDetails", "Unable to download or save temporary JNLP to local");                
		return -1;		
	}

	
	/**
	 * Compares Java version strings split at "_". The part before the first "_" is compared as
	 * text, and only when it is equal is the number after it compared. For example, "1.8.0_201"
	 * versus "1.8.0_45" gives 1 because 201 > 45.
	 */
	public static int compareJavaVersions(String version1, String version2)
	{
		String version1Major = "";
		int version1Update = 0;
		String version2Major = "";
		int version2Update = 0;
		String[] version1Tokens = version1.split("_");
		String[] version2Tokens = version2.split("_");
		if (version1Tokens!=null && version1Tokens.length>=1)
		{			
			version1Major = version1Tokens[0];			
		}
		if (version1Tokens!=null && version1Tokens.length>=2)
		{		
			try
			{
				// A missing or non-numeric update part counts as 0, so "1.8.0" and "1.8.0_0"
				// compare equal.
				version1Update = Integer.parseInt(version1Tokens[1]);
			}
			catch (Exception ex)
			{
				version1Update = 0;
			}
		}	
		if (version2Tokens!=null && version2Tokens.length>=1)
		{			
			version2Major = version2Tokens[0];			
		}	
		if (version2Tokens!=null && version2Tokens.length>=2)
		{		
			try
			{
				version2Update = Integer.parseInt(version2Tokens[1]);
			}
			catch (Exception ex)
			{
				version2Update = 0;
			}
		}			
		// The major parts are compared lexically, and that result is returned unchanged, so it can
		// be any non-zero int rather than just -1 or 1.
		int compareMajor = version1Major.compareTo(version2Major);
		if (compareMajor!=0)
		{
			return compareMajor;
		}
		else
		{
			if (version1Update < version2Update)
			{
				return -1;
			}
			else if (version1Update > version2Update)
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}		
	}	
	
	/**
	 * Takes the value from a finished registry query's stdout. It returns null for a null process,
	 * a non-zero exit, no output, or any exception, including a null line list.
	 */
	protected static String getValueFromRegQueryProcess(Process regQueryProc)
	{	
		if (regQueryProc!=null)
		{
			try
			{
				ArrayList<String> regQueryOutputLines = getProcessOutputAsArrayList(regQueryProc, false);						
				int regQueryExitVal = regQueryProc.waitFor();				
				if (regQueryExitVal==0 && regQueryOutputLines.size()>0)
				{
					// The value is expected on the last non-blank line of the output.
					String regQueryValueLine = (String)regQueryOutputLines.get(regQueryOutputLines.size() - 1); //Get last line
					// The line is split on runs of four blanks and the last token is kept. For
					// example, "CurrentVersion    REG_SZ    1.8" gives "1.8".
					String [] regQueryValueLineTokens = regQueryValueLine.split("\\p{Blank}{4}");
					if (regQueryValueLineTokens!=null && regQueryValueLineTokens.length!=0)
					{
						String curVersion = regQueryValueLineTokens[regQueryValueLineTokens.length - 1].trim();
						return curVersion;					
					}
				}
				return null;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return null;
	}	
	
	/**
	 * Reads every line of stdout, or stderr when useStdErr is true, until the stream ends. Lines
	 * are trimmed and blank ones dropped; it returns null for a null process or any exception.
	 */
	public static ArrayList<String> getProcessOutputAsArrayList(Process proc, boolean useStdErr)
	{
		if (proc!=null)
		{
			try
			{
				ArrayList<String> regQueryOutputLines = new ArrayList<String>();								
				BufferedReader reader;
				if (useStdErr)
				{
					reader = new BufferedReader(new InputStreamReader(proc.getErrorStream()));					
				}
				else
				{
					reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));					
				}								
			    String curTextLine = null;
			    // Trimming happens before the empty check, so lines with only whitespace are
			    // dropped as well.
			    while ((curTextLine = reader.readLine()) != null) 
			    {				    	
                    curTextLine=curTextLine.trim();
                    if (curTextLine.length()==0)
                    {
                    	continue;
                    }
			    	// Strip trailing line terminators
			    	while (curTextLine.charAt(curTextLine.length()-1)=='\r' || curTextLine.charAt(curTextLine.length()-1)=='\n')
			    	{
			    		curTextLine = curTextLine.substring(0, curTextLine.length()-1);
			    	}				    				    	
			    	regQueryOutputLines.add(curTextLine);
			    }
				reader.close();				
				return regQueryOutputLines;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}		
		return null;
	}
		
	/**
	 * Same reading rules as the list version, but the kept lines are joined with "\n" and no
	 * trailing newline. Output with no non-blank lines gives "".
	 */
	public static String getProcessOutputAsString(Process proc, boolean useStdErr)
	{
		if (proc!=null)
		{
			try
			{
				String regQueryOutputLinesStr = "";					
				BufferedReader reader;
				if (useStdErr)
				{
					reader = new BufferedReader(new InputStreamReader(proc.getErrorStream()));					
				}
				else
				{
					reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));					
				}								
			    String curTextLine = null;
			    while ((curTextLine = reader.readLine()) != null) 
			    {
                    curTextLine=curTextLine.trim();
                    if (curTextLine.length()==0)
                    {
                    	continue;
                    }
			    	// Strip trailing line terminators
			    	while (curTextLine.charAt(curTextLine.length()-1)=='\r' || curTextLine.charAt(curTextLine.length()-1)=='\n')
			    	{
			    		curTextLine = curTextLine.substring(0, curTextLine.length()-1);
			    	}
			    	// A separator is added only after text is present, so "a" then "b" gives
			    	// "a\nb".
			    	if (!regQueryOutputLinesStr.isEmpty())
			    	{
			    		regQueryOutputLinesStr += "\n";
			    	}
			    	regQueryOutputLinesStr += curTextLine;					    			    	
			    }
				reader.close();				
				return regQueryOutputLinesStr;				
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}	
		return null;		
	}	
	
}
