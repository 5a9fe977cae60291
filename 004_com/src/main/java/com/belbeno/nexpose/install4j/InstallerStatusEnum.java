package com.belbeno.nexpose.install4j;

/**
 * Enumeration used to capture different 
 * status results for the installer 
 *
 */
public enum InstallerStatusEnum {
    NOT_LAUNCHED(0),
    LAUNCH_FAILED(100),
    LAUNCH_TIMED_OUT(101),
    LAUNCH_EXITED(102),
    LAUNCH_FINISHED(0),
    INSTALLER_CANCELLED(103),
    INSTALLER_FAILED(1),
    SUCCESS(0);
    
    /**
     * NOT_LAUNCHED, LAUNCH_FINISHED and SUCCESS all map to 0, so the value alone cannot tell them
     * apart. The -1 initializer is always overwritten by the constructor.
     */
    private int m_status = -1;
    
    public int getStatusValue() {
        return m_status;
    }

    InstallerStatusEnum(int status) {        
        m_status = status;
    }       
}
