package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.unix.UnixFileSystem;
import com.install4j.api.windows.WinFileSystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * A script internal to the installer.
 */
public class I4jScript_Internal_0 {

    /**
     * This class has no superclass or Serializable marker, so this constant has no effect on
     * serialization here.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Retorna el Path del Escritorio
     * Si no existe Escritorio en la configuración 
     * genera uno con la forma "/home/userName/Desktop"
     * @param context
     * @return
     */
    private static String getDesktopDir(Context context) {
    	// sys.desktopDir may be unset. A fallback is built only on Linux, so on other systems a
    	// null or empty value is returned unchanged.
    	String desktopDir = (String) context.getVariable("sys.desktopDir");
        if (isEmpty(desktopDir)){
	    	if( Util.isLinux() ){    
                // Generamos el Path		
                String contextDir = (String) context.getVariable("sys.userHome");
                // With sys.userHome set to /home/user, this gives /home/user/Desktop.
                desktopDir = contextDir + File.separatorChar + "Desktop";
            }
        }
        return desktopDir;
    }
    
    /**
     * Retorna el Path de instalación del software
     * @param context
     * @return
     */
    private static String getInstallationDir(Context context) {
    	return (String) context.getVariable("sys.contentDir");
    }

    /**
     * Devuelve el Path del Directorio de la App de MacOS. Si el Path no esta formado con la forma"NombreApp.app"(O sea ya viene formado),
     * se le añade manualmente el directorio "NombreApp.app"
     * @param context
     * @return
     */
    static String getAppDirMacOs(Context context){
    	String appMacOsPath= null;
    	// sys.contentDir must be set, otherwise indexOf below throws a NullPointerException.
    	String contentDir = (String) context.getVariable("sys.contentDir");
    	// Everything after the first ".app" is cut off. For example,
    	// /Applications/X.app/Contents/Resources gives /Applications/X.app. Without ".app", a
    	// fixed bundle name is appended to the content dir.
    	if( contentDir.indexOf(".app") != -1 ){
    		int indice = contentDir.indexOf(".app");
    		contentDir = contentDir.substring(0, indice+4);
    		appMacOsPath = contentDir;
    	}else{
    		appMacOsPath = contentDir + File.separatorChar + "Libra.app";
    	}
    	
        return appMacOsPath;
        
    }
    
    /**
     * Devuelve la ruta donde se crea la carpeta de la App
     * Elimina "Libra.app" del Path y devuelve la ruta
     * @param context
     * @return
     */
    private static String getAppParentPathMacOs(Context context){
    	String appMacOsPath = getAppDirMacOs(context);
    	// This drops the last path segment, the bundle name. For example, /Applications/X.app
    	// gives /Applications. If there is no separator, lastIndexOf is -1 and substring throws.
    	int lastSep = appMacOsPath.lastIndexOf(File.separatorChar);
    	appMacOsPath = appMacOsPath.substring(0, lastSep);
    	return appMacOsPath;
    }
    
    /**
     * Devuelve el path del .icns en MacOs
     * @param context
     * @return
     */
    static String getAppIcnsDirMacOs(Context context){
    	// This points inside the bundle from getAppDirMacOs, not inside the bundle that
    	// appfiyMacOs creates.
    	String appMacOsPath = getAppDirMacOs(context);
    	String iconPath = appMacOsPath + File.separatorChar + "Contents" + File.separatorChar + "Resources" 
    					+ File.separatorChar + "app.icns";
        return iconPath;
        
    }
    
    /**
     * Comprueba si un String es null o vacio
     * @param value
     * @return
     */
    static boolean isEmpty(String value) {
        // A string of only whitespace counts as non-empty.
        if( value == null || "".equals(value) ){
        	return true;
        }else{
        	return false;
        }
    }
    
    /**
     * Crea una entrada en el menu de Inicio de Windows
     * @param context
     * @param execName			Nombre de la aplicación
     * @param icon 				Path del icono
     * @param args 				Argumentos de la aplicación
     * @param description 		Descripción de la aplicación
     * @return
     */
   private static boolean addStartMenuEntryWindows(Context context, String execName, 
    								String icon, String args, String description) {
    	
    	// Every exception is printed and reported as false, never thrown to the caller.
    	boolean bResult = false;
        try {
            
        	// Obtenemos el path a nuestro ejecutable que es "Libra.exe"
            String installDir = getInstallationDir(context);
            String execPath = installDir + File.separatorChar + "Libra.exe";

            String programGroupName = (String) context.getVariable("sys.programGroupName");
            // When no program group is set, the last segment of the install dir is used, so
            // C:\Program Files\X gives X. A dir without any separator is used whole.
            if (isEmpty(programGroupName))
                programGroupName = installDir.lastIndexOf(File.separatorChar) != -1 ?
                	installDir.substring(installDir.lastIndexOf(File.separatorChar) + 1) : installDir;
        	// The entry is made for all users only when running with admin group rights. A null
        	// icon makes new File throw, which returns false.
        	WinFileSystem.createStartMenuEntry(programGroupName,execName,new File(execPath), 
        			Util.isAdminGroup(), new File(icon), args);
        	bResult = true;
            
        } catch (Exception e1) {
            e1.printStackTrace();           
        }
        
        return bResult;
        
    }
   
   /**
    * Entrada en el menu de Inicio en MacOs: no soportada
    * @param context
    * @param execName
    * @param icon
    * @param args
    * @param description
    * @return siempre false
    */
   private static boolean addStartMenuEntryMacOs(Context context, String execName, 
		String icon, String args, String description) {
	   
	   return false;
	   
   }
   
   /**
    * Entrada en el menu de Inicio en Linux: no soportada
    * @param context
    * @param execName
    * @param icon
    * @param args
    * @param description
    * @return siempre false
    */
   private static boolean addStartMenuEntryLinux(Context context, String execName, 
		String icon, String args, String description) {
	   
	   // DEFAULT NO ACCESOS DE ESTE TIPO EN UNIX
	   return false;
	   
   }
    
   /**
    * Crea un acceso directo por defecto en el escritorio de Windows
    * @param context
    * @param execName		Nombre de la aplicación
    * @param icon			Icono de la aplicación
    * @param args			Argumentos de la aplicación
    * @param description	Descripción de la aplicación
    * @return
    */
    private static boolean addDesktopLinkWindows(Context context, String execName, 
    								String icon, String args, String description) {
    	boolean bResult = false;
        try {

            // Path del escritorio
            String desktopDir = getDesktopDir(context);
            
            // Path de instalación
            String installationDir = getInstallationDir(context);
            
            // Creo un File
            String shortcutPath = desktopDir 
            						+ File.separatorChar 
            						+ execName + ".lnk";
            
            // The link always targets the fixed executable in the install dir, and that dir is
            // also the working folder. Only the .lnk name follows execName.
            String execPath = installationDir 
            					+ File.separatorChar 
            					+ "Libra.exe";
    		
            File linkFile = new File(shortcutPath);
			File exeFile = new File(execPath);
			File iconPath = new File(icon);
			File workingFolder = new File(installationDir);

			// Crea el acceso directo en la ruta pasada
			bResult = WinFileSystem.createShellLink(linkFile, exeFile, iconPath,
								args, description, workingFolder);
		    
        } catch (Exception e1) {
            e1.printStackTrace();           
        }
    
        return bResult;
        
    }
    
    /**
     * Solo para Mac: Crea la app
     * @param context
     * @param execName			Nombre del ejecutable
     * @param icon				Icono
     * @param args				Argumentos asociados
     * @param description		Descripción
     * @return
     */
     private static String appfiyMacOs(Context context, String execName, 
    								String icon, String args, String description) {
    	 
    	// This builds a second bundle next to the installed one, named after execName, whose
    	// launcher reopens the installed bundle. It returns the new bundle path, or null on any
    	// failure.
    	boolean bResultApp = false;
    	String appParentPathMacOs = getAppParentPathMacOs(context);
    	String installDir = getInstallationDir(context);
    	String appMacOsPath = getAppDirMacOs(context);
    	
    	String srcPathImagenIcono = icon;
    	String appName = execName;
    	// Icon and launcher are both named app, and the plist keys CFBundleIconFile and
    	// CFBundleExecutable must match these names.
    	String iconName = "app";
    	String executableName = "app";
    	String displayName = execName;
    	String cfBundleName = "Libra";
        // This is a build-time compiler variable, used for both version keys in the plist.
        String version = (String) context.getCompilerVariable("sys.version");
    	
    	// *********************
    	// RUTA COMPLETA APP
    	// *********************
    	String appRoot = appParentPathMacOs + File.separatorChar + appName + ".app";
        
        // *********************
        // CONTENTS FOLDER
    	// *********************
        String appRootContents = appRoot + File.separatorChar + "Contents";

        // *********************
        // RESOURCES FOLDER
    	// *********************
        String appRootContentsResources = appRootContents + File.separatorChar + "Resources";
        
        // *********************
        // EXECUTABLE FOLDER
    	// *********************
        String appRootContentsMacOs = appRootContents + File.separatorChar + "MacOS";

        // *********************
        // INFO FILE
    	// *********************
        String appRootContentsInfo = appRootContents + File.separatorChar + "Info.plist";

        // *********************
        // ICON FILE
    	// *********************
        String appRootIcon = appRootContentsResources + File.separatorChar + iconName + ".icns";

        // *********************
        // CFBundleIdentifier - marca de tiempo
    	// *********************
        long dateTime = new Date().getTime();
        // Epoch milliseconds make CFBundleIdentifier different on every run, so each created
        // bundle gets its own identifier.
        String bundleName = String.valueOf(dateTime);
        String cfBundleIdentifier = "com.examplesoft." + bundleName + "." + cfBundleName;

        // *********************
        // INFO FILE
    	// *********************
        StringBuffer runScript = new StringBuffer();
        
        StringBuffer infoFile = new StringBuffer();

        // *********************
        // RUN COMMAND
    	// *********************
        runScript.append("#!/usr/bin/env bash" + "\n");
        // open -n starts a new instance of the installed bundle even if one is already running.
        // Everything after --args is passed to that instance.
        String cmdInstruction = "open -n \""+ appMacOsPath + "\" --args " 
        						+ args;
        runScript.append(cmdInstruction);
        
        // *********************
        // INFO.PLIST
    	// *********************
        infoFile.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "\n");
        infoFile.append("<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" " + 
        								"\"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">" + "\n");
        infoFile.append("<plist version=\"1.0\">" + "\n");
        infoFile.append("  <dict>" + "\n");
        infoFile.append("    <key>CFBundleDevelopmentRegion</key>" + "\n");
        // Español
        infoFile.append("    <string>es-ES</string>" + "\n");
        infoFile.append("    <key>CFBundleDisplayName</key>" + "\n");
        infoFile.append("    <string>" + displayName + "</string>" + "\n");
        infoFile.append("    <key>CFBundleExecutable</key>" + "\n");
        infoFile.append("    <string>" + executableName + "</string>" + "\n");
        infoFile.append("    <key>CFBundleIconFile</key>" + "\n");
        infoFile.append("    <string>" + iconName + "</string>" + "\n");
        infoFile.append("    <key>CFBundleIdentifier</key>" + "\n");
        infoFile.append("    <string>" +cfBundleIdentifier + "</string>" + "\n");
        infoFile.append("    <key>CFBundleInfoDictionaryVersion</key>" + "\n");
        infoFile.append("    <string>6.0</string>" + "\n");
        infoFile.append("    <key>CFBundleName</key>" + "\n");
        infoFile.append("    <string>" + cfBundleName + "</string>" + "\n");
        infoFile.append("    <key>CFBundlePackageType</key>" + "\n");
        infoFile.append("    <string>APPL</string>" + "\n");
        infoFile.append("    <key>CFBundleShortVersionString</key>" + "\n");
        infoFile.append("    <string>" + version + "</string>" + "\n");
        infoFile.append("    <key>CFBundleVersion</key>" + "\n");
        infoFile.append("    <string>" + version + "</string>" + "\n");
        infoFile.append("    <key>NSHumanReadableCopyright</key>" + "\n");
        infoFile.append("    <string>\u00A92017,Examplesoft</string>" + "\n");
        infoFile.append("    <key>CFBundleGetInfoString</key>" + "\n");
        // Mostrar el nombre de la aplicación por defecto
        infoFile.append("    <string>" + appName + "</string>" + "\n");
        infoFile.append("    <key>CFBundleSignature</key>" + "\n");
        infoFile.append("    <string>4242</string>" + "\n");
        infoFile.append("  </dict>" + "\n");
        infoFile.append("</plist>" + "\n");

        try{
			
	        // *********************
			// APP.APP
	    	// *********************
        	File appFile = new File(appRoot);
            // File.delete removes only an empty directory. A leftover bundle with content
            // therefore stays, and the writes below overwrite its files.
            if (appFile.exists()){
            	appFile.delete();
            }
            appFile.mkdir();
            
	        // *********************
			// CONTENTS
	    	// *********************
            File contentsFile = new File(appRootContents);
        	// mkdir creates one level only, so Contents must exist before Resources and MacOS are
        	// made.
        	contentsFile.mkdir();
            
	        // *********************
			// APP.APP/CONTENTS/RESOURCES
	    	// *********************
            File appRootContentsResourcesFile = new File(appRootContentsResources);
    		// y creamos la carpeta de nuevo
        	appRootContentsResourcesFile.mkdir();
    		// y copiamos en ella el icono
        	java.nio.file.Files.copy(
	        	  new File(srcPathImagenIcono).toPath(),
	        	  new File(appRootIcon).toPath(),
	        	  StandardCopyOption.REPLACE_EXISTING
        	);
            
	        // *********************
			// APP.APP/CONTENTS/MACOS
	    	// *********************
            File appRootContentsMacOsFile = new File(appRootContentsMacOs);
            appRootContentsMacOsFile.mkdir();
            
	        // *********************
			// APP.APP/CONTENTS/MACOS/APP
	    	// *********************
            File runFile = new File(appRootContentsMacOsFile, executableName);
            // println adds a trailing newline after the script, and the platform default charset
            // is used.
            PrintWriter pT = new PrintWriter(runFile);
            pT.println(runScript.toString());
            pT.flush();
            pT.close();    		
            
            // This sets mode 0755 (rwxr-xr-x). The launcher named in CFBundleExecutable must be
            // executable for the bundle to start.
            Set<PosixFilePermission> perms = new HashSet<PosixFilePermission>();
            perms.add(PosixFilePermission.OWNER_READ);
            perms.add(PosixFilePermission.OWNER_WRITE);
            perms.add(PosixFilePermission.OWNER_EXECUTE);
            perms.add(PosixFilePermission.GROUP_READ);
            perms.add(PosixFilePermission.GROUP_EXECUTE);
            perms.add(PosixFilePermission.OTHERS_READ);
            perms.add(PosixFilePermission.OTHERS_EXECUTE);
            // On a file system without POSIX attributes this throws, and the method returns null.
            java.nio.file.Files.setPosixFilePermissions(Paths.get(appRootContentsMacOs + File.separatorChar + executableName), perms);
        
	        // *********************
			// APP.APP/CONTENTS/INFO.PLIST
	    	// *********************
            File appFileRootContentsInfo = new File(appRootContentsInfo);
            PrintWriter l = new PrintWriter(appFileRootContentsInfo);
            l.println(infoFile.toString());
            l.flush();
            l.close();
            
            Set<PosixFilePermission> perms2 = new HashSet<PosixFilePermission>();
            perms2.add(PosixFilePermission.OWNER_READ);
            perms2.add(PosixFilePermission.OWNER_WRITE);
            perms2.add(PosixFilePermission.OWNER_EXECUTE);
            perms2.add(PosixFilePermission.GROUP_READ);
            perms2.add(PosixFilePermission.GROUP_EXECUTE);
            perms2.add(PosixFilePermission.OTHERS_READ);
            perms2.add(PosixFilePermission.OTHERS_EXECUTE);
            // The same 0755 mode is applied to the bundle root. The execute bit on a directory
            // lets group and others enter it.
            java.nio.file.Files.setPosixFilePermissions(Paths.get(appRoot), perms2);
            
            bResultApp = true;
            
		} catch (Exception e) {
			e.printStackTrace();
		}

        // A null return means failure, and addDesktopLinkMacOs skips linking in that case.
        return ( bResultApp ? appRoot : null );
        
    }
    
    /**
     * Crear un acceso directo en el escritorio en macos
     * @param context
     * @param execName
     * @param icon
     * @param args
     * @param description
     * @return
     */
    private static boolean addDesktopLinkMacOs(Context context, String execName, 
			String icon, String args, String description) {
    	boolean bResult = false;
        try {
        	
        	// *********************
            // Path del escritorio
    		// *********************
            String desktopDir = getDesktopDir(context);
            
        	// *********************
            // Creo un File
    		// *********************
            String shortcutPath = desktopDir + File.separatorChar + execName;
            // Crear un alias de la aplicación en el escritorio
            String appPathDirMacOs = appfiyMacOs(context, execName, icon, args, description);
            // No desktop link is attempted when the bundle could not be built.
            if( !isEmpty(appPathDirMacOs)){
            	// The link is named after execName, without an extension, and points at the new
            	// bundle rather than the installed one.
            	bResult = UnixFileSystem.createLink(appPathDirMacOs, new File(shortcutPath));
            }
            
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    	
    	return bResult;
    	
    }
    
    /**
     * Crear un acceso directo en el escritorio en Linux
     * @param context
     * @param execName
     * @param icon
     * @param args
     * @param description
     * @return
     */
    private static boolean addDesktopLinkLinux(Context context, String execName, 
			String icon, String args, String description) {
		
    	boolean bResult = false;
 
    	String installationDir = getInstallationDir(context);
    	
        // Path del escritorio
    	String desktopDir = getDesktopDir(context);
    	
        // For example, execName X gives <desktopDir>/X.desktop.
        String shortcutPath = desktopDir + File.separatorChar + execName + ".desktop";
        
        String execName2 	= "Libra";
        String version		= (String) context.getCompilerVariable("sys.version");
        String cmdIntegracionXDG = (String) context.getCompilerVariable("sys.shortName");

        // This gives sh "<installDir>/<launcher>" <args>. The launcher name is fixed and does not
        // follow execName.
        String execPath 	= "sh \"" + installationDir + File.separatorChar + execName2 + "\" " + args;
        
        StringBuffer tempShortcutFile = new StringBuffer();
        
        // Cuerpo del .desktop
        tempShortcutFile.append("#!/usr/bin/env xdg-open" + "\n");
        tempShortcutFile.append("[Desktop Entry]" + "\n");
        tempShortcutFile.append("Encoding=UTF-8" + "\n");
        tempShortcutFile.append("Version=" + version + "\n");
        tempShortcutFile.append("Name=" + execName + "\n");
        tempShortcutFile.append("Exec=" + execPath + "\n");
        tempShortcutFile.append("Terminal=false" + "\n");
        tempShortcutFile.append("Icon=" + icon + "\n");
        tempShortcutFile.append("Type=Application" + "\n");
        tempShortcutFile.append("Categories=Application;" + "\n");
        // The last line has no newline here; println below adds one.
        tempShortcutFile.append("Comment=" +  description );
        
        try {
		
    		// *********************
            // Creo un desktop-entry
    		// *********************
    		File desktopShortcutFile = new File(shortcutPath);
            PrintWriter pT = new PrintWriter(desktopShortcutFile);
            pT.println(tempShortcutFile.toString());
            pT.flush();
            pT.close();    		

            // The entry gets mode 0755, which desktop environments commonly require before
            // launching it from the desktop.
            Set<PosixFilePermission> perms2 = new HashSet<PosixFilePermission>();
            perms2.add(PosixFilePermission.OWNER_READ);
            perms2.add(PosixFilePermission.OWNER_WRITE);
            perms2.add(PosixFilePermission.OWNER_EXECUTE);
            perms2.add(PosixFilePermission.GROUP_READ);
            perms2.add(PosixFilePermission.GROUP_EXECUTE);
            perms2.add(PosixFilePermission.OTHERS_READ);
            perms2.add(PosixFilePermission.OTHERS_EXECUTE);
            java.nio.file.Files.setPosixFilePermissions(Paths.get(desktopShortcutFile.toPath().toString()), perms2);
            
            bResult = true;
            
        } catch (Exception e2) {
            e2.printStackTrace();
        }
 
        return bResult;
        
	}
    
    /**
     * Devuelve el Path del Icono
     * @param context
     * @param iconFileName
     * @return
     */
    static String getRutaIcono(Context context, String iconFileName) {
    	
    	// On macOS installers this maps to resources/macos_icns/<name>.icns; on all others to
    	// resources/iconos/libradock_<name>.ico. Both are under the content dir, so Linux also
    	// gets an .ico path.
    	String rutaIcono		= "";
		String rutaContexto 	= (String) context.getVariable("sys.contentDir");
		String rutaContextoFull = "";
		String rutaRecursos;

		if( Util.isMacosInstaller() ){
			rutaRecursos = "resources"+File.separatorChar+"macos_icns"; 
			rutaContextoFull = rutaRecursos +File.separatorChar+ iconFileName+".icns";
		}else{
			rutaRecursos = "resources"+File.separatorChar+"iconos";
			rutaContextoFull = rutaRecursos +File.separatorChar+ "libradock_"+iconFileName+".ico";
		}

		rutaIcono = rutaContexto + File.separatorChar + rutaContextoFull;
    	
    	return rutaIcono;
    	
    }
    
    /**
     * Crear un acceso directo en el escritorio
     * Soporta todas las plataformas
     * @param context		Context
     * @param execName		Nombre de la aplicación
     * @param icon			Icono de la aplicación
     * @param args			Argumentos de la aplicación
     * @param description	Descripción de la aplicación
     * @return
     */
    static boolean addDesktopLink(Context context, String execName, 
							String icon, String args, String description) {
    	
    	boolean bResult = false;
		
    	// macOS is checked before the generic Unix branch. If no branch matches, false is
    	// returned.
    	if( Util.isWindowsInstaller() ){
			
    		bResult = addDesktopLinkWindows(context, execName, icon, args, description);
			
		}else if( Util.isMacosInstaller() ){
			
			bResult = addDesktopLinkMacOs(context, execName, icon, args, description);
				    	
		}else if( Util.isUnixInstaller() ){
			
			bResult = addDesktopLinkLinux(context, execName, icon, args, description);
			
		}
    	
    	return bResult;
    	
    }
    
    /**
     * Crear una entrada en el menu de Inicio
     * Soporta todas las plataformas
     * @param context		Context
     * @param execName		Nombre de la aplicación
     * @param icon			Icono de la aplicación
     * @param args			Argumentos de la aplicación
     * @param description	Descripción de la aplicación
     * @return
     */
    static boolean addStartMenuEntry(Context context, String execName, 
			String icon, String args, String description){
    	
    	boolean bResult = false;
    	
    	// Only Windows creates an entry; the macOS and Linux branches always return false.
    	if( Util.isWindowsInstaller() ){
			
    		bResult = addStartMenuEntryWindows(context, execName, icon, args, description);
			
		}else if( Util.isMacosInstaller() ){
			
			bResult = addStartMenuEntryMacOs(context, execName, icon, args, description);
				    	
		}else if( Util.isUnixInstaller() ){
			
			bResult = addStartMenuEntryLinux(context, execName, icon, args, description);
			
		}
    	
    	return bResult;
    	
    }
    
    /**
     * Registra una DLL en Windows
     * 
     * @param context
     * @param dllLocation
     */
    static void registerDLL(Context context, String dllLocation) {

        try{
        	String sys32Dir = (String) context.getVariable("sys.system32Dir");
        	// Registramos la dll
            String command = (sys32Dir+"/regsvr32 "+dllLocation);
            // The full command is shown before it runs. exec does not wait for regsvr32, and its
            // exit code is not read.
            Util.showMessage(command);
            Runtime.getRuntime().exec(new String[] {sys32Dir+"/regsvr32", dllLocation});
        } catch (Exception ex) {
           ex.printStackTrace();
        }
        
    }

    /**
     * Solo en caso de necesitar datos del usario
     * @param context
     * @return
     */
    static char[] requestUserPassword(Context context) {
    	
    	char[] password = null;
    	
        // Returns null without prompting in console or unattended mode, so callers must treat null
        // as no password.
        if (!context.isGui() || context.isUnattended()){
        	
        	return password;
        	
        }else {
        	
        	JPanel panel = new JPanel();
            JLabel label = new JLabel(context.getMessage("msg_password_text"));
            JPasswordField pass = new JPasswordField(10);
            panel.add(label);
            panel.add(pass);

            int showResult = JOptionPane.showOptionDialog(
            										null,
            										panel, 
            										context.getMessage("msg_password_title"),
                                                    JOptionPane.OK_CANCEL_OPTION, 
                                                    JOptionPane.PLAIN_MESSAGE, 
                                                    null, 
                                                    null, 
                                                    null);
            
            // Cancel or closing the dialog leaves the result null.
            if (showResult == JOptionPane.OK_OPTION){
            	// The caller owns this array and should clear it after use.
            	password = pass.getPassword();
            }
        }
        
        return password;
        
    }


    /**
     * 
     * DEFAULT EN WIN32 O CUALQUIER OTRO SISTEMA CON PRIVILEGIOS APARTE DE LINUX
     * 
     * Ejecuta el comando
     * 
     * @param context			Context de la ejecucion
     * @param commandLine		Comando a ejecutar
     * @param showMessages		Muestra mensajes
     * @return
     */
    static boolean executeCommandWithoutPrivileges(Context context, String commandLine, boolean showMessages){
    	
    	boolean bResult = false;
    	
    	ProcessBuilder pb = null;
    	
    	// Solo se soportan Windows, Linux y MacOS; en otro sistema no se ejecuta nada
    	if( Util.isWindows() ){
    		pb = new ProcessBuilder("cmd.exe", "/c", commandLine);
    	}else if( Util.isLinux() || Util.isMacOS() ){
    		pb = new ProcessBuilder("/bin/bash", "-c", commandLine);
    	}
    	
    	if( pb == null )
    		return false;
    	
    	pb.redirectErrorStream(true);
    	
		Process process = null;
		try {

			process = pb.start();
			
			int exitVal = 1;
            
			final StringBuilder commandOutput = new StringBuilder();
			// stderr is merged into stdout, which is drained fully before waitFor, so the child
			// cannot block on a full output pipe.
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String read = null;
			while ((read = reader.readLine()) != null) {
				System.out.println("[shell] > "+read);
				commandOutput.append(read + "\n");
			}
			exitVal = process.waitFor();

			// A non-zero exit code counts as failure, and the collected stdout becomes the warning
			// text.
			if( exitVal != 0 ){
				
				System.err.println("No se ha podido ejecutar el comando: "+commandLine);
	            
				if(showMessages)
					Util.showWarningMessage(commandOutput.toString());
					
	        } else {
	        	
	        	bResult = true;
	        	
	        }
	        
		} catch (Exception ex) {
			
			System.err.println("No se ha podido ejecutar el comando: "+commandLine+". ERROR: "+ex.getMessage());
			
			if(showMessages)
				Util.showWarningMessage("ERROR: "+ex.getMessage());
            
		}finally{
			// destroy matters when reading or waiting threw; after a normal exit it has no effect.
			if( process != null )
				process.destroy();
		}
		
		return bResult;
    	
    }
    
    /**
     * 
     * LINUX
     * 
	 * Primero le manda como root el sudo y después le manda como input el password
	 * De esta forma permite ejecutar comandos con permisos de administrador en Linux.
     * 
     * @param context			Context de la ejecucion
     * @param commandLine		Comando a ejecutar
     * @param showMessages		Muestra mensajes
     * @return
     */
    static boolean executeCommandLineLinuxWithPrivileges(Context context, String commandLine, boolean showMessages) {

    	// sudo -S reads the password from stdin. 2>&1 merges its prompt, written to stderr, into
    	// the stream read below so "[sudo]" can be detected.
    	String[] cmd = new String[] {"/bin/bash", "-c", "/usr/bin/sudo -S "+commandLine+" 2>&1"};
		ProcessBuilder pb = null;
		Process process = null;
		InputStreamReader reader = null;
		OutputStreamWriter writer = null;
		
		try {

			pb = new ProcessBuilder(cmd);
			process = pb.start();
			writer = new OutputStreamWriter(process.getOutputStream());
			reader = new InputStreamReader(process.getInputStream());

			char stdout[] = new char[1024];
			int read;
			int cont = 1;
			int nTries = 3;
			while ((read = reader.read(stdout, 0, stdout.length)) != -1) {

				if (read == 0) {
					continue;
				}

				final String stdoutStr = new String(stdout, 0, read);
				System.out.println("[shell] > "+stdoutStr);

				// Each chunk containing the sudo prompt asks the user again. Writing the password
				// plus a newline answers one prompt.
				if (stdoutStr.contains("[sudo]")) {
					// si llega aqui perdemos una iteracion pero por lo general siempre ahi unos argumentos antes
					// y no deberiamos sacar resultados de error erroneos.
					System.out.println("[info] Intento de validación "+cont);
					char[] passw = requestUserPassword(context);
					if (passw != null) {
						writer.write(passw);
						writer.write('\n');
						writer.flush();
						// The password array is zeroed as soon as it has been sent.
						Arrays.fill(passw,(char) 0);
					} else {
						writer.close();
					}
				
				}
				
				cont++;
				
			}
			
			// cont counts every non-empty chunk read, starting at 1. The command's exit code
			// decides the result.
			if( process.waitFor() != 0 )
				return false;

		} catch (IOException | InterruptedException e) {
			
            if(showMessages)
            	Util.showWarningMessage(e.getMessage());
			
			// Only IOException and InterruptedException are caught here; other exceptions
			// propagate to the caller.
			return false;
			
		}finally {
			
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignored) {
					
				}
				
			}
			if (writer != null) {
				try {
					writer.close();
				} catch (Exception ignored) {
					
				}
				
			}
			if (process != null) {
				process.destroy();
			}
			
		}
		
		return true;
    	
    }
    

    /**
     * Ejecutar una comando con o sin privilegios
     * @param context
     * @param commandLine
     * @param privilege
     * @param showMessages
     * @return
     */
    static boolean executeCommandLine(Context context, String commandLine, boolean privilege, boolean showMessages) {

    	boolean bResult = false;

        // The sudo path is used only on Linux without full admin rights. On Windows and macOS a
        // privileged command runs with the current rights.
        if (privilege && !Util.hasFullAdminRights()) {

            if (Util.isLinux()) {		// Linux
            	
            	bResult = executeCommandLineLinuxWithPrivileges(context, commandLine, showMessages);
                
            } else {					// Win32 y MacOS
            	
    			bResult = executeCommandWithoutPrivileges(context, commandLine, showMessages);
                
            }
            
        } else {
        	
			bResult = executeCommandWithoutPrivileges(context, commandLine, showMessages);
            
        }

        return bResult;
    	
    }

    /**
     * Funcion para obtener como raiz la ruta donde se encuantran las fuentes de letra en Linux
     * 
     * @return 
     */
    static String getLinuxFontsTruetypePath() {

        String fontPath = null;

    	// The truetype subfolder is preferred, and null is returned when neither directory exists.
    	if ( new File("/usr/share/fonts/truetype").exists() ){			// Linux
        	fontPath = "/usr/share/fonts/truetype";
    	}else if (new File("/usr/share/fonts").exists() ){
    		fontPath = "/usr/share/fonts";
    	}
    	
        return fontPath;

    }


}
