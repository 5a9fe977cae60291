/*
 * Supplies Red Hat settings to BaseLinuxDistroUtils. Package checks go through the inherited RPM
 * query, and SELinux state comes from the inherited Red Hat helper, which is given the
 * /etc/selinux/config file. The other getters return fixed package names and the lsb_release path,
 * and isRedHatBasedLinux reports true.
 */
package com.belbeno.nexpose.install4j;

import com.belbeno.os.OSException;

import java.io.File;
import java.io.IOException;

public class RHELDistroUtils extends BaseLinuxDistroUtils {

	protected static final File ms_selinuxConfigFile = new File("/etc/selinux/config");
	/**
	 * Anchored at the start, so text such as SELINUX=enforcing or SELINUX=permissive matches,
	 * while SELINUX=disabled or a commented #SELINUX=enforcing does not.
	 */
	protected static final String ms_selinuxPatternEnabled = "^SELINUX=(permissive|enforcing)";
	private static final String ms_libstdcPkgName = "compat-libstdc++-33.i386";		
	protected static final String ms_selinuxUtilsPkgName = "libselinux-utils";
	protected static final boolean ms_isRedHatBasedLinux = true;
	protected static final String ms_lsbPkgName = "redhat-lsb";
	protected static final String ms_rhelReleasePkgName = "redhat-release";
	protected static final File ms_lsbReleaseFile = new File("/usr/bin/lsb_release");
	
	@Override
	public boolean isPkgInstalled(final String pkgName) throws IOException, OSException {
		return getPackageStatusUsingRPM(pkgName, getRPMFile());
	}

	@Override
	public boolean isSELinuxEnabled() throws IOException {
		return isSELinuxEnabledOnRedHatBasedLinux(getSELinuxConfigFile());
	}
	
	@Override
	public String getLibstdcPkgName() {
		return ms_libstdcPkgName;
	}

	@Override
	public String getSELinuxUtilsPkgName() {
		return ms_selinuxUtilsPkgName;
	}
	
	public String getLsbReleasePkgName() {
		return ms_lsbPkgName;
	}
	
	public String getrhelReleasePkgName() {
		return ms_rhelReleasePkgName;
	}
	
	public File getLsbReleaseFile() {
		return ms_lsbReleaseFile;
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
