// Stand-in for the desktop tool's macOS CMS signer (code-signing library not in the tree; see README). Compile only.
package com.install4j.codesign.macos;

import com.install4j.codesign.SigningException;

import java.io.IOException;
import java.net.URL;

public interface MacSigner {
    MacKeyHolder getKeyHolder();

    /** A detached CMS signature over the digest, time-stamped when a time-stamp URL is given. */
    byte[] createCmsSignature(byte[] digest, URL timestampUrl) throws SigningException, IOException;
}
