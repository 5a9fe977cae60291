// Stand-in for the git-server installer's PasswordGenerator (not part of this project; see README, stubs/):
// a random password for the service account.
package com.atlassian.bitbucket.installer;

import java.security.SecureRandom;

public class PasswordGenerator {
    private static final String CHARACTERS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public static String newPassword() {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            password.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        return password.toString();
    }
}
