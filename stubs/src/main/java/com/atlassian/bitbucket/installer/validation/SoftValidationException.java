// Stand-in for the git-server installer's SoftValidationException (not part of this project; see README, stubs/).
package com.atlassian.bitbucket.installer.validation;

import com.atlassian.bitbucket.installer.InstallationException;

public class SoftValidationException extends InstallationException {
    public SoftValidationException(String messageKey) {
        super(messageKey);
    }
}
