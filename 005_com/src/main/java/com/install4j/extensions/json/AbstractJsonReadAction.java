/*
 * Reads one value or node set from a JSON file using a JSONPath expression and hands the result to
 * a subclass. The subclass first adjusts the library configuration through adjustConfiguration. It
 * then receives the result in handleResult, and that method's return value becomes the action's
 * outcome.
 */
package com.install4j.extensions.json;

import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.extensions.shadow.com.jayway.jsonpath.Configuration;
import com.install4j.extensions.shadow.com.jayway.jsonpath.JsonPath;
import com.install4j.extensions.shadow.com.jayway.jsonpath.JsonPathException;
import com.install4j.runtime.beans.actions.SystemInstallOrUninstallAction;
import com.install4j.runtime.installer.helper.Logger;

import java.io.File;
import java.io.IOException;

public abstract class AbstractJsonReadAction extends SystemInstallOrUninstallAction {

    private File file;
    private String jsonPath;
    private String variableName;

    public File getFile() {
        // Variables in the stored file are replaced first. The result then goes through the text
        // override for the "file" property and is cast back to File.
        return (File)replaceWithTextOverride("file", replaceVariables(file), File.class);
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getJsonPath() {
        return replaceVariables(replaceVariables(jsonPath));
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getVariableName() {
        return replaceVariables(variableName);
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    /**
     * The boolean returned here is returned unchanged from execute, so false marks the action as
     * failed.
     */
    protected abstract boolean handleResult(Object result, Context context);

    /**
     * Hook called before the read; the read uses the returned configuration. The default returns it as it is.
     */
    protected Configuration adjustConfiguration(Configuration configuration) {
        return configuration;
    }

    @Override
    public boolean execute(Context context) throws UserCanceledException {
        // A new default configuration is built on each execution and passed through the hook, so
        // options a subclass adds never carry over between runs.
        final Configuration configuration = adjustConfiguration(Configuration.defaultConfiguration());

        // The context resolves the configured file, which may be relative, to the actual file on
        // disk.
        final File usedFile = context.getDestinationFile(getFile());
        try {
            // Parsing and the path read happen in one chain, so a malformed file and a bad
            // expression both end in the catch blocks below.
            final Object result = JsonPath.using(configuration).parse(usedFile).read(getJsonPath());
            return handleResult(result, context);
        } catch (JsonPathException e) {
            // Errors are logged and turned into a false result instead of an exception, so the
            // installer sees a normal action failure.
            Logger.getInstance().log(this, "JSONPath error: " + e.getMessage(), false);
            return false;
        } catch (IOException e) {
            Logger.getInstance().log(this, "Error reading " + usedFile + ": " + e.getMessage(), false);
            return false;
        }

    }

    @Override
    public boolean isRollbackSupported() {
        // The action only reads and stores variables, so there is nothing to undo.
        return false;
    }
}
