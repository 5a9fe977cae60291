package com.install4j.jdk

import com.install4j.api.context.DefaultUnattendedProgressInterface

/**
 * Base class for unattended JDK progress implementations.
 */
abstract class BaseJdkProgress : DefaultUnattendedProgressInterface(), JdkDownloadProgress
