package com.belbeno.nexpose.install4j;

import com.belbeno.os.OSException;

import java.io.File;
import java.io.IOException;

//TODO: We need to handle Debian. We should phase out this class name so as to not have to refactor the code to avoid it.
public class UbuntuDistroUtils extends BaseLinuxDistroUtils {
	
	private static final String ms_selinuxPkgName = "selinux";
	private static final String ms_selinuxUtilsPkgName = "selinux-utils";
	private static final String ms_policyCoreUtilsPkgName = "policycoreutils";
	private static final String ms_getenforceLocation = "/usr/sbin/getenforce";
	private static final String ms_sestatusLocation = "/usr/sbin/sestatus";
	/**
	 * Basic grep syntax, where \( \| \) form the alternation. It is passed to grep with -i.
	 */
	protected static final String ms_selinuxPatternEnabled = "\\(Enforcing\\|Permissive\\)"; //Matched ignoring the case
    protected static final File ms_selinuxConfigFile = new File("/boot/grub/menu.lst");
	private static final String ms_libstdcPkgName = "libstdc++5";					
	protected static final boolean ms_isRedHatBasedLinux = false;

	@Override
	public boolean isPkgInstalled(final String pkgName) throws IOException, OSException {
        // Package checks go through dpkg, so this works on any Debian based distribution.
        return getPackageStatusUsingApt(pkgName, getDpkgFile());
	}

	/**
	 * This method can be run on any Debian distribution and is not restricted to Ubuntu distros.
	 */
	@Override
	public boolean isSELinuxEnabled() throws IOException, OSException, SELinuxException {
		
		boolean isSELinuxInstalled = false;
		
		// Without the selinux package, the check returns false and runs no command.
		if (isPkgInstalled(ms_selinuxPkgName)) {
			String validationApp = "";
			
			// getenforce is preferred. sestatus is the fallback when only policycoreutils is
			// present.
			if (isPkgInstalled(ms_selinuxUtilsPkgName)) {
				validationApp = ms_getenforceLocation;
			} else if (isPkgInstalled(ms_policyCoreUtilsPkgName)) {
				validationApp = ms_sestatusLocation;
			} else {
				throw new SELinuxException("Could not determine if SELinux is enabled.");
			}
			
	        // The pipeline's exit status is grep's, so success means the tool printed Enforcing or
	        // Permissive.
	        String[] commands = new String[]{getShellFile().getAbsolutePath(), "-c", validationApp + " | " + getGrepFile().getAbsolutePath() + " -i '" + getSELinuxPatternEnabled() + "'"};
	        
	        isSELinuxInstalled = InstallerUtils.didCommandExecuteSuccessfully(commands);
		}
		
		return isSELinuxInstalled;
	}
	
	@Override
	public String getLibstdcPkgName() {
		return ms_libstdcPkgName;
	}

	@Override
	public String getSELinuxUtilsPkgName() {
		//TODO: This is for Ubuntu. Kali and Debian may use a different version. Investigate.
		return ms_selinuxUtilsPkgName;
	}

	@Override
	protected File getSELinuxConfigFile() {
		//TODO: This is for Ubuntu but it may not be correct for Kali or Debian. Investigate.
		return ms_selinuxConfigFile;
	}

	@Override
	protected String getSELinuxPatternEnabled() {
		//TODO: This is for Ubuntu. Kali and Debian may use a different version. Investigate.
		return ms_selinuxPatternEnabled;
	}
	
	@Override
	protected boolean isRedHatBasedLinux() {
		return ms_isRedHatBasedLinux;
	}
		
}
