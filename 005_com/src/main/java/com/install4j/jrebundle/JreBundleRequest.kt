/*
 * Adapts the generator's inputs to BundleRequest and records the task's outcome in mutable fields,
 * which buildBundle reads after the task has run. onBundleCreated only stores the file, while each
 * failure or error callback also sets isFinished. A stored file with isFinished still false
 * therefore marks success.
 */
package com.install4j.jrebundle

import com.exe4j.build.ModuleSource
import com.install4j.jdk.CompilerProgressInterface
import com.install4j.jdk.JdkDownloadProgress
import com.install4j.jdk.JdkSourceConfig
import com.install4j.jrebundle.task.BundleRequest
import java.io.File

class JreBundleRequest(
    private val temporary: Boolean,
    private val targetDir: File,
    private val primarySource: JdkSourceConfig,
    private val fallbackSource: JdkSourceConfig?,
    private val sourceConfigs: List<ModuleSource>,
    val progress: CompilerProgressInterface,
    private val releaseKey: String
) : BundleRequest {

    var resultFile: File? = null
    var failure: Throwable? = null
    var isFinished: Boolean = false
    var errorMessage: String? = null

    override fun getJdkSourceConfig() = primarySource

    override fun getSourceName(): String? = null

    override fun getFallbackJdkSourceConfig() = fallbackSource

    override fun getSourceVersion(): String? = null

    override fun getRealizedSources(): List<ModuleSource> = sourceConfigs

    override fun getPlatform() = releaseKey
    override fun getTargetDirectory() = targetDir

    override fun isTemporary() = temporary

    /**
     * The target name is the platform key.
     */
    override fun getTargetName() = getPlatform()

    /**
     * Generation is always requested and overwrites are always confirmed, so the task never skips
     * or stops on an existing file.
     */
    override fun isGenerationRequired() = true

    override fun confirmOverwrite(file: File) = true

    override fun onBundleCreated(file: File) {
        this.resultFile = file
    }

    override fun onFailure(throwable: Throwable, file: File) {
        failure = throwable
        isFinished = true
    }

    override fun onError(message: String) {
        errorMessage = message
        isFinished = true
    }

    override fun onFailure(throwable: Throwable) {
        failure = throwable
        isFinished = true
    }

    /**
     * The cast requires the progress object passed in to also be a JdkDownloadProgress, otherwise
     * this call throws.
     */
    override fun getDownloadProgress() = progress as JdkDownloadProgress
}
