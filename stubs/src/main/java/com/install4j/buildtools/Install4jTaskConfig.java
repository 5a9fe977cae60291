// Stand-in for the build-tool library's compile-task configuration (not in the tree; see README, stubs/ and BaseTaskConfig).
package com.install4j.buildtools;

import java.io.File;
import java.util.List;
import java.util.Map;

public class Install4jTaskConfig extends BaseTaskConfig {
    private final File projectFile;
    private final boolean verbose, quiet, test, failOnWarning;
    private final String release;
    private final File destination;
    private final String license;
    private final boolean faster, disableSigning, disableBundling, buildSelected;
    private final List<String> buildIds, mediaTypes;
    private final boolean incremental, debug, preserve;
    private final String winKeystorePassword, macKeystorePassword;
    private final boolean disableNotarization;
    private final Map<String, String> variables;
    private final List<File> variableFiles;

    public Install4jTaskConfig(File installDir, List<String> vmParameters, File projectFile, boolean verbose, boolean quiet, boolean test,
                               boolean failOnWarning, String release, File destination, String license, boolean faster,
                               boolean disableSigning, boolean disableBundling, boolean buildSelected, List<String> buildIds,
                               List<String> mediaTypes, boolean incremental, boolean debug, boolean preserve, String winKeystorePassword,
                               String macKeystorePassword, boolean disableNotarization, Map<String, String> variables, List<File> variableFiles) {
        super(installDir, vmParameters);
        this.projectFile = projectFile;
        this.verbose = verbose;
        this.quiet = quiet;
        this.test = test;
        this.failOnWarning = failOnWarning;
        this.release = release;
        this.destination = destination;
        this.license = license;
        this.faster = faster;
        this.disableSigning = disableSigning;
        this.disableBundling = disableBundling;
        this.buildSelected = buildSelected;
        this.buildIds = buildIds;
        this.mediaTypes = mediaTypes;
        this.incremental = incremental;
        this.debug = debug;
        this.preserve = preserve;
        this.winKeystorePassword = winKeystorePassword;
        this.macKeystorePassword = macKeystorePassword;
        this.disableNotarization = disableNotarization;
        this.variables = variables;
        this.variableFiles = variableFiles;
    }

    @Override
    protected String getToolName() {
        return "compiler";
    }

    @Override
    protected void addArguments(List<String> arguments) {
        flag(arguments, "verbose", verbose);
        flag(arguments, "quiet", quiet);
        flag(arguments, "test", test);
        flag(arguments, "fail-on-warning", failOnWarning);
        option(arguments, "release", release);
        option(arguments, "destination", destination);
        option(arguments, "license", license);
        flag(arguments, "faster", faster);
        flag(arguments, "disable-signing", disableSigning);
        flag(arguments, "disable-bundling", disableBundling);
        flag(arguments, "build-selected", buildSelected);
        option(arguments, "build-ids", buildIds == null || buildIds.isEmpty() ? null : String.join(",", buildIds));
        option(arguments, "media-types", mediaTypes == null || mediaTypes.isEmpty() ? null : String.join(",", mediaTypes));
        flag(arguments, "incremental", incremental);
        flag(arguments, "debug", debug);
        flag(arguments, "preserve", preserve);
        option(arguments, "win-keystore-password", winKeystorePassword);
        option(arguments, "mac-keystore-password", macKeystorePassword);
        flag(arguments, "disable-notarization", disableNotarization);
        variables.forEach((name, value) -> arguments.add("-D" + name + "=" + value));
        variableFiles.forEach(file -> option(arguments, "var-file", file));
        arguments.add(projectFile.getPath());
    }
}
