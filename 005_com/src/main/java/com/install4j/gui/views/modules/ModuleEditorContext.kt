package com.install4j.gui.views.modules

import com.install4j.jdk.JdkIdentity

/**
 * What the module editors work on: the JDK whose modules they offer.
 */
interface ModuleEditorContext {
    val jdkSourceConfig: JdkIdentity
}
