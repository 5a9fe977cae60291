/*
 * Builds and checks a detached signature for a zip file. create lists the zip's entry names and
 * writes a container holding a deflated catalog of those names and a SHA-256 hash over every
 * entry's name and content, then signs a text line made from the revision, the path, the container
 * hash and the container length. verify reads the sibling file "<zip>.zipSignature", checks that
 * signature with the public key, and only then re-hashes the zip against the signed catalog. Both
 * sides must use the same revision and path, and the zip must list its entries in exactly the
 * catalog's order.
 */
package org.jalvirix.updatesys.transport.exchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.jalvirix.utils.Hash;
import org.jalvirix.utils.IO;
import org.jalvirix.utils.LEB128;
import org.jalvirix.utils.awfc.AWFCEntry;
import org.jalvirix.utils.awfc.AWFCInputStream;
import org.jalvirix.utils.awfc.AWFCOutputStream;
import org.jalvirix.utils.crypto.AWSign;
import org.jalvirix.utils.crypto.SignatureViolationException;
import org.jalvirix.utils.net.NoClosingInputStream;
import org.jalvirix.utils.net.NoClosingOutputStream;
import org.jalvirix.utils.zip.CompressedEntriesIndex;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.XZInputStream;
import org.tukaani.xz.XZOutputStream;

public class ZipSignature {
    /**
     * Each constant pairs a stream wrapper for each direction with the name suffix that
     * getCompressionMode maps back to that constant.
     */
    public static enum COMPRESSION {
        RAW {

            @Override
            protected InputStream wrap(InputStream is) throws IOException {
                return is;
            }

            @Override
            protected OutputStream wrap(OutputStream os) throws IOException {
                return os;
            }

            @Override
            protected String getExtension() {
                return "raw";
            }
        },
        DEFLATE {

            @Override
            protected InputStream wrap(InputStream is) throws IOException {
                return new InflaterInputStream(is);
            }

            @Override
            protected OutputStream wrap(OutputStream os) throws IOException {
                // BEST_COMPRESSION trades speed for size; InflaterInputStream reads any deflate
                // level, so reading does not depend on this choice.
                return new DeflaterOutputStream(os, new Deflater(Deflater.BEST_COMPRESSION));
            }

            @Override
            protected String getExtension() {
                return "deflate";
            }
        },
        XZ {

            @Override
            protected InputStream wrap(InputStream is) throws IOException {
                return new XZInputStream(is);
            }

            @Override
            protected OutputStream wrap(OutputStream os) throws IOException {
                final LZMA2Options lzma2 = new LZMA2Options();
                lzma2.setPreset(7);
                // Preset 7 is used for LZMA2; in XZ for Java, check type 0 means the stream
                // carries no integrity check of its own.
                return new XZOutputStream(os, lzma2, 0);
            }

            @Override
            protected String getExtension() {
                return "xz";
            }
        };
        protected abstract InputStream wrap(final InputStream is) throws IOException;

        protected abstract OutputStream wrap(final OutputStream os) throws IOException;

        protected abstract String getExtension();
    }

    public static enum ZIPDIFFSUPPORT {
        NONE,
        V1
    }

    /**
     * Container entry names are a prefix plus a COMPRESSION extension, such as "HASH.1.raw" or
     * "CATALOG.1.deflate"; the prefix is matched with startsWith when reading.
     */
    private static String HASH_V1    = "HASH.1.";
    private static String CATALOG_V1 = "CATALOG.1.";

    public File getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    private final File   file;
    private final String path;

    public int getRevision() {
        return revision;
    }

    private final int revision;

    /**
     * A null entry means "choose for writing" and gives DEFLATE; otherwise the suffix decides, so
     * "CATALOG.1.deflate" gives DEFLATE and an unknown suffix falls back to RAW.
     */
    protected COMPRESSION getCompressionMode(String entry) {
        if (entry == null) {
            return COMPRESSION.DEFLATE;
        }
        if (entry.endsWith(".raw")) {
            return COMPRESSION.RAW;
        } else if (entry.endsWith(".xz")) {
            return COMPRESSION.XZ;
        } else if (entry.endsWith(".deflate")) {
            return COMPRESSION.DEFLATE;
        } else {
            return COMPRESSION.RAW;
        }
    }

    /**
     * rel must not be null; only one trailing slash is removed, so "app/lib/" becomes "app/lib"
     * while "app//" becomes "app/". The result is part of the signed text.
     */
    public ZipSignature(final File f, final int revision, String rel) {
        this.file = f;
        this.revision = revision;
        if (rel.endsWith("/")) {
            rel = rel.substring(0, rel.length() - 1);
        }
        this.path = rel;
    }

    /**
     * Output layout: LEB128 container length, container bytes, LEB128 signature length, signature
     * bytes; verify reads the same four parts in that order. IO errors become
     * SignatureViolationException.
     */
    public byte[] create(final PrivateKey privateKey) throws SignatureViolationException {
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final byte[] container = createContainer();
            final byte[] containerSignature = signContainer(privateKey, container);
            LEB128.write(bos, container.length);
            bos.write(container);
            LEB128.write(bos, containerSignature.length);
            bos.write(containerSignature);
            return bos.toByteArray();
        } catch (final IOException e) {
            throw new SignatureViolationException(e);
        }
    }

    protected byte[] signContainer(PrivateKey privateKey, byte[] container) throws SignatureViolationException {
        // For revision 5, path "app/lib" and a 120-byte container, the signed text is
        // "5\r\napp/lib\r\n" followed by the Hash.getSHA256 result, "\r\n" and "120".
        // verifyContainerSignature rebuilds it character for character.
        final String toSign = getRevision() + "\r\n" + getPath() + "\r\n" + Hash.getSHA256(container) + "\r\n" + container.length;
        return AWSign.createSign(toSign.getBytes(UTF8), privateKey, true);
    }

    protected void verifyContainerSignature(PublicKey publicKey, byte[] container, byte[] signature) throws SignatureViolationException {
        final String toVerify = getRevision() + "\r\n" + getPath() + "\r\n" + Hash.getSHA256(container) + "\r\n" + container.length;
        try {
            AWSign.verify(toVerify.getBytes(UTF8), publicKey, signature, true);
        } catch (SignatureViolationException e) {
            throw new SignatureViolationException("container signature verification failed", e);
        }
    }

    /**
     * Reads every container entry; a later catalog or hash entry replaces an earlier one, and
     * entries with other prefixes are skipped. The check passes only if both entries are present,
     * the hash is 32 bytes and it equals a fresh hash of the zip. Otherwise it throws.
     */
    protected void verifyContainer(byte[] container) throws SignatureViolationException {
        try {
            final ZipFile zipFile = new ZipFile(getFile());
            try {
                AWFCInputStream is = new AWFCInputStream(new ByteArrayInputStream(container));
                List<String> signatureContentCatalogV1 = null;
                byte[] signatureContentHashV1 = null;
                while (true) {
                    final AWFCEntry containerEntry = is.getNextEntry();
                    if (containerEntry == null) {
                        break;
                    } else if (containerEntry.getPath().startsWith(CATALOG_V1)) {
                        final COMPRESSION compression = getCompressionMode(containerEntry.getPath());
                        signatureContentCatalogV1 = parseContentCatalogV1(wrapInputStream(is, compression));
                    } else if (containerEntry.getPath().startsWith(HASH_V1)) {
                        final COMPRESSION compression = getCompressionMode(containerEntry.getPath());
                        signatureContentHashV1 = parseContentHashV1(wrapInputStream(is, compression));
                    }
                }
                if (signatureContentCatalogV1 != null && signatureContentHashV1 != null && signatureContentHashV1.length == 32) {
                    // Passing null as the output stream makes calculateContentHashV1 only compute
                    // the digest. It throws if the zip's entries differ from the catalog in name,
                    // order or count.
                    final byte[] freshContentHashV1 = calculateContentHashV1(null, zipFile, signatureContentCatalogV1);
                    if (Arrays.equals(signatureContentHashV1, freshContentHashV1)) {
                        return;
                    } else {
                        throw new SignatureViolationException("content hash v1 verification failed!");
                    }
                }
                throw new SignatureViolationException("no valid signature found");
            } finally {
                zipFile.close();
            }
        } catch (NoSuchAlgorithmException e) {
            throw new SignatureViolationException(e);
        } catch (IOException e) {
            throw new SignatureViolationException(e);
        }
    }

    protected InputStream wrapInputStream(final InputStream is, final COMPRESSION compression) throws IOException {
        // parseContentCatalogV1 closes the stream it is given, so the container stream is handed
        // on only through this wrapper while later entries are still read from it.
        final InputStream raw = new NoClosingInputStream(is);
        return compression.wrap(raw);
    }

    protected OutputStream wrapOutputStream(final OutputStream os, final COMPRESSION compression) throws IOException {
        // buildContentCatalogV1 closes the compressing stream to finish it before reading the
        // buffer; the wrapper sits between that close and the buffer.
        final OutputStream raw = new NoClosingOutputStream(os);
        return compression.wrap(raw);
    }

    protected byte[] parseContentHashV1(InputStream is) throws IOException {
        return IO.readStream(32, is);
    }

    /**
     * Checks the signature over the container first and only then opens and re-hashes the zip. A
     * truncated signature file makes readFully throw, and that is reported as a
     * SignatureViolationException.
     */
    public void verify(PublicKey publicKey) throws SignatureViolationException {
        try {
            final byte[] signatureData = readSignature();
            final DataInputStream is = new DataInputStream(new ByteArrayInputStream(signatureData));
            final int containerLength = LEB128.readInt(is, true);
            final byte[] container = new byte[containerLength];
            is.readFully(container);
            final int signatureLength = LEB128.readInt(is, true);
            final byte[] signature = new byte[signatureLength];
            is.readFully(signature);
            verifyContainerSignature(publicKey, container, signature);
            verifyContainer(container);
        } catch (IOException e) {
            throw new SignatureViolationException(e);
        }
    }

    public byte[] readSignature() throws IOException {
        // The signature lives next to the zip: for "/x/u.zip" it is read from
        // "/x/u.zip.zipSignature".
        return IO.readFile(new File(getFile().getAbsolutePath() + ".zipSignature"));
    }

    protected byte[] createContainer() throws IOException {
        // The zip is enumerated twice, here for the names and in calculateContentHashV1 for the
        // hash. Both use zipFile.entries(), so the order check there passes on the same file.
        final ZipFile zipFile = new ZipFile(getFile());
        try {
            final List<String> entries = new ArrayList<String>();
            final Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
            while (enumeration.hasMoreElements()) {
                final ZipEntry zipEntry = enumeration.nextElement();
                entries.add(zipEntry.getName());
            }
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final AWFCOutputStream os = new AWFCOutputStream(bos, null);
            // The catalog entry is written before the hash entry. The reader does not depend on
            // this order because it scans all entries first.
            buildContentCatalogV1(os, entries);
            calculateContentHashV1(os, zipFile, entries);
            // Closing finishes the AWFC output before bos is read; skipping it could leave the
            // last entry incomplete.
            os.close();
            return bos.toByteArray();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        } finally {
            zipFile.close();
        }
    }

    /**
     * The digest input is "D,"+name for each directory, and "F,"+name followed by the raw bytes
     * for each file, in zip order with no separators. A directory "a/" and a file "a/x" holding
     * "hi" digest "D,a/F,a/xhi". Each zip entry must match the next catalog name.
     */
    protected byte[] calculateContentHashV1(final AWFCOutputStream addToOutputStream, final ZipFile zipFile, final List<String> entries) throws IOException, NoSuchAlgorithmException {
        final MessageDigest md = MessageDigest.getInstance("SHA-256");
        final byte[] buffer = new byte[32767];
        final Iterator<String> it = entries.iterator();
        int entryIndex = 0;
        final Enumeration<? extends ZipEntry> enumeration = zipFile.entries();
        while (enumeration.hasMoreElements()) {
            final int currentEntryIndex = entryIndex++;
            final ZipEntry zipEntry = enumeration.nextElement();
            final String expectedEntry = it.hasNext() ? it.next() : null;
            if (expectedEntry == null) {
                throw new IOException("zip file catalog issue at index=" + currentEntryIndex + "|current=" + zipEntry.getName() + " but no more entries are expected!");
            } else if (!zipEntry.getName().equals(expectedEntry)) {
                throw new IOException("zip file catalog issue at index=" + currentEntryIndex + "|expected=" + expectedEntry + " but current=" + zipEntry.getName());
            }
            if (zipEntry.isDirectory()) {
                md.update("D,".getBytes(UTF8));
                md.update(zipEntry.getName().getBytes(UTF8));
            } else {
                md.update("F,".getBytes(UTF8));
                md.update(zipEntry.getName().getBytes(UTF8));
                final InputStream zipEntryInputStream = zipFile.getInputStream(zipEntry);
                try {
                    int read;
                    while (true) {
                        read = zipEntryInputStream.read(buffer);
                        // A read of 0 bytes loops again; only -1 ends the entry.
                        if (read > 0) {
                            md.update(buffer, 0, read);
                        } else if (read == -1) {
                            break;
                        }
                    }
                } finally {
                    zipEntryInputStream.close();
                }
            }
        }
        if (it.hasNext()) {
            // Catalog names left after the zip runs out are counted: a catalog of 5 names against
            // a zip of 3 entries reports 2 missing.
            throw new IOException("zip file catalog issue|" + (entries.size() - entryIndex) + " missing entries!");
        }
        final byte[] ret = md.digest();
        if (addToOutputStream != null) {
            // The 32-byte digest is stored uncompressed, under "HASH.1.raw".
            final AWFCEntry entry = new AWFCEntry(HASH_V1 + COMPRESSION.RAW.getExtension(), ret.length, null);
            addToOutputStream.putNextEntry(entry);
            addToOutputStream.write(ret);
        }
        return ret;
    }

    protected List<String> parseContentCatalogV1(final InputStream is) throws IOException {
        final List<String> ret = new CompressedEntriesIndex().uncompress(is);
        is.close();
        return ret;
    }

    protected byte[] buildContentCatalogV1(final AWFCOutputStream addToOutputStream, List<String> entries) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Writing always uses DEFLATE, so the entry is named "CATALOG.1.deflate"; the returned
        // bytes are the compressed catalog.
        final COMPRESSION compression = getCompressionMode(null);
        final OutputStream os = wrapOutputStream(bos, compression);
        new CompressedEntriesIndex().compress(entries, os);
        os.close();
        final byte[] ret = bos.toByteArray();
        if (addToOutputStream != null) {
            final AWFCEntry entry = new AWFCEntry(CATALOG_V1 + compression.getExtension(), ret.length, null);
            addToOutputStream.putNextEntry(entry);
            addToOutputStream.write(ret);
        }
        return ret;
    }

    /**
     * Names and signed text are encoded as UTF-8 rather than in the platform default charset, so
     * non-ASCII entry names hash the same on every system.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

}
