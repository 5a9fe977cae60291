/*
 * Declares the inputs and outputs of a bundle-creation task and packs them into a
 * CreateBundleTaskConfig, which the parent class turns into a command line. Gradle's annotations
 * track javaHome as an input directory and outputDirectory as an output for up-to-date checks. The
 * optional properties may stay unset.
 */
package com.install4j.gradle

import com.install4j.buildtools.CreateBundleTaskConfig
import com.install4j.buildtools.ModuleSet
import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.InputDirectory
import org.gradle.api.tasks.Optional
import org.gradle.api.tasks.OutputDirectory
import java.io.File

abstract class CreateBundleTask : AbstractInstall4jTask(), CommonTaskOptions {
    @get:InputDirectory
    abstract val javaHome: Property<File>

    @get:OutputDirectory
    @get:Optional
    abstract val outputDirectory: Property<File>

    @get:Input
    @get:Optional
    abstract val version: Property<String>

    @get:Input
    @get:Optional
    abstract val unpacked: Property<Boolean>

    @get:Input
    @get:Optional
    abstract val id: Property<String>

    @get:Input
    @get:Optional
    abstract val jdkRelease: Property<String>

    @get:Input
    @get:Optional
    abstract val jdkProviderId: Property<String>

    @get:Input
    @get:Optional
    abstract val addModules: ListProperty<String>

    @get:Input
    @get:Optional
    abstract val addModuleSet: Property<ModuleSet>

    @get:Input
    @get:Optional
    abstract val jmodFiles: ListProperty<File>

    @get:Input
    @get:Optional
    abstract val jmodDirs: ListProperty<File>


    /**
     * javaHome.get() throws when javaHome is unset, so it is the one required value here. Unset
     * unpacked becomes false, unset list properties become empty lists, and other unset values
     * pass as null.
     */
    override fun createTaskConfig(): CreateBundleTaskConfig {
        return CreateBundleTaskConfig(
            installDir.orNull,
            allVmParameters,
            javaHome.get(),
            outputDirectory.orNull,
            version.orNull,
            unpacked.getOrElse(false),
            id.orNull,
            jdkRelease.orNull,
            jdkProviderId.orNull,
            addModules.getOrElse(emptyList()),
            addModuleSet.orNull,
            jmodFiles.getOrElse(emptyList()),
            jmodDirs.getOrElse(emptyList())
        )
    }
}
