package com.install4j.gradle

/**
 * The project-wide settings (extension "install4j"); the tasks take them as conventions.
 */
abstract class Install4jExtension : CommonTaskOptions, CommonCompileOptions
