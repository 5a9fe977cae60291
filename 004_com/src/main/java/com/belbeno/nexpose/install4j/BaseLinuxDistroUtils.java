package com.belbeno.nexpose.install4j;

import com.belbeno.io.IOTools;
import com.belbeno.os.OSException;
import com.belbeno.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Set;

/**
 * This class is used to handle logic necessary to perform certain tasks.
 * 
 * The manner in which packages are stored and handled is different amongst various flavors of Linux. In general, there
 * should be an implementation of this class, which can manage the easier tasks or provide pre-set values. It is intended
 * to most easily handle cases such as default executable locations or the names of a specific package.
 * <p>
 * 
 * The following should be typical implementation behavior:
 * <ol>
 * <li> isSELinuxEnabled: For a Red Hat-based Linux, there are several different ways to determine if SELinux is
 * enabled.
 * <li> getSELinuxUtilsPkgName: For a Red Hat-based Linux, using a certain command to get SELinux status is predicated on
 * which package is installed. The name of this package must be retrieved here.
 * <li> getLibstdcPkgName: The differences between each Libstdc package is mainly in its name. Each Libstdc package may
 * contain different version numbers, architectures or other non-standard parts of the name, but for this installer,
 * simply looking to see if Libstdc is installed regardless of the version.
 * <li> isPkgInstalled: In general, way that a distro keeps track of packages or how one can learn if a certain package
 * is installed may be different for each OS. In a certain situation, there may be a supported path and executable on
 * OS's as well as only a pattern by which one could parse data out in order to determine package status.
 * <li> Executable Locations: If one cannot determine the location to a specific executable or that executable's location
 * may be different for other systems, there are implementations that handle locating these common executables for other
 * subclasses to more easily retrieve them.
 * </ol>
 * 
 */
public abstract class BaseLinuxDistroUtils implements ILinuxDistroUtils {

    /**
     * The same package name applies to every distribution, since the shown subclasses do not
     * override getScreenPkgName.
     */
    protected static final String ms_screenPkgName = "screen";
    
    /**
     * The location of the shell executable on the system.
     */
    protected static final File ms_shellFile = new File("/bin/sh");
    /**
     * The location of the rpm executable on the system.
     */
    protected static final File ms_rpmFile = new File("/bin/rpm");
    /**
     * The location of the grep executable on the system.
     */
    protected static final File ms_grepFile = new File("/bin/grep");
    /**
     * The location of the dpkg executable on the system.
     */
    protected static final File ms_dpkgFile = new File("/usr/bin/dpkg");

    /** Represents the opening bracket used when generating the pattern string. */
    private static final String ms_openingBracket = "(";
    /** Represents the closing bracket used when generating the pattern string. */
    private static final String ms_closingBracket = ")";
    /** Represents the pipe separator used between entries in the pattern string. */
    private static final String ms_pipeSeparator = "|";

    /**
     * Generates a pattern used by grep to parse for any of the strings contained in the list input into this method.
     * 
     * @param set
     *            Cannot be <code>null</code> or empty.
     * @return The resulting expression generated from all the element in the set.
     */
    public String generatePattern(Set<String> set) {
        // A null set is rejected outright rather than producing an empty pattern.
        if (set == null) {
            throw new IllegalArgumentException("The set of strings cannot be null.");
        }

        // An empty set is also rejected, because it would yield "()", a group with no
        // alternatives.
        if (set.isEmpty()) {
            throw new IllegalArgumentException("Cannot create a pattern based on an empty array.");
        }

        StringBuilder pattern = new StringBuilder();

        pattern.append(ms_openingBracket);
        // Elements are joined as given, in the set's iteration order. For example, {"a", "b"}
        // becomes "(a|b)". An unescaped "(", "|" and ")" act as grouping and alternation in
        // extended regular expressions (grep -E), but are literal characters in basic grep syntax.
        pattern.append(StringUtils.join(set.toArray(), ms_pipeSeparator));
        pattern.append(ms_closingBracket);

        return pattern.toString();
    }

    /**
     * Determines whether a specific package is installed or not. The installation of a package will be determined using
     * the <u>rpm</u> app.
     * 
     * @param pkgName
     *            The package name whose installation status needs to be retrieved. Cannot be <code>null</code> or empty.
     * @param rpmFile
     *            The file representing the rpm app.
     * 
     * @return <code>true</code> if th package is installed and <code>false</code> if the package isn't installed or
     *         could not be determined.
     * 
     * @throws IOException
     *             In general, when reading data from any process (from stdout).
     * @throws IllegalArgumentException
     *             If any of the inputs are improper.
     */
    public boolean getPackageStatusUsingRPM(String pkgName, File rpmFile) throws IOException, OSException {
        if (pkgName == null) {
            throw new IllegalArgumentException("The pkgName cannot be null.");
        }

        // The name is passed to rpm as its own argument, not through a shell. It is still checked
        // with the same rule used for the dpkg query, so both lookups accept the same names.
        if (!isSafePackageName(pkgName)) {
            throw new IllegalArgumentException("Invalid shell characters found in the package name " + pkgName + ".");
        }

        // A missing rpm executable throws instead of returning false. Callers on a system without
        // rpm therefore get an exception, not "not installed".
        if (rpmFile == null || !rpmFile.exists()) {
            throw new IllegalArgumentException("Could not get the rpm executable file required to determine if package is installed.");
        }

        // rpm is a Red Hat package to manage Linux type distributions
        return InstallerUtils.didCommandExecuteSuccessfully(new String[] { rpmFile.getAbsolutePath(), "-q", pkgName });
    }

    /**
     * Determines whether a specific package is installed or not. The installation of a package will be determined using
     * the <u>
     * dpkg</u> app.
     * 
     * @param pkgName
     *            The package name whose installation status needs to be retrieved. Cannot be <code>null</code> or empty.
     * @param dpkgFile
     *            The file representing the dpkg app.
     * 
     * @return <code>true</code> if th package is installed and <code>false</code> if the package isn't installed or
     *         could not be determined.
     * 
     * @throws IOException
     *             In general, when reading data from any process (from stdout).
     * @throws IllegalArgumentException
     *             If any of the inputs are improper.
     */
    public boolean getPackageStatusUsingApt(String pkgName, File dpkgFile) throws IOException, OSException {
        if (pkgName == null) {
            throw new IllegalArgumentException("The pkgName cannot be null.");
        }

        // This check matters here because the package name is spliced into a command line that
        // "/bin/sh -c" interprets.
        if (!isSafePackageName(pkgName)) {
            throw new IllegalArgumentException("Invalid shell characters found in the package name " + pkgName + ".");
        }

        if (dpkgFile == null || !dpkgFile.exists()) {
            throw new IllegalArgumentException("Could not get the dpkg executable file required to determine if package is installed.");
        }

        // dpkg is a Linux package manager
        // Though dpkg has a -s option to get the package status, the output status is not enough to draw the conclusion.
        // To determine if a package is correctly installed on the system, one has to see if the state of the package is
        // ii.
        // The pipe is run through the shell, since a process started directly does not interpret it.
        return InstallerUtils.didCommandExecuteSuccessfully(new String[] { getShellFile().getAbsolutePath(), "-c", dpkgFile.getAbsolutePath() + " -l " + pkgName + " | " + getGrepFile().getAbsolutePath() + " '^ii'" });
    }

    /**
     * Determines if SELinux is enabled on the operating system.
     * 
     * <p>
     * Note: This method can only be used on a Red Hat based Linux operating system. For other Linux flavors, the state
     * of SELinux cannot be determined by simply viewing a configuration file.
     * 
     * <p>
     * The state is not cached; the configuration file is read on each call.
     * 
     * @param selinuxConfigFile
     *            Represents the SELinux configuration file that depending on the current setting, specifies if SELinux
     *            is either enabled or disabled on the operating system.
     * 
     * @return <code>true</code> if SELinux is enabled, and <code>false</code> if SELinux is not enabled.
     * 
     * @throws IOException
     *             Thrown when first opening the file from which to read.
     * @throws IllegalArgumentException
     *             Thrown when passing a null object as the file.
     */
    public boolean isSELinuxEnabledOnRedHatBasedLinux(File selinuxConfigFile) throws IOException {
        // Only a null file is an error. A file that does not exist is treated as "disabled" below.
        if (selinuxConfigFile == null) {
            throw new IllegalArgumentException("The SELinux configuration file cannot be null");
        }
        boolean isSELinuxEnabled = false;

        // When the configuration file is absent, SELinux is reported as not enabled, with no
        // exception.
        if (selinuxConfigFile.exists()) {
            // The subclass supplies the pattern that marks an enabled state, so the same reading
            // logic serves each Red Hat-based distribution.
            isSELinuxEnabled = IOTools.doesFileContainPattern(selinuxConfigFile, getSELinuxPatternEnabled());
        }

        return isSELinuxEnabled;
    }

    /**
     * Returns the <code>screen</code> package's name.
     */
    @Override
    public String getScreenPkgName() {
        return ms_screenPkgName;
    }

    /**
     * Determines whether the <code>screen</code> package is installed on the system. Package status checking will be
     * handled via <u>apt</u> or <u>
     * rpm</u> packaging format differently. Other packaging formats are not covered here.
     * 
     * @return <code>true</code> if the package is installed, <code>false</code> if the package isn't installed.
     * 
     * @throws IOException
     *             In general, when reading data from any process (from stdout).
     */
    @Override
    public boolean isScreenInstalled() throws IOException, OSException {
        // This method and the two below delegate to the subclass's isPkgInstalled, so the concrete
        // class decides whether rpm or dpkg answers.
        return isPkgInstalled(getScreenPkgName());
    }

    /**
     * Determines whether the Libstdc package is installed on the system. Package status checking will be handled via
     * <u>
     * apt</u> or <u>rpm</u> packaging format differently. Other packaging formats are not covered here.
     * 
     * @return <code>true</code> if the package is installed, <code>false</code> if the package isn't installed or could
     *         not be determined.
     * 
     * @throws IOException
     *             In general, when reading data from any process (from stdout).
     */
    @Override
    public boolean isLibstdcPkgInstalled() throws IOException, OSException {
        return isPkgInstalled(getLibstdcPkgName());
    }

    /**
     * Determines whether the SELinux utility package is installed on the system. Package status checking will be handled
     * via <u>apt</u>
     * or <u>rpm</u> packaging format differently. Other packaging formats are not covered here.
     * 
     * @return <code>true</code> if the package is installed, <code>false</code> if the package isn't installed or could
     *         not be determined.
     * 
     * @throws IOException
     *             In general, when reading data from any process (from stdout).
     */
    @Override
    public boolean isSELinuxUtilsPkgInstalled() throws IOException, OSException {
        return isPkgInstalled(getSELinuxUtilsPkgName());
    }

    /**
     * Gets the file for the location of the SELinux configuration file (used only for Red Hat based distributions).
     * 
     * @return The file that represents the configuration on the system.
     */
    protected abstract File getSELinuxConfigFile();

    /**
     * Gets the pattern that describes the string resembling that SELinux is enabled on the system.
     * 
     * @return The pattern describing an enabled state of SELinux.
     */
    protected abstract String getSELinuxPatternEnabled();

    /**
     * Determines whether the old selinux configuration file should be used or not. For Red Hat-based systems, the method
     * should return <code>true</code> and for everything else, it should return <code>false</code>.
     * 
     * <p>
     * For Red Hat-based systems, a file is found by browsing to a specific location. On a different Linux version, the
     * state of SELinux must be determined through querying a package manager.
     * 
     * @return <code>true</code> if the selinux config file should be used to by default enable or disable SELlinux,
     *         <code>false</code> otherwise
     * 
     */
    protected abstract boolean isRedHatBasedLinux();

    /**
     * Determines if a specific package's name is safe for base bash usage.
     * 
     * @param pkgName
     *            The name of the package.
     * 
     * @return <code>true</code> if the package's name is safe for usage, <code>false</code> otherwise.
     */
    protected boolean isSafePackageName(String pkgName) {
        // A null name throws here instead of being reported as unsafe.
        if (pkgName == null) {
            throw new IllegalArgumentException("The package name cannot be null");
        }
        // Delete allowable special characters.
        pkgName = pkgName.replace("+", "");
        // "+" and "." are removed only on this local copy for the check. The caller keeps using
        // the original name. For example, "compat-libstdc++-33.i386" is checked as
        // "compat-libstdc-33i386".
        pkgName = pkgName.replace(".", "");

        // Make sure none of the remaining characters are special and
        // unsafe for bash.
        return IOTools.isSafeFileString(pkgName);
    }

    /**
     * Returns the rpm executable file location for this system.
     */
    protected File getRPMFile() {
        // These getters are overridable so a subclass can point to other locations. The shell
        // commands built in this class read the shell and grep paths through them.
        return ms_rpmFile;
    }

    /**
     * Returns the grep executable file location for this system.
     */
    protected File getGrepFile() {
        return ms_grepFile;
    }

    /**
     * Returns the dpkg executable file location for this system.
     */
    protected File getDpkgFile() {
        return ms_dpkgFile;
    }

    /**
     * Returns the shell executable file location for this system.
     */
    protected File getShellFile() {
        return ms_shellFile;
    }
}
