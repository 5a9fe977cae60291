// Stand-in for the build-tool library's bundle-task configuration (not in the tree; see README, stubs/ and BaseTaskConfig).
package com.install4j.buildtools;

import java.io.File;
import java.util.List;

public class CreateBundleTaskConfig extends BaseTaskConfig {
    private final File javaHome, outputDirectory;
    private final String version;
    private final boolean unpacked;
    private final String id, jdkRelease, jdkProviderId;
    private final List<String> addModules;
    private final ModuleSet addModuleSet;
    private final List<File> jmodFiles, jmodDirs;

    public CreateBundleTaskConfig(File installDir, List<String> vmParameters, File javaHome, File outputDirectory, String version,
                                  boolean unpacked, String id, String jdkRelease, String jdkProviderId, List<String> addModules,
                                  ModuleSet addModuleSet, List<File> jmodFiles, List<File> jmodDirs) {
        super(installDir, vmParameters);
        this.javaHome = javaHome;
        this.outputDirectory = outputDirectory;
        this.version = version;
        this.unpacked = unpacked;
        this.id = id;
        this.jdkRelease = jdkRelease;
        this.jdkProviderId = jdkProviderId;
        this.addModules = addModules;
        this.addModuleSet = addModuleSet;
        this.jmodFiles = jmodFiles;
        this.jmodDirs = jmodDirs;
    }

    @Override
    protected String getToolName() {
        return "createbundle";
    }

    @Override
    protected void addArguments(List<String> arguments) {
        option(arguments, "output", outputDirectory);
        option(arguments, "version", version);
        flag(arguments, "unpacked", unpacked);
        option(arguments, "id", id);
        option(arguments, "jdk-release", jdkRelease);
        option(arguments, "jdk-provider-id", jdkProviderId);
        option(arguments, "add-modules", addModules.isEmpty() ? null : String.join(",", addModules));
        option(arguments, "add-module-set", addModuleSet == null ? null : addModuleSet.name().toLowerCase());
        jmodFiles.forEach(file -> option(arguments, "jmod-file", file));
        jmodDirs.forEach(dir -> option(arguments, "jmod-dir", dir));
        arguments.add(javaHome.getPath());
    }
}
