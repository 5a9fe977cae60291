/*
 * Builds the macOS side of an installer: launcher app bundles or plain launcher files, app icons,
 * top-level DMG files, DMG signatures and code signing of Mach-O binaries, including binaries
 * nested inside ZIP or JAR archives. Launcher building goes through createLauncher and then
 * signLauncher, which signs only when a key holder is given or ad-hoc signing is requested.
 * Signing settings come from string and boolean properties in the build configuration, each with a
 * default, and createCodeSigner turns them into one configured signer. The signable-file
 * predicates built here feed createSignerAction, whose action signs Mach-O files directly and
 * searches archives recursively through signNestedArchive. The class holds no state; every member
 * is static.
 */
package com.install4j.macos;

import com.exe4j.config.ExecutableType;
import com.google.common.primitives.UnsignedLongs;
import com.install4j.Install4JApplication;
import com.install4j.JreBundle;
import com.install4j.archive.ArchiveBuilder;
import com.install4j.archive.ArchiveEntry;
import com.install4j.archive.ArchiveFilter;
import com.install4j.archive.ArchiveProcessor;
import com.install4j.archive.FileEntry;
import com.install4j.archive.SymlinkEntry;
import com.install4j.api.context.DefaultUnattendedProgressInterface;
import com.install4j.codesign.TimestampConfig;
import com.install4j.codesign.macos.BundleSigner;
import com.install4j.codesign.macos.MacKeyHolder;
import com.install4j.codesign.macos.MacOsCodeSigner;
import com.install4j.codesign.macos.PatternMatcher;
import com.install4j.codesign.macos.structures.CodeDirectory;
import com.install4j.jrebundle.content.FileModes;
import com.install4j.jrebundle.content.VmOptionsWriter;
import com.install4j.jrebundle.BuildContext;
import com.install4j.jrebundle.macos.icons.IcnsWriter;
import com.install4j.config.application.ApplicationConfig;
import com.install4j.config.media.toplevel.TopLevelItem;
import com.install4j.runtime.beans.actions.files.ExtractTarFileAction;
import com.install4j.runtime.beans.applications.CustomApplication;
import com.install4j.runtime.installer.platform.win32.Common;
import com.welneria.internal.io.FileUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MacOsPackager {
    public static final String MACOS_DIR = "macos";
    public static final String MACOS_NAME = "macos";
    public static final String MACOSX_NAME = "macosx";
    private static final String DS_STORE_DEFAULT = "DS_Store.default";
    private static final String CERTS_DIR = "certs";

    public static final String DMG_TYPE = "dmg";
    public static final String TGZ_TYPE = "tgz";

    public static final String ISO_TYPE = "iso";

    /**
     * Returns a signed bundle only for GUI launchers, and null for any other executable type,
     * whose launcher is added as a plain file with its vmoptions file. For a customized GUI
     * bundle, the classpath entry of one form is mapped to the other in classpathEntryRemapping so
     * that callers can rewrite references. filesToInstall receives the vmoptions name only when
     * writeLauncherOptions reports that it wrote one.
     */
    public static MacBundle buildLauncher(com.install4j.config.launcher.LauncherConfig container, InstallerBuild installer, MacKeyHolder macKeyHolder, boolean adhocSigning, List<String> filesToInstall, Map<String, String> classpathEntryRemapping) throws com.exe4j.common.BuildException {
        com.exe4j.config.ExecutableProperties exeProperties = container.getLauncher().getExecutableProperties();
        BuildContext installContext = installer.getBuildContext();
        com.install4j.jrebundle.BuildConfig configuration = installContext.getConfig();

        try {
            com.install4j.jrebundle.content.ArchiveDir topLevelDir = installContext.getRootDir();
            String jreLauncherName = com.install4j.jrebundle.content.LauncherFiles.getLauncherPath(container, installContext);
            String jreLauncherVmOptionsName = jreLauncherName + ".vmoptions";
            if (exeProperties.getExecutableType() == ExecutableType.GUI) {
                String launcherName;
                String customLauncherListProperty;
                if (container.isBundleCustomized()) {
                    launcherName = container.getExecutableName(true);
                    customLauncherListProperty = container.getCustomName(true, false);
                    classpathEntryRemapping.put(container.getClasspathEntry(true, installContext, false, true), container.getClasspathEntry(true, installContext, false, false));
                } else {
                    launcherName = exeProperties.getExecutableName(true);
                    customLauncherListProperty = exeProperties.getCustomName(true, false);
                }
                // The last argument is true whenever signing will happen at all, with a key or ad
                // hoc, so the bundle is prepared for signing before signLauncher runs.
                MacBundle bundle = createLauncher(launcherName, customLauncherListProperty, container, installer, topLevelDir, false, LauncherType.LAUNCHER, macKeyHolder != null || adhocSigning);
                signLauncher(bundle, macKeyHolder, adhocSigning);
                // Bundle vmoptions are written after signing, so this step does not depend on the
                // bundle signature being in place.
                new VmOptionsWriter(installContext).writeBundleOptions(installContext.getRootDir(), jreLauncherName + ".vmoptions", false);
                return bundle;
            } else {
                topLevelDir.addFileEntry(jreLauncherName, new com.install4j.jrebundle.launcher.LauncherGenerator(container, installContext).generate(installContext.getTempDir()), null, true).setOptions(new com.install4j.config.files.FileOptions(configuration.getProjectConfig(), container.getFileMode()));
                if (new VmOptionsWriter(installContext).writeLauncherOptions(installContext.getRootDir(), container, jreLauncherVmOptionsName, false)) {
                    filesToInstall.add(jreLauncherVmOptionsName);
                }
                // Only console launchers get the optional .command wrapper, and only when
                // macGenerateCommandFiles is set; other non-GUI types skip it.
                if (exeProperties.getExecutableType() == ExecutableType.CONSOLE && configuration.getBoolean("macGenerateCommandFiles", false)) {
                    String filename = jreLauncherName + ".command";
                    File tmpFile = File.createTempFile("mac", ".command", installContext.getTempDir());
                    com.welneria.internal.io.LinePrintWriter printWriter = new com.welneria.internal.io.LinePrintWriter(new FileWriter(tmpFile));
                    // The script first changes to its own directory, so the relative call on the
                    // next line works from wherever Finder or a shell starts it. For example,
                    // launcher "bin/tool" yields "bin/tool.command", which runs "./tool".
                    printWriter.println("cd \"`dirname \"$0\"`\"");
                    printWriter.println("./" + new File(jreLauncherName).getName());
                    printWriter.close();
                    topLevelDir.addFileEntry(filename, tmpFile, null, true).setOptions(new com.install4j.config.files.FileOptions(configuration.getProjectConfig(), container.getFileMode()));
                }
            }
            return null;
        } catch (IOException e) {
            throw new com.exe4j.common.BuildException(e);
        }
    }

    /**
     * Does nothing without a key holder. With a key, an entitlements file is applied when the
     * configured path is non-blank. Ad-hoc mode writes an AppleDouble companion file next to the
     * file; otherwise the signature map is stored on the target file options for later use.
     */
    private static void addSignedFile(MacKeyHolder keyHolder, boolean adhocSigning, File file, com.install4j.config.launcher.LauncherConfig container, com.install4j.config.files.FileOptions targetFile, InstallerBuild installer) throws com.install4j.codesign.SigningException, IOException {
        if (keyHolder != null) {
            MacOsCodeSigner codeSigner = createCodeSigner(keyHolder, installer, false);

            String entitlements = container.getEntitlementsFile(true);
            if (entitlements != null && !entitlements.trim().isEmpty()) {
                codeSigner.setEntitlementsFile(com.exe4j.common.FileResolver.resolve(entitlements, container));
            }
            if (adhocSigning) {
                codeSigner.writeAppleDoubleFile(file, false);
            } else {
                targetFile.setSignatureMap(codeSigner.buildSignatureMap(file));
            }
        }
    }

    /**
     * Logs " (adhoc)" when there is no key holder, because the bundle is then signed ad hoc and
     * not with a certificate.
     */
    public static void signLauncher(MacBundle bundle, MacKeyHolder macKeyHolder, boolean adhocSigning) throws com.exe4j.common.BuildException, IOException {
        if (macKeyHolder != null || adhocSigning) {
            bundle.getProject().getLogger().info("Signing launcher" + (macKeyHolder == null ? " (adhoc)" : ""));
            bundle.buildBundle(macKeyHolder, createBundleSigner(bundle));
        }
    }

    /**
     * includeInnerJdk chooses the layout. With it, the bundle is built directly in topLevelDir and
     * its resource files go under the bundle's app resources path; without it, the bundle goes
     * into the launcher's bundle root directory and the resource files go into a hidden directory
     * at the top level. bundle.build must run before the install files are added, since
     * getAppResourcesPath belongs to the built bundle.
     */
    public static MacBundle createLauncher(String name, String customName, com.install4j.config.launcher.LauncherConfig container, InstallerBuild installer, com.install4j.jrebundle.content.ArchiveDir topLevelDir, final boolean includeInnerJdk, LauncherType launcherType, final boolean signAdhoc) throws IOException, com.exe4j.common.BuildException {
        MacBundle bundle = new MacBundle(name, customName, MacBundle.getBundleType(includeInnerJdk), container, installer, launcherType);
        BuildContext installContext = installer.getBuildContext();

        com.install4j.jrebundle.content.ArchiveDir installJreRoot = topLevelDir;
        if (!includeInnerJdk) {
            installJreRoot = com.install4j.jrebundle.content.LauncherFiles.getBundleRootDir(container, installContext, topLevelDir);
        }
        bundle.build(installJreRoot, installContext.getRootDir(), signAdhoc);

        com.install4j.jrebundle.content.ArchiveDir install4jDir;
        if (includeInnerJdk) {
            install4jDir = topLevelDir.getDirectory(bundle.getAppResourcesPath() + "/.install4j");
        } else {
            install4jDir = topLevelDir.getDirectory(".install4j");
        }
        com.install4j.jrebundle.content.LauncherFiles.addInstall4jFiles(container, true, install4jDir::addFile);
        return bundle;
    }

    /**
     * Picks the icon in this order: an explicit icon file path, else an ICNS generated from the
     * configured image files, else the default icon. A blank icon path counts as unset. When the
     * custom flag is off, or the image list resolves to empty, the default "app.icns" is used. A
     * custom icon is stored under the executable's directory, named after the normalized Unix form
     * of the executable name.
     */
    static void addAppIcon(ApplicationConfig applicationConfig, com.install4j.jrebundle.content.ArchiveDir bundleBase, InstallerBuild installer) throws IOException {
        CustomApplication application = (CustomApplication) applicationConfig.getOrInstantiateBean();
        File iconFile = null;
        if (application.isUseCustomIcon()) {
            if (!applicationConfig.getIconFile(true).trim().isEmpty()) {
                iconFile = com.exe4j.common.FileResolver.resolve(applicationConfig.getIconFile(true), applicationConfig);
            } else {
                List<File> iconFiles = com.install4j.jrebundle.content.IconFiles.resolve(application.getCustomIconImageFiles(), applicationConfig);
                if (!iconFiles.isEmpty()) {
                    iconFile = File.createTempFile("gen", ".icns", installer.getTempDir());
                    createIcnsFile(iconFile, iconFiles, installer);
                }
            }
        }
        com.install4j.jrebundle.content.ArchiveDir resourcesDir = bundleBase.getDirectory(".install4j/icons");
        if (iconFile != null) {
            com.install4j.config.ExecutableNameGenerator nameGen = installer.getConfig().getProjectConfig().getNameGenerator();
            String appUnixName = nameGen.toUnixName(nameGen.normalize(application.getExecutableName()));
            resourcesDir.getDirectory(application.getUsedExecutableDirectory()).addFile(appUnixName + ".icns", iconFile);
        } else {
            resourcesDir.addFile("app.icns", MacBundle.getDefaultIconFile());
        }
    }

    /**
     * Resolved fresh from the application resource directory on each call, so it follows that
     * directory if it changes.
     */
    public static File getCertsDirectory() {
        return new File(new File(Install4JApplication.getInstance().getResourceDir(), MACOS_DIR), CERTS_DIR);
    }

    /**
     * Mach-O digest algorithms are requested here, since bundles hold executables. Resources are
     * sealed in both signature versions, while vmoptions.txt, when the bundle root has one, is
     * sealed only in version 2.
     */
    static BundleSigner createBundleSigner(MacBundle bundle) throws IOException {
        BundleSigner bundleSigner = new BundleSigner(bundle.getBundleDir(), bundle.getProject().getTempDir(), getDigestAlgorithms(bundle.getProject(), true));
        bundleSigner.addResource(bundle.getResourcesDir(), "Resources", BundleSigner.SignatureVersion.BOTH);

        com.install4j.jrebundle.content.ArchiveDir vmOptions = bundle.getBundleDir().findChild("vmoptions.txt");
        if (vmOptions != null) {
            bundleSigner.addResource(vmOptions.getFile(), "vmoptions.txt", BundleSigner.SignatureVersion.V2);
        }
        return bundleSigner;
    }

    /**
     * Each item is a plain file, a symlink or an archive; items of other kinds are skipped. Files
     * that are directories or that do not exist log a warning and are left out, so the build goes
     * on. Symlinks get mode 0777, as symlink permissions are not used on macOS.
     */
    static void addTopLevelFiles(com.install4j.config.media.toplevel.TopLevelFileList topLevelFiles, BuildContext installContext, ArchiveBuilder builder, com.install4j.config.media.toplevel.MacMediaType type) throws IOException, InterruptedException {
        com.exe4j.BuildLogger log = installContext.getLogger();
        for (com.exe4j.config.model.ConfigNode topLevelFile : topLevelFiles.getItems()) {
            if (topLevelFile instanceof com.install4j.config.media.toplevel.TopLevelFile) {
                com.install4j.config.media.toplevel.TopLevelFile fTopLevelFile = (com.install4j.config.media.toplevel.TopLevelFile) topLevelFile;
                File file = resolveTopLevelFile(fTopLevelFile);
                // Attributes are read only for existing files, so a missing file gives null and
                // takes the warning branch below, not an exception.
                BasicFileAttributes targetAttributes = file.exists() ? Files.readAttributes(file.toPath(), BasicFileAttributes.class) : null;
                if (targetAttributes != null && targetAttributes.isRegularFile()) {
                    builder.add(new FileEntry(fTopLevelFile.getTargetName(true), FileModes.toUnixMode(fTopLevelFile.getMode()), file));
                } else if (targetAttributes != null && targetAttributes.isDirectory()) {
                    log.warning("Top level file " + file + " is a directory.", "macosTopLevelFileIsDirectory");
                } else {
                    log.warning("Top level file " + file + " does not exist.", "macosMissingTopLevelFile");
                }
            } else if (topLevelFile instanceof com.install4j.config.media.toplevel.TopLevelSymlink) {
                com.install4j.config.media.toplevel.TopLevelSymlink fTopLevelFile = (com.install4j.config.media.toplevel.TopLevelSymlink) topLevelFile;
                builder.add(new SymlinkEntry(fTopLevelFile.getTargetName(true), 0777, fTopLevelFile.getPath(true)));
            } else if (topLevelFile instanceof com.install4j.config.media.toplevel.TopLevelArchive) {
                addTopLevelArchive((com.install4j.config.media.toplevel.TopLevelArchive) topLevelFile, installContext, builder);
            }
        }
        // The default .DS_Store is added only when the list is completely empty and the media is a
        // DMG; a list with any item, even a skipped one, gets none.
        if (topLevelFiles.getItems().isEmpty() && type == com.install4j.config.media.toplevel.MacMediaType.DMG) {
            log.verbose("Adding default .DS_Store");
            builder.add(new FileEntry(".DS_Store", FileModes.DEFAULT, resolveMacosFile(DS_STORE_DEFAULT)));
        }
    }

    /**
     * Entries are collected inside the extraction callback and added to the builder only after
     * extraction ends, so every FileEntry points at an already extracted file.
     */
    private static void addTopLevelArchive(com.install4j.config.media.toplevel.TopLevelArchive topLevelArchive, BuildContext installContext, ArchiveBuilder builder) throws IOException, InterruptedException {
        com.exe4j.BuildLogger log = installContext.getLogger();
        File file = resolveTopLevelFile(topLevelArchive);

        if (file.exists()) {
            List<ArchiveEntry> files = new ArrayList<>();
            log.info("Extracting archive " + com.exe4j.TextUtil.formatPath(file.getPath()) + " with DMG top-level files");
            // A temp file is created to reserve a unique name, then replaced by a directory of the
            // same name.
            File extractTempDir = File.createTempFile("extractedArchive", "", installContext.getTempDir());
            extractTempDir.delete();
            extractTempDir.mkdir();

            ExtractTarFileAction.extractTarFile(file, extractTempDir, new DefaultUnattendedProgressInterface(), false, false, entry -> {
                String name = entry.getName();
                // AppleDouble metadata entries, those whose names contain "/._", get null from the
                // callback and no archive entry.
                if (name.contains("/._")) {
                    return null;
                }
                int mode = entry.getMode();
                if (entry.isSymbolicLink()) {
                    files.add(new SymlinkEntry(name, mode, entry.getLinkName()));
                } else {
                    files.add(new FileEntry(name, mode, new File(extractTempDir, name)));
                }
                return name;
            }, (name, file1) -> {
            });

            for (ArchiveEntry entryFile : files) {
                log.verbose("Adding top-level file " + com.exe4j.TextUtil.formatPath(entryFile.getPath()));
                builder.add(entryFile);
            }
        } else {
            log.warning("Top level archive " + file + " does not exist.", "macosMissingTopLevelArchive");
        }
    }

    @NotNull
    private static File resolveTopLevelFile(TopLevelItem topLevelFile) {
        return com.exe4j.common.FileResolver.resolve(topLevelFile.getPath(true), topLevelFile);
    }

    /**
     * Parses the string as unsigned hexadecimal, so "FFFFFFFFFFFFFFFF" gives the long value -1. On
     * a parse error, such as a non-hex character or more than 16 digits, it warns and falls back
     * to a random id, so the build does not fail.
     */
    static long parseVolumeId(String volumeIdString, com.exe4j.BuildLogger log) {
        long volumeId;
        try {
            volumeId = UnsignedLongs.parseUnsignedLong(volumeIdString, 16);
        } catch (NumberFormatException e) {
            log.warning("Volume id " + volumeIdString + " cannot be parsed.", "volumeIdNotParsable");
            Random random = new Random();
            volumeId = random.nextLong();
        }
        return volumeId;
    }

    @Nullable
    public static com.install4j.archive.dmg.DmgSigner createDmgSignatureProvider(MacKeyHolder macKeyHolder, String volumeId, InstallerBuild installer) throws com.exe4j.common.BuildException {
        if (macKeyHolder == null) {
            return null;
        }
        try {
            final MacOsCodeSigner signer = createCodeSigner(macKeyHolder, installer, false);
            signer.setIdentifier(volumeId);

            return new com.install4j.archive.dmg.DmgSigner() {

                // Set by wrap and used by sign, so wrap must be called first and every DMG byte
                // must pass through the wrapped stream. Calling sign first leaves the digest null.
                private MessageDigest digest = null;

                @Override
                public byte[] sign(long rawContentSize) throws IOException {
                    try {
                        installer.getLogger().info("Signing DMG");
                        // The digest covers only the bytes written through the stream returned by
                        // wrap; rawContentSize is passed along with it.
                        return signer.signAndSerialize(rawContentSize, digest.digest());
                    } catch (com.install4j.codesign.SigningException e) {
                        throw new IOException(e);
                    }
                }

                @Override
                public OutputStream wrap(OutputStream out) throws IOException {
                    try {
                        // The hash algorithm follows the signer's primary architecture, so the DMG
                        // digest matches the signature's code directory hash.
                        digest = MessageDigest.getInstance(signer.getPrimaryArchitecture().getJcaName());
                        return new com.welneria.internal.io.DigestingOutputStream(out, digest);
                    } catch (NoSuchAlgorithmException e) {
                        throw new IOException(e);
                    }
                }

                @Override
                public String getIdentityName() {
                    return signer.getSigningIdentityName();
                }
            };
        } catch (com.install4j.codesign.SigningException e) {
            throw new com.exe4j.common.BuildException(e);
        }
    }

    /**
     * Reads every signing option from the build configuration with a default. notarizationSigning
     * picks the Mach-O digest list (see getDigestAlgorithms). The setters after the constructor
     * override parts of the defaults: for example, macSignEmbeddedInfoPlist falls back to the
     * media set's update-bundle-id flag, and macEntitlementsForLibraries keeps the signer's own
     * default when unset.
     */
    public static MacOsCodeSigner createCodeSigner(@Nullable MacKeyHolder macKeyHolder, InstallerBuild installer, boolean notarizationSigning) throws com.install4j.codesign.SigningException {
        com.install4j.jrebundle.BuildConfig config = installer.getConfig();
        com.install4j.codesign.DigestAlgorithm defaultDigest = com.install4j.codesign.DigestAlgorithm.fromName(config.getString("macSignatureDigest", com.install4j.codesign.DigestAlgorithm.SHA2.getName()));
        MacOsCodeSigner codeSigner = new MacOsCodeSigner(
                macKeyHolder,
                getDigestAlgorithms(installer, notarizationSigning),
                defaultDigest,
                createTimestampConfig(config),
                isNotarizationEnabled(config),
                installer.getMediaSet().isUpdateBundleId(),
                getTeamId(config),
                installer.getBuildContext().getLogger(),
                config::getString);
        codeSigner.setUseRequirementString(config.getBoolean("macEnhancedRequirements", false));
        codeSigner.setForceCms(config.getBoolean("macForceAgileHashes", false));
        codeSigner.setEntitlementsEnabled(config.getBoolean("macEntitlementsForLibraries", codeSigner.isEntitlementsEnabled()));
        codeSigner.setUpdateBundleId(config.getBoolean("macSignEmbeddedInfoPlist", installer.getMediaSet().isUpdateBundleId()));
        // A null version name is passed on when macCodeDirectoryVersion is unset; fromName decides
        // what that means.
        codeSigner.setHashType(CodeDirectory.Version.fromName(config.getString("macCodeDirectoryVersion", null)));
        return codeSigner;
    }

    static String getTeamId(com.install4j.jrebundle.BuildConfig config) {
        return config.getString("macTeamId", null);
    }

    public static boolean isNotarizationEnabled(com.install4j.jrebundle.BuildConfig config) {
        // Defaults to true, so signer actions are built unless the property is turned off
        // explicitly.
        return config.getBoolean("prepareNotarization", true);
    }

    static boolean isAdhocSigning(com.install4j.jrebundle.BuildConfig config) {
        return config.getBoolean("macSignAdhoc", true);
    }

    /**
     * Quick mode uses a 1 s timeout in place of 3 s. With timestamps off, a config with a null URL
     * is returned, not null, so callers always get an object.
     */
    static TimestampConfig createTimestampConfig(com.install4j.jrebundle.BuildConfig config) {
        if (config.getBoolean("macTimestamp", true)) {
            int timeout = Install4JApplication.getInstance().isQuickMode() ? 1 : 3;
            String timestampURL = config.getString("macTimestampUrl", "http://timestamp.apple.com/ts01");
            return new TimestampConfig(timestampURL, config, timeout);
        } else {
            return new TimestampConfig(null, 1, 3);
        }
    }

    /**
     * With macho set, macDigestMacho overrides macDigest, and macDigest itself defaults to SHA-2;
     * for example, only macDigest set to a list applies that list to both kinds of signing.
     */
    public static List<com.install4j.codesign.DigestAlgorithm> getDigestAlgorithms(InstallerBuild installer, boolean macho) {
        String digestProp = installer.getConfig().getString("macDigest", com.install4j.codesign.DigestAlgorithm.SHA2.getName());
        if (macho) {
            digestProp = installer.getConfig().getString("macDigestMacho", digestProp);
        }
        return com.install4j.codesign.DigestAlgorithm.parseList(digestProp);
    }

    public static File resolveMacosFile(String fileIdentifier) {
        return new File(Install4JApplication.getInstance().getResourceDir(), MACOS_DIR + "/" + fileIdentifier);
    }

    public static File getInstall4jBinary() {
        return resolveMacosFile("install4j");
    }

    /**
     * Collects library files for indices 0 and 1, giving exactly two entries.
     */
    public static List<File> getMacLibraryFiles() {
        List<File> list = new ArrayList<>();
        for (int i = 0; i < 2; ++i) {
            list.add(resolveMacosFile(Common.getMacLibraryFilename(i)));
        }
        return list;
    }

    /**
     * Only bundle ids starting with "macos-" are wrapped; others return the checker unchanged. The
     * archive is scanned for "Contents/Home/bin/java": if found, the root is "Contents/Home/",
     * otherwise "Contents/Home/jre/". The returned mapper strips that root, so with root
     * "Contents/Home/" the path "Contents/Home/lib/x" maps to "lib/x". A path equal to the root,
     * outside it, or rejected by the checker maps to null.
     */
    public static ArchiveFilter.PathMapper wrapWithJreRoot(ArchiveFilter.PathMapper checker, JreBundle jreBundle) throws com.exe4j.common.BuildException {
        if (jreBundle.getId().startsWith(MACOS_DIR + "-")) {
            final String root;
            try {
                boolean singleJre = true;
                // The whole tar.gz is read until the marker is found or entries run out, so a
                // large bundle costs one full scan when the marker is absent.
                try (FileInputStream fin = new FileInputStream(jreBundle.getFile()); TarArchiveInputStream tin = new TarArchiveInputStream(new GZIPInputStream(new BufferedInputStream(fin)))) {
                    TarArchiveEntry e = tin.getNextEntry();
                    while (e != null) {
                        if (e.getName().equals("Contents/Home/bin/java")) {
                            singleJre = false;
                            break;
                        }
                        e = tin.getNextEntry();
                    }
                }
                root = singleJre ? "Contents/Home/jre/" : "Contents/Home/";
            } catch (IOException e) {
                throw new com.exe4j.common.BuildException("macOS JRE bundle could not be read: " + e, e);
            }
            final int rootLength = root.length();
            return path -> {
                String subPath = checker.check(path);
                if (subPath != null && subPath.length() > rootLength && subPath.startsWith(root)) {
                    return subPath.substring(rootLength);
                } else {
                    return null;
                }
            };
        } else {
            return checker;
        }
    }

    /**
     * Matches by name, such as "libfoo.dylib", "libfoo.dylib.1", ".jnilib" or ".so", or by any
     * execute bit in the Unix mode (mask 0111), so an executable script counts as binary too.
     */
    static Predicate<FileEntry> isBinaryFile() {
        return fileEntry -> {
            String filePath = fileEntry.getPath();
            return filePath.endsWith(".dylib")
                    || filePath.contains(".dylib.")
                    || filePath.endsWith(".jnilib")
                    || filePath.endsWith(".so")
                    || (fileEntry.getMode() & 0111) != 0;
        };
    }

    /**
     * Uses the binary pattern list. Files are canonicalized before the exclude check, so the
     * exclude set must hold canonical files to match.
     */
    static Predicate<FileEntry> getSignableFilterExcluding(final com.install4j.jrebundle.BuildConfig configuration, @Nullable final String dir, final Set<File> exclude) {
        List<String> patterns = configuration.getProjectConfig().getMacSettings().getCodeSigning().getBinaryPatterns();
        return fileEntry -> {
            File file = fileEntry.getFile();
            file = FileUtil.canonicalize(file);
            if (exclude.contains(file)) {
                return false;
            }
            return matchesSignableFilter(configuration, dir, patterns, fileEntry);
        };
    }

    /**
     * Uses the archive pattern list, with no file exclusion set.
     */
    static Predicate<FileEntry> getSignableFilter(final com.install4j.jrebundle.BuildConfig configuration, @Nullable final String dir) {
        List<String> patterns = configuration.getProjectConfig().getMacSettings().getCodeSigning().getArchivePatterns();
        return fileEntry -> matchesSignableFilter(configuration, dir, patterns, fileEntry);
    }

    private static boolean matchesSignableFilter(com.install4j.jrebundle.BuildConfig configuration, @Nullable String dir, List<String> patterns, FileEntry fileEntry) {
        return !isExcludedPath(configuration, dir, fileEntry) && matchesAnyPattern(patterns, fileEntry);
    }

    /**
     * Returns false when dir is null or no excluded paths are set. Leading ".i4j_external_" or
     * ".i4j_fileset_" segments are dropped before comparing. Example: dir "app", pattern
     * "lib/native", path ".i4j_external_3/app/lib/native/a.dylib" becomes
     * "app/lib/native/a.dylib", then relative "lib/native/a.dylib", which matches. An empty dir
     * compares the whole path.
     */
    private static boolean isExcludedPath(com.install4j.jrebundle.BuildConfig configuration, @Nullable String dir, FileEntry fileEntry) {
        List<String> exclude = configuration.getProjectConfig().getMacSettings().getCodeSigning().getExcludedPaths();
        if (dir == null || exclude.isEmpty()) {
            return false;
        }
        // A trailing slash is added so that dir "app" does not match a path that starts with
        // "apple/".
        if (!dir.isEmpty() && !dir.endsWith("/")) {
            dir = dir + "/";
        }
        String filePath = fileEntry.getPath();
        if (filePath.startsWith(".i4j_external_") || filePath.startsWith(".i4j_fileset_")) {
            int fromIndex = filePath.indexOf('/');
            if (fromIndex > -1) {
                filePath = filePath.substring(fromIndex + 1);
            }
        }
        if (!filePath.startsWith(dir)) {
            return false;
        }
        String relative = filePath.substring(dir.length());
        for (String pattern : exclude) {
            // Backslashes in patterns are turned into slashes, so Windows-style patterns match
            // archive paths. Matching is a plain prefix test, so "lib" also matches "library/x".
            if (relative.startsWith(pattern.replace('\\', '/'))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the file name is matched, not its directory path; an empty pattern list matches
     * nothing.
     */
    private static boolean matchesAnyPattern(List<String> patterns, FileEntry fileEntry) {
        String fileName = fileEntry.getName();
        for (String pattern : patterns) {
            if (PatternMatcher.matches(pattern, fileName)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    static ArchiveProcessor.FileAction createSignerAction(final InstallerBuild installer, final Predicate<FileEntry> searchFilter, final Predicate<FileEntry> signFilter) throws com.exe4j.common.BuildException {
        ArchiveProcessor.FileAction action = null;
        final com.install4j.jrebundle.BuildConfig configuration = installer.getConfig();
        if (isNotarizationEnabled(configuration)) {
            final BuildContext installContext = installer.getBuildContext();
            final com.exe4j.BuildLogger log = installContext.getLogger();
            MacKeyHolder macKeyHolder = configuration.getMacKeyHolder(installer.getMediaSet(), log);
            if (macKeyHolder != null) {
                try {
                    final MacOsCodeSigner signer = createCodeSigner(macKeyHolder, installer, true);
                    action = (fileEntry, existingVersion) -> {
                        String fileName = fileEntry.getPath();
                        try {
                            if (fileEntry.getFile().isFile()) {
                                boolean isClassFile = fileName.endsWith(".class");
                                if (!isClassFile && signFilter.test(fileEntry)) {
                                    if (com.install4j.codesign.macos.macho.MachOFile.isMachO(fileEntry.getFile().toPath())) {
                                        // Signing works on a copy in the temp directory, and the
                                        // entry is pointed at that copy.
                                        File targetFile = ensureInSigningDir(installContext, fileEntry);
                                        log.info("Signing " + fileName);
                                        signer.setIdentifierWithPrefix(fileEntry.getName(), MacBundle.getJdkPackageName(installer));
                                        signer.signFile(targetFile);
                                    }
                                } else if (searchFilter.test(fileEntry)) {
                                    File replaceTarget = null;
                                    FileEntry inputFileEntry = fileEntry;
                                    // When an earlier version of this file is known and has a
                                    // replacement file, the replacement is what gets searched and
                                    // signed.
                                    if (existingVersion != null && installContext.getReplacementFiles() != null) {
                                        replaceTarget = installContext.getReplacementFiles().get(existingVersion);
                                        if (replaceTarget != null) {
                                            inputFileEntry = new FileEntry(fileEntry.getPath(), fileEntry.getMode(), replaceTarget);
                                        }
                                    }
                                    if (isZipFile(inputFileEntry.getFile().toPath())) {
                                        File targetFile = ensureInSigningDir(installContext, inputFileEntry);
                                        log.info("Searching " + fileName + " for binaries");
                                        boolean modified = signNestedArchive(targetFile, installContext, signFilter, searchFilter, signer);
                                        // For a replacement target, a patched file against it is
                                        // created; if none is produced, the entry takes the signed
                                        // copy itself. Without a replacement target,
                                        // ensureInSigningDir has already pointed the entry at the
                                        // signed copy.
                                        if (modified && replaceTarget != null) {
                                            File tmpFile = installContext.getConfig().getFilePatcher().createPatchedFile(inputFileEntry.getFile(), replaceTarget, installContext.getTempDir(), log);
                                            if (tmpFile != null) {
                                                fileEntry.setFile(tmpFile);
                                            } else {
                                                fileEntry.setFile(inputFileEntry.getFile());
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (IOException | RuntimeException e) {
                            log.info(com.exe4j.TextUtil.formatError("Error signing " + fileName));
                            throw e;
                        } catch (com.install4j.codesign.SigningException | com.exe4j.common.BuildException e) {
                            log.info(com.exe4j.TextUtil.formatError("Error signing " + fileName));
                            throw new RuntimeException(e);
                        }
                    };
                } catch (com.install4j.codesign.SigningException e) {
                    throw new com.exe4j.common.BuildException(e);
                }
            }
        }
        return action;
    }

    /**
     * Opens the archive as a ZIP file system, so changes are written back to f when it closes.
     * Mach-O members are copied out, signed and copied back; nested ZIP members are searched
     * recursively on a temp copy, which is written back only if something changed inside. Returns
     * true when any member at any depth was replaced.
     */
    private static boolean signNestedArchive(File f, BuildContext installContext, Predicate<FileEntry> signFilter, Predicate<FileEntry> searchFilter, MacOsCodeSigner signer) throws IOException, com.install4j.codesign.SigningException {
        com.exe4j.BuildLogger log = installContext.getLogger();
        boolean modified = false;
        URI uri = URI.create("jar:" + f.toURI());
        try (FileSystem fs = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
            for (Path root : fs.getRootDirectories()) {
                try (Stream<Path> walk = java.nio.file.Files.walk(root)) {
                    // Paths are collected into a list before any member is rewritten, so the walk
                    // never sees files replaced during the loop. Class files are skipped here as
                    // in the top-level action.
                    List<Path> files = walk.filter(path -> !path.toString().endsWith(".class") && Files.isRegularFile(path)).toList();
                    for (Path path : files) {
                        // The entry pairs the member's name with the outer archive file, so the
                        // filters can judge the name but any file-based check sees the archive.
                        FileEntry fileEntry = new FileEntry(path.getFileName().toString(), f);
                        if (signFilter.test(fileEntry) && com.install4j.codesign.macos.macho.MachOFile.isMachO(path)) {
                            File tmpFile = File.createTempFile("sign", ".bin", installContext.getTempDir());
                            Files.copy(path, tmpFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                            log.info("Signing " + path);
                            signer.setIdentifierFromFileName(path.getFileName().toString());
                            signer.signFile(tmpFile);
                            Files.copy(tmpFile.toPath(), path, StandardCopyOption.REPLACE_EXISTING);
                            tmpFile.delete();
                            modified = true;
                        } else if (searchFilter.test(fileEntry)) {
                            if (isZipFile(path)) {
                                File tmpFile = File.createTempFile("sign", ".jar", installContext.getTempDir());
                                Files.copy(path, tmpFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                                boolean fileModified = signNestedArchive(tmpFile, installContext, signFilter, searchFilter, signer);
                                if (fileModified) {
                                    Files.copy(tmpFile.toPath(), path, StandardCopyOption.REPLACE_EXISTING);
                                    modified = true;
                                }
                                tmpFile.delete();
                            }
                        }
                    }
                }
            }
        }
        return modified;
    }

    /**
     * Files under 2 bytes are not ZIPs. The first two bytes, read big-endian, are compared with
     * the ZIP signature, so empty or JAR-like names without that header are rejected.
     */
    private static boolean isZipFile(Path path) throws IOException {
        if (Files.size(path) < 2L) {
            return false;
        }
        try (DataInputStream in = new DataInputStream(Files.newInputStream(path, StandardOpenOption.READ))) {
            return in.readShort() == 0x504B;
        }
    }

    @NotNull
    private static File ensureInSigningDir(BuildContext installContext, FileEntry fileEntry) throws IOException {
        File sourceFile = fileEntry.getFile();
        File signingDir = installContext.getTempDir();
        if (!sourceFile.getCanonicalPath().startsWith(signingDir.getCanonicalPath())) {
            // Work on a copy inside the temp directory so that the original file is not modified.
            File tmpFile = File.createTempFile("sign", getFileExtension(sourceFile.getName(), ".bin"), signingDir);
            FileUtil.copy(sourceFile, tmpFile);
            fileEntry.setFile(tmpFile);
            sourceFile = tmpFile;
        }
        return sourceFile;
    }

    /**
     * Returns the text from the last dot: "lib.so" gives ".so", "a.tar.gz" gives ".gz". A name
     * without a dot gets the default, and a dot-file such as ".cfg" returns the whole name.
     */
    private static String getFileExtension(String filename, String defaultExtension) {
        int idx = filename.lastIndexOf('.');
        if (idx > -1) {
            return filename.substring(idx);
        } else {
            return defaultExtension;
        }
    }

    /**
     * Defaults to "dmg" when macInstallerType is unset.
     */
    public static String getInstallerType(com.install4j.jrebundle.BuildConfig configuration) {
        return configuration.getString("macInstallerType", DMG_TYPE);
    }

    @NotNull
    public static MacArchitecture getArchitecture(InstallerBuild installer) {
        MacArchitecture defaultArch = installer.getMediaSet().getDefaultArchitecture();
        MacArchitecture arch = installer.getConfig().getConverted("macArch", defaultArch, MacArchitecture::parse);
        return arch;
    }

    /**
     * Only warns and never stops the build, for add-on installer projects.
     */
    public static void warnIfSingleBundleAddOn(BuildContext installContext) {
        if (installContext.getConfig().getProjectConfig().getInstallerSettings().getInstallerType() == com.install4j.config.InstallerType.ADD_ON) {
            installContext.getLogger().warning("macOS single bundle media files cannot be used for add-on installers.\n" +
                    "Please use a macOS folder installer for creating add-on installers for both single bundle and folder targets.", "macosSingleBundleNoAddOnInstaller");
        }
    }

    /**
     * The ICNS is written first and then read back to find its tallest image; below 128 pixels a
     * warning is logged, but the file is kept.
     */
    public static void createIcnsFile(File outputFile, List<File> images, InstallerBuild installer) throws IOException {
        IcnsWriter.write(outputFile, images);
        int maxHeight = IcnsWriter.getMaxHeight(outputFile);
        if (maxHeight < 128) {
            installer.getLogger().warning("The biggest icon for installer is " + maxHeight + " pixels high under macOS.\n" +
                    "Please add at least a 128x128 format in the icon configuration.", "macosAddLargerIcon");
        }
    }

    public static void warnNoIconImages(InstallerBuild installer) {
        installer.getLogger().warning("Icon images list is empty for installer. Using standard icon.\n" +
                "Please add at least one icons image or use an ICNS file.", "macosNoIconImages");
    }

    /**
     * Defaults to true when applePartitionMap is unset.
     */
    public static boolean usesApplePartitionMap(com.install4j.jrebundle.BuildConfig configuration) {
        return configuration.getBoolean("applePartitionMap", true);
    }
}
