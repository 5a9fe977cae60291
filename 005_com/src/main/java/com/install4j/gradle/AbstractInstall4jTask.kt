/*
 * Runs an external command built from a subclass-supplied BaseTaskConfig as the Gradle task
 * action. generate builds the command line inside the exec spec, and createCommandLine stores the
 * config in taskConfig so the finally block can clean it up. Install dir and VM parameters default
 * to the project's install4j extension, which must exist before the task is constructed.
 */
package com.install4j.gradle

import com.install4j.buildtools.BaseTaskConfig
import com.install4j.buildtools.InstallationProvisioner
import org.gradle.api.DefaultTask
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.TaskAction
import org.gradle.process.ExecOperations
import java.io.File
import javax.inject.Inject

abstract class AbstractInstall4jTask : DefaultTask(), CommonTaskOptions {
    /**
     * Null until createCommandLine runs; the safe call in generate covers a failure before
     * assignment.
     */
    private var taskConfig: BaseTaskConfig? = null

    init {
        installDir.convention(extension.installDir)
        vmParameters.convention(extension.vmParameters)
    }

    @get:Inject
    abstract val execOperations: ExecOperations

    protected abstract fun createTaskConfig(): BaseTaskConfig

    @TaskAction
    fun generate() {
        try {
            execOperations.exec {
                val commandLine = createCommandLine()
                println(commandLine)
                it.commandLine = commandLine
            }
        } finally {
            if (!testTask) {
                taskConfig?.cleanup()
            }
        }
    }

    fun createCommandLine(): List<String> {
        val taskConfig = createTaskConfig()
        this.taskConfig = taskConfig
        val createCommandLine = taskConfig.createCommandLine(object : InstallationProvisioner() {
            // The cache location resolves to install4j/dist under the Gradle user home, e.g.
            // ~/.gradle/install4j/dist by default.
            override fun getCacheDirectory(): File =
                project.gradle.gradleUserHomeDir.resolve("install4j/dist")

            override fun log(message: String) {
                logger.lifecycle(message)
            }

            override fun logVerbose(message: String) {
                logger.info(message)
            }
        })
        val extraLoggingOutput = taskConfig.extraLoggingOutput
        if (extraLoggingOutput != null) {
            logger.info(extraLoggingOutput)
        }
        return createCommandLine
    }

    @get:Internal
    protected val extension: Install4jExtension
        get() = project.extensions.getByName("install4j") as Install4jExtension

    @get:Internal
    protected val allVmParameters: List<String>
        get() = buildList {
            add("-Dinstall4j.inhibitPercentageDisplay=true")
            addAll(vmParameters.getOrElse(emptyList()))
        }

    companion object {
        // When set, temporary task configuration files are kept after the build
        val testTask = java.lang.Boolean.getBoolean("install4j.testBuildToolTask")
    }
}
