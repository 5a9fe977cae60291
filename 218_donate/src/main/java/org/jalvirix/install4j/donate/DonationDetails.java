package org.jalvirix.install4j.donate;

import org.jalvirix.storage.TypeRef;

/** The donation server's answer to payment/getDonationScreenDetails. */
public class DonationDetails {
    public static final TypeRef<DonationDetails> TYPEREF = new TypeRef<DonationDetails>() {
    };

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
