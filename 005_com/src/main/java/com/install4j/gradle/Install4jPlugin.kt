/*
 * Registers the install4j extension before the install4j task, because the task's constructor
 * already reads that extension.
 */
package com.install4j.gradle

import org.gradle.api.Plugin
import org.gradle.api.Project

class Install4jPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        project.extensions.create("install4j", Install4jExtension::class.java)
        project.tasks.create("install4j", Install4jTask::class.java)
    }
}
