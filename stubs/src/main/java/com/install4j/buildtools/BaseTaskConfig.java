// Stand-in for the build-tool library's BaseTaskConfig (not in the tree; see README, stubs/).
// The product's command-line tools are not here either: the command line names a tool below the
// installation directory with the task's options as --name or --name=value and its files last.
package com.install4j.buildtools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTaskConfig {
    private final File installDir;
    private final List<String> vmParameters;

    protected BaseTaskConfig(File installDir, List<String> vmParameters) {
        this.installDir = installDir;
        this.vmParameters = vmParameters;
    }

    protected abstract String getToolName();

    protected abstract void addArguments(List<String> arguments);

    public List<String> createCommandLine(InstallationProvisioner provisioner) {
        if (installDir == null) {
            throw new IllegalStateException("installDir is not set; no installation can be provisioned into " + provisioner.getCacheDirectory());
        }
        List<String> commandLine = new ArrayList<>();
        commandLine.add(new File(installDir, "bin/" + getToolName()).getPath());
        for (String vmParameter : vmParameters) {
            commandLine.add("-J" + vmParameter);
        }
        addArguments(commandLine);
        provisioner.logVerbose("command line: " + commandLine);
        return commandLine;
    }

    public String getExtraLoggingOutput() {
        return null;
    }

    public void cleanup() {
    }

    protected static void flag(List<String> arguments, String name, boolean value) {
        if (value) {
            arguments.add("--" + name);
        }
    }

    protected static void option(List<String> arguments, String name, Object value) {
        if (value != null) {
            arguments.add("--" + name + "=" + value);
        }
    }
}
