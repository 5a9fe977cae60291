/*
 * A MessageDigest that forwards every reset and update to each wrapped digest, so that one pass
 * over the data feeds all algorithms at once.
 */
package com.install4j.codesign.macos;

import java.security.MessageDigest;
import java.util.List;

public class MultiDigest extends MessageDigest {
    private final MessageDigest[] digests;

    public MultiDigest(List<MessageDigest> digests) {
        super("MULTIPLE_ALGORITHMS");
        this.digests = digests.toArray(digests.toArray(new MessageDigest[0]));
    }

    @Override
    public void engineReset() {
        for (MessageDigest digest : digests) {
            digest.reset();
        }
    }

    @Override
    public void engineUpdate(byte b) {
        for (MessageDigest digest : digests) {
            digest.update(b);
        }
    }

    @Override
    public void engineUpdate(byte[] byteArray, int startPos, int len) {
        // The same byte range goes to every wrapped digest, in the order the list gave them.
        for (MessageDigest digest : digests) {
            digest.update(byteArray, startPos, len);
        }
    }

    @Override
    public byte[] engineDigest() {
        return new byte[0];
    }
}
