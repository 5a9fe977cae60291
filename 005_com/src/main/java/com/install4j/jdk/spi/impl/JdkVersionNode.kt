package com.install4j.jdk.spi.impl

import com.install4j.jdk.spi.JdkNode

/**
 * A top-level node of a provider's catalog.
 */
interface JdkVersionNode : JdkNode
