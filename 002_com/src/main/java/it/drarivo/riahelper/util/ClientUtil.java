/*
 * Detects the host OS and Java version once at class load, finds a system-installed and an
 * application-bundled JRE, chooses one of them, and launches a JNLP file through that JRE's javaws
 * command. Detection results live in two static maps guarded by the jrePropsSync lock.
 * startUpdatingJREProps refreshes them every five minutes on a background thread, and
 * getBestJREProps runs detection itself if they were never filled. launchJnlp turns its argument
 * into a local file, downloading it when it is a remote URL, then asks getBestJREProps for a
 * javaws command and waits for that process to end. Helper methods run external commands and read
 * their stdout or stderr as trimmed, non-blank lines.
 */
package it.drarivo.riahelper.util;

import it.drarivo.revagent.util.ObjectUtil;
import it.drarivo.revagent.util.StringUtil;

import it.drarivo.riahelper.RIAHelper;
import it.drarivo.riahelper.data.Settings;
import it.drarivo.riahelper.gui.UndeterminedProgressDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClientUtil {

	/**
	 * 60 * 1000 = 60000 milliseconds.
	 */
	public static final long ONE_MIN_MILLIS = 60 * 1000;
	
	/**
	 * First three characters of java.version, e.g. "1.7" from "1.7.0_60". Stays empty when the
	 * property is missing or shorter than three characters, and the isJava* checks below then
	 * compare against "".
	 */
	private static String javaMajorVersion = "";
	/**
	 * Set once by the static initializer from os.name and only read afterwards.
	 */
	private static boolean isWindows = false, isLinux = false, isMacOSX = false;

	/**
	 * Held while the two JRE maps are detected, and while getBestJREProps reads them, so a caller
	 * never picks from a map that another thread has cleared and not yet refilled.
	 */
	private static final Object jrePropsSync = new Object();
	/**
	 * Null until the first detection, then the same map object is cleared and refilled on each
	 * pass. Empty after detection means no installed JRE was found.
	 */
	private static HashMap<String, Object> installedJREProps = null;
	/**
	 * Empty after detection when the bundled java binary is missing, and always empty on systems
	 * other than Windows and Mac OS X.
	 */
	private static HashMap<String, Object> embeddedJREProps = null;
	
	/**
	 * Set after the javaws -userConfig call returns without an exception, so later detection
	 * passes skip that call. It is set whatever exit value javaws returned.
	 */
	private static boolean expCheckAlreadyDisabled = false;

	static {
		// Worked example: "1.8.0_291" gives "1.8", while "11.0.2" gives "11.", which sorts after
		// "1.7" in the lexical compareTo used by isJava7OrHigher.
		String javaVer = System.getProperty("java.version");
		if(javaVer!=null && javaVer.length()>=3) {
			javaMajorVersion = javaVer.substring(0, 3);
		}

		// os.name is lowercased before matching, so "Mac OS X" matches "mac os". Linux is matched
		// anywhere in the name, the other two only as a prefix.
		String osName = System.getProperty("os.name");
		if(osName.toLowerCase().startsWith("windows")) {
			isWindows = true;
		}
		else {
			isWindows = false;
		}
		if(osName.toLowerCase().startsWith("mac os")) {
			isMacOSX = true;
		}
		else {
			isMacOSX = false;
		}
		if(osName.toLowerCase().indexOf("linux") >= 0) {
			isLinux = true;
		}
		else {
			isLinux = false;
		}
	}

	/**
	 * Each call starts another thread. The thread inherits the caller's daemon status and loops
	 * forever. A Throwable is printed and the loop continues at once, skipping that pass's
	 * five-minute sleep.
	 */
	public static void startUpdatingJREProps() {
		Runnable updateRunnable = new Runnable() {
			public void run() {
				while(true) {
					try {
						Logger.logMessage("Updating detected JRE properties...");
						// Both detections run under one hold of the lock, so getBestJREProps sees
						// installed and embedded results from the same pass. The installed pass
						// runs first because detectEmbeddedJREProps reads installedJREProps for
						// its Java 6 check.
						synchronized(jrePropsSync) {
							ClientUtil.detectInstalledJREProps();
							ClientUtil.detectEmbeddedJREProps();
						}
						// The sleep is outside the synchronized block, so callers of
						// getBestJREProps are blocked only while a detection is running.
						Thread.sleep(5 * 60 * 1000);
					} catch (Throwable ex) {
						ex.printStackTrace();
					}
				}
			}
		};
		Thread updateJREThread = new Thread(updateRunnable, "JREPropsUpdater");
		updateJREThread.setPriority(Thread.NORM_PRIORITY);
		updateJREThread.start();
	}
	
	/**
	 * Gets the application data folder pathname:
	 * %AllUsersProfile%/DrariVo/RIAHelper (Windows), /Users/Shared/DrariVo/RIAHelper (Mac OS X),
	 * /opt/DrariVo/RIAHelper (Linux), &lt;user.home&gt;/DrariVo/RIAHelper (other systems)
	 */
	public static String getAppDataFolderPathname() {
		// The branches are tested in order and the first substring match wins. "win" may appear
		// anywhere in the lowercased os.name. On Windows the result is the AllUsersProfile
		// environment value with the suffix appended, and the folder's existence is not checked.
		String osName = System.getProperty("os.name").toLowerCase();
		String appDataFolderPathname = "";
		if (osName.indexOf("win") != -1 ) {
			appDataFolderPathname = System.getenv("AllUsersProfile")+"/"+"DrariVo"+"/"+"RIAHelper";
		}
		else if (osName.indexOf("mac os") != -1 ) {
			appDataFolderPathname = "/Users/Shared/DrariVo/RIAHelper";
		}
		else if (osName.indexOf("linux") != -1 )
		{
			appDataFolderPathname = "/opt/DrariVo/RIAHelper";
		}
		else {
			appDataFolderPathname = System.getProperty("user.home")+"/"+"DrariVo"+"/"+"RIAHelper";
		}
		return appDataFolderPathname;
	}
	
	/**
	 * Gets the Desktop folder pathname.
	 */
	public static String getDesktopFolderPathname() {
	    // Built from user.home with "/Desktop" appended. Whether the folder exists is not checked.
	    String desktopDirPathname = System.getProperty("user.home")+"/"+"Desktop";
	    return desktopDirPathname;
	}
	
	/**
	 * Gets the folder where RIAHelper.jar is located.
	 * If folder cannot be determined, returns empty string
	 */
	public static String getAppFolderPathname() {
		// Uses the path of the resource that RIAHelper.getClassName() names. For
		// "jar:file:/C:/App/RIAHelper.jar!/..." the path is "file:/C:/App/RIAHelper.jar!/...", the
		// cut leaves "file:/C:/App/", and the URI-to-Path conversion plus the separator give
		// "C:\App\". When classes are loaded from a folder rather than the jar, the result is "".
		String localDirPathname = "";
		try {
            URL thisClassURL = RIAHelper.class.getResource(RIAHelper.getClassName());
			String thisClassFileURLStr = thisClassURL.getPath();
			// lastIndexOf is used so that a folder earlier in the path whose name contains the jar
			// name is kept as part of the result.
			if (thisClassFileURLStr.lastIndexOf("RIAHelper.jar")==-1) {
				localDirPathname = "";
			}
			else {
				String localDirURLStr = thisClassFileURLStr.substring(0, thisClassFileURLStr.lastIndexOf("RIAHelper.jar"));
				URI localDirURI = new URI(localDirURLStr);
				Path localDirPath = Paths.get(localDirURI);
				localDirPathname = localDirPath.toString();
				if (localDirPathname.endsWith(File.separator)==false) {
					localDirPathname += File.separator; 
				}
			}
		} catch (Throwable ex) {
			localDirPathname = "";
		}
		return localDirPathname;
	}
	
	/**
	 * Simple name of this class plus ".class", e.g. "it.drarivo.riahelper.util.ClientUtil" gives
	 * "ClientUtil.class".
	 */
	private static String getClassName() {
		String thisClassName = ClientUtil.class.getName();
		thisClassName = thisClassName.substring(thisClassName.lastIndexOf(".")+1, thisClassName.length());
		thisClassName = thisClassName+".class";
		return thisClassName;			
	}
	
	/**
	 * Opens the specified document in the native application associated with it.
	 * 
	 * @param urlToShow
	 */
	@SuppressWarnings("deprecation")
	public static void showLocalDocument(URL urlToShow) {
		// The call does not wait for the opened application. Each failure, including no viewer
		// found on Unix, is only printed, and the caller gets no result.
		try {
			if(isMacOSX()) {
				Runtime.getRuntime().exec(new String[]{"open", urlToShow.toString()});
			} else if(isWindows()) {
				// Runtime.exec(String) splits this single command string on whitespace before
				// starting the process.
				Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + urlToShow.toString());
			} else { //assume Unix or Linux
				// Candidates are probed in this order and the first one found is used.
				String[] browsers = {"xdg-open", "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
				String browser = null;
				// Each probe runs "which <name>" and waits for it. The loop stops at the first
				// probe with exit code 0.
				for (int count = 0; count < browsers.length && browser == null; count++)
					if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).waitFor() == 0)
						browser = browsers[count];
				if (browser == null) {
					throw new Exception("Could not find web browser");
				} else {
					Runtime.getRuntime().exec(new String[]{browser, urlToShow.toString()});
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static String getJavaMajorVersion() {
		return javaMajorVersion;
	}
	
	public static boolean isJava7OrHigher() {
		// Lexical compare on the three-character prefix: "1.8" passes and "1.6" fails. An empty
		// javaMajorVersion sorts before "1.7", so the result is false.
		if (javaMajorVersion.compareTo("1.7") >= 0) {
			return true;
		}
		return false;
	}
	
	public static boolean isJava7() {
		// Exact match only, so "1.7" passes and "1.8" does not.
		if (javaMajorVersion.equals("1.7")) {
			return true;
		}
		return false;
	}
	
	public static boolean isJava6OrHigher() {
		if (javaMajorVersion.compareTo("1.6") >= 0) {
			return true;
		}
		return false;
	}
	
	public static boolean isJava6() {
		if (javaMajorVersion.equals("1.6")) {
			return true;
		}
		return false;
	}
	
	public static boolean isWindows() {
		return isWindows;
	}

	public static boolean isMacOSX() {
		return isMacOSX;
	}

	public static boolean isLinux() {
		return isLinux;
	}


	/**
	 * Returns a new map on each call. osBits comes from ClientUtilWindows on Windows and is fixed
	 * at 64 on Mac OS X. On Linux and other systems the map has no osBits key.
	 */
	public static HashMap detectCurrentOSProps() {
		HashMap<String, Object> retMap = new HashMap<String, Object>(); 
		
		// Detect OS name and version
		retMap.put("osName", System.getProperty("os.name"));
		retMap.put("osVersion", System.getProperty("os.version"));

		// Detect 32 or 64 bits OS
		if (isWindows()) {
			if (ClientUtilWindows.isWindows64Bit()) {
				retMap.put("osBits", new Integer(64));
			}
			else {
				retMap.put("osBits", new Integer(32));
			}
		}
		else if(isMacOSX()) {
			retMap.put("osBits", new Integer(64));
		}
		return retMap;
	}

	/**
	 * On Windows the JRE comes from the registry: the CurrentVersion value names a subkey, and
	 * that subkey's JavaHome gives the java and javaws paths. The version string is then read by
	 * running java -version. On Mac OS X a fixed plug-in path is used. Other systems get bare
	 * command names that rely on PATH.
	 */
	public static void detectInstalledJREProps() {
		synchronized(jrePropsSync) {
			Logger.logMessage("Detecting installed JRE properties...");
			if (installedJREProps==null)
				installedJREProps = new HashMap<String, Object>();
			// The map is cleared rather than replaced, because getBestJREProps hands out clones
			// and never the live map.
			installedJREProps.clear();
			if (isWindows()) {
				boolean jreFound = false;
				boolean win64Bit = ClientUtilWindows.isWindows64Bit();
				// Registry portion to look into: 2 on 64-bit Windows, 1 otherwise
				int iRegPortion = 0;
				if (win64Bit) {
					iRegPortion = 2;
					// jreBits is written before any JRE is confirmed. If nothing is found, the
					// clear at the end removes it again.
					installedJREProps.put("jreBits", new Integer(64));
				}
				else {
					iRegPortion = 1;
					installedJREProps.put("jreBits", new Integer(32));
				}

				// Try to detect current java version and javahome from registry
				String curJavaVer = ClientUtilWindows.getHKStringValueContent(iRegPortion, 2, "Software\\JavaSoft\\Java Runtime Environment", "CurrentVersion");
				if (curJavaVer!=null && curJavaVer.isEmpty()==false) {
					String javaHomePath = ClientUtilWindows.getHKStringValueContent(iRegPortion, 2, "Software\\JavaSoft\\Java Runtime Environment\\"+curJavaVer, "JavaHome");
					if (javaHomePath!=null && javaHomePath.isEmpty()==false) {
						jreFound = true;
						// This starts a java process and waits for it while the lock is held, so
						// getBestJREProps callers block for that time.
						String shortVer = ClientUtil.getJavaShortVersion(javaHomePath+"\\bin\\java");
						installedJREProps.put("jreJavaCmd", javaHomePath+"\\bin\\java");
						installedJREProps.put("jreJavaWSCmd", javaHomePath+"\\bin\\javaws");
						installedJREProps.put("jreInstalled", Boolean.TRUE);
						installedJREProps.put("jreShortVer", shortVer);
					}
				}
				if (win64Bit) {
					// On 64-bit Windows, also look for a 32-bit JRE and prefer it if it is newer
					// Try to detect current java version and javahome from registry
					curJavaVer = ClientUtilWindows.getHKStringValueContent(1, 2, "Software\\JavaSoft\\Java Runtime Environment", "CurrentVersion");
					if (curJavaVer!=null && curJavaVer.isEmpty()==false) {
						String javaHomePath = ClientUtilWindows.getHKStringValueContent(1, 2, "Software\\JavaSoft\\Java Runtime Environment\\"+curJavaVer, "JavaHome");
						if (javaHomePath!=null && javaHomePath.isEmpty()==false) {
							jreFound = true;
							String shortVer = ClientUtil.getJavaShortVersion(javaHomePath+"\\bin\\java");
							String shortVerAlreadyDetected = (String) installedJREProps.get("jreShortVer");
							// The 32-bit JRE replaces the first result only when that result has
							// no version or the 32-bit one is strictly newer. Worked example:
							// 64-bit "1.7.0_60" against 32-bit "1.8.0_101" compares "1.8.0" with
							// "1.7.0", gets a positive value and takes the 32-bit entry. Equal
							// versions keep the 64-bit entry.
							if (shortVerAlreadyDetected==null || shortVerAlreadyDetected.isEmpty() || ClientUtil.compareJavaVersions(shortVer, shortVerAlreadyDetected)>0) {
								installedJREProps.put("jreBits", new Integer(32));
								installedJREProps.put("jreJavaCmd", javaHomePath+"\\bin\\java");
								installedJREProps.put("jreJavaWSCmd", javaHomePath+"\\bin\\javaws");
								installedJREProps.put("jreInstalled", Boolean.TRUE);
								installedJREProps.put("jreShortVer", shortVer);
							}
						}
					}
				}
				// Also removes the jreBits entry written before the lookup, so an unsuccessful
				// pass leaves the map empty.
				if (jreFound==false) {
					installedJREProps.clear();
				}
			}
			else if(isMacOSX()) {
				// Java command of the installed Internet Plug-In JRE
				String javaCmd = "/Library/Internet Plug-Ins/JavaAppletPlugin.plugin/Contents/Home/bin/java";
				File javaCmdFile = new File(javaCmd);
				if (javaCmdFile.exists()) {
					installedJREProps.put("jreBits", new Integer(64));
					installedJREProps.put("jreJavaCmd", javaCmd);
					// Appending "ws" to ".../bin/java" gives ".../bin/javaws".
					installedJREProps.put("jreJavaWSCmd", javaCmd+"ws");
					installedJREProps.put("jreInstalled", Boolean.TRUE);
					String shortVer = ClientUtil.getJavaShortVersion((String) installedJREProps.get("jreJavaCmd"));
					installedJREProps.put("jreShortVer", shortVer);
				}
				else {
					installedJREProps.clear();
				}
			}
			else {
				// This map has no jreShortVer or jreBits but is non-empty, so getBestJREProps
				// treats it as valid. Embedded detection finds nothing on these systems, so this
				// map is the one chosen.
				installedJREProps.put("jreJavaCmd","java"); // Let system find it automatically
				installedJREProps.put("jreJavaWSCmd", "javaws");
			}
		}
		// The map is logged after the lock is released.
		Logger.logMessage("Detected props for installed JRE: " + buildJREPropsString(installedJREProps));
	}
	
	/**
	 * Keys missing from the map appear as "null" in the returned text.
	 */
	private static String buildJREPropsString(HashMap jreProps) {
		if (jreProps==null) {
			return "[]";
		}
		return
				"[jreBits=" + jreProps.get("jreBits")+ ", " +
				"jreJavaCmd="+ jreProps.get("jreJavaCmd") + ", " +
				"jreJavaWSCmd="+ jreProps.get("jreJavaWSCmd") + ", " +
				"jreInstalled="+ jreProps.get("jreInstalled") + ", " +
				"jreShortVer="+ jreProps.get("jreShortVer") + "]";
	}
	
	/**
	 * Note: on Windows the embedded JRE is in the RIAHelper folder under the ./jre dir
	 */
	public static void detectEmbeddedJREProps() {
		synchronized(jrePropsSync) {
			Logger.logMessage("Detecting embedded JRE properties...");
			if (embeddedJREProps==null)
				embeddedJREProps = new HashMap<String, Object>();
			embeddedJREProps.clear();
			if (isWindows()) {
				// On Windows the existence check adds ".exe", but the stored command has no
				// extension.
				String javaPathnameBundledJRE = getAppFolderPathname() + "\\jre\\bin\\java";
				File javaFileBundledJRE = new File (javaPathnameBundledJRE+".exe");
				if (javaFileBundledJRE.exists()) {
					String curJREArch = System.getProperty("os.arch"); 
					// Any os.arch value containing "64", e.g. "amd64", counts as 64-bit.
					if (curJREArch.indexOf("64") >= 0) {
						embeddedJREProps.put("jreBits", new Integer(64));
					}
					else {
						embeddedJREProps.put("jreBits", new Integer(32));
					}
					embeddedJREProps.put("jreJavaCmd", javaPathnameBundledJRE);
					embeddedJREProps.put("jreJavaWSCmd", javaPathnameBundledJRE+"ws");
					embeddedJREProps.put("jreInstalled", Boolean.FALSE);
					embeddedJREProps.put("jreShortVer", System.getProperty("java.version").trim());
				}
			}
			else if(isMacOSX()) {
				String javaPathnameBundledJRE = getAppFolderPathname() + "/.install4j/jre.bundle/Contents/Home/jre/bin/java";
				File javaFileBundledJRE = new File (javaPathnameBundledJRE);
				if (javaFileBundledJRE.exists()) {
					embeddedJREProps.put("jreBits", new Integer(64));
					embeddedJREProps.put("jreJavaCmd", javaPathnameBundledJRE);
					embeddedJREProps.put("jreJavaWSCmd", javaPathnameBundledJRE+"ws");
					embeddedJREProps.put("jreInstalled", Boolean.FALSE);
					embeddedJREProps.put("jreShortVer", System.getProperty("java.version").trim());
				}
			}
			Logger.logMessage("Detected props for embedded JRE: " + buildJREPropsString(embeddedJREProps));
			
			boolean isInstalledJava6 = false;
			// Check if installed java is v.6
			if(installedJREProps!=null && installedJREProps.get("jreShortVer")!=null && ((String)installedJREProps.get("jreShortVer")).startsWith("1.6")) {
				isInstalledJava6 = true;
			}
			// The setting comes from Settings.getInstance(), not from a settings object passed in
			// by a caller.
			if(expCheckAlreadyDisabled==false && isInstalledJava6==false && Settings.getInstance().isDisableJREExpChecks()) {
				String javawsCmd = (String) embeddedJREProps.get("jreJavaWSCmd");
				if (javawsCmd!=null && javawsCmd.isEmpty()==false) {
					// Disable JRE expiration checks through javaws -userConfig deployment.expiration.check.enabled false
					try {
						Logger.logMessage("Launching process [\""+javawsCmd+"\" -userConfig deployment.expiration.check.enabled false]...");
						// waitFor blocks under the lock until javaws exits. The exit value is only
						// logged.
						Process javaWSUserConfProc = Runtime.getRuntime().exec(new String[]{javawsCmd, "-userConfig", "deployment.expiration.check.enabled", "false"});
						int javaWSUserConfExitVal = javaWSUserConfProc.waitFor();
						Logger.logMessage("javaws [-userConfig] exited with exit value ["+javaWSUserConfExitVal+"]");
						expCheckAlreadyDisabled = true;
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * 
	 * @return Prop names available in HashMap: 
	 * <ul>
	 * <li>jreBits: Integer - Number of bits for the chosen JRE (32 or 64)</li>
	 * <li>jreJavaCmd: String - "java" cmd associated to chosen JRE </li>
	 * <li>jreJavaWSCmd: String - "javaws" cmd associated to chosen JRE</li>
	 * <li>jreInstalled: Boolean - Determines if the chosen JRE is installed on the current machine</li>
	 * <li>jreShortVer: String - Java version string</li>
	 * </ul>
	 */
	public static HashMap<String, Object> getBestJREProps(Settings srvSettings) {
		// Decision order: neither map valid gives an empty map; only one valid gives that one; the
		// same version (case-insensitive) and bits give installed; an installed prefix lexically
		// above "1.8" gives embedded; otherwise the choice follows the policy. A clone is returned
		// so callers can never alter or see the shared maps being cleared later. HashMap.clone is
		// shallow.
		synchronized(jrePropsSync) {
			// Covers calls made before the updater thread has finished a pass. The detect methods
			// lock the same object again, which Java's reentrant monitors allow.
			if (installedJREProps==null) {
				detectInstalledJREProps();
			}
			if (embeddedJREProps==null) {
				detectEmbeddedJREProps();
			}
			
			boolean installedJREValid = (installedJREProps!=null && installedJREProps.isEmpty()==false);
			boolean embeddedJREValid = (embeddedJREProps!=null && embeddedJREProps.isEmpty()==false);
			
			if (!installedJREValid && !embeddedJREValid) {
				HashMap<String, Object> emptyMap = new HashMap<String, Object>();
				return emptyMap; 
			}
			if (installedJREValid && !embeddedJREValid) {
				return (HashMap<String, Object>) installedJREProps.clone();
			}
			if (embeddedJREValid && !installedJREValid) {
				return (HashMap<String, Object>) embeddedJREProps.clone();
			}
			
			String installedJREVer = (String) installedJREProps.get("jreShortVer");
			Integer installedJREBits = (Integer) installedJREProps.get("jreBits");
			String embeddedJREVer = (String) embeddedJREProps.get("jreShortVer");
			Integer embeddedJREBits = (Integer) embeddedJREProps.get("jreBits");

			if (installedJREVer.equalsIgnoreCase(embeddedJREVer) && ObjectUtil.areEqual(installedJREBits, embeddedJREBits)) {
				return (HashMap<String, Object>) installedJREProps.clone();
			}
			// Worked example: "1.9" or "11." compare above "1.8" character by character, so the
			// embedded map is returned whatever the policy.
			if (installedJREVer.length()>=3 && installedJREVer.substring(0, 3).compareTo("1.8")>0) {
				// If the installed JRE is newer than 1.8, then use the embedded JRE
				return (HashMap<String, Object>) embeddedJREProps.clone(); 
			}

			// Policy 0 example: installed "1.8.0_60" against embedded "1.8.0_101" has equal parts
			// before "_", and 60 is less than 101, so embedded is chosen. Policy 2 always gives
			// installed. Every other value gives embedded.
			if (srvSettings.getPolicyJRE() == 0) {
				// Criteria AUTOMATIC
				// Rules for automatic selection of JRE:
				// -choose the highest available JRE version
				//- if JRE versions are equal, then select installed
				if (compareJavaVersions(installedJREVer, embeddedJREVer) >= 0) {
					return (HashMap<String, Object>) installedJREProps.clone(); 
				}
				else {
					return (HashMap<String, Object>) embeddedJREProps.clone();
				}
			}
			else if (srvSettings.getPolicyJRE() == 2) {
				// Criteria ALWAYS INSTALLED
				return (HashMap<String, Object>) installedJREProps.clone();
			}
			else {
				// Criteria ALWAYS EMBEDDED (default)
				return (HashMap<String, Object>) embeddedJREProps.clone();
			}
		}
	}

	/**
	 * Returns the text between the first two double quotes on the first non-blank line of java
	 * -version output, e.g. "1.7.0_60". If there is no quote, substring(0, -1) throws, and that
	 * exception, like any other failure or a non-zero exit, yields "".
	 */
	private static String getJavaShortVersion(String javaCmd) {
		try {
			String javaVerOutputStr = "";
			Process javaProc = Runtime.getRuntime().exec(new String[]{javaCmd, "-version"});
			if (javaProc==null) {
				return "";
			}
			// java -version writes its output to stderr
			javaVerOutputStr = getProcessOutputAsString(javaProc, true);
			int javaExitVal = javaProc.waitFor();
			if (javaExitVal==0) {
				// Lines are already joined with '\n' and blank ones dropped, so element 0 is the
				// first non-blank line. Empty output still yields one empty element, which then
				// fails at the missing quote and returns "".
				String[] javaVerLines = javaVerOutputStr.split("[\\r\\n]");
				if (javaVerLines!=null && javaVerLines.length>0) {
					// Looking for something like "1.7.0_60" in java -version output
					int firstQuoteIndex = javaVerLines[0].indexOf("\"");
					String verSubstr = javaVerLines[0].substring(firstQuoteIndex+1);
					int lastQuoteIndex = verSubstr.indexOf("\"");
					verSubstr = verSubstr.substring(0, lastQuoteIndex);
					return verSubstr;
				}
				else {
					return "";
				}
			}
			else {
				Logger.logError("java -version exited with abnormal exit value: " + javaExitVal);
				return "";
			}
		} catch (Throwable ex) {
			Logger.logError("Exception while getting java version: " + ex.toString() + " [" + ex.getMessage()+"]");
			ex.printStackTrace();
			return "";
		}
	}
	
	// Positive: The first string represents a later JRE version
	// 0: The two strings represent *equal* JRE versions
	// Negative: The second string represents a later JRE version
	public static int compareJavaVersions(String version1, String version2) {
		String version1Major = "";
		int version1Update = 0;
		String version2Major = "";
		int version2Update = 0;

		String[] version1Tokens = version1.split("_");
		String[] version2Tokens = version2.split("_");
		
		if (version1Tokens!=null && version1Tokens.length>=1) {
			version1Major = version1Tokens[0];
		}
		if (version1Tokens!=null && version1Tokens.length>=2) {
			try {
				version1Update = Integer.parseInt(version1Tokens[1]);
			} catch (Exception ex) {
				version1Update = 0;
			}
		}
		if (version2Tokens!=null && version2Tokens.length>=1) {
			version2Major = version2Tokens[0];
		}
		if (version2Tokens!=null && version2Tokens.length>=2) {
			try {
				version2Update = Integer.parseInt(version2Tokens[1]);
			} catch (Exception ex) {
				version2Update = 0;
			}
		}

		int compareMajor = version1Major.compareTo(version2Major);
		if (compareMajor!=0) {
			return compareMajor;
		}
		else {
			if (version1Update < version2Update) {
				return -1;
			}
			else if (version1Update > version2Update) {
				return 1;
			}
			else {
				return 0;
			}
		}
	}
	
	/**
	 * Returns the trimmed last token of the last non-blank stdout line, with tokens split on each
	 * run of four blank characters. Example: "CurrentVersion    REG_SZ    1.8" gives "1.8".
	 * Returns null for a null process, a non-zero exit, empty output or any exception.
	 */
	protected static String getValueFromRegQueryProcess(Process regQueryProc) {
		if (regQueryProc!=null) {
			try {
				ArrayList<String> regQueryOutputLines = getProcessOutputAsArrayList(regQueryProc, false);
				int regQueryExitVal = regQueryProc.waitFor();
				if (regQueryExitVal==0 && regQueryOutputLines.size()!=0) {
					// Value is in the lastline
					String regQueryValueLine = (String) regQueryOutputLines.get(regQueryOutputLines.size()-1);
					String[] regQueryValueLineTokens = regQueryValueLine.split("\\p{Blank}{4}");
					// Value is in the last token
					if (regQueryValueLineTokens!=null && regQueryValueLineTokens.length!=0) {
						String curVersion = (String) regQueryValueLineTokens[regQueryValueLineTokens.length-1].trim();
						return curVersion;
					}
					else {
						return null;
					}
				}
				else {
					return null;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		else {
			return null;
		}
	}

	/**
	 * Reads only the chosen stream, until end of stream, and does not wait for the process. Each
	 * line is trimmed and blank lines are dropped. Returns null for a null process or on a read
	 * error.
	 */
	public static ArrayList<String> getProcessOutputAsArrayList(Process proc, boolean useStdErr) {
		if(proc!=null) {
			try {
				ArrayList<String> regQueryOutputLines = new ArrayList<String>();
				BufferedReader reader;
				if (useStdErr) {
					reader =
							new BufferedReader(new InputStreamReader(proc.getErrorStream()));
				}
				else {
					reader =
							new BufferedReader(new InputStreamReader(proc.getInputStream()));
				}
				String curTextLine = null;
				while( (curTextLine = reader.readLine() )!=null) {
					curTextLine = curTextLine.trim();
					if (curTextLine.length()==0) {
						continue;
					}
					while(curTextLine.charAt(curTextLine.length()-1) == '\r' || curTextLine.charAt(curTextLine.length()-1) == '\n') {
						curTextLine = curTextLine.substring(0, curTextLine.length()-1);
					}
					regQueryOutputLines.add(curTextLine);
				}
				reader.close();
				return regQueryOutputLines;
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		else {
			return null;
		}
	}

	/**
	 * Same reading rules as getProcessOutputAsArrayList, but the lines are joined with '\n' and
	 * there is no trailing newline. All-blank output gives "". A null process or a read error
	 * gives null.
	 */
	public static String getProcessOutputAsString(Process proc, boolean useStdErr) {
		if(proc!=null) {
			try {
				String regQueryOutputLinesStr = "";
				BufferedReader reader;
				if (useStdErr) {
					reader =
							new BufferedReader(new InputStreamReader(proc.getErrorStream()));
				}
				else {
					reader =
							new BufferedReader(new InputStreamReader(proc.getInputStream()));
				}
				String curTextLine = null;
				while( (curTextLine = reader.readLine() )!=null) {
					curTextLine = curTextLine.trim();
					if (curTextLine.length()==0) {
						continue;
					}
					while(curTextLine.charAt(curTextLine.length()-1) == '\r' || curTextLine.charAt(curTextLine.length()-1) == '\n') {
						curTextLine = curTextLine.substring(0, curTextLine.length()-1);
					}
					if (regQueryOutputLinesStr.isEmpty()==false) {
						regQueryOutputLinesStr = regQueryOutputLinesStr + '\n';
					}
					regQueryOutputLinesStr = regQueryOutputLinesStr + curTextLine;
				}
				reader.close();
				return regQueryOutputLinesStr;
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		else {
			return null;
		}
	}

	/**
	 * 
	 * @param srvSettings
	 * @param jnlpPathOrURL
	 * @param statusMap : Output value; 
	 * 'status' : String - contains OK if javaws has been launched, KO otherwise
	 * 'statusDetails' : String - Contains details of KO status (if any)
	 * @param desktopShortcutName
	 * @param desktopShortcutExt
	 * 
	 * @return int - zero on success, -1 on error
	 */
	public static int launchJnlp(Settings srvSettings, String jnlpPathOrURL, Map<String, Object> statusMap, String desktopShortcutName, String desktopShortcutExt) {
		// jnlpPathOrURL must not be null. On "nop" (any case) the method returns 0 and writes
		// nothing to statusMap.
		if (jnlpPathOrURL.equalsIgnoreCase("nop")) {
			// Invoking 'nop' from JNLP means do nothing... simply return
			Logger.logMessage("The 'nop' JNLP URL has been invoked. Do nothing.");
			return 0;
		}

		Logger.logMessage("launchJnlp invoked [jnlpPathOrURL="+jnlpPathOrURL+", desktopShortcutName="+desktopShortcutName+", desktopShortcutExt"+desktopShortcutExt+"]");
		// Try to detect here if we are dealing with:
		// - URL to JNLP that is located in local PC
		// - URL to JNLP that is located on the Internet
		// - Local Path to JNLP
		
		boolean isURL = false, isLocalURL = false;
		URL jnlpURL = null;
		File jnlpLocalFile = null;
		boolean jnlpLocalFileIsTemp = false;
		
		// An existing local path takes precedence. The argument is parsed as a URL only when no
		// file by that name exists.
		try {
			jnlpLocalFile = new File(jnlpPathOrURL);
			if (jnlpLocalFile.exists()==false) {
				jnlpLocalFile = null;
			}
		} catch (Exception ex) {
			jnlpLocalFile = null;
		}
		if (jnlpLocalFile==null) {
			try {
				jnlpURL = new URL(jnlpPathOrURL);
				isURL = true;
				// The proxy properties and ProxySelector results below are only logged, with the
				// password masked, and do not change how the download is done.
				Logger.logMessage("Use system proxy: " + System.getProperty("java.net.useSystemProxies"));
				Logger.logMessage("proxySet: " + System.getProperty("proxySet"));
				Logger.logMessage("proxyHost: " + System.getProperty("proxyHost"));
				Logger.logMessage("proxyPort: " + System.getProperty("proxyPort"));

				Logger.logMessage("proxyAuth: " + System.getProperty("proxyAuth"));
				Logger.logMessage("proxyAuthUser: " + System.getProperty("proxyAuthUser"));
				Logger.logMessage("proxyAuthPassword: " + (System.getProperty("proxyAuthPassword") != null ? "****" : null));
								
				Logger.logMessage("Detecting Proxies for "+jnlpPathOrURL);
				List l = null;
				try {
					// Only URISyntaxException is handled here, leaving l null. Any other exception
					// in this block reaches the outer catch, which marks the argument as not a URL
					// and so leads to the "neither" error below.
					l = ProxySelector.getDefault().select( new URI(jnlpPathOrURL) );
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
				Logger.logMessage(String.valueOf(l));
				if (l != null) {
					for (Iterator iter = l.iterator(); iter.hasNext();) {
						Proxy proxy = (Proxy) iter.next();
						Logger.logMessage("proxy type: " + proxy.type());
						InetSocketAddress addr = (InetSocketAddress)proxy.address();
						if(addr == null) {
							Logger.logMessage("No Proxy");
						} else {
							Logger.logMessage("proxy hostname: " + addr.getHostName());
							Logger.logMessage("proxy port: " + addr.getPort());
						}
					}
					Logger.logMessage("proxy.nonProxyHosts: " + System.getProperty("http.nonProxyHosts") + " (system prop)");
				}
			} catch (Exception ex) {
				jnlpURL = null;
				isURL = false;
			}
		}
		try {
			// file: URLs are turned into local files and skip the download. If the conversion
			// fails, both values reset and the argument is rejected below.
			if (isURL && jnlpURL.getProtocol().equalsIgnoreCase("file")) {
				isLocalURL = true;
				jnlpLocalFile = new File(jnlpURL.toURI());
			}
		} catch (Exception ex) {
			isLocalURL = false;
			jnlpLocalFile = null;
		}
		if (jnlpLocalFile==null && !isURL) {
			Logger.logError("The passed JNLP ["+jnlpPathOrURL+"] is neither a valid local path nor a URL.");
			statusMap.put("status", "KO");
			statusMap.put("statusDetails", "The passed JNLP ["+jnlpPathOrURL+"] is neither a valid local path nor a URL.");
			return -1;
		}
		// Remote URLs are downloaded first, because javaws is always given a local file path.
		if (isURL && !isLocalURL) {
			// Download to local filesystem here
			Logger.logMessage("Downloading JNLP from "+jnlpURL.toString() + "...");
			UndeterminedProgressDialog progrDlg = new UndeterminedProgressDialog(null, true);
			try {
				progrDlg.showInEDT();
				String jnlpTmpFilePathname;
				
				if (desktopShortcutName!=null && desktopShortcutName.isEmpty()==false) {
					String ext;
					// Only a JNLP extension is taken, so the system opens the download as a JNLP.
					if (desktopShortcutExt!=null && desktopShortcutExt.toLowerCase().endsWith("jnlp")) {
						ext = desktopShortcutExt;
					}
					else {
						ext = "re9jnlp";
					}
					// Both paths are normalized, so a name such as "../x" resolves outside the
					// Desktop and is rejected, as is a name that resolves to the Desktop itself.
					// The thrown exception goes to the catch below and ends the call with KO and
					// -1.
					Path desktopPath = Paths.get(ClientUtil.getDesktopFolderPathname()).toAbsolutePath().normalize();
					Path shortcutPath = desktopPath.resolve(desktopShortcutName +"." + ext).normalize();
					if (shortcutPath.startsWith(desktopPath)==false || shortcutPath.equals(desktopPath)) {
						throw new Exception("Invalid desktop shortcut name ["+desktopShortcutName+"."+ext+"]");
					}
					jnlpTmpFilePathname = shortcutPath.toString();
				}
				else {
					// With no shortcut name, the file goes to a uniquely named file under the
					// system temp folder.
					jnlpTmpFilePathname = System.getProperty("java.io.tmpdir")+"/"+"RIAHelper"+"/"+"TmpJnlp_"+ StringUtil.getUniqueId() +".re9jnlp";
					jnlpLocalFileIsTemp = true;
				}
				
				jnlpLocalFile = new File(jnlpTmpFilePathname);
				boolean jnlpDownloadOK = HttpUtil.getHttpReqAndSaveReponse(jnlpURL.toString(), jnlpLocalFile.getAbsolutePath());
				if (jnlpDownloadOK==false) {
					// A failed download leaves jnlpLocalFile null, which falls through to the
					// final KO branch.
					jnlpLocalFile = null;
				}
			} catch(Exception ex) {
				ex.printStackTrace();
				String jnlpLocaFilePathname = "";
				if (jnlpLocalFile!=null) {
					jnlpLocaFilePathname = jnlpLocalFile.getAbsolutePath();
				}
				Logger.logError("Unable to fully download temporary JNLP ["+jnlpLocaFilePathname+"] to local ["+ex.getMessage()+"]");
				statusMap.put("status", "KO");
				statusMap.put("statusDetails", "Unable to download temporary JNLP to local [" + ex.getMessage()+"]");
				jnlpLocalFile = null;
				return -1;
			} finally {
				Logger.logMessage("JNLP downloaded from "+jnlpURL.toString() + ".");
				progrDlg.hideInEDTWithMinShowPeriod();
			}
		}
		if (jnlpLocalFile!=null) {
			HashMap<String, Object> bestJREProps = ClientUtil.getBestJREProps(srvSettings);
			// If no JRE was found, the map is empty and javawsCmd is null. exec then throws, and
			// the catch reports KO.
			String javawsCmd = (String) bestJREProps.get("jreJavaWSCmd");
			try {
				ArrayList<String> args = new ArrayList<String>();
				args.add(javawsCmd);
				if (srvSettings.isEnableOpenGLPipeline()==true) {
					// If OpenGL pipeline is enabled, then add -J-Dsun.java2d.opengl=True argument to javaws call
					args.add("-J-Dsun.java2d.opengl=True");
				}
				// Split on single spaces, so repeated spaces give empty pieces, which are skipped,
				// and a quoted value that contains spaces becomes several arguments.
				String[] otherArgs = srvSettings.getOtherJRERuntimeParams().split(" ");
				for (int i=0; i<otherArgs.length; i++) {
					if (otherArgs[i].trim().isEmpty()==false) {
						args.add(otherArgs[i]);
					}					
				}
				// The JNLP path is always the last argument, after the options.
				args.add(jnlpLocalFile.getAbsolutePath());
				
				String[] argsArray = new String[args.size()];
				args.toArray(argsArray);
				StringBuilder argsString = new StringBuilder();
				for (int i=0; i<argsArray.length; i++) {
					if (i > 0) {
						argsString.append(" ");
					}
					argsString.append(argsArray[i]);
				}

				Logger.logMessage("Launching process ["+argsString.toString()+"]...");
				Process javaWSProc = Runtime.getRuntime().exec(argsArray);
				// Blocks until javaws exits. The status is OK whatever the exit value, which is
				// only logged.
				int javaWSExitVal = javaWSProc.waitFor();
				Logger.logMessage("javaws exited with exit value ["+javaWSExitVal+"]");
				statusMap.put("status", "OK");
				return 0;
			} catch (Exception ex) {
				ex.printStackTrace();
				statusMap.put("status", "KO");
				statusMap.put("statusDetails", "Unable to launch javaws [" + ex.getMessage()+"]");
				return -1;
			} 
		}
		else {
			statusMap.put("status", "KO");
			statusMap.put("statusDetails", "Unable to download or save temporary JNLP to local");
			return -1;
		}
	}
	
	/**
	 * Manual check. It starts the refresher and prints the chosen JRE map once a second, 100
	 * times. The refresher thread is non-daemon and never ends, so the JVM keeps running after the
	 * loop.
	 */
	public static void main(String[] args) {
		try {
			ClientUtil.startUpdatingJREProps();
			String curJREArch = System.getProperty("os.arch"); 
			if (curJREArch.indexOf("64") >= 0) {
				System.out.println("64-bit JRE");
			}
			else {
				System.out.println("32-bit JRE");
			}
			System.out.println("Embedded JRE version: " + System.getProperty("java.version"));
			
            Settings srcSettings = new Settings();
            srcSettings.loadFromFile();
			
			for (int i=0; i<100; i++) {
				HashMap<String, Object> bestJREProps = ClientUtil.getBestJREProps(srcSettings);
				System.out.println("bestJREProps = " + bestJREProps);
				Thread.sleep(1000);
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
}
