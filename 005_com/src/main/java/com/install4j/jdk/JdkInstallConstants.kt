/*
 * Fixed names for JDK installation folders, info files, a completion marker and metadata keys.
 * Only the last three are public, exposed to Java as static fields of JdkInstallConstants.
 */
@file:JvmName("JdkInstallConstants")

package com.install4j.jdk

private const val MODULES_FOLDER = "modules"
private const val EXTRACTED_FOLDER = "extracted"
private const val EXTRACTED_JRE_FOLDER = "extractedJre"

private const val PLATFORM_INFO_FILE = "install4j_platform_info"
private const val VERSION_INFO_FILE = "install4j_version_info"
private const val URL_INFO_FILE = "install4j_url_info"

const val COMPLETED_MARKER = "install4j_completed"
const val ADDITIONAL_FILES_KEY = "i4j_additional_files"
const val SIGNED_FILES_KEY = "i4j_signed_files"
