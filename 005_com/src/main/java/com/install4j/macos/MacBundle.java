/*
 * Assembles a macOS .app directory tree for one launcher and, optionally, code-signs its
 * executable. build() records the output directories and then writes the native stub into
 * Contents/MacOS, PkgInfo, a launcher properties file, Info.plist, per-language InfoPlist.strings,
 * the icon and vmoptions.txt. Each is written as a temp file and registered in the OutputDirectory
 * tree under outputDir. writeInfoPlist sets bundleId, which the VersionInfo check value, URL type
 * names and buildBundle all read, so build must run before buildBundle or getBundleId. Paths in
 * Info.plist are written against the $APP_PACKAGE placeholder; FOLDER bundles point beside the
 * .app, while the other types point into Contents/Resources/app.
 */
package com.install4j.macos;

import com.welneria.internal.io.FileUtil;
import com.welneria.internal.io.UnixPrintWriter;
import com.welneria.internal.util.StringUtil;
import com.exe4j.common.BuildException;
import com.exe4j.common.FileResolver;
import com.exe4j.common.VersionSpecificVmOptions;
import com.exe4j.config.ApplicationConfig;
import com.exe4j.config.ConfigBean;
import com.exe4j.config.ExeConfig;
import com.exe4j.config.JavaConfig;
import com.exe4j.config.SplashScreenConfig;
import com.exe4j.config.beans.ClassPath;
import com.exe4j.config.beans.LanguageConfig;
import com.exe4j.config.beans.LanguagesConfig;
import com.exe4j.config.beans.PathEntry;
import com.exe4j.config.beans.SearchSequenceItem;
import com.install4j.codesign.CodeSignException;
import com.install4j.codesign.macos.MacKeyHolder;
import com.install4j.codesign.macos.MacOsCodeSigner;
import com.install4j.codesign.macos.SigningTempDir;
import com.install4j.config.ApplicationInfo;
import com.install4j.config.ConfigManager;
import com.install4j.config.InstallerType;
import com.install4j.config.launcher.BundleRole;
import com.install4j.config.launcher.FileAssociation;
import com.install4j.config.launcher.HandlerRank;
import com.install4j.config.launcher.Launcher;
import com.install4j.config.launcher.UrlHandler;
import com.install4j.config.variables.VariableType;
import com.install4j.jrebundle.BuildContext;
import com.install4j.jrebundle.PlistHelper;
import com.install4j.jrebundle.support.IconUtil;
import com.install4j.jrebundle.support.ModuleOptions;
import com.install4j.jrebundle.support.OutputDirectory;
import com.install4j.jrebundle.support.Platform;
import com.install4j.jrebundle.support.VmOptionsFileWriter;
import com.install4j.runtime.installer.helper.XmlHelper;
import com.install4j.runtime.launcher.MacLauncher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.function.Consumer;
import java.util.zip.CRC32;

import org.jdom2.JDOMException;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MacBundle {

    /**
     * FOLDER places application files outside the .app, which changes every path helper below;
     * INSTALLER additionally enables the "I" search-sequence entry and puts the runtime jar
     * directly under the app root.
     */
    public enum BundleType {
        SINGLE, FOLDER, INSTALLER
    }

    public static final String RESOURCES_DIR = "Resources";
    private static final String ICON_FILE_NAME = "app.icns";
    private static final String PKG_INFO_FILE = "PkgInfo";
    private static final String LAUNCHER_CONFIG_FILE = "i4jlauncher.config";
    public static final String MAIN_MENU_NIB = "MainMenu.nib";
    public static final String MACOS_DIR = "MacOS";
    /**
     * Fed into the CRC32 before the bundle id and expiration value, so the VersionInfo check value
     * depends on all three.
     */
    private static final byte[] CRC_SEED = "_CFSTR_LKD".getBytes(StandardCharsets.UTF_8);
    /**
     * Holds the complete key element, so the same constant both searches the custom plist text and
     * is printed verbatim.
     */
    private static final String AQUA_APPEARANCE_KEY = "<key>NSRequiresAquaSystemAppearance</key>";
    private static final String DOCUMENT_TYPES_KEY = "CFBundleDocumentTypes";
    private static final String URL_TYPES_KEY = "CFBundleURLTypes";

    /**
     * Used for the .app directory name and CFBundleName, while productName is the base text that
     * writeLocalizedInfoPlist translates.
     */
    private String appName;
    private String productName;
    private BundleType bundleType;
    private TargetKind targetKind;
    private Launcher config;
    /**
     * installDir and outputDir stay null until build() assigns them; every get*Dir helper
     * dereferences outputDir.
     */
    private OutputDirectory installDir;
    private OutputDirectory outputDir;
    private Project project;
    private BuildContext context;
    private boolean hideInitialProgress;
    private File iconFile;
    /**
     * Set only by buildBundle from the signer's result; null before that.
     */
    private String builtPath;

    /**
     * Assigned in writeInfoPlist after sanitizing, and null until then.
     */
    private String bundleId;

    /**
     * The build context is taken from the project here, so project must already carry its context.
     */
    public MacBundle(String appName, String productName, BundleType bundleType, Launcher is, Project project, TargetKind targetKind) {
        this.appName = appName;
        this.productName = productName;
        this.config = is;
        this.project = project;
        this.context = project.getContext();
        this.bundleType = bundleType;
        this.targetKind = targetKind;
    }

    /**
     * The two directory fields are assigned first because every writer below resolves its target
     * through getContentsDir. writeInfoPlist runs before createIconFile, yet CFBundleIconFile only
     * names the fixed app.icns that createIconFile registers later. signBinaries only makes the
     * stub a private temp copy, so later changes to the registered file leave the resolved source
     * file untouched.
     */
    public void build(OutputDirectory dir, OutputDirectory installDir, boolean signBinaries) throws IOException, BuildException {
        this.installDir = installDir;
        this.outputDir = dir;
        writeExecutable(signBinaries);
        writePkgInfo();
        writeLauncherConfig();
        writeInfoPlist();
        writeLocalizations();
        createIconFile();
        new VmOptionsFileWriter(getProject().getBuildPaths()).write(getContentsDir(), config, "vmoptions.txt", false);
    }

    private void writeLauncherConfig() throws BuildException, IOException {
        // The boolean flag is true for every bundle type except FOLDER; the properties are stored
        // to a temp file and registered as i4jlauncher.config in Resources.
        final LauncherConfigBuilder configBuilder = new LauncherConfigBuilder(config, ConfigManager.getInstance(), context.getProjectConfig().getApplicationInfo().getVersion(true), bundleType != BundleType.FOLDER, installDir);
        final File launcherFile = File.createTempFile("launcher", ".config", getTempDir());
        final FileOutputStream out = new FileOutputStream(launcherFile);
        configBuilder.getProperties().store(out, "install4j launcher config");
        out.close();
        getResourcesDir().addFile(LAUNCHER_CONFIG_FILE, launcherFile);
    }

    private File getTempDir() {
        return project.getBuildPaths().getTempDir();
    }

    public void setHideInitialProgress(boolean hideInitialProgress) {
        this.hideInitialProgress = hideInitialProgress;
    }

    /**
     * The installer stub is chosen for INSTALLER targets and the application stub otherwise, with
     * the architecture suffix appended to either name.
     */
    private String getExecutableName() {
        String suffix = project.getArchitecture().getSuffix();
        if (targetKind == TargetKind.INSTALLER) {
            return "mac_installer" + suffix;
        } else {
            return "JavaApplicationStub" + suffix;
        }
    }

    /**
     * Copies the principal language first, then each additional language, into a nested
     * Messages.bundle/Contents/Resources under the given directory, passing false where
     * writeExecutable passes true.
     */
    public static void copyMessageResources(OutputDirectory targetResources, LanguagesConfig messagesConfig, boolean targetToFile, File tempDir) throws IOException {
        final OutputDirectory messageResources = targetResources.getDirectory("Messages.bundle/Contents/Resources");
        MacResourceCopier.copyLanguageResources(messagesConfig.getPrincipalLanguage(), messageResources, false, targetToFile, tempDir);
        for (LanguageConfig messageConfig : messagesConfig.getAdditionalLanguages()) {
            MacResourceCopier.copyLanguageResources(messageConfig, messageResources, false, targetToFile, tempDir);
        }
    }

    private void writeExecutable(boolean signBinaries) throws IOException {
        final OutputDirectory macOsDir = getMacOsDir();

        // With signBinaries the resolved stub is copied to a temp file and that copy is
        // registered, so any later change affects only the copy.
        File executableFile = MacOsPackager.resolveMacosFile(getExecutableName());
        if (signBinaries) {
            final File tempFile = File.createTempFile("macho", "signed", getTempDir());
            FileUtil.copyFile(executableFile, tempFile);
            executableFile = tempFile;
        }
        // Registered under the launcher's executable name, which is also the default
        // CFBundleExecutable value in Info.plist.
        macOsDir.addFile(getConfig().getExecutableName(true), executableFile);
        // Installer targets also receive language resources; MainMenu.nib goes only into the
        // directory returned for the principal language, and Info.plist names it through
        // NSMainNibFile.
        if (targetKind == TargetKind.INSTALLER) {
            final LanguagesConfig messagesConfig = context.getProjectConfig().getApplicationInfo().getLanguages();
            final OutputDirectory resources = getResourcesDir();

            final boolean signResources = context.isCodeSigning();
            final OutputDirectory targetResourcesDir = MacResourceCopier.copyLanguageResources(messagesConfig.getPrincipalLanguage(), resources, true, signResources, getTempDir());
            targetResourcesDir.addFile(MAIN_MENU_NIB, MacOsPackager.resolveMacosFile(MAIN_MENU_NIB));

            for (LanguageConfig localeConfig : messagesConfig.getAdditionalLanguages())
                MacResourceCopier.copyLanguageResources(localeConfig, resources, true, signResources, getTempDir());
        }
    }

    private void writePkgInfo() throws IOException {
        final File pkg = File.createTempFile(PKG_INFO_FILE, ".tmp", getTempDir());
        final FileOutputStream pkgOut = new FileOutputStream(pkg);
        // PkgInfo holds "APPL" followed directly by the Mac signature, encoded with the platform
        // default charset, and is placed in Contents.
        pkgOut.write(("APPL" + context.getProjectConfig().getApplicationInfo().getMacSignature(true)).getBytes());
        pkgOut.close();
        getContentsDir().addFile(PKG_INFO_FILE, pkg);
    }

    private void writeLocalizations() throws IOException {
        final LanguagesConfig messagesConfig = context.getProjectConfig().getApplicationInfo().getLanguages();
        // Nothing is written when there are no additional languages; otherwise the principal
        // language is processed as well.
        if (!messagesConfig.getAdditionalLanguages().isEmpty()) {
            writeLocalizedInfoPlist(messagesConfig.getPrincipalLanguage());
            for (LanguageConfig messageConfig : messagesConfig.getAdditionalLanguages()) {
                writeLocalizedInfoPlist(messageConfig);
            }
        }
    }

    /**
     * Writes <locale>.lproj/InfoPlist.strings, for example de.lproj, only when the translated
     * product name differs from productName; the file body is an XML plist overriding
     * CFBundleName.
     */
    private void writeLocalizedInfoPlist(LanguageConfig messageConfig) throws IOException {
        String locale = messageConfig.getLanguageId();
        String localizedAppName = config.getRootConfig().getTranslations().translate(productName, messageConfig);
        if (!Objects.equals(localizedAppName, productName)) {
            File infoPlistTemp = File.createTempFile("mac_" + locale, ".lproj", getTempDir());
            try (FileOutputStream fos = new FileOutputStream(infoPlistTemp)) {
                PrintWriter printWriter = new UnixPrintWriter(new OutputStreamWriter(fos, StandardCharsets.UTF_8));
                printWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                printWriter.println("<!DOCTYPE plist SYSTEM \"file://localhost/System/Library/DTDs/PropertyList.dtd\">");
                printWriter.println("<plist version=\"0.9\">");
                printWriter.println("<dict>");
                printWriter.println("<key>CFBundleName</key>");
                printWriter.println("<string>" + escapeXml(localizedAppName) + "</string>");
                printWriter.println("</dict>");
                printWriter.println("</plist>");
                printWriter.close();
            }
            getResourcesDir().getDirectory(locale + ".lproj").addFile("InfoPlist.strings", infoPlistTemp);
        }
    }

    private void writeInfoPlist() throws IOException, BuildException {
        final File infoPlist = File.createTempFile("mac", "Info.plist", getTempDir());
        PrintWriter printWriter = new UnixPrintWriter(new OutputStreamWriter(new FileOutputStream(infoPlist), StandardCharsets.UTF_8));
        final ApplicationInfo installConfig = context.getProjectConfig().getApplicationInfo();
        printWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        printWriter.println("<!DOCTYPE plist SYSTEM \"file://localhost/System/Library/DTDs/PropertyList.dtd\">");
        printWriter.println("<plist version=\"0.9\">");
        printWriter.println("<dict>");
        printWriter.println("<key>CFBundleName</key>");
        printWriter.println("<string>" + escapeXml(appName) + "</string>");
        printWriter.println("<key>CFBundleExecutable</key>");
        String bundleExecutable = config.getExecutableName(true);
        // The bundleExecutable context property can replace the name only for launchers whose main
        // class lies outside the com.install4j.runtime. package.
        if (!config.getExeConfig().getJavaConfig().getMainClass(true).startsWith("com.install4j.runtime.")) {
            bundleExecutable = context.getProperty("bundleExecutable", bundleExecutable);
        }
        printWriter.println("<string>" + bundleExecutable + "</string>");
        printWriter.println("<key>CFBundleIconFile</key>");
        printWriter.println("<string>" + ICON_FILE_NAME + "</string>");
        printWriter.println("<key>CFBundleInfoDictionaryVersion</key>");
        printWriter.println("<string>6.0</string>");
        printWriter.println("<key>CFBundlePackageType</key>");
        printWriter.println("<string>APPL</string>");
        printWriter.println("<key>CFBundleSignature</key>");
        printWriter.println("<string>" + installConfig.getMacSignature(true) + "</string>");
        // A custom identifier is used only when enabled and non-blank. Otherwise a fixed prefix,
        // the application id and the launcher id are joined with dots; for example app id "my app"
        // and launcher id 7 end in "my-app.7" after sanitizing.
        bundleId = (config.isCustomBundleIdentifier()) ? config.getBundleIdentifier(true) : null;
        if (bundleId == null || bundleId.trim().isEmpty()) {
            bundleId = "com.install4j." + installConfig.getApplicationId(true) + "." + config.getId();
        }
        bundleId = sanitizeBundleId(bundleId);
        printWriter.println("<key>CFBundleIdentifier</key>");
        printWriter.println("<string>" + bundleId + "</string>");
        printWriter.println("<key>CFBundleVersion</key>");
        // The version is escaped once and reused for CFBundleVersion, CFBundleShortVersionString
        // and CFBundleGetInfoString.
        String versionString = escapeXml(installConfig.getVersion(true));
        printWriter.println("<string>" + versionString + "</string>");
        printWriter.println("<key>CFBundleShortVersionString</key>");
        printWriter.println("<string>" + versionString + "</string>");
        printWriter.println("<key>CFBundleGetInfoString</key>");
        printWriter.println("<string>" + versionString + "</string>");

        // The setDevelopmentRegion property defaults to true, and the principal language id
        // becomes CFBundleDevelopmentRegion.
        if (context.getBooleanProperty("setDevelopmentRegion", true)) {
            LanguageConfig defaultMessageConfig = installConfig.getLanguages().getPrincipalLanguage();

            printWriter.println("<key>CFBundleDevelopmentRegion</key>");
            printWriter.println("<string>" + defaultMessageConfig.getLanguageId() + "</string>");
        }
        printWriter.println("<key>NSHighResolutionCapable</key>");
        printWriter.println("<true/>");
        printWriter.println("<key>LSHasLocalizedDisplayName</key>");
        printWriter.println("<true/>");

        // Custom entries are printed as raw XML before the generated keys. Later steps search this
        // text so they skip the category and appearance keys, or fail for document and URL types,
        // when those keys are already present.
        String userDictXml = PlistHelper.toXml(config.getInfoPlistEntries());
        printWriter.print(userDictXml);
        String bundleCategory = config.getApplicationCategory(true);
        if (!bundleCategory.isBlank() && !userDictXml.contains("LSApplicationCategoryType")) {
            printWriter.println("<key>LSApplicationCategoryType</key>");
            printWriter.println("<string>" + bundleCategory + "</string>");
        }
        // The writer is closed before the exception propagates, so the open temp file is released
        // on failed associations, including the RuntimeException thrown for a missing icon.
        try {
            writeTypeAssociations(printWriter, userDictXml);
        } catch (BuildException | IOException | RuntimeException e) {
            printWriter.close();
            throw e;
        }
        
        ExeConfig exeConfig = config.getExeConfig();
        final JavaConfig launcherConfig = exeConfig.getJavaConfig();
        final ApplicationConfig runtimeConfig = exeConfig.getApplicationConfig();
        // Installer targets become agent apps (LSUIElement) with the MainMenu nib. They force the
        // light Aqua appearance to false unless custom entries set that key or macUnsetAppearance
        // is true. They also record the uncompressed JRE size.
        if (targetKind == TargetKind.INSTALLER) {
            printWriter.println("<key>LSUIElement</key>");
            printWriter.println("<true/>");
            printWriter.println("<key>NSMainNibFile</key>");
            printWriter.println("<string>MainMenu</string>");
            printWriter.println("<key>NSPrincipalClass</key>");
            printWriter.println("<string>NSApplication</string>");
            if (!userDictXml.contains(AQUA_APPEARANCE_KEY)) {
                if (!context.getBooleanProperty("macUnsetAppearance", false)) {
                    printWriter.println(AQUA_APPEARANCE_KEY);
                    printWriter.println("<false/>");
                }
            }
            printWriter.println("<key>i4j.jreUncompressedSize</key>");
            printWriter.println("<integer>" + runtimeConfig.getJreUncompressedSize() + "</integer>");        
            if (hideInitialProgress) {
                printWriter.println("<key>i4j.initialProgress</key>");
                printWriter.println("<false/>");
            }
        } else {
            // Non-installer targets instead pass the application root, in $APP_PACKAGE form, as
            // i4j.baseDir.
            printWriter.println("<key>i4j.baseDir</key>");
            printWriter.println("<string>" + escapeXml(getAppRootPath()) + "</string>");
        }

        printWriter.println("<key>LSMinimumSystemVersion</key>");
        printWriter.println("<string>" + getMacMinVersion(context) + "</string>");
        printWriter.println("<key>i4j.appId</key>");
        String appId = installConfig.getApplicationId(true);
        // Add-on installers report the application id from the installer settings instead of the
        // project's own id.
        if (context.getProjectConfig().getInstallerInfo().getType() == InstallerType.ADD_ON) {
            appId = context.getProjectConfig().getInstallerInfo().getApplicationId(true);
        }
        printWriter.println("<string>" + appId + "</string>");
        printWriter.println("<key>i4j.allowPassthrough</key>");
        // Boolean.toString yields the element name, producing <true/> or <false/>.
        printWriter.println("<" + launcherConfig.isAllowPassthrough() + "/>");
        printWriter.println("<key>i4j.minVersion</key>");
        printWriter.println("<string>" + launcherConfig.getMinVersion() + "</string>");
        printWriter.println("<key>i4j.maxVersion</key>");
        printWriter.println("<string>" + launcherConfig.getMaxVersion() + "</string>");
        if (launcherConfig.isAllowBeta()) {
            printWriter.println("<key>i4j.allowBeta</key>");
            printWriter.println("<true/>");
        }

        printWriter.println("<key>JavaVM</key>");
        printWriter.println("<dict>");

        printWriter.println("<key>MainClass</key>");
        printWriter.println("<string>" + MacLauncher.class.getName() + "</string>");

        final String escapedVmOptions = expandLauncherVars(launcherConfig.getVmParameters(true));
        final StringBuilder vmOptions = new StringBuilder(escapedVmOptions);

        // The native library path is computed before the array opens; a null result means no
        // java.library.path option is emitted.
        final String nativePaths = buildNativeLibraryPath(launcherConfig);
        printWriter.println("<key>VMOptionArray</key>");
        printWriter.println("<array>");
        // UTF-8 file encoding is unconditionally the first VM option, before any user options.
        printWriter.println("<string>-Dfile.encoding=UTF-8</string>");
        // The returned list holds the unescaped options, so the check below compares exact tokens
        // against what the user wrote.
        List<String> vmOptionsList = writeOptionStrings(printWriter, expandLauncherVars(vmOptions.toString()));

        // The flag is added only if not already given verbatim, which avoids passing it twice.
        if (config.isStartOnFirstThread() && !vmOptionsList.contains("-XstartOnFirstThread"))
            printWriter.println("<string>-XstartOnFirstThread" + "</string>");

        if (nativePaths != null) {
            printWriter.println("<string>-Djava.library.path=" + nativePaths + "</string>");
        }
        printWriter.println("<string>-Dexe4j.moduleName=$APP_PACKAGE" + "</string>");
        ModuleOptions.getAddOpens(launcherConfig).ifPresent(addOpens -> {
            printWriter.println("<string>--add-opens" + "</string>");
            printWriter.println("<string>" + addOpens + "</string>");
        });
        ModuleOptions.getAddModules(launcherConfig).ifPresent(addModules -> {
            printWriter.println("<string>--add-modules" + "</string>");
            printWriter.println("<string>" + addModules + "</string>");
        });

        printWriter.println("</array>");
        // Each version-specific set is written as a version string followed by a nested array of
        // its expanded options.
        final List<VersionSpecificVmOptions> versionSpecificOptions = VersionSpecificVmOptions.parse(launcherConfig.getVersionSpecificVmParameters());
        if (!versionSpecificOptions.isEmpty()) {
            printWriter.println("<key>VersionSpecificVMOptions</key>");
            printWriter.println("<array>");
            for (VersionSpecificVmOptions versionSpecificOption : versionSpecificOptions) {
                printWriter.println("<string>" + versionSpecificOption.getVersion() + "</string>");
                printWriter.println("<array>");
                writeOptionStrings(printWriter, expandLauncherVars(versionSpecificOption.getVmOptions()));
                printWriter.println("</array>");
            }
            printWriter.println("</array>");
        }
        printWriter.println("<key>OptionsFile</key>");
        printWriter.println("<string>$APP_PACKAGE/Contents/vmoptions.txt</string>");

        printWriter.println("<key>ArgumentArray</key>");
        printWriter.println("<array>");
        // Arguments are expanded, trimmed, split with quote handling by StringUtil.splitArguments,
        // and escaped individually.
        for (String argumentArrayEntry : StringUtil.splitArguments(expandLauncherVars(launcherConfig.getArguments(true)).trim())) {
            printWriter.println("<string>" + escapeXml(argumentArrayEntry) + "</string>");
        }
        printWriter.println("</array>");

        final List<ConfigBean> launcherSearchSequence = launcherConfig.getSearchSequence().getItems();

        printWriter.println("<key>SearchSequence</key>");
        printWriter.println("<array>");
        for (ConfigBean entry : launcherSearchSequence) {
            if (entry instanceof SearchSequenceItem.DefaultJreItem) {
                printWriter.println("<string>Y</string>");
            } else if (entry instanceof SearchSequenceItem.InstallerJreItem) {
                if (bundleType == BundleType.INSTALLER) printWriter.println("<string>I</string>");
            } else if (entry instanceof SearchSequenceItem.DirectoryItem) {
                final SearchSequenceItem.DirectoryItem searchPath = (SearchSequenceItem.DirectoryItem) entry;
                if (!searchPath.isExcluded()) {
                    String path = searchPath.getDirectory(true);
                    // Paths not starting with "/", "${" or "%" are treated as relative and
                    // anchored at the launcher directory plus the runtime's relative directory.
                    // Backslashes from java.io.File on Windows are then turned into slashes.
                    if (!path.startsWith("/") && !path.startsWith("${") && !path.startsWith("%")) {
                        path = "${launcher:sys.launcherDirectory}/" + new File(runtimeConfig.getRelativeDirectory(), path).getPath();
                    }
                    printWriter.println("<string>R" + escapeXml(expandLauncherVars(path.replace('\\', '/'))) + "</string>");
                }
            } else if (entry instanceof SearchSequenceItem.EnvironmentVariableItem) {
                SearchSequenceItem.EnvironmentVariableItem jreVar = (SearchSequenceItem.EnvironmentVariableItem) entry;
                printWriter.println("<string>E" + escapeXml(jreVar.getEnvironmentVariable(true)) + "</string>");
            }
        }
        printWriter.println("</array>");

        // expiration timestamp in seconds, checked together with a CRC over the bundle id
        printWriter.println("<key>VersionInfo</key>");
        // Stays 0 when the configuration does not expire. Otherwise it is now in seconds plus
        // (daysValid + 1) days; for example now = 1,000,000,000 s and 30 valid days give
        // 1,000,000,000 + 31 × 86,400 = 1,002,678,400.
        long expirationDate = 0;
        if (ConfigManager.getInstance().getExpiration().isExpiring()) {
            final long currentTimeMillis = System.currentTimeMillis();
            final long daysUntilExpiration = ConfigManager.getInstance().getExpiration().getDaysValid() + 1L;
            expirationDate = currentTimeMillis / 1000 + daysUntilExpiration * 24 * 60 * 60;
        }
        CRC32 crc32 = new CRC32();
        crc32.update(CRC_SEED);
        // bundleId must already be set at this point, which the assignment earlier in this method
        // ensures.
        crc32.update(bundleId.getBytes(StandardCharsets.UTF_8));
        crc32.update(Long.toString(expirationDate).getBytes(StandardCharsets.UTF_8));
        printWriter.println("<string>" + expirationDate + "_" + crc32.getValue() + "</string>");

        SplashScreenConfig splashImage = exeConfig.getSplashScreen();
        if (splashImage.isEnabled()) {
            printWriter.println("<key>SplashFile</key>");
            // Only the splash image's file name is kept, and it is looked up in the support
            // directory; for non-installer bundles that is the app root plus ".install4j/".
            printWriter.println("<string>" + escapeXml(getSupportDirPath() + new File(splashImage.getImageFile()).getName()) + "</string>");
        }

        printWriter.println("<key>ClassPath</key>");
        printWriter.print("<string>");
        // The class path always gets an entry; buildClassPathEntries decides whether the runtime
        // jar leads it.
        printWriter.print(escapeXml(buildClassPathEntries(launcherConfig.getClassPath(), false)));
        printWriter.println("</string>");

        // The module path is written only for modular launchers, and then it, rather than the
        // class path, carries the runtime jar.
        if (launcherConfig.isModular()) {
            printWriter.println("<key>ModulePath</key>");
            printWriter.print("<string>");
            printWriter.print(escapeXml(buildClassPathEntries(launcherConfig.getModulePath(), true)));
            printWriter.println("</string>");
        }

        if (runtimeConfig.isChangeWorkingDirectory()) {
            printWriter.println("<key>WorkingDirectory</key>");
            // The relative working directory ends in "/", so the configured subdirectory is
            // appended directly; for example FOLDER with "bin" gives "$APP_PACKAGE/../bin".
            printWriter.println("<string>" + escapeXml(getWorkingDirectory(true) + normalizePath(runtimeConfig.getWorkingDirectory(true))) + "</string>");
        }

        printWriter.println("</dict>");
        printWriter.println("</dict>");
        printWriter.println("</plist>");
        printWriter.close();
        getContentsDir().addFile("Info.plist", infoPlist);
    }

    /**
     * Checks the macMinVersion property first, then macosMinVersion. Without either, it returns
     * 10.11 when notarization is enabled and macOS is a target platform, and 10.7.3 otherwise.
     */
    public static String getMacMinVersion(BuildContext context) {
        return context.getProperty("macMinVersion", context.getProperty("macosMinVersion", MacOsPackager.isNotarizationEnabled(context) && context.hasPlatform(Platform.MACOS) ? "10.11" : "10.7.3"));
    }

    @NotNull
    public static String getJdkPackageName(Project project) {
        // Produces "install4j.<sanitized application id>.jdk", so an id "my_app" gives
        // "install4j.my-app.jdk".
        return "install4j." + sanitizeBundleId(project.getContext().getProjectConfig().getApplicationInfo().getApplicationId(true)) + ".jdk";
    }

    @NotNull
    public static String sanitizeBundleId(@NotNull String bundleId) {
        // Only underscores and spaces are replaced, both by hyphens; for example "my_app v2"
        // becomes "my-app-v2".
        return bundleId.replace('_', '-').replace(' ', '-');
    }

    /**
     * Emits CFBundleDocumentTypes from the launcher's FileAssociation children and
     * CFBundleURLTypes from its UrlHandler children; writeTypeArray skips either block when its
     * list is empty.
     */
    private void writeTypeAssociations(PrintWriter printWriter, String userDictXml) throws FileNotFoundException, BuildException {
        writeTypeArray(printWriter, DOCUMENT_TYPES_KEY, userDictXml, config.getChildren(FileAssociation.class), documentType -> {
            final String typeName = documentType.getDescription(true);
            final String extensions = documentType.getExtensions(true);
            final String iconPath = documentType.getMacIconFile(true);
            final File iconFile;
            // A configured icon is resolved against the project directory after variable
            // replacement and must exist. It is copied into Resources under a name built from the
            // extensions; ".txt,.log" turns into "assoc__txt__log.icns". Without a configured icon
            // the main app.icns is referenced.
            if (!iconPath.isBlank()) {
                final File mappedFile = FileResolver.resolve(context.getProjectConfig().getVariableResolver().replaceVariables(iconPath), getProject().getBuildPaths().getProjectDir());
                if (!mappedFile.isFile()) throw new RuntimeException("file not found: " + mappedFile.getAbsolutePath());
                iconFile = new File("assoc_" + extensions.replace(',', '_').replace('.', '_') + ".icns");
                getResourcesDir().addFile(iconFile.getName(), mappedFile);
            } else {
                iconFile = new File(ICON_FILE_NAME);
            }
            writeDocumentType(printWriter, extensions, typeName, iconFile, documentType.getRole(), documentType.getRank());
        });
        writeTypeArray(printWriter, URL_TYPES_KEY, userDictXml, config.getChildren(UrlHandler.class), urlType -> {
            final BundleRole urlRole = urlType.getRole();
            // A single trailing colon is dropped, so "myapp:" registers the scheme "myapp", and
            // the URL name becomes bundleId + ".url.myapp".
            writeUrlType(printWriter, stripTrailingColon(urlType.getScheme(true)), bundleId, urlRole.toString());
        });
    }

    /**
     * Extensions are written without a leading dot; only the type name is XML-escaped here, while
     * role and rank are printed through their toString.
     */
    private static void writeDocumentType(PrintWriter printWriter, String extensions, String name, File iconFile, BundleRole role, HandlerRank rank) {
        printWriter.println("<dict>");
        printWriter.println("<key>CFBundleTypeExtensions</key>");
        printWriter.println("<array>");
        for(String ext : splitExtensions(extensions)) {
            printWriter.println("<string>" + stripLeadingDot(ext) + "</string>");
        }
        printWriter.println("</array>");
        printWriter.println("<key>CFBundleTypeName</key>");
        printWriter.println("<string>" + XmlHelper.escapeXmlText(name) + "</string>");
        if (iconFile != null) {
            printWriter.println("<key>CFBundleTypeIconFile</key>");
            printWriter.println("<string>" + iconFile.getName() + "</string>");
        }
        printWriter.println("<key>CFBundleTypeRole</key>");
        printWriter.println("<string>" + role + "</string>");
        printWriter.println("<key>LSHandlerRank</key>");
        printWriter.println("<string>" + rank + "</string>");
        printWriter.println("</dict>");
    }

    /**
     * Splits on commas and trims each part; " .txt, log" gives ".txt" and "log", and an empty
     * string gives one empty element.
     */
    private static String[] splitExtensions(String extensions) {
        if (extensions == null) return null;
        String[] res = extensions.split(",");
        for (int i=0; i<res.length; i++) {
            res[i] = res[i].trim();
        }
        return res;
    }

    @NotNull
    private static String stripLeadingDot(String ext) {
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        return ext;
    }

    private static void writeUrlType(PrintWriter printWriter, String scheme, String bundleId, String role) {
        printWriter.println("<dict>");
        printWriter.println("<key>CFBundleURLName</key>");
        printWriter.println("<string>" + bundleId + ".url." + scheme + "</string>");
        printWriter.println("<key>CFBundleTypeRole</key>");
        printWriter.println("<string>" + role + "</string>");
        printWriter.println("<key>CFBundleURLSchemes</key>");
        printWriter.println("<array>");
        printWriter.println("<string>" + scheme + "</string>");
        printWriter.println("</array>");
        printWriter.println("</dict>");
    }

    private String stripTrailingColon(String scheme) {
        if (scheme.endsWith(":")) scheme = scheme.substring(0, scheme.length()-1);
        return scheme;
    }

    /**
     * Writes nothing for an empty list. Because the check is a plain substring search, the key
     * text appearing anywhere in the custom entries, even inside a value, makes the build fail.
     */
    private <T extends ConfigBean> void writeTypeArray(PrintWriter printWriter, String key, String userDictXml, List<T> list, Consumer<T> consumer) throws BuildException, FileNotFoundException {
        if (!list.isEmpty()) {
            if (userDictXml.contains(key)) {
                throw new BuildException("Custom Info.plist content contains " + key + ". Static associations cannot be added.");
            }
            printWriter.println("<key>" + key + "</key>");
            printWriter.println("<array>");
            for (T documentType : list) {
                consumer.accept(documentType);
            }
            printWriter.println("</array>");
        }
    }

    /**
     * Installer bundles keep support files directly in the app root; the other types use a
     * ".install4j/" folder under it.
     */
    private String getSupportDirPath() {
        if (bundleType == BundleType.INSTALLER) {
            return getAppRootPath();
        } else {
            return getAppRootPath() + ".install4j/";
        }
    }

    /**
     * Splits with StringUtil.splitArguments, writes each option escaped, and returns the unescaped
     * list for callers that inspect it.
     */
    private List<String> writeOptionStrings(PrintWriter printWriter, String vmOptions) {
        final List<String> vmList = StringUtil.splitArguments(vmOptions);
        for (String option : vmList) {
            printWriter.println("<string>" + escapeXml(option) + "</string>");
        }
        return vmList;
    }

    public String getBundleId() {
        return bundleId;
    }

    public File getIconFile() {
        return iconFile;
    }

    /**
     * Absolute entries are kept, and relative ones are prefixed with the app root; entries are
     * joined with ':'. For a non-FOLDER bundle, ["lib", "/opt/x"] gives
     * "$APP_PACKAGE/Contents/Resources/app/lib:/opt/x". Null is returned when there are no
     * entries.
     */
    private String buildNativeLibraryPath(JavaConfig launcherConfig) {
        final List<String> pathEntries = launcherConfig.getNativeLibraryDirectories().getPaths(true);
        if (!pathEntries.isEmpty()) {
            StringBuilder nativePaths = new StringBuilder();
            for (int i = 0; i < pathEntries.size(); i++) {
                String pathEntry = pathEntries.get(i).replace('\\', '/');
                if (pathEntry.startsWith("/")) {
                    nativePaths.append(escapeXml(pathEntry));
                } else {
                    nativePaths.append(escapeXml(getAppRootPath() + pathEntry));
                }
                if (i < pathEntries.size() - 1) nativePaths.append(":");
            }
            if (!nativePaths.isEmpty()) {
                return nativePaths.toString();
            }
        }
        return null;
    }

    /**
     * Only three launcher variables are substituted: the launcher directory becomes the working
     * directory without a trailing slash, the path-list separator becomes ":", and the temp
     * directory becomes "/tmp". Any other variable text passes through unchanged.
     */
    private String expandLauncherVars(String value) {
        value = StringUtil.replace(value, launcherVar("sys.launcherDirectory"), getWorkingDirectory(false));
        value = StringUtil.replace(value, launcherVar("sys.pathlistSeparator"), ":");
        value = StringUtil.replace(value, launcherVar("sys.tempDir"), "/tmp");
        return value;
    }

    private String launcherVar(String varname) {
        return "${" + VariableType.LAUNCHER_RUNTIME.getPrefix() + ":" + varname + "}";
    }

    /**
     * FOLDER bundles use "$APP_PACKAGE/../", and the others use the executable directory inside
     * Contents/Resources/app. relative=true guarantees a trailing slash and false removes one, so
     * FOLDER with false yields "$APP_PACKAGE/..".
     */
    private String getWorkingDirectory(boolean relative) {
        String workingDirectory;
        if (bundleType == BundleType.FOLDER) {
            workingDirectory = "$APP_PACKAGE/../";
        } else {
            workingDirectory = "$APP_PACKAGE/Contents/Resources/app/" + normalizePath(config.getExeConfig().getApplicationConfig().getExecutableDirectory(true));
        }
        if (relative && !workingDirectory.endsWith("/")) {
            workingDirectory = workingDirectory + "/";
        } else if (!relative && workingDirectory.endsWith("/")) {
            workingDirectory = workingDirectory.substring(0, workingDirectory.length() - 1);
        }
        return workingDirectory;
    }

    private String buildClassPathEntries(ClassPath cpConfig, boolean modulePath) {
        final StringBuilder classPathEntries = new StringBuilder();
        final boolean modular = config.getExeConfig().getJavaConfig().isModular();
        if (modular && modulePath || !modular && !modulePath) {
            classPathEntries.append(getSupportDirPath()).append("i4jruntime.jar");
        }
        OutputDirectory libDir = project.getBuildPaths().getDistributionDir();
        for (ConfigBean entry : cpConfig.getEntries(true)) {
            if (entry instanceof ClassPath.PathListEntry) {
                // After normalizePath turns ';' into ':', one path-list entry can hold several
                // paths, and each token is appended separately.
                final String classPathEntry = normalizePath(((ClassPath.PathListEntry) entry).resolvePath(libDir));

                StringTokenizer stringTokenizer = new StringTokenizer(classPathEntry, ":");
                while (stringTokenizer.hasMoreTokens()) {
                    final String token = stringTokenizer.nextToken();
                    appendSeparator(classPathEntries).append(token.startsWith("/") ? "" : getAppRootPath()).append(token);
                }
            } else if (entry instanceof ClassPath.DirectoryEntry || modulePath && entry instanceof ClassPath.ScanDirectoryEntry) {
                String filePath = normalizePath(((PathEntry) entry).resolvePath(libDir));
                if (!filePath.endsWith("/")) filePath = filePath + "/";
                appendSeparator(classPathEntries).append(filePath.startsWith("/") ? "" : getAppRootPath()).append(filePath);
            } else if (entry instanceof ClassPath.ScanDirectoryEntry) {
                String dirPath = normalizePath(((ClassPath.ScanDirectoryEntry) entry).resolvePath(libDir));
                if (!dirPath.endsWith("/")) dirPath = dirPath + "/";
                appendSeparator(classPathEntries).append(dirPath.startsWith("/") ? "" : getAppRootPath()).append(dirPath).append("*");
            } else if (entry instanceof ClassPath.EnvironmentVariableEntry) {
                appendSeparator(classPathEntries).append("$").append(((ClassPath.EnvironmentVariableEntry) entry).getVariableName(true));
            }
        }
        return classPathEntries.toString();
    }

    /**
     * A separator is added only after existing content, so the first entry never starts with ':'
     * whether or not the runtime jar was added.
     */
    private static StringBuilder appendSeparator(StringBuilder stringBuilder) {
        if (!stringBuilder.isEmpty()) {
            stringBuilder.append(":");
        }
        return stringBuilder;
    }

    /**
     * FOLDER bundles go up out of the .app and append the launcher's relative directory unless it
     * is "."; other types use "$APP_PACKAGE/Contents/Resources/app/".
     */
    private String getAppRootPath() {
        String res = "$APP_PACKAGE/";
        if (bundleType == BundleType.FOLDER) {
            res += "../";
            String subDir = config.getExeConfig().getApplicationConfig().getRelativeDirectoryPath('/');
            if (!subDir.equals(".")) {
                res += subDir;
            }
        } else {
            res += "Contents/Resources/app/";
        }
        return res;
    }

    /**
     * Converts Windows separators to Unix ones: backslashes become slashes and semicolons become
     * colons.
     */
    private String normalizePath(String path) {
        return path.replace('\\', '/').replace(';', ':');
    }

    /**
     * With icons enabled, an explicit Mac icon file wins and must exist. Failing that, the
     * collected images are converted to an .icns temp file. If there are neither, the default icon
     * is used, with a warning only when icons were enabled. The result is always registered as
     * app.icns, the name Info.plist references.
     */
    private void createIconFile() throws IOException {
        String macIcon = "";
        List icons = Collections.emptyList();
        final boolean macosvfsEnabled = config.getExeConfig().getApplicationConfig().isIconEnabled();
        if (macosvfsEnabled) {
            macIcon = config.getMacIconFile(true);
            icons = IconUtil.collectIcons(config.getIconImages(), config);
        }
        if (macIcon.isEmpty()) {
            if (icons.isEmpty()) {
                iconFile = getDefaultIconFile();
                if (macosvfsEnabled) MacOsPackager.warnNoIconImages(getProject());
            } else {
                iconFile = File.createTempFile("mac", "icns", getTempDir());
                MacOsPackager.createIcnsFile(iconFile, icons, getProject());
            }
        } else {
            iconFile = FileResolver.resolve(macIcon, config).getCanonicalFile();
            if (!iconFile.exists())
                throw new FileNotFoundException(iconFile.getAbsolutePath());
        }
        getResourcesDir().addFile(ICON_FILE_NAME, iconFile);
    }

    public static File getDefaultIconFile() {
        return MacOsPackager.resolveMacosFile(ICON_FILE_NAME);
    }

    /**
     * These directory getters all derive from outputDir, so they work only after build() has set
     * it.
     */
    public OutputDirectory getAppBundleDir() {
        return outputDir.getDirectory(appName + ".app");
    }

    public OutputDirectory getContentsDir() {
        return getAppBundleDir().getDirectory("Contents");
    }

    public OutputDirectory getResourcesDir() {
        return getContentsDir().getDirectory(RESOURCES_DIR);
    }

    public OutputDirectory getMacOsDir() {
        return getContentsDir().getDirectory(MACOS_DIR);
    }

    /**
     * Unlike the OutputDirectory getters, these return fixed relative path strings and do not
     * depend on build().
     */
    public String getContentsPath() {
        return appName + ".app/Contents";
    }
    public String getAppResourcesPath() {
        return appName + ".app/Contents/Resources/app";
    }

    public Launcher getConfig() {
        return config;
    }

    public Project getProject() {
        return project;
    }

    // escapes XML special characters, returns the input itself if nothing needs escaping
    private static String escapeXml(String path) {
        // offset counts how much the copy has grown so far, so index i of the input maps to i +
        // offset in newPath; in "a&b<c" the '&' at 1 adds 4, and the '<' at 3 is replaced at index
        // 7.
        StringBuilder newPath = null;
        final int pathLength = path.length();
        int offset = 0;
        for (int i = 0; i < pathLength; i++) {
            final char c = path.charAt(i);
            String replacement = null;
            if (c == '&') {
                replacement = "&amp;";
            } else if (c == '<') {
                replacement = "&lt;";
            } else if (c == '\r') {
                replacement = "&#13;";
            } else if (c == '>') {
                replacement = "&gt;";
            } else if (c == '\"') {
                replacement = "&quot;";
            } else if (c == '\'') {
                replacement = "&apos;";
            }
            if (replacement != null) {
                if (newPath == null)
                    newPath = new StringBuilder(path);
                newPath.replace(i + offset, i + offset + 1, replacement);
                offset += replacement.length() - 1;
            }
        }
        if (newPath == null)
            return path;
        return newPath.toString();
    }

    public File getExecutableFile() {
        // Returns the stub registered by writeExecutable under the launcher's executable name.
        return getMacOsDir().getEntry(getConfig().getExecutableName(true)).getFile();
    }

    public String getBuiltPath() {
        return builtPath;
    }

    /**
     * Requires build() first, because it reads bundleId and the registered Info.plist. It signs
     * only the executable, using the bundle id as identifier, a temp root directory and
     * entitlements when configured. It then stores the signer's result in builtPath, returns that
     * root, and wraps IO, XML and signing failures in BuildException.
     */
    public File buildBundle(@Nullable MacKeyHolder macKeyHolder, SigningTempDir tempDirectory) throws BuildException {
        try {
            final MacOsCodeSigner macOsCodeSigner = MacOsPackager.createCodeSigner(macKeyHolder, getProject(), true);
            macOsCodeSigner.setIdentifier(getBundleId());

            File codeSignSafeRootDir = tempDirectory.getDirectory();
            macOsCodeSigner.setRootDirectory(codeSignSafeRootDir);

            macOsCodeSigner.setInfoPlistFile(getContentsDir().getEntry("Info.plist").getFile());

            final String entitlementsPath = getConfig().getEntitlementsFile(true);
            if (entitlementsPath != null && !entitlementsPath.trim().isEmpty()) {
                macOsCodeSigner.setEntitlementsFile(FileResolver.resolve(entitlementsPath, getConfig()));
            }

            macOsCodeSigner.sign(getExecutableFile());
            builtPath = macOsCodeSigner.getResult();
            return codeSignSafeRootDir;
        } catch (IOException | JDOMException | CodeSignException ex) {
            throw new BuildException(ex);
        }
    }

    /**
     * Only SINGLE or FOLDER can come from here; INSTALLER has to be passed to the constructor
     * directly.
     */
    public static BundleType getBundleType(boolean singleBundle) {
        return singleBundle ? BundleType.SINGLE : BundleType.FOLDER;
    }
}
