/*
 * Adds a fixed local host name to the current user's Windows proxy bypass list, the ProxyOverride
 * value under Internet Settings, and deletes the ProxyBypass value under ZoneMap, both through the
 * native registry calls. main runs this once.
 */
package it.drarivo.riahelper.util;

public class NetworkSetupWindows {

    public static boolean addLocalhostDrariVoBypass() {

        String proxyOverrideCurValue = ClientUtilWindows.getHKStringValueContent(ClientUtilWindows.REG_PORTION_DEFAULT, ClientUtilWindows.HKEY_CURRENT_USER, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Internet Settings", "ProxyOverride");

        if (proxyOverrideCurValue == null)
            proxyOverrideCurValue = "";

        proxyOverrideCurValue = proxyOverrideCurValue.trim();

        // A missing or blank value is replaced by "<local>", so the list that gets written keeps
        // that entry.
        if (proxyOverrideCurValue.isEmpty())
            proxyOverrideCurValue = "<local>";

        boolean updateSuccess = true;

        // Presence is checked by substring. When the name is absent, it is placed in front of the
        // current value with a "; " separator. Example: "*.corp;<local>" becomes the host name,
        // then "; ", then "*.corp;<local>".
        if (proxyOverrideCurValue.indexOf("localhost.vendor.example") == -1) {

            proxyOverrideCurValue = "localhost.vendor.example; " + proxyOverrideCurValue;

            updateSuccess = ClientUtilWindows.setHKStringValueContent(ClientUtilWindows.REG_PORTION_DEFAULT, ClientUtilWindows.HKEY_CURRENT_USER, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Internet Settings", "ProxyOverride", proxyOverrideCurValue);
        }

        // The delete runs even when no write was needed. Its result is combined with &=, so the
        // method returns false if either step reports failure.
        updateSuccess &= ClientUtilWindows.deleteHKValue(ClientUtilWindows.REG_PORTION_DEFAULT, ClientUtilWindows.HKEY_CURRENT_USER, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Internet Settings\\ZoneMap", "ProxyBypass");

        return updateSuccess;
    }

    /**
     * The boolean result is discarded; only exceptions are printed.
     */
    public static void main(String[] args) {

        try {
            addLocalhostDrariVoBypass();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
