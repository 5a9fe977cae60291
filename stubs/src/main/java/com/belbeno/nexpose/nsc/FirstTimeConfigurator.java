// Stand-in for the security console's FirstTimeConfigurator (the console program is not part of this project; see README, stubs/).
package com.belbeno.nexpose.nsc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Properties;

/** Writes the first administrator into the console's user store, conf/users.properties under the console root. */
public class FirstTimeConfigurator {
    private final File nscRoot;
    private final File nseRoot;

    public FirstTimeConfigurator(File nscRoot, File nseRoot) {
        this.nscRoot = nscRoot;
        this.nseRoot = nseRoot;
    }

    public void createAdminUser(String userName, String fullName, String password, boolean needsActivation)
            throws IOException, NoSuchAlgorithmException {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(salt);
        byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
        Properties users = new Properties();
        users.setProperty(userName + ".fullName", fullName);
        users.setProperty(userName + ".admin", "true");
        users.setProperty(userName + ".salt", HexFormat.of().formatHex(salt));
        users.setProperty(userName + ".password", HexFormat.of().formatHex(hash));
        users.setProperty(userName + ".needsActivation", Boolean.toString(needsActivation));
        users.setProperty(userName + ".engineRoot", nseRoot.getAbsolutePath());
        File conf = new File(nscRoot, "conf");
        conf.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(conf, "users.properties"))) {
            users.store(out, "console users");
        }
    }
}
