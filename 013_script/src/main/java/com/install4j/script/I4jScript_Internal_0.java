/*
 * Helper routines for installer scripts. They place launchers on the desktop or in the Windows
 * Start menu, build a small macOS application bundle, locate icon files, and run shell commands,
 * optionally through sudo on Linux. Entry points such as addDesktopLink and addStartMenuEntry
 * check the installer platform through Util and hand off to a per-platform private method. That
 * method builds its paths from the context variables sys.contentDir, sys.desktopDir and
 * sys.userHome. On macOS the desktop link points at a bundle that appfiyMacOs must write first,
 * next to the installed application. Failures are caught and printed, then returned as false or
 * null instead of being thrown.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.unix.UnixFileSystem;
import com.install4j.api.windows.WinFileSystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class I4jScript_Internal_0 {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns sys.desktopDir. Only on Linux, when that value is null or empty, it falls back to
	 * the Desktop folder under sys.userHome, e.g. /home/user gives /home/user/Desktop. On other
	 * systems a null or empty value is returned unchanged.
	 */
	private static String getDesktopDir(com.install4j.api.context.Context context) {
		String desktopDir = ((String)context.getVariable("sys.desktopDir"));
		if(isEmpty(desktopDir) && Util.isLinux()){
			desktopDir = ((String)context.getVariable("sys.userHome")) + File.separatorChar + "Desktop";
		}
		return desktopDir;
	}

	/**
	 * Every installed-file path in this class, including executables, scripts and icons, is built
	 * from this content directory.
	 */
	private static String getInstallationDir(com.install4j.api.context.Context context) {
		return ((String)context.getVariable("sys.contentDir"));
	}
	
	/**
	 * Cuts sys.contentDir just after the first ".app", so
	 * /Applications/Tool.app/Contents/Resources becomes /Applications/Tool.app. A value without
	 * ".app" gets a fixed bundle name appended instead. The value must not be null, because
	 * indexOf is called on it directly.
	 */
	static String getAppDirMacOs(com.install4j.api.context.Context context) {
		String appDir = null;
		String sysContentDir = ((String) context.getVariable("sys.contentDir"));
		if (sysContentDir.indexOf(".app") != -1) {
			appDir = sysContentDir.substring(0, sysContentDir.indexOf(".app") + 4);
		} else {
			appDir = sysContentDir + File.separatorChar + "Libra.app";
		}
		return appDir;
	}
	
	/**
	 * Returns everything before the last separator of the bundle path, e.g. /Applications for
	 * /Applications/Tool.app. appfiyMacOs creates its launcher bundles in this directory. The
	 * bundle path must contain at least one separator, or substring throws.
	 */
	private static String getAppParentPathMacOs(com.install4j.api.context.Context context) {
		String appDir = getAppDirMacOs(context);	
        return appDir.substring(0, appDir.lastIndexOf(File.separatorChar));
	}
	
	/**
	 * Builds the icns path inside the installed bundle, e.g. /Applications/Tool.app gives
	 * /Applications/Tool.app/Contents/Resources/app.icns.
	 */
	static String getAppIcnsDirMacOs(com.install4j.api.context.Context context) {
		String appParentPath = getAppDirMacOs(context);	
		String appIcnsFolder = "Contents" + File.separatorChar + "Resources";
		String appIcnsName = "app.icns";
		return  appParentPath + File.separatorChar + appIcnsFolder + File.separatorChar + appIcnsName;
	}

    /**
     * True for null or the empty string. Text made only of whitespace counts as non-empty.
     */
    static boolean isEmpty(String input){
        return input == null ? true : "".equals(input);
    }
    
    /**
     * Creates a Start menu entry that targets the application executable in the content directory,
     * with comando as its arguments. The entry is created for all users when Util.isAdminGroup is
     * true. Returns true once createStartMenuEntry returns without throwing.
     */
    private static boolean addStartMenuEntryWindows(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
		boolean value = false;
		try{
			String installationDir = getInstallationDir(context);
			String execPath = installationDir + File.separatorChar + "Libra.exe";
			
			String groupName = ((String) context.getVariable("sys.programGroupName"));
			if(isEmpty(groupName)){
				// Without sys.programGroupName, the group is named after the last element of the
				// content directory, e.g. C:\Program Files\Tool gives Tool. A path with no
				// separator is used whole.
				groupName = installationDir.lastIndexOf(File.separatorChar) != -1 ? installationDir.substring( installationDir.lastIndexOf(File.separatorChar) + 1 ) : installationDir;
			}
			
			File execFile = new File( execPath );
			WinFileSystem.createStartMenuEntry( groupName, linkName, execFile, Util.isAdminGroup(), new File(iconPath), comando);
			value = true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return value;
    }
    
	private static boolean addStartMenuEntryMacOs(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
		return false;
	}
    
	private static boolean addStartMenuEntryLinux(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
		return false;
    }

	/**
	 * Writes <linkName>.lnk in the desktop directory, targeting the executable in the content
	 * directory with comando as arguments, commentario as description and the content directory as
	 * working folder. The result is whatever createShellLink reports, or false if anything throws.
	 */
	private static boolean addDesktopLinkWindows(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
		boolean value = false;
		try{
			String desktopDir = getDesktopDir(context);
			String installationDir = getInstallationDir(context);
			
			String linkPath = desktopDir + File.separatorChar + linkName + ".lnk";
			String execPath = installationDir + File.separatorChar + "Libra.exe";
			File linkFile = new File( linkPath );
			File execFile = new File( execPath );
			File workDir = new File( installationDir );
			
			value = WinFileSystem.createShellLink( linkFile, execFile, new File(iconPath), comando, commentario, workDir);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return value;
    }
	
	/**
	 * Builds <linkName>.app beside the installed bundle, with Contents/Info.plist,
	 * Contents/Resources/app.icns copied from iconPath, and Contents/MacOS/app. That last file is
	 * a bash script that opens the installed bundle as a new instance, passing comando. Returns
	 * the new bundle path, or null if any step throws; whatever was created before the failure
	 * stays on disk.
	 */
	private static String appfiyMacOs(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
		boolean isGood = false;
		//1. Ruta de la carpeta que contiene la aplicacion
		String rutaAppBinario = getAppParentPathMacOs(context);
		
		String rutaBinBinario = getInstallationDir(context);
		String rutaExecApp = getAppDirMacOs(context); 
		String iconoSource = iconPath;
		String appIcnsName =  "app";
		String appExecName =  "app";
		String appDisplayName = linkName;
		String appBundleName = "Libra";
		// The version is a compiler variable, so it is fixed when the installer is built, not when
		// it runs.
		String appVersion = ((String)context.getCompilerVariable("sys.version"));
		
		//3. App Bundle
		String appBundleFolderPath =  rutaAppBinario + File.separatorChar +  linkName + ".app";
		
		//4. App Bunlde Contents
		String appBundleContentsFolderPath =  appBundleFolderPath + File.separatorChar + "Contents";
		
		//5. App Bundle MacOS
		String appBundleMacOsFolderPath =  appBundleContentsFolderPath + File.separatorChar + "MacOS";
		
		//6. App Bunlde Resources
		String appBundleResourcesFolderPath =  appBundleContentsFolderPath + File.separatorChar + "Resources";
		
		String appBundleRunEnv = appBundleMacOsFolderPath + File.separatorChar + appExecName;
		//Path properties
		String appBundlePropertiesFilePath = appBundleContentsFolderPath + File.separatorChar + "Info.plist" ;
		String appBundleIcnsFilePath = appBundleResourcesFolderPath + File.separatorChar + appIcnsName + ".icns";
		
		
		//Property ID
		long id = new Date().getTime();
		// Embeds the current time in milliseconds, so each run of this method produces a different
		// bundle identifier.
		String appBundleID = "com.examplesoft." + String.valueOf(id) + "." + appBundleName;
		
		//File content run
		StringBuffer runFileContent = new StringBuffer();
		runFileContent.append("#!/usr/bin/env bash" +  "\n");
		// The bundle path is single-quoted, but comando is appended unquoted, so the shell splits
		// it into separate arguments.
		runFileContent.append("open -n '" + rutaExecApp + "' --args " + comando);
		
		//File content info properties
		StringBuffer appPropertiesContent = new StringBuffer();
		appPropertiesContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "\n");
		appPropertiesContent.append("<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">" +  "\n");
		appPropertiesContent.append("<plist version=\"1.0\">" +  "\n");
		appPropertiesContent.append("  <dict>" +  "\n");
		appPropertiesContent.append("    <key>CFBundleDevelopmentRegion</key>" +  "\n");
		appPropertiesContent.append("    <string>es-ES</string>" +  "\n");
		appPropertiesContent.append("    <key>CFBundleDisplayName</key>" + "\n");
		appPropertiesContent.append("    <string>"+ appDisplayName +"</string>" + "\n");
		// CFBundleExecutable and CFBundleIconFile must match the script written under MacOS and
		// the icns base name under Resources, both "app". If either is renamed, the other must
		// change with it.
		appPropertiesContent.append("    <key>CFBundleExecutable</key>" + "\n");
		appPropertiesContent.append("    <string>"+ appExecName +"</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleIconFile</key>" + "\n");
		appPropertiesContent.append("    <string>"+ appIcnsName + "</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleIdentifier</key>" + "\n");
		appPropertiesContent.append("    <string>"+ appBundleID + "</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleInfoDictionaryVersion</key>" + "\n");
		appPropertiesContent.append("    <string>6.0</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleName</key>" + "\n");
		appPropertiesContent.append("    <string>"+ appBundleName + "</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundlePackageType</key>" + "\n");
		appPropertiesContent.append("    <string>APPL</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleShortVersionString</key>" + "\n");
		appPropertiesContent.append("    <string>"+ appVersion + "</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleVersion</key>" + "\n");
		appPropertiesContent.append("    <string>"+ appVersion + "</string>" + "\n");
		appPropertiesContent.append("    <key>NSHumanReadableCopyright</key>" + "\n");
		appPropertiesContent.append("    <string>\u00a92017,ExampleSoft</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleGetInfoString</key>" + "\n");
		appPropertiesContent.append("    <string>"+ linkName + "</string>" + "\n");
		appPropertiesContent.append("    <key>CFBundleSignature</key>" + "\n");
		appPropertiesContent.append("    <string>4242</string>" + "\n");
		appPropertiesContent.append("  </dict>" + "\n");
		appPropertiesContent.append("</plist>" + "\n");
		
		
		try {
			File appBundleFolder = new File(appBundleFolderPath);
			// File.delete removes only an empty directory. If the old bundle is left in place, the
			// mkdir calls below return false and the later writes overwrite its files in place.
			if(appBundleFolder.exists()){
				appBundleFolder.delete();
			}
			
			//AppBundle
			appBundleFolder.mkdir();
			
			//AppBundleInfo
			new File(appBundleContentsFolderPath).mkdir();
			
			//AppBundleInfoResources
			new File(appBundleResourcesFolderPath).mkdir();
			
			// Copy a file from src to dest...
			Files.copy(new File(iconoSource).toPath(), new File(appBundleIcnsFilePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
			
			//AppBundleMacOs
			new File(appBundleMacOsFolderPath).mkdir();
			
			//Create runner
			File runFile = new File(appBundleRunEnv);
			// The MacOS folder must exist before this writer opens the script, just as Resources
			// must exist before the icon copy. PrintWriter creates the file or truncates an
			// existing one.
			PrintWriter writer = new PrintWriter(runFile);
			writer.println(runFileContent.toString());
			writer.flush();
			writer.close();
			
			//Run env permissions
			Set<PosixFilePermission> runFPermissions = new HashSet<PosixFilePermission>();
			// Sets mode 0755 (rwxr-xr-x); without the execute bits the script cannot be started as
			// the bundle executable.
			runFPermissions.add(PosixFilePermission.OWNER_READ);
			runFPermissions.add(PosixFilePermission.OWNER_WRITE);
			runFPermissions.add(PosixFilePermission.OWNER_EXECUTE);
			runFPermissions.add(PosixFilePermission.GROUP_READ);
			runFPermissions.add(PosixFilePermission.GROUP_EXECUTE);
			runFPermissions.add(PosixFilePermission.OTHERS_READ);
			runFPermissions.add(PosixFilePermission.OTHERS_EXECUTE);
			
			// setPosixFilePermissions throws on file systems without POSIX attributes; the catch
			// below then turns the result into null.
			Files.setPosixFilePermissions(Paths.get(appBundleRunEnv), runFPermissions);
			
			//Info.plist
			File appBundlePropertiesFile = new File(appBundlePropertiesFilePath);
			// Info.plist keeps the default mode it gets on creation; only the script and the
			// bundle folder are chmodded.
			PrintWriter writer2 = new PrintWriter(appBundlePropertiesFile);
			writer2.println(appPropertiesContent.toString());
			writer2.flush();
			writer2.close();
			
			//App bundle folder permissions
			Set<PosixFilePermission> appPropertiesFilePer = new HashSet<PosixFilePermission>();
			appPropertiesFilePer.add(PosixFilePermission.OWNER_READ);
			appPropertiesFilePer.add(PosixFilePermission.OWNER_WRITE);
			appPropertiesFilePer.add(PosixFilePermission.OWNER_EXECUTE);
			appPropertiesFilePer.add(PosixFilePermission.GROUP_READ);
			appPropertiesFilePer.add(PosixFilePermission.GROUP_EXECUTE);
			appPropertiesFilePer.add(PosixFilePermission.OTHERS_READ);
			appPropertiesFilePer.add(PosixFilePermission.OTHERS_EXECUTE);
			
			// Gives the bundle folder the same 0755 mode as the script.
			Files.setPosixFilePermissions(Paths.get(appBundleFolderPath), appPropertiesFilePer);
			
			isGood = true;
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return isGood ? appBundleFolderPath : null;
	}
	
	/**
	 * Builds the launcher bundle first, then creates a symbolic link named linkName on the desktop
	 * that points at it. If the bundle could not be built, no link is attempted and false is
	 * returned.
	 */
	private static boolean addDesktopLinkMacOs(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
		boolean value = false;
		try{
			String desktopDir = getDesktopDir(context);
			
			String linkPath = desktopDir + File.separatorChar + linkName;
			String appPath = appfiyMacOs(context, linkName, iconPath, comando, commentario);
			
			if(!isEmpty(appPath)){
				value = UnixFileSystem.createLink(appPath, new File(linkPath) );
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return value;
	}
    
	/**
	 * Writes <linkName>.desktop into the desktop directory and sets mode 0755 on it. Its Exec line
	 * runs the installed launcher script through sh. Any failure while writing or setting
	 * permissions is printed and returns false.
	 */
	private static boolean addDesktopLinkLinux(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
		boolean value = false;
		String installationDir = getInstallationDir(context);
		String desktopDir = getDesktopDir(context);
		
		String fileConfigPath =   desktopDir + File.separatorChar + linkName + ".desktop";
		String fileConfigScript =   installationDir + File.separatorChar + "Libra";
		
		final String version =  ((String)context.getCompilerVariable("sys.version"));
		final String shortName = ((String)context.getCompilerVariable("sys.shortName"));
		final String type = "Application";
		
		// E.g. sh "/opt/foo/<script>" --open for comando "--open". Arguments are split by the
		// desktop's Exec parsing.
		String execConfig = "sh" + " \"" + fileConfigScript + "\" " + comando;
		
		StringBuffer configContent = new StringBuffer();
		configContent.append("#!/usr/bin/env xdg-open" + "\n");
		configContent.append("[Desktop Entry]"  + "\n");
		configContent.append("Encoding=UTF-8"  + "\n");
		configContent.append("Version=" + version + "\n");
		configContent.append("Name=" + linkName + "\n");
		configContent.append("Exec=" + execConfig  + "\n");
		configContent.append("Terminal=false"  + "\n");
		configContent.append("Icon="+ iconPath + "\n");
		configContent.append("Type=" + type + "\n");
		configContent.append("Categories=Application;" + "\n");
		// Comment is the last key and gets no newline here; the println below adds the trailing
		// one.
		configContent.append("Comment=" + commentario);
		
		try{
			
			File confFile = new File(fileConfigPath);
			// PrintWriter overwrites a .desktop file of the same name that already exists.
			PrintWriter writer = new PrintWriter(confFile);
			writer.println(configContent.toString());
			writer.flush();
			writer.close();
			
			//Set permissions
			Set<PosixFilePermission> perms = new HashSet<PosixFilePermission>();
			perms.add(PosixFilePermission.OWNER_READ);
			perms.add(PosixFilePermission.OWNER_WRITE);
			perms.add(PosixFilePermission.OWNER_EXECUTE);
			perms.add(PosixFilePermission.GROUP_READ);
			perms.add(PosixFilePermission.GROUP_EXECUTE);
			perms.add(PosixFilePermission.OTHERS_READ);
			perms.add(PosixFilePermission.OTHERS_EXECUTE);
			
			// Makes the launcher executable, mode 0755, to match the bundle script on macOS.
			Files.setPosixFilePermissions(Paths.get(fileConfigPath), perms);
			
			value = true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return value;
    }
	
	/**
	 * Builds an icon path under the content directory. The macOS installer gets
	 * resources/macos_icns/<name>.icns; every other platform gets resources/iconos/ plus a fixed
	 * prefix, the name and ".ico". The file's existence is not checked.
	 */
	static String getRutaIcono(com.install4j.api.context.Context context, String iconoNombre){
		String nombreIcono = ""; 
		final String sysContentDir = ((String)context.getVariable("sys.contentDir"));
		String iconoRuta = "";
		
		if(Util.isMacosInstaller()){
			String carpetaMacosIconos = "resources" + File.separatorChar + "macos_icns";
			String extIcono = "icns";
			iconoRuta = sysContentDir + File.separatorChar + carpetaMacosIconos + File.separatorChar + iconoNombre + "." + extIcono;		
		}else{
			String carpetaIconos = "resources" + File.separatorChar + "iconos";
			String extIcono = "ico";
			iconoRuta = sysContentDir + File.separatorChar + carpetaIconos + File.separatorChar + "libradock_" + iconoNombre + "." + extIcono;
		}
		
		return iconoRuta;
	}
    
    /**
     * Tests the installer platform in the order Windows, macOS, other Unix. A platform matching
     * none of these returns false without doing anything.
     */
    static boolean addDesktopLink(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
    	boolean value = false;
    	
    	if(Util.isWindowsInstaller()){
    		value = addDesktopLinkWindows(context, linkName, iconPath, comando, commentario);
    	}else if(Util.isMacosInstaller()){
    		value = addDesktopLinkMacOs(context, linkName, iconPath, comando, commentario);
    	}else if(Util.isUnixInstaller()){
    		value = addDesktopLinkLinux(context, linkName, iconPath, comando, commentario);
    	}
    	
    	return value;
    }
    
    /**
     * Uses the same platform order as addDesktopLink and returns false when no branch matches.
     */
    static boolean addStartMenuEntry(com.install4j.api.context.Context context, String linkName, String iconPath, String comando, String commentario ){
    	boolean value = false;
    	
    	if(Util.isWindowsInstaller()){
    		value = addStartMenuEntryWindows(context, linkName, iconPath, comando, commentario);
    	}else if(Util.isMacosInstaller()){
    		value = addStartMenuEntryMacOs(context, linkName, iconPath, comando, commentario);
    	}else if(Util.isUnixInstaller()){
    		value = addStartMenuEntryLinux(context, linkName, iconPath, comando, commentario);
    	}
    	
    	return value;
    }
    
    
    /**
     * Starts regsvr32 from sys.system32Dir, passing the DLL path as a separate argument so spaces
     * in it need no quoting. The process is neither waited for nor checked; only failures to
     * launch it are printed.
     */
    static void registerDLL( com.install4j.api.context.Context context , String rutaDLL){
    	try{
			
			String system32Folder = (String)context.getVariable("sys.system32Dir");
			//Registrando las dll regsvr32 <dll>.
			String [] comandoDLL = new String[]{ system32Folder + "/regsvr32", rutaDLL };
			Runtime.getRuntime().exec(comandoDLL);
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
    }
    
    /**
     * Shows a modal OK/Cancel dialog with a password field, labelled with the msg_password_text
     * and msg_password_title messages. Returns the typed characters only when the OK button,
     * response 0, is pressed. Returns null in console or unattended mode, or on Cancel or close.
     * The caller is expected to zero the returned array.
     */
    static char [] requestUserPassword(com.install4j.api.context.Context context){
		char [] password = null;
		if(context.isGui() && !context.isUnattended()){
			
			javax.swing.JPanel inputPassowrdPanel = new javax.swing.JPanel();
			javax.swing.JLabel label = new javax.swing.JLabel(context.getMessage("msg_password_text"));
			javax.swing.JPasswordField jpf = new javax.swing.JPasswordField(10);
			inputPassowrdPanel.add(label);
			inputPassowrdPanel.add(jpf);
	        final String message = context.getMessage("msg_password_title");
			int response  = javax.swing.JOptionPane.showOptionDialog(
			    null,
			    inputPassowrdPanel,
			    message,
	            javax.swing.JOptionPane.OK_CANCEL_OPTION,
	            javax.swing.JOptionPane.PLAIN_MESSAGE,
			    null,
			    null,
			    null
			);
			
			if (response == 0) {
				password = jpf.getPassword();
			} 
		}
		return password;
	}
    
    /**
     * Runs command through cmd.exe on Windows or bash on Linux and macOS. Any other OS returns false
     * without running anything. True only for exit code 0.
     */
    static boolean executeCommandWithoutPrivileges(com.install4j.api.context.Context context, String command, boolean showErrorMesssage){
		boolean isOk = false;
		ProcessBuilder processBuilder = null;
		Process process = null;
		if(Util.isWindows()){
			processBuilder = new ProcessBuilder("cmd.exe", "/c", command);    
		}else if(Util.isLinux() || Util.isMacOS()){
			processBuilder = new ProcessBuilder("/bin/bash", "-c",  command);    
		}
		if(processBuilder == null){
			return false;
		}
		// Lets a single reader collect both streams, so the warning shown on failure also includes
		// error text.
		processBuilder.redirectErrorStream(true);
		
		try{
			
			process = processBuilder.start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
		    StringBuilder output = new StringBuilder();
			// Standard error is merged into standard output, which is read to the end before
			// waitFor, so the child cannot block on a full output pipe.
			while ((line = reader.readLine()) != null) {
				System.out.println("[shell] > " + line);
				output.append(line + "\n");
		    }
			
			// A non-zero exit shows the full collected output as a warning, but only when
			// showErrorMesssage is set.
			int errCode = process.waitFor();
			if(errCode == 0){
				isOk = true;
			}else{
				System.err.println("No se ha podido ejecutar el comando: " + command );
				if(showErrorMesssage){
					String errMessage = output.toString();
					Util.showWarningMessage(errMessage);
				}
			}
			
		}catch(Exception ex){
			System.err.println("No se ha podido ejecutar el comando: " + command + ". ERROR: "+ ex.getMessage());
			if(showErrorMesssage){
				String errMessage = "ERROR"+ ": " + ex.getMessage() ;
				Util.showWarningMessage(errMessage);
			}
		}finally{
			if(process!=null){
				// destroy does nothing harmful after a normal exit and stops the child if reading
				// or waiting threw.
				process.destroy();
			}
		}
		return isOk;
	}
	
	/**
	 * Runs command through bash as sudo -S, which reads the password from standard input. The 2>&1
	 * sends sudo's prompt, written to standard error, into the stream read here. Each chunk
	 * containing "[sudo]" calls requestUserPassword. The answer plus a newline goes to sudo and
	 * the array is then zeroed; a null answer closes sudo's input so it stops asking.
	 */
	static boolean executeCommandLineLinuxWithPrivileges(com.install4j.api.context.Context context, String command, boolean showErrorMesssage){
		InputStreamReader inputStreamReader = null;
		OutputStreamWriter outputStreamWriter = null;
		Process process = null;
		final String commandSudo = "/usr/bin/sudo -S " + command + " 2>&1";
        ProcessBuilder processBuilder =	new ProcessBuilder("/bin/bash", "-c", commandSudo);
        try {
			process = processBuilder.start();
			// Both streams are opened before reading starts, so an answer can be written as soon
			// as a prompt shows up.
			outputStreamWriter = new OutputStreamWriter(process.getOutputStream());
			inputStreamReader =	new InputStreamReader(process.getInputStream());
			int read;
			char buffer[] = new char[1024];
			int count = 1;
			final int RETRIES = 3;
			
			//Lee la salida y responde a cada peticion de contrasena de sudo
			while ((read = inputStreamReader.read(buffer, 0, buffer.length)) != -1) {
				if (read == 0)continue;
				String temp = String.valueOf(buffer, 0, read);
				System.out.println("[shell] > " + temp);
				if (temp.contains("[sudo]")) {
					char[] password = null;
					System.out.println("[info] Intento de validación " + count);
					password = requestUserPassword(context);
					if(password != null){
						outputStreamWriter.write(password);
						outputStreamWriter.write('\n');
						outputStreamWriter.flush();
						Arrays.fill(password, '\0');
					}else{
						outputStreamWriter.close();
					}
					count++;
				}
			}
			
			// count starts at 1: zero prompts gives 1 (true), two gives 3 (true), three gives 4
			// (false). The command must also exit with code 0.
			return count <= RETRIES && process.waitFor() == 0;
			
		} catch (IOException | InterruptedException e){
			// An IOException or an interruption while waiting ends up here. The warning carries
			// only the exception message, not the command output.
			if(showErrorMesssage){
				Util.showWarningMessage( e.getMessage() );
			}
			return false;
		}finally{
			// Closing either stream may throw again, for instance after the writer was already
			// closed on a cancelled prompt. Those errors are ignored so the process is still
			// destroyed.
			if( inputStreamReader != null ){
				try{
					inputStreamReader.close();
				}catch(Exception ex){
					
				}
			}
			if( outputStreamWriter != null ){
				try{
					outputStreamWriter.close();
				}catch(Exception ex){
					
				}
			}
			if(process!=null){
				process.destroy();
			}
		}
	}
	
	/**
	 * The sudo path is used only when liberarComando is set, the installer lacks full admin
	 * rights, and the system is Linux. Every other case runs the command with the installer's
	 * current rights, e.g. on Windows even when liberarComando is true.
	 */
	static boolean executeCommandLine(com.install4j.api.context.Context context, String comando, boolean liberarComando, boolean showErrorMesssage ){
		boolean value;
		if( liberarComando && !Util.hasFullAdminRights() ){
	        if(Util.isLinux()){
	        	value = executeCommandLineLinuxWithPrivileges(context, comando, showErrorMesssage);
	        }else{
	        	value = executeCommandWithoutPrivileges(context, comando, showErrorMesssage);
	        }
		}else{
			value = executeCommandWithoutPrivileges(context, comando, showErrorMesssage);
		}
        return value;
	}
	
	/**
	 * Prefers /usr/share/fonts/truetype, falls back to /usr/share/fonts, and returns null when
	 * neither exists.
	 */
	static String getLinuxFontsTruetypePath(){
		String fontsPath = null;

		if( new File("/usr/share/fonts/truetype").exists() ){
			fontsPath = "/usr/share/fonts/truetype";
		}else if ( new File("/usr/share/fonts").exists() ){
			fontsPath = "/usr/share/fonts";
		}
		return fontsPath;
	}
	
}
