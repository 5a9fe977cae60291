package org.jalvirix.install4j.donate;

/** The donation server's answer to payment/getStatus; PENDING means: ask again. */
public enum TransactionStatus {
    PENDING, CANCELED, FAILED, DONE
}
