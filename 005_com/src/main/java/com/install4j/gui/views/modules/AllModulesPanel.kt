package com.install4j.gui.views.modules

import com.install4j.jdk.ModuleListing

abstract class AllModulesPanel : ModuleListAction("Show All Modules", "All Modules", "All modules in the selected JDK:") {
    override fun loadModuleNames(): List<String>? {
        // the modules are read from the directory that contains the resolved JDK file
        val jdkRequest = resolveJdk() ?: return null
        val parentFile = jdkRequest.file.parentFile
        return ModuleListing.readModuleNames(parentFile)
    }
}
