/*
 * Wraps a CertificateInfo as a table row keyed by CertificateColumn. fromCertificates builds one
 * row per certificate in list order, and getValue answers each column from the matching getter.
 */
package com.install4j.gui.views.certificate;

import com.welneria.internal.gui.table.model.EnumRow;
import com.install4j.security.certificates.CertificateInfo;

import java.util.List;
import java.util.stream.Collectors;

public class CertificateRowModel extends EnumRow<CertificateColumn> {
    private CertificateInfo certificate;

    public static List<CertificateRowModel> fromCertificates(List<CertificateInfo> certificates) {
        return certificates.stream().map(CertificateRowModel::new).collect(Collectors.toList());
    }

    public CertificateRowModel(CertificateInfo certificate) {
        this.certificate = certificate;
    }

    public CertificateInfo getCertificate() {
        return certificate;
    }

    @Override
    protected Object getValue(CertificateColumn key) {
        // The switch expression must cover every CertificateColumn constant, so adding a column
        // fails to compile until a case is added here. NOT_BEFORE and NOT_AFTER are the columns
        // declared with type Date.
        return switch (key) {
            case LABEL -> certificate.getLabel();
            case SUBJECT -> certificate.getSubject();
            case ISSUER -> certificate.getIssuer();
            case NOT_BEFORE -> certificate.getNotBefore();
            case NOT_AFTER -> certificate.getNotAfter();
            case SERIAL -> certificate.getSerial();
        };
    }

    @Override
    protected Class<CertificateColumn> getKeyClass() {
        return CertificateColumn.class;
    }
}
