/*
 * Configures a full install4j build as a Gradle task and hands its settings to an
 * Install4jTaskConfig. In init, the compile options take their conventions from the install4j
 * extension, so values set on the task win and unset ones fall back to the project-wide setting.
 * An up-to-date rule decides whether Gradle may skip the task. createTaskConfig reads all
 * properties at execution time and turns unset values into defaults.
 */
package com.install4j.gradle

import com.install4j.buildtools.Install4jTaskConfig
import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.MapProperty
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.InputFile
import org.gradle.api.tasks.InputFiles
import org.gradle.api.tasks.Optional
import org.gradle.api.tasks.OutputDirectory
import java.io.File

abstract class Install4jTask : AbstractInstall4jTask(), CommonCompileOptions {
    init {
        // With alwaysRun, the task is only considered for up-to-date checks if it has inputs beyond its own files
        outputs.upToDateWhen {
            // Example: with only projectFile registered as an input file and alwaysRun unset, the
            // difference is empty and alwaysRun defaults to true, so the rule returns false and
            // the task runs each time. An extra input file or alwaysRun=false lets Gradle skip the
            // task when nothing changed.
            val inputFiles = setOf(project.file(projectFile)) + variableFiles.get()
                .map { project.file(it) }
            (inputs.files.files - inputFiles).isNotEmpty() || !alwaysRun.getOrElse(true)
        }
        // The rule above reads this lazily, so setting the convention after registering the rule
        // still takes effect.
        alwaysRun.convention(extension.alwaysRun)
        license.convention(extension.license)
        verbose.convention(extension.verbose)
        quiet.convention(extension.quiet)
        test.convention(extension.test)
        failOnWarning.convention(extension.failOnWarning)
        faster.convention(extension.faster)
        disableSigning.convention(extension.disableSigning)
        disableBundling.convention(extension.disableBundling)
        buildSelected.convention(extension.buildSelected)
        mediaTypes.convention(extension.mediaTypes)
        incremental.convention(extension.incremental)
        debug.convention(extension.debug)
        preserve.convention(extension.preserve)
        winKeystorePassword.convention(extension.winKeystorePassword)
        macKeystorePassword.convention(extension.macKeystorePassword)
        disableNotarization.convention(extension.disableNotarization)
    }

    @get:InputFile
    abstract val projectFile: Property<File>

    @get:OutputDirectory
    @get:Optional
    abstract val destination: Property<File>

    @get:Input
    @get:Optional
    abstract val release: Property<String>

    @get:InputFiles
    @get:Optional
    abstract val variableFiles: ListProperty<File>

    @get:Input
    @get:Optional
    abstract val buildIds: ListProperty<String>

    @get:Input
    @get:Optional
    abstract val variables: MapProperty<String, Any>

    /**
     * Unset boolean flags become false. Unset buildIds and mediaTypes are empty lists, which
     * write no option. Variable values are converted with toString, so 3 becomes "3".
     */
    override fun createTaskConfig(): Install4jTaskConfig {
        // projectFile.get() makes the project file the only required property. The variables map
        // is copied into a new map of strings, which leaves the task property unchanged.
        return Install4jTaskConfig(
            installDir.orNull,
            allVmParameters,
            projectFile.get(),
            verbose.getOrElse(false),
            quiet.getOrElse(false),
            test.getOrElse(false),
            failOnWarning.getOrElse(false),
            release.orNull,
            destination.orNull,
            license.orNull,
            faster.getOrElse(false),
            disableSigning.getOrElse(false),
            disableBundling.getOrElse(false),
            buildSelected.getOrElse(false),
            buildIds.orNull,
            mediaTypes.orNull,
            incremental.getOrElse(false),
            debug.getOrElse(false),
            preserve.getOrElse(false),
            winKeystorePassword.orNull,
            macKeystorePassword.orNull,
            disableNotarization.getOrElse(false),
            variables.getOrElse(emptyMap()).mapValues { it.value.toString() },
            variableFiles.getOrElse(emptyList())
        )
    }
}
