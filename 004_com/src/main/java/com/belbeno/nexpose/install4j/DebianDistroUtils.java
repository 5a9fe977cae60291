package com.belbeno.nexpose.install4j;

import com.belbeno.os.OSException;

import java.io.File;
import java.io.IOException;

/**
 * This class is intended to handle package management and SELinux checking via Debian.
 * 
 */
public class DebianDistroUtils extends BaseLinuxDistroUtils {
    // SELinux utility packages (used for SELinux checking)
    private static final String ms_selinuxPkgName = "selinux-basics";
    private static final String ms_selinuxUtilsPkgName = "selinux-utils";
    private static final String ms_policyCoreUtilsPkgName = "policycoreutils";

    // The getenforce binary's location (used for SELinux checking)
    private static final String ms_getenforceLocation = "/usr/sbin/getenforce";

    // The sestatus binary's location (used for SELinux checking)
    private static String ms_sestatusLocation = "/usr/sbin/sestatus";

    // The pattern by which to determine SELinux is enabled (used for SELinux checking)
    protected static String ms_selinuxPatternEnabled = "\\(Enforcing\\|Permissive\\)";

    // A file that describes the current state of SELinux - not used for Debian
    protected static File ms_selinuxConfigFile = new File("/boot/grub/menu.lst");

    // The Libstdc package name for 32-bit Linux
    private static String ms_libstdcPkgName = "libstdc++5";

    // The ia32-libs package name for 32-bit Linux
    protected static String ms_ia32LibsPkgName = "ia32-libs";

    // Denotes Red Hat based linux (not used for Debian)
    protected static boolean ms_isRedHatBasedLinux = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPkgInstalled(String pkgName) throws IOException, OSException {
        // The dpkg query runs through "/bin/sh -c" with a pipe to grep, and the package name is
        // checked before use.
        return getPackageStatusUsingApt(pkgName, getDpkgFile());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSELinuxEnabled() throws IOException, OSException, SELinuxException {
        boolean isSELinuxEnabled = false;

        // only check for SELinux if SELinux packages are installed
        if (isPkgInstalled(ms_selinuxPkgName)) {
            String scriptDependentOnGrub = "";
            // getenforce is preferred when both tools are installed. sestatus is used only when
            // selinux-utils is missing.
            if (isPkgInstalled(ms_selinuxUtilsPkgName)) {
                scriptDependentOnGrub = ms_getenforceLocation;
            } else if (isPkgInstalled(ms_policyCoreUtilsPkgName)) {
                scriptDependentOnGrub = ms_sestatusLocation;
            } else {
                // When the base package is present but neither tool is installed, this throws
                // rather than guessing a state.
                throw new SELinuxException("Could not determine if SELinux is enabled.");
            }
            // enabled when grep finds the enabled pattern in the tool's output
            isSELinuxEnabled = InstallerUtils.didCommandExecuteSuccessfully(new String[] { getShellFile().getAbsolutePath(), "-c", scriptDependentOnGrub + " | " + getGrepFile().getAbsolutePath() + " -i '" + getSELinuxPatternEnabled() + "'" });
        }

        return isSELinuxEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLibstdcPkgName() {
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
     * Determines whether the <u>ia32-libs</u> package is installed on the Debian machine. Package status checking is
     * handled via <u>apt</u>.
     * 
     * @return <code>true</code> if the package is installed, <code>false</code> if the package isn't installed or could
     *         not be determined.
     * 
     * @throws IOException
     *             In general, when reading data from any process (from stdout).
     */
    public boolean isia32LibsPkgInstalled() throws IOException, OSException {
        return isPkgInstalled(getia32LibsPkgName());
    }

    /**
     * Returns the ia32 Libraries package name.
     * 
     * @return A string representing the ia32 Libraries package name.
     */
    public String getia32LibsPkgName() {
        return ms_ia32LibsPkgName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected File getSELinuxConfigFile() {
        // This file is not read on Debian. isSELinuxEnabled in this class queries a tool's output
        // instead.
        return ms_selinuxConfigFile;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getSELinuxPatternEnabled() {
        // The pattern uses basic grep syntax, where \( \| \) group and alternate. Combined with
        // the -i flag, this means "Enforcing" and "enforcing" both match.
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
