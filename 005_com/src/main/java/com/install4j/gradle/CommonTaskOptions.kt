package com.install4j.gradle

import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.Property
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Optional
import java.io.File

/**
 * Options of every task: the installation that runs it and its VM parameters.
 */
interface CommonTaskOptions {
    @get:Input
    @get:Optional
    val installDir: Property<File>

    @get:Input
    @get:Optional
    val vmParameters: ListProperty<String>
}
