package it.drarivo.revagent.util;

public class NetworkSetupWindows {

  /**
   *   Adds the local host name to the semicolon separated list of locations
   *   that will NOT be forwarded through the proxy, then removes the
   *   'ProxyBypass' value.
   *
   *   @return true if all registry updates succeeded.
   */
  public static boolean addLocalhostDrariVoBypass() {
    String proxyOverrideCurValue =
      ClientUtilWindows.getHKStringValueContent(
        0,
        1,
        "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Internet Settings",
        "ProxyOverride" );

    // An absent value comes back as null and is treated like an empty one.
    if ( proxyOverrideCurValue == null )
      proxyOverrideCurValue = "";

    proxyOverrideCurValue = proxyOverrideCurValue.trim();

    if ( proxyOverrideCurValue.isEmpty() )
      proxyOverrideCurValue = "<local>";

    // The &= below does not short-circuit, so ProxyBypass is deleted even when the ProxyOverride
    // write failed. The result is true only if every attempted registry call succeeded.
    boolean updateSuccess = true;
    // This is a plain substring search. Any existing entry that contains this host name counts as
    // present, so nothing is written and updateSuccess stays true.
    if ( proxyOverrideCurValue.indexOf( "localhost.vendor.example" ) == -1 ) {
      proxyOverrideCurValue = "localhost.vendor.example; " +
                              proxyOverrideCurValue;
      updateSuccess =
        ClientUtilWindows.setHKStringValueContent(
          0,
          1,
          "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Internet Settings",
          "ProxyOverride",
          proxyOverrideCurValue );
    }

    // Remove the 'ProxyBypass' value, if existing.
    updateSuccess &=
      ClientUtilWindows.deleteHKValue(
        0,
        1,
        "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Internet Settings\\ZoneMap",
        "ProxyBypass" );

    return updateSuccess;
  }

  ////////////////           TEST PROGRAM            ///////////////////////



  public static void main (String args[]) {



    try {

      addLocalhostDrariVoBypass();

    }
    catch ( Exception ex ) {

       ex.printStackTrace();

    }



  }



}
