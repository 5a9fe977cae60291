/*
 * Decides whether a screen applies. The result is true only on Windows, in an interactive run, and
 * for the Controller or Load Generator installation type. It also requires that no network
 * adapter's display name contains the checked adapter text, and that the registry has no
 * CurrentMajorVersionNumber value. The adapter scan runs first and the registry probe second, and
 * both feed one combined test at the end.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.windows.RegistryRoot;
import com.install4j.api.windows.WinRegistry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class I4jScript_Internal_697 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
		String installationTypeId = (String) context.getVariable("sys.installationTypeId");
		
		boolean citrixDetected = false;
		// detect citrix
		try {
		    // If listing the interfaces throws a SocketException, the exception is discarded and
		    // citrixDetected stays false, so a failed scan does not block the condition.
		    Enumeration<NetworkInterface> enumeration = NetworkInterface
			    .getNetworkInterfaces();
		    while (enumeration.hasMoreElements()) {
			NetworkInterface networkInterface = enumeration.nextElement();
			String name = networkInterface.getDisplayName();
			if (name != null) {
			    // A match does not stop the loop, so every remaining adapter is still scanned.
			    if (name.contains("Citrix PV Ethernet Adapter")) {
				citrixDetected = true;
			    }
			}
		    }
		} catch (SocketException e) {};
	
		// no major version number provided
		boolean majorVersionNrAvailable = false;
		
		if (Util.isWindows()) {
		    // see provided major version number
		    try {
			// A registry error or a missing value leaves majorVersionNrAvailable false. A present
			// value of any type sets it to true.
			Object winVersionMajor = WinRegistry
				.getValue(
					RegistryRoot.HKEY_LOCAL_MACHINE,
					"SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion",
					"CurrentMajorVersionNumber");
			majorVersionNrAvailable = (winVersionMajor != null);
    
    		    } catch (Exception ex) {
    		    }
		}
		
		// equals is called on each literal, so a null installationTypeId matches neither type and
		// the result is false.
		if (Util.isWindows() && !majorVersionNrAvailable && !citrixDetected && !context.isUnattended() && ("Controller".equals(installationTypeId) || "Load Generator".equals(installationTypeId))) {
		    return true;
		}
		return false;
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallerScreen)args[1]));
	}
}
