package com.belbeno.nexpose.install4j;

/**
 * This class is not guaranteed to be compatible with other Linux flavors. This 
 * has not been tested, and in a strict sense is incompatible by definition as 
 * it is specifying that it only runs on a set of Linux flavors.
 * 
 */
public interface IOSSystemUtils {
    
    /**
     * Gets the architecture of located on the machine the installer is running on.
     * <p>
     * There may be odd checks that have to be done here, namely just because
     * of the machine displaying x86, does not mean that it is running a 32-bit 
     * OS.
     * 
     * @return The architecture of the system.
     */
    String getArchitecture();

    /**
     * Gets the architecture to see if the machine matches a 64-bit architecture.
     * 
     * @return <code>true</code> if the architecture is 64-bit, <code>false</code> otherwise.
     */
    boolean is64BitArchitecture();
    
    /**
     * System dependent approach to getting the OS name in use.
     * 
     * @return The name of the OS being used.
     */
    String getOSName();
    
    /**
     * System dependent approach to getting the general vendor.  This is used independent of
     * the operating system.
     * @return The general system software vendor.
     */
    String getVendor();

    /**
     * System dependent approach to getting the version of the distro, if
     * and only if it truly is publicized.
     * <p>
     * This is not the same as the version of the Kernel.
     * @return The version of the software vendor referred to by the <i>os.vendor</i>
     */
    String getVendorVersion();
    
    /**
     * The version of the Operating system.  This is accessed using a generic 
     * call and it is not recommended to use this where the raw string is directly
     * displayed to the user without being parsed in any manner.
     * <p>
     * This version cannot be used reliably as one must parse the contents for the 
     * situation.  
     * 
     * @return The version number of the OS.
     */
    String getVersion();
    
    /**
     * Checks the kernel version number using the {@link #getVersion()} method
     * and compares it with the supported kernel versions.
     * 
     * @return <code>true</code> if the version of the kernel is compatible with
     * this installer, <code>false</code> otherwise.
     */
    boolean isSupportedLinuxKernelVersion();
    
    /**
     * Gets the vendor (that publicizes it) and the implemented version.
     * This is the tuple of some vendor and an associated version number.
     */
    Object[] getDistroName();
    
    /**
     * Checks if the system is running Ubuntu.
     * @return <code>true</code> if running Ubuntu; <code>false</code> otherwise
     */
    boolean isUbuntu();
    
    /**
     * Checks if the system is running Kali.
     * @return <code>true</code> if running Kali; <code>false</code> otherwise
     */
    boolean isKali();
    
    /**
     * Checks if the system is running RHEL.
     * @return <code>true</code> if running RHEL; <code>false</code> otherwise
     */
    boolean isRHEL();
    
    /**
     * Checks if the system is running SuSE Linux.
     * @return <code>true</code> if running SuSE Linux; <code>false</code> otherwise
     */
    boolean isSLES();
    
    /**
     * Checks if the system is running Debian.
     * @return <code>true</code> if running Debian; <code>false</code> otherwise
     */
    boolean isDebian();

    /**
     * Checks if the system is running CentOS.
     * @return <code>true</code> if running CentOS; <code>false</code> otherwise
     */
    boolean isCentOS();
    
    /**
     * Checks if the operating system is Linux.
     * @return <code>true</code> if the operating system is Linux, <code>false</code> otherwise.
     */
    boolean isLinux();
  
}
