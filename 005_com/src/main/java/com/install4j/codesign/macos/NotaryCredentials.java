/*
 * Holds notarization credentials in one of three forms: an Apple ID with a password, a stored
 * keychain profile, or an API key with its issuer and key file. Fields that the chosen form does
 * not use are null.
 */
package com.install4j.codesign.macos;

import java.io.File;

public class NotaryCredentials {
    private static final String PROFILE_PREFIX = "@profile:";

    public enum AuthType {
        PASSWORD,
        KEYCHAIN_PROFILE,
        API_KEY
    }

    private final AuthType authType;
    /**
     * The Apple ID or the profile name, depending on authType.
     */
    private final String secret;
    private final String password;
    private final String apiKeyId;
    private final String apiIssuer;
    private final File apiKeyFile;


    public NotaryCredentials(String user, String password) {
        // A user such as "@profile:ci" selects KEYCHAIN_PROFILE with secret "ci". Any other user,
        // including null, gives a PASSWORD login whose secret is the user itself.
        this.authType = isProfileReference(user) ? AuthType.KEYCHAIN_PROFILE : AuthType.PASSWORD;
        this.secret = authType == AuthType.KEYCHAIN_PROFILE ? user.substring(PROFILE_PREFIX.length()) : user;
        this.password = password;
        this.apiKeyId = null;
        this.apiIssuer = null;
        this.apiKeyFile = null;
    }

    public NotaryCredentials(String apiKeyId, String apiIssuer, File apiKeyFilePath) {
        this.authType = AuthType.API_KEY;
        this.secret = null;
        this.password = null;
        this.apiKeyId = apiKeyId;
        this.apiIssuer = apiIssuer;
        this.apiKeyFile = apiKeyFilePath;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public String getSecret() {
        return secret;
    }

    public String getPassword() {
        return password;
    }

    public String getApiKeyId() {
        return apiKeyId;
    }

    public String getApiIssuer() {
        return apiIssuer;
    }

    public File getApiKeyFile() {
        return apiKeyFile;
    }

    public static boolean isProfileReference(String apple_id) {
        // A null value is never treated as a profile reference.
        return apple_id != null && apple_id.startsWith(PROFILE_PREFIX);
    }
}
