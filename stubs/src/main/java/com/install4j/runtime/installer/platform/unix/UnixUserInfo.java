// Stand-in for the installer runtime's UnixUserInfo (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.platform.unix;

public class UnixUserInfo {
    public static final String ROOT_USER = "root";

    public static boolean isAdminUser() {
        return ROOT_USER.equals(System.getProperty("user.name"));
    }
}
