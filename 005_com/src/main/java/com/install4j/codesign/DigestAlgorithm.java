package com.install4j.codesign;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * A checksum and signature digest: its Java name, its size in bytes and its algorithm OID.
 */
public enum DigestAlgorithm {
    MD5("MD5", 16, new ASN1ObjectIdentifier("1.2.840.113549.2.5")),
    SHA1("SHA-1", 20, new ASN1ObjectIdentifier("1.3.14.3.2.26")),
    SHA2("SHA-256", 32, new ASN1ObjectIdentifier("2.16.840.1.101.3.4.2.1"));

    private final String javaName;
    private final int checksumSize;
    private final ASN1ObjectIdentifier oid;

    DigestAlgorithm(String javaName, int checksumSize, ASN1ObjectIdentifier oid) {
        this.javaName = javaName;
        this.checksumSize = checksumSize;
        this.oid = oid;
    }

    public String getJavaName() {
        return javaName;
    }

    public int getChecksumSize() {
        return checksumSize;
    }

    public ASN1ObjectIdentifier getOid() {
        return oid;
    }
}
