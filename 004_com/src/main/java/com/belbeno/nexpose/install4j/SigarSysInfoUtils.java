package com.belbeno.nexpose.install4j;

import com.belbeno.nexpose.install4j.exceptions.InstallerInfoGatheringException;

import org.hyperic.sigar.Sigar;
import org.hyperic.sigar.SigarException;
import org.hyperic.sigar.SysInfo;

/**
 * Retrieves system information.
 */
public class SigarSysInfoUtils implements IOSSystemUtils {
	
	/**
	 * Gathered once at construction. Every getter reads from this snapshot.
	 */
	private SysInfo m_sysInfo = null;
	private IInstallerLogger m_logger;
	private static final String ms_Linux = "Linux";
	private static final String ms_UnknownError = "Unknown";
	
	public SigarSysInfoUtils(IInstallerLogger logger) throws SigarException {
		//Delegate action
		this(getSysInfo(), logger);
	}
	
	/**
	 * Binds a local logger for system information
	 * @param sysInfoImpl the gathered system information
	 * @param logger an initialized IInstallerLogger
	 */
	public SigarSysInfoUtils(SysInfo sysInfoImpl, IInstallerLogger logger) {
		
		if (logger == null) {
			throw new IllegalArgumentException("Logger cannot be null");
		}
		
		if (sysInfoImpl == null){
			throw new IllegalArgumentException("The System information cannot be null");
		}
		
		m_logger = logger;
		m_sysInfo = sysInfoImpl;
	}
	
	/**
	 * Attempts to retrieve the operating system's chip architecture
	 * @return the architecture reported by Sigar, possibly null
	 */
	@Override
	public final String getArchitecture() {
		return m_sysInfo.getArch();
	}
	
	/**
	 * Convenience method for determining the chip architecture
	 * @return true If the architecture is of the 64 bit variety, otherwise false.
	 */
	@Override
	public final boolean is64BitArchitecture() {
		if (getArchitecture() == null) {
			throw new InstallerInfoGatheringException("Could not determine the chipset architecture.");
		}
		// The comparison ignores case, so "x86_64" and "amd64" also count.
		return getArchitecture().equalsIgnoreCase("X86_64") || getArchitecture().equalsIgnoreCase("AMD64");
	}
	
	@Override
	public final String getOSName() {
		return m_sysInfo.getName();
	}
	
	@Override
	public final String getVendor() {
		
		//Kali is detected from the version string and reported as the vendor.
		String vendor = m_sysInfo.getVendor();
		
		if (m_sysInfo.getVersion().contains(LinuxDistroEnum.KALI.getOSName())) {
			vendor = LinuxDistroEnum.KALI.getOSName();
		}
		
		return vendor;
		
	}
	
	@Override
	public final String getVendorVersion() {
		return m_sysInfo.getVendorVersion();
	}
	
	@Override
	public final String getVersion() {
		return m_sysInfo.getVersion();
	}
	
	/**
	 * Determines if the Linux Kernel is supported. 
	 *
	 * @return TRUE if the Linux Kernel is supported
	 */
	@Override
	public final boolean isSupportedLinuxKernelVersion() {
		
		//FALSE is a safe default.
		boolean supported = false;
		// Non-Linux systems return false without parsing the version.
		if (isLinux()) {
			String kernelVersion = getVersion();
			
			//Split on "." so we can check the 1st and 2nd substrings only
			String []values = kernelVersion.split("\\.");
			
			//There need to be at least two values in order to drill down to the minor
			//kernel version.
			if (values.length < 2) {
				// A version with no dot, such as "3", is rejected rather than reported as
				// unsupported.
				throw new InstallerInfoGatheringException("The Linux Kernel version provided is invalid.");
			}
			
			// "2.6.32", "3.10.0" and "5.10.0" give true, while "2.4.21" gives false.
			if ((values[0] != null && values[1] != null)) {
				//2.6 is the minimum
				if (values[0].contentEquals("2") && values[1].contentEquals("6")) {
					supported = true;
				} else if (values[0].matches("\\d+") && Integer.parseInt(values[0]) >= 3) { //Any 3.xxx or later release should be supported
					supported = true;
				}
			}
			
		}
		
		return supported;
	}

	@Override
	public final Object[] getDistroName() {
		
		if (getVendor() == null || getVendorVersion() == null) {
			m_logger.logInfo(this, "Failed to get the OS Vendor and Vendor Version of the local operating system.");
			// Still a single element, "Unknown Unknown", so callers always get one name.
			return new Object[]{ms_UnknownError + " " + ms_UnknownError};
		}
		return new Object[]{getVendor() + " " + getVendorVersion()};
	}
	
	@Override
	public final boolean isUbuntu() {
		return getVendor().equalsIgnoreCase(LinuxDistroEnum.UBUNTU.getOSName());
	}
	
	@Override
	public final boolean isKali() {
		return getVersion().contains(LinuxDistroEnum.KALI.getOSName());
	}

	@Override
	public final boolean isRHEL() {
		// Needs both the RHEL vendor and the enterprise marker in the vendor version. The version
		// check ignores case.
		return (getVendor().equalsIgnoreCase(LinuxDistroEnum.RHEL.getOSName()) && getVendorVersion().toLowerCase().contains(LinuxDistroEnum.ms_RHELEnterprise.toLowerCase()));
	}
	
	@Override
	public final boolean isSLES() {
		return getVendor().equalsIgnoreCase(LinuxDistroEnum.SUSE.getOSName());
	}
	
	@Override
	public final boolean isDebian() {
		return getVendor().equalsIgnoreCase(LinuxDistroEnum.DEBIAN.getOSName());
	}
	
	@Override
	public final boolean isCentOS() {
		return getVendor().equalsIgnoreCase(LinuxDistroEnum.CENTOS.getOSName());
	}

	@Override
	public final boolean isLinux() {
		
		if (getOSName() == null) {
			throw new InstallerInfoGatheringException("Could not gather operating system information.");
		}
		
		// Exact match on "Linux", ignoring case.
		return getOSName().equalsIgnoreCase(ms_Linux);
	}
	
	/**
	 * Convenience method for instantiating the relevant System and JVM information for the use of evaluating
	 * the runtime specifics.
	 * @return An initialized SysInfo object.
	 * @throws SigarException General error thrown by Sigar.
	 */
	private static SysInfo getSysInfo() throws SigarException {
		// Any gathering failure propagates as SigarException to the one-argument constructor.
		final Sigar sigar = new Sigar();
		
		//Initialize the system info.
		final SysInfo sysInfo = new SysInfo();
		try {
			sysInfo.gather(sigar);
		} catch (UnsatisfiedLinkError e) {
			// No native Sigar library serves this platform.
			throw new SigarException(e.toString());
		} finally {
			sigar.close();
		}
		
		return sysInfo;
	}
}
