package com.belbeno.nexpose.install4j;

import com.belbeno.os.OSException;

import java.io.File;
import java.io.IOException;

/**
 * This class is intended to handle package management and SELinux checking via CentOS. CentOS is intended to operate
 * almost exactly like a Red Hat-based Linux.
 * 
 */
public class CentOSDistroUtils extends BaseLinuxDistroUtils {

    // A file that describes the current state of SELinux for CentOS
    protected static final File ms_selinuxConfigFile = new File("/etc/selinux/config");

    // The dpkg tool
    protected static final File ms_dpkgLocation = new File("/usr/bin/dpkg");

    // The pattern by which to determine SELinux is enabled
    protected static final String ms_selinuxPatternEnabled = "^SELINUX=(permissive|enforcing)";

    // The Libstdc package name for 32-bit Linux.
    protected static final String ms_libstdcPkgName = "compat-libstdc++-33.i386";

    // The SELinux utility package that will determine if SELinux is enabled
    protected static final String ms_selinuxUtilsPkgName = "libselinux-utils";

    // Denotes Red Hat based linux
    protected static final boolean ms_isRedHatBasedLinux = true;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPkgInstalled(String pkgName) throws IOException, OSException {
        // The rpm path comes from getRPMFile(). If that file is missing, an
        // IllegalArgumentException is thrown rather than false being returned.
        return getPackageStatusUsingRPM(pkgName, getRPMFile());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSELinuxEnabled() throws IOException {
        // The configuration file is read on every call. A missing file reports SELinux as not
        // enabled.
        return isSELinuxEnabledOnRedHatBasedLinux(getSELinuxConfigFile());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLibstdcPkgName() {
        // The name carries the ".i386" architecture suffix, so "rpm -q" asks specifically for the
        // 32-bit build of this package.
        return ms_libstdcPkgName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSELinuxUtilsPkgName() {
        return ms_selinuxUtilsPkgName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected File getSELinuxConfigFile() {
        return ms_selinuxConfigFile;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getSELinuxPatternEnabled() {
        return ms_selinuxPatternEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isRedHatBasedLinux() {
        return ms_isRedHatBasedLinux;
    }

}
