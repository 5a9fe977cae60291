/*
 * Produces macOS code signatures for Mach-O files, either embedded in the binary or as detached
 * blobs for an AppleDouble sidecar. Callers configure identifier, hash type, plist, resources,
 * entitlements and flags through setters before signing, because these fields are read at signing
 * time. signFile validates the file and splits universal binaries into slices. signBuffer then
 * builds a SuperBlob of code directories, requirements, entitlements and an optional CMS
 * signature, reserves space for it after the code, updates the headers and hashes the code.
 * Without a key holder, every signing path sets the ad-hoc flag.
 */
package com.install4j.codesign.macos;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.XMLPropertyListParser;
import com.welneria.internal.util.MiscUtil;
import com.exe4j.SigningResolver;
import com.install4j.codesign.CodeSigningException;
import com.install4j.codesign.DigestAlgorithm;
import com.install4j.codesign.SigningSettings;
import com.install4j.codesign.macos.blob.CmsBlob;
import com.install4j.codesign.macos.blob.CodeDirectory;
import com.install4j.codesign.macos.blob.EntitlementsBlob;
import com.install4j.codesign.macos.blob.RequirementSet;
import com.install4j.codesign.macos.blob.RequirementsBlob;
import com.install4j.codesign.macos.blob.SpecialSlot;
import com.install4j.codesign.macos.blob.SuperBlob;
import com.install4j.codesign.macos.macho.LinkEditData;
import com.install4j.codesign.macos.macho.LinkEditDataCommand;
import com.install4j.codesign.macos.macho.MachOFile;
import com.install4j.codesign.macos.macho.MachOValidator;
import com.install4j.codesign.macos.macho.UniversalBinary;
import com.install4j.runtime.util.BinaryUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.BiFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import xmlwise.Plist;
import xmlwise.XmlParseException;

public class MacOsCodeSigner {
    /**
     * Forced to true in every entitlements plist built for the hardened runtime, overriding any
     * value from the user's file.
     */
    private static final String[] hardenedEntitlementKeys = {
            "com.apple.security.cs.allow-jit",
            "com.apple.security.cs.allow-unsigned-executable-memory",
            "com.apple.security.cs.disable-executable-page-protection",
            "com.apple.security.cs.disable-library-validation"
    };

    /**
     * Added on top of the hardened keys only when the signer was created with sandboxed set.
     */
    private static final String[] sandboxEntitlementKeys = {
            "com.apple.security.app-sandbox"
    };

    /**
     * Candidates offered to entitlementFilter. The map value is passed as the filter's second
     * argument, but an accepted key is always stored as true.
     */
    private static final Map<String, Boolean> extraEntitlements = Map.of(
            "com.apple.security.cs.allow-dyld-environment-variables", false
    );

    /**
     * Passed to MachOFile.applyHardenedRuntime before any hashing, whenever hardenedRuntime is on.
     */
    public static final int HARDENED_RUNTIME_FLAGS = 657664;
    @Nullable
    private final MacCmsSigner signingKey;
    /**
     * Hashed into the INFO special slot. When it is null and updateBundleId is set, signBuffer
     * uses the plist embedded in the binary instead.
     */
    private ByteBuffer infoPlistBuffer;
    private ByteBuffer resourceDirBuffer;
    private EntitlementsBlob entitlementsBlob;

    private String identifier;
    private final List<DigestAlgorithm> architectures;
    private boolean sandboxed;
    private final boolean hardenedRuntime;
    /**
     * Truncated digest (at most 20 bytes) of the primary code directory from the last signing. For
     * universal binaries it holds the first slice's value.
     */
    private byte[] codeSignatureBytes;
    private boolean updateBundleId;
    private CodeDirectory.HashType hashType;
    private boolean useRequirementString;
    private boolean forceCms;
    private boolean entitlementsEnabled = true;
    private final BiFunction<String, Boolean, Boolean> entitlementFilter;
    /**
     * Filled once per signer. Identifiers generated in signBuffer are therefore the same for all
     * slices signed by one instance but differ between instances.
     */
    private final byte[] randomSalt = new byte[256];

    public MacOsCodeSigner(@Nullable MacKeyHolder keyHolder, List<DigestAlgorithm> architectures, DigestAlgorithm primaryArch, SigningSettings settings, boolean hardenedRuntime, boolean sandboxed, String signingIdentityName, SigningResolver resolver, BiFunction<String, Boolean, Boolean> entitlementFilter) throws CodeSigningException {
        this.architectures = architectures;
        this.sandboxed = sandboxed;
        if (keyHolder != null) {
            this.signingKey = new MacCmsSigner(keyHolder, primaryArch, settings, signingIdentityName, resolver);
        } else {
            this.signingKey = null;
        }
        this.entitlementFilter = entitlementFilter;
        // The hardened runtime needs a real signature, so it is turned off for ad-hoc signing.
        // This also keeps the hardened flag and forced entitlements out of ad-hoc signatures.
        this.hardenedRuntime = hardenedRuntime && keyHolder != null;
        if (this.hardenedRuntime) {
            // Builds default entitlements (hardened keys, the sandbox key and filtered extras) so
            // that a hardened signature carries them even if setEntitlementsFile is never called.
            this.entitlementsBlob = buildEntitlements(new HashMap<>());
        }
        new SecureRandom().nextBytes(randomSalt);
    }

    public void signFile(File file) throws IOException, CodeSigningException {
        // A file shorter than 4 bytes cannot hold a header magic, so it is rejected before
        // validation.
        if (file.length() < 4) {
            throw new MachOFile.InvalidFileException(file);
        }
        MachOValidator.validate(file);
        try (UniversalBinary universalFile = new UniversalBinary(file)) {
            if (!universalFile.isUniversal()) {
                signFileInPlace(file);
            } else {
                // All slices share one identifier, resolved once from the file.
                final String currentIdentifier = resolveIdentifier(file);

                byte[] commonDigest = null;
                for (UniversalBinary.Slice architectureFile : universalFile.getSlices()) {
                    final ByteBuffer signedMachOBinary = signBuffer(architectureFile.getBuffer(), currentIdentifier);
                    architectureFile.setBuffer(signedMachOBinary);
                    // signBuffer overwrites codeSignatureBytes for each slice, so the first
                    // slice's value is captured here and restored after the loop.
                    if (commonDigest == null) {
                        commonDigest = codeSignatureBytes;
                    }
                }
                codeSignatureBytes = commonDigest;
                universalFile.write();
            }
        }
    }

    private void signFileInPlace(File file) throws IOException, CodeSigningException {
        String currentIdentifier = resolveIdentifier(file);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw");
             FileChannel channel = raf.getChannel()) {
            // The whole file is read into memory. The signed buffer can be longer than the
            // original because signature space is appended after the code.
            ByteBuffer buffer = ByteBuffer.allocate((int) file.length());
            BinaryUtil.readFully(channel, buffer);
            buffer = signBuffer(buffer.position(0), currentIdentifier);
            raf.seek(0);
            BinaryUtil.writeFully(channel, buffer.position(0));
            // Sets the file length to the signed buffer's limit, which also drops old trailing
            // bytes when the new content is shorter.
            raf.setLength(buffer.limit());
        }
    }

    private ByteBuffer signBuffer(@NotNull ByteBuffer originalBuffer, String currentIdentifier) throws IOException, CodeSigningException {
        MachOFile m = new MachOFile(originalBuffer);
        // Applied before hashing so that the changed header flags are covered by the code hashes.
        if (hardenedRuntime) {
            m.applyHardenedRuntime(HARDENED_RUNTIME_FLAGS);
        }

        // An explicit Info.plist takes precedence. Otherwise, with updateBundleId, the binary's
        // embedded plist is hashed and may be rewritten.
        ByteBuffer plistBuffer = infoPlistBuffer;
        if (plistBuffer == null && updateBundleId) {
            byte[] rawBytes = m.getEmbeddedInfoPlist();
            if (rawBytes != null) {
                plistBuffer = ByteBuffer.wrap(rawBytes);
                try {
                    NSDictionary nsDictionary = (NSDictionary) XMLPropertyListParser.parse(rawBytes);
                    NSObject nsObject = nsDictionary.get("CFBundleIdentifier");
                    if (nsObject instanceof NSString) {
                        String embeddedIdentifier = ((NSString) nsObject).getContent();
                        // When the embedded CFBundleIdentifier differs from the signing
                        // identifier, it is replaced by a generated one of the same length, so the
                        // binary's layout is unchanged.
                        if (!Objects.equals(embeddedIdentifier, currentIdentifier)) {
                            // Replace the identifier in place with one of the same length so the plist size stays the same
                            StringBuilder sb = new StringBuilder(new String(rawBytes, StandardCharsets.UTF_8));
                            // The old identifier must occur exactly once in the plist text; zero
                            // or several occurrences abort the rewrite.
                            int existingIndex = sb.indexOf(embeddedIdentifier);
                            if (existingIndex == -1) {
                                throw new RuntimeException("did not find " + currentIdentifier + " in " + sb);
                            }
                            int nextIndex = sb.indexOf(embeddedIdentifier, existingIndex + 1);
                            if (nextIndex > -1) {
                                throw new RuntimeException("duplicate " + currentIdentifier + " in " + sb);
                            }

                            MessageDigest digest = MessageDigest.getInstance("SHA-1");
                            digest.update(randomSalt);
                            digest.update(currentIdentifier.getBytes(StandardCharsets.UTF_8));
                            // "i." plus the URL-safe Base64 of a salted SHA-1, with '=' and '_'
                            // mapped to '-'. The 20 digest bytes give 28 characters, so the result
                            // has 30 in total.
                            currentIdentifier = "i." + Base64.getUrlEncoder().encodeToString(digest.digest()).replace('=', '-').replace('_', '-');
                            // Trimmed or padded with 'x' to the old length. An old identifier of
                            // 15 characters keeps the first 15; one of 40 characters gets 10 'x'
                            // appended.
                            if (currentIdentifier.length() > embeddedIdentifier.length()) {
                                currentIdentifier = currentIdentifier.substring(0, embeddedIdentifier.length());
                            } else {
                                for (int len = currentIdentifier.length(); len < embeddedIdentifier.length(); len++) {
                                    currentIdentifier += "x";
                                }
                            }

                            // A trailing '-' or '.' becomes 'x', which keeps the length the same.
                            if (currentIdentifier.endsWith("-") || currentIdentifier.endsWith(".")) {
                                currentIdentifier = currentIdentifier.substring(0, currentIdentifier.length() - 1) + "x";
                            }

                            sb.replace(existingIndex, existingIndex + embeddedIdentifier.length(), currentIdentifier);
                            byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
                            // The generated text is ASCII, so the byte lengths match only when the
                            // old identifier was also one byte per character in UTF-8.
                            if (bytes.length != rawBytes.length) {
                                throw new RuntimeException("new embedded plist length did not match");
                            }
                            // The rewritten plist goes back into the binary and is what gets
                            // hashed into the INFO slot. currentIdentifier now also feeds the
                            // requirements and code directories below.
                            m.setEmbeddedInfoPlist(bytes);
                            plistBuffer = ByteBuffer.wrap(bytes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        final SuperBlob superBlob = new SuperBlob(0xfade0cc0);
        final byte[] requirementBlobArray = encodeRequirements(currentIdentifier);
        // Link the blobs at the 16 bytes boundary
        int codeSignatureOffset = (int) MiscUtil.align(originalBuffer.limit(), 16);
        // Entitlements are embedded only with a real key and a blob. When entitlementsEnabled is
        // cleared, files that MachOFile reports as executable still get them.
        boolean entitlementsEnabled = signingKey != null && entitlementsBlob != null && (this.entitlementsEnabled || m.isExecutable());
        final String finalCurrentIdentifier = currentIdentifier;
        final ByteBuffer finalPlistBuffer = plistBuffer;
        // Builds one code directory per configured digest algorithm, in list order. The first one
        // is the primary.
        List<CodeDirectory> architectureBlobs = architectures.stream().map(architecture -> createArchitectureBlob(finalCurrentIdentifier, requirementBlobArray, codeSignatureOffset, entitlementsEnabled, architecture, finalPlistBuffer)).toList();
        final CodeDirectory primaryBlob = architectureBlobs.getFirst();
        superBlob.addBlob(0, primaryBlob);
        superBlob.addBlob(SpecialSlot.REQUIERMENTS.getIndex(), new RequirementsBlob(requirementBlobArray));
        if (entitlementsEnabled) {
            superBlob.addBlob(SpecialSlot.ENTITLEMENTS.getIndex(), entitlementsBlob);
        }
        // Extra code directories go to slots counting up from 4096. With three algorithms, the
        // second lands in 4096 and the third in 4097.
        for (int i = 1; i < architectureBlobs.size(); i++) {
            final CodeDirectory architectureBlob = architectureBlobs.get(i);
            superBlob.addBlob(4096 + (i - 1), architectureBlob);
        }

        CmsBlob cms = null;
        final int originalLimit = originalBuffer.limit();
        final int architectureBlobsDigestLength = architectures.stream().mapToInt(DigestAlgorithm::getDigestLength).sum();
        // Hash space is one digest per page for every algorithm, plus one extra page. Example:
        // offset 10000 with page size 4096 gives 10000 / 4096 + 1 = 3 pages, and digest lengths 20
        // and 32 give 3 * 52 = 156 bytes.
        final int normalBlobSize = (codeSignatureOffset / primaryBlob.getPageSize() + 1) * architectureBlobsDigestLength;
        int flags = getSigningFlags();
        int totalSuperBlobLength = normalBlobSize;
        // The CMS blob is sized from the key's signature size before hashing, so the layout is
        // fixed in advance. Ad-hoc signatures instead reserve 1500 extra bytes.
        if (signingKey != null) {
            cms = new CmsBlob(signingKey.getSignatureSize());
            superBlob.addBlob(65536, cms);
        } else {
            // ad-hoc signature
            flags |= 2;
            totalSuperBlobLength += 1500;
        }
        totalSuperBlobLength += superBlob.getLength();
        // The reserved length is the hash space, plus any ad-hoc extra, plus the SuperBlob's
        // current length, aligned to 512.
        totalSuperBlobLength = (int) MiscUtil.align(totalSuperBlobLength, 512);

        // The code signature command, the link-edit end and the link-edit growth all describe the
        // reserved region. They must be set before hashing because the hashed code includes these
        // headers.
        m.setCodeSignatureCommand(new LinkEditDataCommand(0x1d, 16, new LinkEditData(codeSignatureOffset, totalSuperBlobLength)));
        m.setLinkEditEnd(codeSignatureOffset + totalSuperBlobLength);
        m.growLinkEdit((codeSignatureOffset + totalSuperBlobLength) - originalLimit);

        // Compute code hashes

        m.updateHeaders();

        // Insertion order puts the primary algorithm's digest first for the CMS signer.
        LinkedHashMap<DigestAlgorithm, byte[]> architectureDigests = new LinkedHashMap<>();

        // The primary code directory hashes the code up to codeSignatureOffset. Its serialized
        // bytes are what the CMS signature covers.
        byte[] finalBytes = serializeArchitecture(m, codeSignatureOffset, primaryBlob, flags);
        codeSignatureBytes = truncateDigest(digestAndStore(architectureDigests, primaryBlob.getDigestAlgorithm(), finalBytes));

        for (int i = 1; i < architectureBlobs.size(); i++) {
            final CodeDirectory codeDirectory = architectureBlobs.get(i);
            byte[] data = serializeArchitecture(m, codeSignatureOffset, codeDirectory, flags);
            digestAndStore(architectureDigests, codeDirectory.getDigestAlgorithm(), data);
        }

        if (cms != null) {
            // Digests of all code directories go to the signer only when there are at least two or
            // forceCms is set; otherwise null is passed.
            if (!forceCms && architectureDigests.size() < 2) {
                architectureDigests = null;
            }
            cms.setSignature(signingKey.sign(finalBytes, architectureDigests));
        }

        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        superBlob.write(new DataOutputStream(buf));
        // The serialized SuperBlob is written at codeSignatureOffset, into the space reserved
        // above.
        m.setPosition(codeSignatureOffset);
        m.write(buf.toByteArray());
        return m.getBuffer();
    }

    /**
     * Hashes the data with the algorithm's JDK name, stores the result under that algorithm and
     * returns it. A repeated algorithm overwrites the earlier entry.
     */
    private byte[] digestAndStore(LinkedHashMap<DigestAlgorithm, byte[]> architectureDigests, DigestAlgorithm architecture, byte[] data) {
        try {
            final byte[] digest = MessageDigest.getInstance(architecture.getAlgorithmName()).digest(data);
            architectureDigests.put(architecture, digest);
            return digest;
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Sets the flags and the code range on the directory, then returns its serialized bytes. The
     * limit is set on the Mach-O's own buffer, which ends it at codeSignatureOffset.
     */
    private static byte[] serializeArchitecture(MachOFile m, int codeSignatureOffset, CodeDirectory architectureBlob, int flags) {
        architectureBlob.setFlags(flags);
        architectureBlob.setCode(m.getBuffer().limit(codeSignatureOffset));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            architectureBlob.write(new DataOutputStream(baos));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        return baos.toByteArray();

    }

    @NotNull
    private CodeDirectory createArchitectureBlob(String currentIdentifier, byte[] requirementBlobArray, int codeSignatureOffset, boolean entitlementsEnabled, DigestAlgorithm architecture, ByteBuffer infoPlistBuffer) {
        final CodeDirectory codeDirectory = new CodeDirectory(currentIdentifier, getSigningIdentityName(), hashType, 0xc, architecture);
        codeDirectory.setCodeLimit(codeSignatureOffset);
        codeDirectory.setSpecialSlot(SpecialSlot.REQUIERMENTS, ByteBuffer.wrap(requirementBlobArray));
        if (entitlementsEnabled) {
            codeDirectory.setSpecialSlot(SpecialSlot.ENTITLEMENTS, ByteBuffer.wrap(entitlementsBlob.getBytes()));
        }
        if (infoPlistBuffer != null) {
            codeDirectory.setSpecialSlot(SpecialSlot.INFO, infoPlistBuffer.rewind());
        }
        if (resourceDirBuffer != null) {
            codeDirectory.setSpecialSlot(SpecialSlot.RESOURCE_DIR, resourceDirBuffer.rewind());
        }
        return codeDirectory;
    }

    public void setUpdateBundleId(boolean updateBundleId) {
        this.updateBundleId = updateBundleId;
    }

    public void setHashType(CodeDirectory.HashType hashType) {
        this.hashType = hashType;
    }

    public void setUseRequirementString(boolean useRequirementString) {
        this.useRequirementString = useRequirementString;
    }

    public void setForceCms(boolean forceCms) {
        this.forceCms = forceCms;
    }

    public boolean isEntitlementsEnabled() {
        return entitlementsEnabled;
    }

    public void setEntitlementsEnabled(boolean entitlementsEnabled) {
        this.entitlementsEnabled = entitlementsEnabled;
    }

    public DigestAlgorithm getPrimaryArchitecture() {
        return architectures.getFirst();
    }

    private byte[] encodeRequirements(String currentIdentifier) {
        // With useRequirementString, the set names the identifier and the signing identity;
        // otherwise the no-argument RequirementSet is encoded.
        return useRequirementString ? new RequirementSet(currentIdentifier, getSigningIdentityName()).getBytes() : new RequirementSet().getBytes();
    }

    /**
     * Keeps at most the first 20 bytes: a 32-byte digest is cut to 20, while 20 bytes or fewer are
     * returned as they are.
     */
    public static byte[] truncateDigest(byte[] finalBytes) {
        if (finalBytes.length > 20) {
            finalBytes = Arrays.copyOfRange(finalBytes, 0, 20);
        }
        return finalBytes;
    }

    /**
     * Builds a stand-alone signature over the hashes given to setCodeHashes(pos, len). It uses
     * only the primary algorithm and the identifier field as set, without the file-name fallback.
     */
    public byte[] signAndSerialize(long pos, byte[] len) throws IOException, CodeSigningException {
        DigestAlgorithm primaryArchitecture = getPrimaryArchitecture();
        final CodeDirectory codeDirectory = new CodeDirectory(identifier, getSigningIdentityName(), hashType, 0, primaryArchitecture);
        final byte[] requirementBlobArray = encodeRequirements(identifier);
        codeDirectory.setCodeHashes(pos, len);
        codeDirectory.setSpecialSlot(SpecialSlot.REQUIERMENTS, ByteBuffer.wrap(requirementBlobArray));

        final SuperBlob superBlob = new SuperBlob(0xfade0cc0);
        superBlob.addBlob(0, codeDirectory);
        superBlob.addBlob(SpecialSlot.REQUIERMENTS.getIndex(), new RequirementsBlob(requirementBlobArray));

        if (signingKey != null) {
            if (entitlementsBlob != null) {
                superBlob.addBlob(SpecialSlot.ENTITLEMENTS.getIndex(), entitlementsBlob);
                // The entitlements slot and the flags are set before the directory is serialized,
                // so the CMS signature covers them.
                codeDirectory.setSpecialSlot(SpecialSlot.ENTITLEMENTS, ByteBuffer.wrap(entitlementsBlob.getBytes()));
            }
            codeDirectory.setFlags(getSigningFlags());
            CmsBlob pkcs7Blob = new CmsBlob(signingKey.getSignatureSize());
            superBlob.addBlob(0x10000, pkcs7Blob);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            codeDirectory.write(new DataOutputStream(baos));
            byte[] directoryBytes = baos.toByteArray();

            pkcs7Blob.setSignature(signingKey.sign(directoryBytes, null));
        } else {
            // ad-hoc signature
            codeDirectory.setFlags(2);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        superBlob.write(new DataOutputStream(baos));
        return baos.toByteArray();
    }

    /**
     * Writes the signature map as an AppleDouble file "._<name>", either next to the file or in a
     * __MACOSX folder beside it. mkdir creates only the last folder level.
     */
    public void writeAppleDoubleFile(File file, boolean macosSubFolder) throws IOException, CodeSigningException {
        final Map<String, byte[]> signatureMap = buildSignatureMap(file);
        final File signatureFile = new File(file.getParentFile().getAbsolutePath() + (macosSubFolder ? "/__MACOSX//._" : "/._") + file.getName());
        signatureFile.getParentFile().mkdir();
        AppleDoubleWriter.write(signatureFile, signatureMap);
    }

    public String getSigningIdentityName() {
        // Empty for ad-hoc signing. This name also goes into code directories and requirement
        // strings.
        return signingKey == null ? "" : signingKey.getIdentityName();
    }

    /**
     * A detached signature: the whole file is hashed as code, and the blobs are returned keyed by
     * extended-attribute name. TreeMap keeps the keys sorted, and entitlements are included only
     * when there is a key.
     */
    public Map<String, byte[]> buildSignatureMap(File file) throws IOException, CodeSigningException {
        final String currentIdentifier = resolveIdentifier(file);
        final CodeDirectory codeDirectory = new CodeDirectory(currentIdentifier, getSigningIdentityName(), this.hashType, 0, getPrimaryArchitecture());
        final byte[] requirementBlobArray = encodeRequirements(currentIdentifier);
        codeDirectory.setCode(BinaryUtil.readToBuffer(file));
        codeDirectory.setSpecialSlot(SpecialSlot.REQUIERMENTS, ByteBuffer.wrap(requirementBlobArray));

        if (signingKey != null && entitlementsBlob != null) {
            codeDirectory.setSpecialSlot(SpecialSlot.ENTITLEMENTS, ByteBuffer.wrap(entitlementsBlob.getBytes()));
        }
        int flags = getSigningFlags();
        if (signingKey == null) {
            // ad-hoc signature
            flags = flags | 2;
        }
        codeDirectory.setFlags(flags);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        codeDirectory.write(new DataOutputStream(baos));
        final byte[] codeDirectoryBytes = baos.toByteArray();

        Map<String, byte[]> signatureMap = new TreeMap<>();
        signatureMap.put("com.apple.cs.CodeRequirements", requirementBlobArray);
        signatureMap.put("com.apple.cs.CodeDirectory", codeDirectoryBytes);
        if (signingKey != null) {
            signatureMap.put("com.apple.cs.CodeSignature", signingKey.sign(codeDirectoryBytes, null));
            if (entitlementsBlob != null) {
                signatureMap.put("com.apple.cs.CodeEntitlements", entitlementsBlob.getBytes());
            }
        }
        return signatureMap;
    }

    private String resolveIdentifier(File file) {
        // A null or blank identifier falls back to the file name without its last extension, e.g.
        // "launcher.bin" gives "launcher".
        String currentIdentifier = identifier == null || identifier.trim().isEmpty() ? stripExtension(file.getName()) : identifier;
        return currentIdentifier;
    }

    @NotNull
    private static String stripExtension(String fileStrippedName) {
        // Only the last extension is removed, so "app.tar.gz" gives "app.tar".
        int dotPos = fileStrippedName.lastIndexOf('.');
        if (dotPos > -1) {
            fileStrippedName = fileStrippedName.substring(0, dotPos);
        }
        return fileStrippedName;
    }

    public byte[] getSignatureBytes() {
        return codeSignatureBytes;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setIdentifierFromFileName(String fileName) {
        this.identifier = stripExtension(fileName);
    }

    public void setIdentifierWithPrefix(String fileName, @Nullable String idPrefix) {
        // The prefix loses its last component, e.g. prefix "a.b.c" with file "tool.sh" gives
        // "a.b.tool".
        this.identifier = (idPrefix != null ? stripLastComponent(idPrefix) + "." : "") + stripExtension(fileName);
    }

    private static String stripLastComponent(String qualifyingId) {
        int lastDotIndex = qualifyingId.lastIndexOf('.');
        return lastDotIndex > -1 ? qualifyingId.substring(0, lastDotIndex) : qualifyingId;
    }

    public void setInfoPlist(File plistFile) throws IOException {
        // A null file clears the plist, so signBuffer may fall back to the embedded one.
        this.infoPlistBuffer = plistFile == null ? null : BinaryUtil.readToBuffer(plistFile);
    }

    public void setResourceDir(File resourceDir) throws IOException {
        this.resourceDirBuffer = resourceDir == null ? null : BinaryUtil.readToBuffer(resourceDir);
    }

    public void setEntitlementsFile(File entitlementsFile) throws IOException {
        // Without the hardened runtime, the file's bytes are used unchanged. With it, the plist is
        // parsed and the hardened (and sandbox) keys are merged in, so the file cannot switch them
        // off.
        if (!hardenedRuntime) {
            this.entitlementsBlob = new EntitlementsBlob(MiscUtil.readFile(entitlementsFile));
        } else {
            try {
                Map<String, Object> dict = Plist.load(entitlementsFile);
                this.entitlementsBlob = buildEntitlements(dict);
            } catch (XmlParseException e) {
                throw new IOException(e);
            }
        }
    }

    private EntitlementsBlob buildEntitlements(Map<String, Object> dict) {
        // True when the given dict is empty, which is the case for the constructor's default. Only
        // then are extraEntitlements offered to the filter.
        boolean userDefinedDict = dict.isEmpty();
        for (String s : hardenedEntitlementKeys) {
            // Overwrites any value the user gave for these keys.
            dict.put(s, true);
        }
        if (sandboxed) {
            for (String s : sandboxEntitlementKeys) {
                dict.put(s, true);
            }
        }
        if (userDefinedDict) {
            for (Map.Entry<String, Boolean> e : extraEntitlements.entrySet()) {
                if (entitlementFilter.apply(e.getKey(), e.getValue())) {
                    dict.put(e.getKey(), true);
                }
            }

        }
        return new EntitlementsBlob(Plist.toPlist(dict).getBytes(StandardCharsets.UTF_8));
    }

    private int getSigningFlags() {
        // Returns 65536 only when the hardened runtime is on, which in turn requires a key.
        return hardenedRuntime ? 65536 : 0;
    }

}
