/*
 * Produces JRE bundles for a media set and reuses them from a cache directory keyed by a digest of
 * their inputs. generateBundle picks the primary and fallback JDK sources and normalizes the
 * platform. It then resolves a single platform through generateForPlatform, or, for the macOS
 * universal target, resolves arm64 and amd64 separately and merges them with combineArchitectures.
 * Each platform goes through JdkResolver.prepareInstall and then getOrBuildCachedBundle, which
 * returns a cached file or calls a BundleCreator such as createFromOriginal and then writes a
 * completion marker. buildBundle runs a BundleTask directly and reads its outcome back from the
 * JreBundleRequest callbacks.
 */
package com.install4j.jrebundle

import com.exe4j.build.ModuleSource
import com.exe4j.build.target.CompilerTarget
import com.exe4j.errors.BuildException
import com.install4j.GeneratedJreBundle
import com.install4j.Install4JApplication
import com.install4j.api.context.UserCanceledException
import com.install4j.config.bundle.JreBundleSettings
import com.install4j.config.classpath.ClasspathEntry
import com.install4j.config.settings.ModuleSources
import com.install4j.jdk.CompilerProgressInterface
import com.install4j.jdk.JdkDigests
import com.install4j.jdk.JdkInstallRequest
import com.install4j.jdk.JdkProviders
import com.install4j.jdk.JdkResolver
import com.install4j.jdk.JdkSourceConfig
import com.install4j.jdk.JdkUtil
import com.install4j.jdk.JdkVersionInfo
import com.install4j.jdk.SourceRealizer
import com.install4j.jdk.spi.CommonPlatforms
import com.install4j.jrebundle.compile.ContextCompilerTarget
import com.install4j.jrebundle.session.SessionContext
import com.install4j.jrebundle.task.BundleTask
import com.install4j.jrebundle.task.UniversalBundleCombiner
import java.io.File
import java.security.MessageDigest

object JreBundleGenerator {

    @JvmStatic
    fun generateBundle(
        releaseConfig: JreBundleContext,
        useAlpineJre: Boolean,
        temporary: Boolean = false
    ): GeneratedJreBundle {

        val baseConfig = releaseConfig.getMediaSet().getJreBundleSettings()
        val defaultJreConfig = releaseConfig.getProjectConfig().getGeneralSettings().getJreBundleRelease()

        // The general release must have a name even when the media set uses a custom JDK, because
        // it is then passed on as the fallback source.
        if (!defaultJreConfig.getReleaseName(true).isNotEmpty()) {
            throw BuildException("No release has been configured on the General Settings->JRE Bundles step. This is required for generated JRE bundles.")
        }

        // With a custom JDK on the media set, that config is primary and the general release
        // becomes the fallback (jreConfig). Otherwise the general release is primary and there is
        // no fallback.
        val applicationKey: JdkSourceConfig = if (baseConfig.isCustomJdk()) baseConfig else defaultJreConfig
        val baseKey = if (baseConfig.isCustomJdk()) defaultJreConfig else null

        // For example, "linux-aarch64-musl" becomes ALPINE_LINUX_ARM before any platform
        // comparison.
        val selectedPlatform = normalizePlatform(releaseConfig.getPlatform())

        // use closes the progress interface when the block ends, including on an exception and on
        // the return below.
        CompilerProgressInterface(releaseConfig.getProgressListener(), releaseConfig.getJdkSettings()).use { progress ->

            val bundleFile = when (selectedPlatform) {
                CommonPlatforms.MACOS_UNIVERSAL -> {
                    val armIdentity: JdkSourceConfig
                    val x64Identity: JdkSourceConfig

                    if (applicationKey.getRelease().endsWith("/latest")) {
                        // /latest/ handling, the architectures can differ
                        val provider = JdkProviders.findProviderWithStatus(applicationKey.getId(), progress)
                        val armCV =
                            JdkResolver.findRelease(provider, applicationKey.getRelease(), listOf(CommonPlatforms.MACOS_AARCH64))
                        val x64CV = JdkResolver.findRelease(provider, applicationKey.getRelease(), listOf(CommonPlatforms.MACOS_AMD64))

                        // If both architectures resolve to the same Java version, each keeps its
                        // own config key. Otherwise a single release resolved against both
                        // platforms serves both halves, so the universal bundle never mixes
                        // versions.
                        if (armCV.javaVersion == x64CV.javaVersion) {
                            armIdentity = JdkVersionInfo(applicationKey.getId(), armCV.configKey)
                            x64Identity = JdkVersionInfo(applicationKey.getId(), x64CV.configKey)
                        } else {
                            // the versions differ, so one release for both architectures is used
                            val cv = JdkResolver.findRelease(
                                provider,
                                applicationKey.getRelease(),
                                listOf(CommonPlatforms.MACOS_AMD64, CommonPlatforms.MACOS_AARCH64)
                            )
                            armIdentity = JdkVersionInfo(applicationKey.getId(), cv.configKey)
                            x64Identity = armIdentity
                        }
                    } else {
                        // For a fixed release, arm64 uses it as is. The amd64 release can be
                        // overridden by the JDK setting "universalAmd64Release" and otherwise
                        // falls back to the same release string.
                        armIdentity = applicationKey
                        x64Identity =
                            JdkVersionInfo(
                                applicationKey.getId(),
                                releaseConfig.getJdkSettings().lookup("universalAmd64Release", applicationKey.getRelease())
                            )
                    }

                    // The arm64 half is always prepared because its version labels the universal
                    // result. Passing true for multiArchMacOSBuild makes the cache messages name
                    // the platform.
                    val (arm64Bundle, arm64Request) = generateForPlatform(
                        armIdentity,
                        progress,
                        CommonPlatforms.MACOS_AARCH64,
                        baseConfig,
                        baseKey,
                        releaseConfig,
                        true,
                        useAlpineJre,
                        temporary
                    )
                    // The amd64 half and the combined archive are built only when useAlpineJre is
                    // true. Otherwise the file is NO_FILE, and the version still comes from the
                    // arm64 JDK.
                    val zipFile = if (useAlpineJre) {
                        val (amd64Bundle, amd64Request) = generateForPlatform(
                            x64Identity,
                            progress,
                            CommonPlatforms.MACOS_AMD64,
                            baseConfig,
                            baseKey,
                            releaseConfig,
                            true,
                            true,
                            temporary
                        )
                        // The combined bundle is cached under the arm identity, with both
                        // requests' option digests joined by a newline. A change in either
                        // architecture's options therefore yields a new cache key and directory.
                        getOrBuildCachedBundle(
                            baseConfig,
                            armIdentity,
                            baseKey,
                            releaseConfig,
                            progress,
                            selectedPlatform,
                            true,
                            arm64Request.getOptions().getDigestString() + "\n" + amd64Request.getOptions().getDigestString()
                        ) { _temporary, _applicationConfig, _jreConfig, _realizedSources, _progress, _platform, _targetDir ->
                            combineArchitectures(
                                arm64Bundle,
                                progress,
                                releaseConfig,
                                amd64Bundle,
                                _temporary,
                                _applicationConfig,
                                _jreConfig,
                                _realizedSources,
                                _progress,
                                _platform,
                                _targetDir
                            )
                        }
                    } else {
                        GeneratedJreBundle.NO_FILE
                    }
                    GeneratedJreBundle(zipFile, CommonPlatforms.MACOS_UNIVERSAL, arm64Bundle.getVersion())
                }

                else -> {
                    // The install request is discarded here; only the universal path needs it, to
                    // read the option digests.
                    generateForPlatform(
                        applicationKey,
                        progress,
                        selectedPlatform,
                        baseConfig,
                        baseKey,
                        releaseConfig,
                        false,
                        useAlpineJre,
                        temporary
                    ).first
                }
            }

            return bundleFile
        }
    }

    /**
     * Maps the musl spellings to the Alpine platform constants and returns every other string
     * unchanged.
     */
    private fun normalizePlatform(selectedPlatform: String): String {
        return when (selectedPlatform) {
            "linux_musl-amd64", "linux-amd64-musl" -> CommonPlatforms.ALPINE_LINUX_AMD64
            "linux-aarch64-musl" -> CommonPlatforms.ALPINE_LINUX_ARM
            else -> selectedPlatform
        }
    }

    /**
     * A null from prepareInstall is treated as a user cancel. The version is read from the
     * prepared JDK file even when no bundle file is built, and the request is returned so that
     * callers can read its options digest.
     */
    private fun generateForPlatform(
        applicationKey: JdkSourceConfig,
        progress: CompilerProgressInterface,
        platform: String,
        applicationConfig: JreBundleSettings,
        jreConfig: JdkSourceConfig?,
        releaseConfig: JreBundleContext,
        multiArchMacOSBuild: Boolean,
        useAlpineJre: Boolean,
        temporary: Boolean = false,
    ): Pair<GeneratedJreBundle, JdkInstallRequest> {
        val request = JdkResolver.prepareInstall(applicationKey, progress, platform, temporary)
            ?: throw UserCanceledException()
        val cachedBundle = if (useAlpineJre) {
            getOrBuildCachedBundle(
                applicationConfig,
                request.getProvider(),
                jreConfig,
                releaseConfig,
                progress,
                platform,
                multiArchMacOSBuild,
                request.getOptions().getDigestString(),
                ::createFromOriginal
            )
        } else {
            GeneratedJreBundle.NO_FILE
        }
        return Pair(
            GeneratedJreBundle(cachedBundle, platform, JdkUtil.getVersion(request.getFile())), request
        )
    }

    /**
     * Hashes everything that affects the output into a key, returns the bundle from
     * cache/generated/<key> if one is there, and otherwise builds it with bundleCreator into that
     * directory.
     */
    private fun getOrBuildCachedBundle(
        applicationConfig: JreBundleSettings,
        applicationConfigRealized: JdkSourceConfig,
        storedApplicationConfigRealized: JdkSourceConfig?,
        releaseConfig: JreBundleContext,
        progress: CompilerProgressInterface,
        selectedPlatform: String,
        multiArchMacOSBuild: Boolean,
        optionsDigest: String,
        bundleCreator: BundleCreator
    ): File {
        val realizedSources =
            SourceRealizer.realizeSources(applicationConfig, releaseConfig.getProjectConfig())

        val compilerTarget = ContextCompilerTarget(releaseConfig)

        // Only classpath entries that are not excluded contribute, and each is mapped with the
        // same compiler target.
        val realizedClasspath = SourceRealizer.realizeClasspath(
            realizedSources, releaseConfig.getMediaSet().getClasspathEntries().filter { !it.isExcluded() }, releaseConfig.getProjectConfig()
        ) {
            toCompilerTarget(compilerTarget, it)
        }

        // part of the cache key: session contexts never count as stored bundles
        val storedBundle = applicationConfig.isPersistent() && releaseConfig !is SessionContext
        // Identical inputs always give the same digest, so an unchanged project maps to the same
        // directory on later builds.
        val cacheKey = JdkUtil.computeDigest { digest ->
            updateCacheDigest(
                storedBundle,
                applicationConfigRealized,
                selectedPlatform,
                realizedClasspath,
                optionsDigest,
                digest
            )
        }

        val targetDir = bundleDirectory(cacheKey)
        // A cached directory is accepted only with exactly two entries and the marker file
        // present. Anything else, such as a build that stopped before the marker was written,
        // aborts the build instead of rebuilding.
        if (targetDir.isDirectory) {
            val files = targetDir.listFiles()
            if (files == null || files.size != 2 || !File(targetDir, "install4j_completed").isFile) {
                throw BuildException("The directory $targetDir contains an invalid JDK. Delete it and run the task again.")
            }

            if (multiArchMacOSBuild) {
                progress.setStatusMessage("Cached JRE bundle was found for platform $selectedPlatform")
            } else {
                progress.setStatusMessage("Cached JRE bundle was found")
            }

            // With two entries and one of them being the marker, exactly one other file remains,
            // and that file is the bundle.
            return files.single { it.name != "install4j_completed" }
        }

        targetDir.mkdirs()
        // The temporary flag is the inverse of storedBundle, so non-persistent settings and
        // session contexts ask for temporary bundles.
        val bundle = bundleCreator(
            !storedBundle,
            applicationConfigRealized,
            storedApplicationConfigRealized,
            realizedClasspath,
            progress,
            selectedPlatform,
            targetDir
        )
        // The marker is created only after the creator returns, next to the bundle file. The
        // creator must therefore put the bundle directly in targetDir for the check above to
        // accept it later.
        File(bundle.parentFile, "install4j_completed").createNewFile()
        return bundle
    }

    private fun bundleDirectory(cacheKey: String) =
        File(Install4JApplication.getInstance().getCacheDirectory(), "generated/${cacheKey}")

    /**
     * Hashes only each source's id, in list order, so reordering the classpath changes the key.
     * Every source must be a ModuleSources.Entry or the cast fails.
     */
    private fun digestSources(digest: MessageDigest, realizedSources: List<ModuleSource>) {
        realizedSources.forEach { source ->
            JdkUtil.update(digest, (source as ModuleSources.Entry).getId())
        }
    }

    /**
     * Wraps the inputs in a JreBundleRequest, registers a cleanup action that cancels the task,
     * and runs the task directly. The outcome is then taken from the fields set by the request's
     * callbacks.
     */
    private fun buildBundle(
        temporary: Boolean,
        applicationConfig: JdkSourceConfig,
        jreConfig: JdkSourceConfig?,
        realizedSources: List<ModuleSource>,
        progress: CompilerProgressInterface,
        selectedPlatform: String,
        targetDir: File
    ): File {
        val generator =
            JreBundleRequest(
                temporary,
                targetDir,
                applicationConfig,
                jreConfig,
                realizedSources,
                progress,
                selectedPlatform
            )

        val ct = BundleTask(generator)
        progress.addCleanupAction { runBundleTask(ct) }
        ct.run()

        val resultFile = generator.resultFile
        // Success means that onBundleCreated stored a file and no failure or error callback set
        // isFinished.
        if (!generator.isFinished && resultFile != null) {
            return resultFile
        }

        val failure = generator.failure
        val errorMessage = generator.errorMessage

        // An error message takes precedence and keeps the failure as its cause. Cancellation and
        // interruption are rethrown unchanged, other failures are wrapped, and a cancelled
        // progress with no callback becomes a user cancel.
        throw when {
            errorMessage != null -> BuildException(errorMessage, failure)
            failure is UserCanceledException || failure is InterruptedException -> failure
            failure != null -> BuildException(failure)
            progress.isCancelled() -> UserCanceledException()
            else -> BuildException("Bundle generation failed")
        }
    }

    /**
     * Matches the BundleCreator shape but ignores most of its parameters. With an arm64 version of
     * 21.0.2, the output is the MACOS_UNIVERSAL constant followed by "-21.0.2.tar.gz" inside
     * targetDir.
     */
    private fun combineArchitectures(
        arm64Bundle: GeneratedJreBundle,
        progress: CompilerProgressInterface,
        releaseConfig: JreBundleContext,
        amd64Bundle: GeneratedJreBundle,
        temporary: Boolean,
        applicationConfig: JdkSourceConfig,
        jreConfig: JdkSourceConfig?,
        realizedSources: List<ModuleSource>,
        progressContext: CompilerProgressInterface,
        selectedPlatform: String,
        targetDir: File
    ): File {
        val universalBundle = File(targetDir, "${CommonPlatforms.MACOS_UNIVERSAL}-${arm64Bundle.getVersion()}.tar.gz")
        progress.setStatusMessage("Combining JRE architectures")

        UniversalBundleCombiner(
            releaseConfig.getTempDirectory(),
            arm64Bundle.getFile(),
            amd64Bundle.getFile(),
            true
        ).combine(universalBundle)

        return universalBundle
    }

    /**
     * Returns the same target for every entry and ignores the entry.
     */
    private fun toCompilerTarget(target: ContextCompilerTarget, entry: ClasspathEntry) =
        target as CompilerTarget


    /**
     * The default BundleCreator; it forwards all arguments unchanged to buildBundle.
     */
    fun createFromOriginal(
        temporary: Boolean,
        applicationConfig: JdkSourceConfig,
        jreConfig: JdkSourceConfig?,
        realizedSources: List<ModuleSource>,
        progress: CompilerProgressInterface,
        selectedPlatform: String,
        targetDir: File
    ) = buildBundle(
        temporary,
        applicationConfig,
        jreConfig,
        realizedSources,
        progress,
        selectedPlatform,
        targetDir
    )

    /**
     * The order and content of these updates define the cache key. Adding, removing or reordering
     * one changes every key, so existing cached bundles are no longer found and are rebuilt.
     */
    private fun updateCacheDigest(
        storedBundle: Boolean,
        applicationConfigRealized: JdkSourceConfig,
        selectedPlatform: String,
        realizedClasspath: List<ModuleSource>,
        optionsDigest: String,
        digest: MessageDigest
    ) {
        JdkUtil.update(digest, storedBundle)
        JdkDigests.updateDigest(digest, applicationConfigRealized)
        JdkUtil.update(digest, selectedPlatform)
        digestSources(digest, realizedClasspath)
        JdkUtil.update(digest, optionsDigest)
    }

    /**
     * Called through the progress cleanup action registered in buildBundle.
     */
    private fun runBundleTask(ct: BundleTask) {
        ct.cancel()
    }
}

/**
 * A creator must return a file placed directly in targetDir, because the completion marker is
 * written beside it and cache lookups list only that directory.
 */
private typealias BundleCreator = (
    temporary: Boolean,
    applicationConfig: JdkSourceConfig,
    jreConfig: JdkSourceConfig?,
    realizedSources: List<ModuleSource>,
    progress: CompilerProgressInterface,
    selectedPlatform: String,
    targetDir: File
) -> File
