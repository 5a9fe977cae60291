/*
 * Writes a signed or unsigned PKG archive as a fixed binary header, a deflate-compressed XML table
 * of contents (TOC), and a heap. Entry bytes stream into a temporary heap file while the TOC
 * element tree grows in memory. startDirectory/endDirectory calls must be balanced, and each
 * openEntry stream must be closed before the next is written. When close runs, it checksums the
 * compressed TOC and optionally signs that checksum. It then writes the header, TOC, checksum,
 * signatures and finally the heap file contents. The heap's first bytes are reserved for the
 * checksum and signatures, so entry offsets shift once the signature sizes are known.
 */
package com.install4j.pkg;

import com.welneria.internal.codec.Hex;
import com.welneria.internal.util.ProgressListener;
import com.exe4j.Logger;
import com.install4j.builder.compression.Compressor;
import com.install4j.codesign.DigestAlgorithm;
import com.install4j.codesign.KeyAccessException;
import com.install4j.codesign.Keychain;
import com.install4j.codesign.SigningException;
import com.install4j.codesign.macos.MacKeyHolder;
import com.install4j.codesign.macos.MacSigner;
import com.install4j.runtime.installer.helper.launching.UncloseableOutputStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.DigestOutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.DeflaterOutputStream;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

class XarWriter implements AutoCloseable {
    private final DataOutputStream dataStream;
    private final OutputStream out;
    private final File heapFile;
    /**
     * Next free heap offset as recorded in the TOC. It starts past the checksum reservation and
     * advances by each entry's archived (possibly compressed) byte count.
     */
    private long heapOffset = 0;

    /**
     * Matches the bytes written by close: 4 + 2 + 2 + 8 + 8 + 4 = 28.
     */
    private static final int HEADER_SIZE = 28;

    private static final short FORMAT_VERSION = 1;

    private final Element root = new Element("xar");

    /**
     * Element that new file elements are appended to: the toc element, or the file element of the
     * innermost open directory.
     */
    private Element current;

    /**
     * Each file or directory gets the next id, starting at 1.
     */
    private int nextFileId = 1;

    private final MacSigner signer;
    private final DigestAlgorithm options;
    private final Compressor compressor;
    private final Logger logger;
    private final ProgressListener progressListener;

    public XarWriter(OutputStream outputStream, File tmpDir, MacSigner signer, DigestAlgorithm options, ProgressListener progressListener, Compressor compressor, Logger logger) throws IOException {
        this.dataStream = new DataOutputStream(outputStream);
        heapFile = File.createTempFile("xar", ".heap", tmpDir);
        this.signer = signer;
        this.options = options;
        this.compressor = compressor;
        this.logger = logger;
        this.progressListener = progressListener;
        out = new BufferedOutputStream(new FileOutputStream(heapFile));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // creation-time and checksum must stay the TOC's first two children, because close inserts
        // the signature elements at index 2. The checksum occupies heap offset 0.
        current = new Element("toc").addContent(new Element("creation-time").addContent(simpleDateFormat.format(new Date())))
                .addContent(new Element("checksum").setAttribute("style", checksumStyle())
                        .addContent(new Element("offset").addContent(String.valueOf(heapOffset)))
                        .addContent(new Element("size").addContent(String.valueOf(options.getChecksumSize()))));
        root.addContent(current);
        // Reserves checksum space, so with a 32-byte checksum the first entry lands at heap offset
        // 32.
        heapOffset += options.getChecksumSize();
    }

    /**
     * Adds offsetShift to every data/offset value. File elements without a data child
     * (directories) are recursed into, so nested entries are shifted too.
     */
    private void shiftOffsets(Element element, long offsetShift) {
        for (Element file : element.getChildren("file")) {
            Element dataElement = file.getChild("data");
            if (dataElement != null) {
                Element offsetElement = dataElement.getChild("offset");
                if (offsetElement != null) {
                    long offset = Long.parseLong(offsetElement.getText());
                    offsetElement.setText(String.valueOf(offset + offsetShift));
                }
            } else {
                shiftOffsets(file, offsetShift);
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Heap stream is closed first so the temp file is fully flushed before it is copied.
        // dataStream is closed on exit even if signing fails.
        try (OutputStream ignored = dataStream) {
            out.close();

            Document document = new Document(root);
            Element toc = root.getChild("toc");
            MessageDigest digest = newDigest();
            byte[] heapChecksum, rsaSignature = null, cmsSignature = null;
            byte[] compressedToc, xmlHeader;
            byte [] xmlBytes;
            int cmsSignatureLength = 0;
            int rsaSignatureLength = 0;
            if (signer != null) {
                log("Signing PKG file");
            }
            // Signature sizes must appear in the TOC, yet they are only known after signing the
            // TOC checksum. The first pass writes size 0. If a signature length changes, entry
            // offsets shift by the growth, the new lengths are kept, the signature elements are
            // removed and the pass repeats. Example: RSA 256 and CMS 4000 bytes shift entries by
            // 4256; the next pass ends the loop if the lengths repeat. Without a signer, one pass
            // runs.
            do {
                if (signer != null) {
                    Element cmsSignatureElement = new Element("x-signature").setAttribute("style", "CMS")
                            .addContent(new Element("offset").addContent(String.valueOf(options.getChecksumSize() + rsaSignatureLength)))
                            .addContent(new Element("size").addContent(String.valueOf(cmsSignatureLength)));
                    // CMS is inserted at index 2 first, then RSA at the same index, so RSA
                    // precedes CMS. The CMS offset (checksum size + RSA length) matches the write
                    // order in close.
                    toc.addContent(2, addSignature(cmsSignatureElement));

                    Element signature = new Element("signature").setAttribute("style", "RSA")
                            .addContent(new Element("offset").addContent(String.valueOf(options.getChecksumSize())))
                            .addContent(new Element("size").addContent(String.valueOf(rsaSignatureLength)));
                    toc.addContent(2, addSignature(signature));
                }

                // Uncompressed TOC bytes; their length goes into the header.
                xmlBytes = new XMLOutputter(Format.getCompactFormat().setTextMode(Format.TextMode.TRIM_FULL_WHITE)).outputString(document).getBytes(StandardCharsets.UTF_8);

                ByteArrayOutputStream tocBuffer = new ByteArrayOutputStream();
                // The digest sits below the deflater, so the heap checksum covers the compressed
                // TOC. Closing the deflater finishes the stream before toByteArray.
                try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(new DigestOutputStream(tocBuffer, digest))) {
                    deflaterOutputStream.write(xmlBytes);
                }
                xmlHeader = tocBuffer.toByteArray();
                heapChecksum = digest.digest();

                if (signer != null) {
                    // Both signatures are computed over the TOC checksum, not over the TOC itself.
                    rsaSignature = signDigest(heapChecksum);
                    cmsSignature = signer.createCmsSignature(heapChecksum, null);

                    if (cmsSignature.length != cmsSignatureLength || rsaSignature.length != rsaSignatureLength) {
                        shiftOffsets(toc, (cmsSignature.length - cmsSignatureLength) + (rsaSignature.length - rsaSignatureLength));
                        cmsSignatureLength = cmsSignature.length;
                        rsaSignatureLength = rsaSignature.length;
                        digest.reset();

                        toc.removeChildren("signature");
                        toc.removeChildren("x-signature");
                        continue;
                    }
                }
                break;
            } while (true);

            log("Finishing PKG file");
            // Header fields: marker, header size, format version, compressed TOC length,
            // uncompressed TOC length, checksum algorithm code. The TOC follows, then the heap in
            // offset order: checksum, RSA, CMS, entry data.
            dataStream.writeInt(0x78617221); // header
            dataStream.writeShort(HEADER_SIZE);
            dataStream.writeShort(FORMAT_VERSION);
            dataStream.writeLong(xmlHeader.length);
            dataStream.writeLong(xmlBytes.length);
            dataStream.writeInt(checksumCode());
            dataStream.write(xmlHeader);
            dataStream.write(heapChecksum);
            if (rsaSignature != null) {
                dataStream.write(rsaSignature);
            }
            if (cmsSignature != null) {
                dataStream.write(cmsSignature);
            }

            Files.copy(heapFile.toPath(), new ProgressOutputStream(dataStream, progressListener, compressor, logger, heapFile.length()));
        } catch (SigningException | CertificateException e) {
            throw new IOException(e);
        } finally {
            // If the temp heap file cannot be deleted now, it is scheduled for deletion at JVM
            // exit.
            if (!heapFile.delete() && heapFile.isFile()) {
                heapFile.deleteOnExit();
            }
        }
    }

    private void log(String message) {
        if (logger != null) {
            logger.info(message);
        }
    }

    /**
     * Appends a KeyInfo/X509Data block holding every certificate from the signer's chain, Base64
     * encoded in 72-character lines separated by '\n'. Requires a non-null signer.
     */
    private Element addSignature(Element signatureElement) throws IOException, CertificateException {
        String namespace = "http://www.w3.org/2000/09/xmldsig#";
        Element x509Data = new Element("X509Data", namespace);
        List<X509Certificate> certificateChain = signer.getKeyHolder().getCertificateChain();
        for (X509Certificate cert : certificateChain) {
            String data = Base64.getMimeEncoder(72, new byte[]{'\n'}).encodeToString(cert.getEncoded());
            x509Data.addContent(new Element("X509Certificate", namespace).setText(data));
        }
        Element keyInfo = new Element("KeyInfo", namespace)
                .addContent(x509Data);
        return signatureElement.addContent(keyInfo);
    }

    private String checksumStyle() {
        return switch (options) {
            case MD5 -> "md5";
            case SHA1 -> "sha1";
            case SHA2 -> "sha256";
        };
    }

    /**
     * Header code for the checksum algorithm. It derives from the same options value as
     * checksumStyle and newDigest, so all three agree.
     */
    private int checksumCode() {
        return switch (options) {
            case MD5 -> 2;
            case SHA1 -> 1;
            case SHA2 -> 3;
        };
    }

    /**
     * Nested entries go inside this directory element until the matching endDirectory.
     */
    public void startDirectory(String path) {
        current = addFileElement(path, "directory");
    }

    public void endDirectory() {
        current = current.getParentElement();
    }

    private Element addFileElement(String path, String type) {
        Element file = new Element("file").setAttribute("id", String.valueOf(nextFileId++))
                .addContent(new Element("name").addContent(path))
                .addContent(new Element("type").addContent(type));
        current.addContent(file);
        return file;
    }

    /**
     * Caller bytes pass through the extracted-checksum counter, then an optional deflater, then
     * the archived-checksum counter, into the shared heap stream. UncloseableOutputStream keeps
     * the heap open when an entry closes. Because the offset is read at close, entries must be
     * written one at a time. Example: 1000 bytes compressed to 400 at heapOffset 32 record length
     * 400, size 1000, offset 32, and the next entry starts at 432.
     */
    public OutputStream openEntry(String path, boolean compressed) {
        Element fileElement = addFileElement(path, "file");

        MessageDigest archivedChecksum = newDigest();
        MessageDigest extractedChecksum = newDigest();
        CountingDigestStream rawOutputStream = new CountingDigestStream(new UncloseableOutputStream(out), archivedChecksum);
        OutputStream outputStream = compressed ? new DeflaterOutputStream(rawOutputStream) : rawOutputStream;

        return new CountingDigestStream(outputStream, extractedChecksum) {
            @Override
            public void close() throws IOException {
                // Closing first finishes the deflater, so rawOutputStream.byteCount is final
                // before it is recorded.
                super.close();
                fileElement.addContent(new Element("data")
                        .addContent(new Element("length").addContent(String.valueOf(rawOutputStream.byteCount)))
                        .addContent(new Element("offset").addContent(String.valueOf(heapOffset)))
                        .addContent(new Element("size").addContent(String.valueOf(byteCount)))
                        .addContent(new Element("encoding").setAttribute("style", compressed ? "application/x-gzip" : "application/octet-stream"))
                        .addContent(new Element("archived-checksum").setAttribute("style", checksumStyle()).addContent(Hex.toHexString(archivedChecksum.digest())))
                        .addContent(new Element("extracted-checksum").setAttribute("style", checksumStyle()).addContent(Hex.toHexString(extractedChecksum.digest())))
                );
                heapOffset += rawOutputStream.byteCount;
            }
        };
    }

    private MessageDigest newDigest() {
        try {
            // A missing algorithm is rethrown unchecked.
            return MessageDigest.getInstance(options.getJavaName());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts bytes written alongside the digest; the TOC needs both.
     */
    private static class CountingDigestStream extends DigestOutputStream {
        long byteCount;

        public CountingDigestStream(OutputStream out, MessageDigest digest) {
            super(out, digest);
        }

        @Override
        public void write(int i) throws IOException {
            super.write(i);
            byteCount++;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            super.write(b, off, len);
            byteCount += len;
        }
    }

    /**
     * Builds a DER DigestInfo (algorithm OID, NULL parameters, digest) and signs it with
     * NONEwithRSA, giving an RSA PKCS#1 v1.5 signature over the precomputed digest. The signer's
     * provider is used when it has one. Keychain.LOCK is held for the whole keychain session and
     * released in finally.
     */
    private byte[] signDigest(byte[] digest) throws IOException, SigningException {
        try {
            MacKeyHolder signingCredentials = signer.getKeyHolder();
            Keychain.LOCK.lock();
            try (Keychain.Session keychain = signingCredentials.openKeychain(logger)) {
                PrivateKey secKey = signingCredentials.getPrivateKey();
                DigestInfo digestInfo = new DigestInfo(
                        new AlgorithmIdentifier(options.getOid(), DERNull.INSTANCE),
                        digest);
                byte[] digestInfoBytes = digestInfo.getEncoded("DER");
                Signature signature = signingCredentials.getProvider() != null ? Signature.getInstance("NONEwithRSA", signingCredentials.getProvider()) : Signature.getInstance("NONEwithRSA");
                signature.initSign(secKey);
                signature.update(digestInfoBytes);
                return signature.sign();
            } finally {
                Keychain.LOCK.unlock();
            }
        } catch (GeneralSecurityException | KeyAccessException | com.exe4j.util.ExeException e) {
            throw new SigningException(e);
        }
    }
}
