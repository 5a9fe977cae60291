package com.belbeno.nexpose.install4j;

import com.belbeno.util.ExceptionUtils;

import org.hyperic.sigar.Mem;
import org.hyperic.sigar.Sigar;
import org.hyperic.sigar.SigarException;

/**
 * Reads total RAM once at construction and compares it with a required minimum.
 */
public class SigarUtils {
	private boolean m_minimumRAMFound = false;
	private long m_totalRAM = -1;
	private IInstallerLogger m_logger;
	/**
	 * In megabytes, like the RAM total. With a minimum of 4096, a reported 3968 or more passes.
	 */
	private static int RAM_TOLERANCE = 128;
	
	/**
	 * Attempts to get the total RAM on the system. Sigar failures are logged.
	 * @throws IllegalArgumentException if the minimum memory is less than 0.
	 * @throws IllegalArgumentException if the IInstallerLogger is null.
	 */
	public SigarUtils(long minimumRAM, IInstallerLogger logger){
		
		if (minimumRAM < 0) {
			throw new IllegalArgumentException("Minimum memory must be greater than 0");
		}
		
		if (logger == null) {
			throw new IllegalArgumentException("Logger cannot be null");
		}
		
		m_logger = logger;
		
		Sigar sigar = new Sigar();
		try {
			Mem mem = sigar.getMem();
			// If no memory data comes back, the total stays -1 and the minimum is reported as not
			// found.
			if (mem != null){
				m_totalRAM = mem.getRam();
				// The reported memory may be slightly less than the installed amount, so a tolerance is allowed.
				if (m_totalRAM >= (minimumRAM - RAM_TOLERANCE)) { 
					m_minimumRAMFound = true;
				}
			}
		} catch (SigarException | UnsatisfiedLinkError e) {
			// On failure (also when no native Sigar library serves this platform) the total stays -1
			// and the minimum is reported as not found.
			m_logger.logError(this, ExceptionUtils.getStackTraceAsString(e));
		} finally {
			sigar.close();
		}
	}
	
	/**
	 * The total amount of RAM reported in Megabytes.
	 * @return the amount of RAM or -1
	 */
	public final long getTotalRAM() {
		return m_totalRAM;
	}
	
	/**
	 * Using the passed in minimum memory the instance of this object determines if if the minimum was found.
	 * @return True if the recommended minimum RAM requirements are met.
	 */
	public final boolean isMinimumRAMFound(){
		return m_minimumRAMFound;
	}
}
