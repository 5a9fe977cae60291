/*
 * Decides whether an install action runs for what its log text calls the WANEM driver. The result
 * is true only in an interactive run, for the Controller or Load Generator type, and when
 * isInstallWANEM is Boolean.TRUE. It also requires that no adapter display name contains the
 * checked text and that the registry lacks CurrentMajorVersionNumber. The adapter match and any
 * interface-listing error are written to the log.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class I4jScript_Internal_703 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		String installTypeId = (String) context.getVariable("sys.installationTypeId");
		// The cast accepts null. Boolean.TRUE.equals later treats null and false alike as "not
		// requested".
		Boolean isInstallWANEM = (Boolean) context.getVariable("isInstallWANEM");
		
		boolean citrixDetected = false;
		// detect citrix
		try {
		    Enumeration<NetworkInterface> enumeration = NetworkInterface
			    .getNetworkInterfaces();
		    while (enumeration.hasMoreElements()) {
			NetworkInterface networkInterface = enumeration.nextElement();
			String name = networkInterface.getDisplayName();
			if (name != null) {
			    // Each matching adapter writes one info line, and the loop keeps scanning after a
			    // match.
			    if (name.contains("Citrix PV Ethernet Adapter")) {
				citrixDetected = true;
				Util.logInfo("WANEMInstaller", "WANEM driver is not installed because Citrix PV Ethernet Adapter has been detected");
			    }
			}
		    }
		} catch (SocketException e) {
		    // The listing failure is logged, and citrixDetected stays false.
		    Util.log(e);
		}
	
		// no major version number provided
		boolean majorVersionNrAvailable = false;
		
		// On other platforms majorVersionNrAvailable stays false. The final test has no platform
		// check, so this does not block the result.
		if (Util.isWindows()) {
		    // see provided major version number
		    try {
			Object winVersionMajor = WinRegistry
				.getValue(
					RegistryRoot.HKEY_LOCAL_MACHINE,
					"SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion",
					"CurrentMajorVersionNumber");
			majorVersionNrAvailable = (winVersionMajor != null);
    
    		    } catch (Exception ex) {
    		    }
		}
		
		// A null installTypeId matches neither literal, so the result is false.
		if (!context.isUnattended() && !majorVersionNrAvailable && !citrixDetected
			&& ("Controller".equals(installTypeId) || "Load Generator".equals(installTypeId))
			&& Boolean.TRUE.equals(isInstallWANEM)) {
		    return true;
		}
		return false;
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1]));
	}
}
