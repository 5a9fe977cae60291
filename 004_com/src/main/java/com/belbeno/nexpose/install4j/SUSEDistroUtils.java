/*
 * Supplies SUSE settings to BaseLinuxDistroUtils. Package checks use the inherited RPM query, as
 * on RHEL, but isSELinuxEnabled answers false without reading anything, so that method never
 * consults the GRUB menu file or the selinux=1 pattern below. isRedHatBasedLinux reports false.
 */
package com.belbeno.nexpose.install4j;

import com.belbeno.os.OSException;

import java.io.File;
import java.io.IOException;

public class SUSEDistroUtils extends BaseLinuxDistroUtils implements ILinuxDistroUtils {
	
	protected static final File ms_selinuxConfigFile = new File("/boot/grub/menu.lst");
	/**
	 * Holds no regex metacharacters, so it matches only the exact substring selinux=1.
	 */
	protected static final String ms_selinuxPatternEnabled = "selinux=1";
	private static final String ms_libstdcPkgName = "compat-libstdc++";
	protected static final String ms_selinuxUtilsPkgName = "policycoreutils";
	protected static final boolean ms_isRedHatBasedLinux = false;

	@Override
	public boolean isPkgInstalled(final String pkgName) throws IOException, OSException {
		return getPackageStatusUsingRPM(pkgName, getRPMFile());
	}

	@Override
	public boolean isSELinuxEnabled() throws IOException, OSException, SELinuxException {
		//SELinux is always reported as disabled on SUSE
		return false;
	}
	
	@Override
	public String getLibstdcPkgName() {
		return ms_libstdcPkgName;
	}

	@Override
	public String getSELinuxUtilsPkgName() {
		return ms_selinuxUtilsPkgName;
	}

	@Override
	protected File getSELinuxConfigFile() {
		return ms_selinuxConfigFile;
	}

	@Override
	protected String getSELinuxPatternEnabled() {
		return ms_selinuxPatternEnabled;
	}
	
	@Override
	protected boolean isRedHatBasedLinux() {
		return ms_isRedHatBasedLinux;
	}
		
}
