package com.belbeno.nexpose.install4j;

/**
 * The LinuxDistroEnum enum is used to identify the systems currently supported
 * by this product.
 * 
 */
public enum LinuxDistroEnum
{
  /**
   * Each constant carries the text returned by getOSName; KALI's is lowercase, unlike the rest.
   */
  UBUNTU("Ubuntu"),
  CENTOS("CentOS"),
  FEDORA("Fedora"),
  DEBIAN("Debian"),
  KALI("kali"),
  RHEL("Red Hat"),
  SUSE("SuSE");

  /**
   * This string represents the Red Hat Enterprise Linux string value to
   * identify Red Hat Enterprise Linux in the OS dump.
   */
  public static String ms_RHELEnterprise = "Enterprise Linux";

  /**
   * The name of the OS.
   */
  private String m_osName;

  /**
   * This method returns the OS name for the OS.
   * 
   * @return The name of the OS.
   */
  public String getOSName()
  {
    return m_osName;
  }

  /**
   * Runs once per constant when the enum class initialises.
   */
  private LinuxDistroEnum(String name)
  {
    m_osName = name;
  }
}
