package com.belbeno.nexpose.install4j;

import com.belbeno.os.OSException;

import java.io.IOException;

/**
 * Functions that must exist of any object that intends to handle logic relative to a specific Linux distribution.
 * These are public methods required to handle distribution specific checks.
 * 
 */
public interface ILinuxDistroUtils {
    /**
     * Determines whether a specific package is installed or not.
     * 
     * @param pkgName
     *            The package name whose installation status needs to be retrieved. Cannot be <code>null</code> or empty.
     * 
     * @return <code>true</code> if th package is installed and <code>false</code> if the package isn't installed or
     *         could not be determined.
     * 
     * @throws IOException
     *             In general, when reading data from any process (from stdout).
     * @throws IllegalArgumentException
     *             If any of the inputs are improper.
     */
    boolean isPkgInstalled(String pkgName) throws IOException, OSException;

    /**
     * Determines if SELinux is enabled on the operating system.
     * 
     * <p>
     * The state is not cached; it is checked on each call.
     * 
     * @return <code>true</code> if SELinux is enabled, and <code>false</code> if SELinux is not enabled or if it could
     *         not be determined.
     * 
     * @throws IOException
     *             Thrown when system streams reading the command results throws an exception.
     */
    boolean isSELinuxEnabled() throws IOException, OSException, SELinuxException;

    /**
     * Returns the <code>screen</code> package's name.
     */
    String getScreenPkgName();

    /**
     * Determines whether the screen pkg is installed or not. Package status checking will be handled via <u>apt</u> or
     * <u>rpm</u> packaging format differently. Other packaging formats are not covered here.
     * 
     * @return <code>true</code> if the package is installed, <code>false</code> if the package isn't installed or could
     *         not be determined.
     * 
     * @throws IOException
     *             Thrown when system streams reading the command results throws an exception.
     */
    boolean isScreenInstalled() throws IOException, OSException;

    /**
     * Returns the Libstdc package name.
     * 
     * @return A string representing the Libstdc package name.
     */
    String getLibstdcPkgName();

    /**
     * Determines whether the Libstdc package is installed or not. Package status checking will be handled via <u>apt</u>
     * or <u>
     * rpm</u> packaging format differently. Other packaging formats are not covered here.
     * 
     * @return <code>true</code> if the package is installed, <code>false</code> if the package isn't installed or could
     *         not be determined.
     * 
     * @throws IOException
     *             Thrown when system streams reading the command results throws an exception.
     */
    boolean isLibstdcPkgInstalled() throws IOException, OSException;

    /**
     * Determines whether the SELinux utility package is installed or not.
     * 
     * @return <code>true</code> if the package is installed, <code>false</code> if the package isn't installed or could
     *         not be determined.
     * 
     * @throws IOException
     *             Thrown when system streams reading the command results throws an exception.
     */
    boolean isSELinuxUtilsPkgInstalled() throws IOException, OSException;

    /**
     * Returns the SELinux utility package name.
     * 
     * @return A string representing the SELinux utility package name.
     */
    String getSELinuxUtilsPkgName();
}
