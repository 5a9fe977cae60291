/*
 * Edits one or more JSON files in place using a JSONPath expression. For each file, modifyFile
 * parses the document and records its serialized form. It then dispatches on the modification type
 * to one helper, which changes the parsed document. Finally it writes the result back. The helpers
 * that insert content get it from getValue, which reads either literal JSON text or a variable.
 * The replace mode runs a script on each matched value instead. Every failure is logged and
 * reported as a false return, not thrown.
 */
package com.install4j.extensions.json;

import com.install4j.api.Util;
import com.install4j.api.beans.PropertyLoggingInterceptor;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.extensions.shadow.com.jayway.jsonpath.Configuration;
import com.install4j.extensions.shadow.com.jayway.jsonpath.DocumentContext;
import com.install4j.extensions.shadow.com.jayway.jsonpath.JsonPath;
import com.install4j.extensions.shadow.com.jayway.jsonpath.JsonPathException;
import com.install4j.extensions.shadow.com.jayway.jsonpath.Option;
import com.install4j.runtime.beans.actions.files.AbstractModifyMultipleFilesAction;
import com.install4j.runtime.installer.helper.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class ModifyJsonPathAction extends AbstractModifyMultipleFilesAction implements PropertyLoggingInterceptor {

    private String jsonPath = "";
    private JsonModificationType modificationType = JsonModificationType.SET_VALUES;
    private JsonValueSource jsonValueSource = JsonValueSource.TEXT;
    private String jsonValueText = "";
    /**
     * When false, the jsonValueText property is filtered out of the property log by
     * getLogValueForProperty.
     */
    private boolean logReplacement = true;
    private String jsonValueVariableName = "";
    private String keyName = "";
    private String newKeyName = "";
    private ScriptProperty replaceScript;
    /**
     * When true, a run that leaves the serialized document unchanged counts as a failure.
     */
    private boolean failIfNoReplacement = false;

    public String getJsonPath() {
        return replaceVariables(jsonPath);
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public JsonModificationType getModificationType() {
        return (JsonModificationType)replaceWithTextOverride("modificationType", modificationType, JsonModificationType.class);
    }

    public void setModificationType(JsonModificationType modificationType) {
        this.modificationType = modificationType;
    }

    public JsonValueSource getJsonValueSource() {
        return (JsonValueSource)replaceWithTextOverride("jsonValueSource", jsonValueSource, JsonValueSource.class);
    }

    public void setJsonValueSource(JsonValueSource jsonValueSource) {
        this.jsonValueSource = jsonValueSource;
    }

    public String getJsonValueText() {
        return replaceVariables(jsonValueText);
    }

    public void setJsonValueText(String jsonValueText) {
        this.jsonValueText = jsonValueText;
    }

    public boolean isLogReplacement() {
        return replaceWithTextOverride("logReplacement", logReplacement);
    }

    public void setLogReplacement(boolean logReplacement) {
        this.logReplacement = logReplacement;
    }

    public String getJsonValueVariableName() {
        return replaceVariables(jsonValueVariableName);
    }

    public void setJsonValueVariableName(String jsonValueVariableName) {
        this.jsonValueVariableName = jsonValueVariableName;
    }

    public String getKeyName() {
        return replaceVariables(keyName);
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getNewKeyName() {
        return replaceVariables(newKeyName);
    }

    public void setNewKeyName(String newKeyName) {
        this.newKeyName = newKeyName;
    }

    public ScriptProperty getReplaceScript() {
        return (ScriptProperty)replaceWithTextOverride("replaceScript", replaceScript, ScriptProperty.class);
    }

    public void setReplaceScript(ScriptProperty replaceScript) {
        this.replaceScript = replaceScript;
    }

    public boolean isFailIfNoReplacement() {
        return replaceWithTextOverride("failIfNoReplacement", failIfNoReplacement);
    }

    public void setFailIfNoReplacement(boolean failIfNoReplacement) {
        this.failIfNoReplacement = failIfNoReplacement;
    }

    @Override
    public Object getLogValueForProperty(String propertyName, Object propertyValue) {
        // Only the "jsonValueText" property is affected. Its value is logged or filtered depending
        // on isLogReplacement.
        return maybeFilterLogReplacement(propertyName, "jsonValueText", propertyValue, isLogReplacement());
    }

    @Override
    protected boolean modifyFile(File file, Context context)
            throws IOException, UserCanceledException {
        // SUPPRESS_EXCEPTIONS makes the library return null or empty results instead of throwing
        // for some path problems. This lets a path that matches nothing leave the document
        // untouched.
        final DocumentContext documentContext = JsonPath.using(Configuration.defaultConfiguration().addOptions(Option.SUPPRESS_EXCEPTIONS)).parse(file);
        // The serialized form before the change is kept so that "nothing changed" can be detected
        // by string comparison below.
        final String fileContent = documentContext.jsonString();
        boolean success = modifyFileContent(documentContext, context);
        // A failed modification returns before anything is written, so the file on disk stays as
        // it was.
        if (!success) {
            return false;
        }
        final String newFileContent = documentContext.jsonString();
        // An unchanged document is still rewritten when failIfNoReplacement is false. Only the
        // combination of no change and the flag set fails the action.
        if (fileContent.equals(newFileContent) && isFailIfNoReplacement()) {
            Logger.getInstance().log(this, "No modification has been made for " + file, false);
            return false;
        }
        // Overwrites the whole file. Written as UTF-8, matching how the file was parsed.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(newFileContent);
            return true;
        } catch (IOException e) {
            Logger.getInstance().log(this, "Could not write " + file + ": " + e.getMessage(), false);
            return false;
        }
    }

    /**
     * Dispatches on the modification type. Any JSONPath error raised by the chosen helper is
     * logged here and becomes false.
     */
    private boolean modifyFileContent(DocumentContext documentContext, Context context) throws IOException {
        try {
            JsonModificationType modificationType = getModificationType();
            switch (modificationType) {
                case SET_VALUES:
                    return setValues(documentContext, context);
                case REPLACE_VALUES:
                    return replaceValues(documentContext, context);
                case ADD_TO_ARRAYS:
                    return addToArrays(documentContext, context);
                case DELETE_VALUES:
                    return deleteValues(documentContext);
                case ADD_OR_UPDATE_KEYS:
                    return addOrUpdateKeys(documentContext, context);
                case RENAME_KEYS:
                    return renameKeys(documentContext);
                default:
                    // Unreachable while every enum constant has a case above. A new constant
                    // without a case would end up here.
                    throw new IllegalStateException(modificationType.toString());
            }
        } catch (JsonPathException e) {
            Logger.getInstance().log(this, "JSONPath error: " + e.getMessage(), false);
            return false;
        }
    }

    private boolean setValues(DocumentContext documentContext, Context context) throws IOException {
        // A null value means getValue could not produce JSON. That reason has already been logged,
        // so the document is left untouched.
        Object value = getValue(context);
        if (value != null) {
            documentContext.set(getJsonPath(), value);
            return true;
        } else {
            return false;
        }
    }

    private boolean replaceValues(DocumentContext documentContext, Context context) throws IOException {
        try {
            // The replace script runs once for each matched value, receiving the current value as
            // its single argument. Its return value replaces that node.
            documentContext.map(getJsonPath(), (currentValue, configuration) -> {
                try {
                    return context.runScript(getReplaceScript(), this, new Object[]{currentValue});
                } catch (Exception ex) {
                    Util.printAnnotatedStackTrace(ex);
                    Logger.getInstance().log(ex);
                    // Exceptions from the script are logged and rethrown as JsonScriptException.
                    // This unwinds out of map and is turned into false below.
                    throw new JsonScriptException();
                }
            });
            return true;
        } catch (JsonScriptException e) {
            return false;
        }
    }

    private boolean addToArrays(DocumentContext documentContext, Context context) throws IOException {
        Object value = getValue(context);
        if (value != null) {
            // Appends the value to each array the path matches, as opposed to SET_VALUES, which
            // overwrites the matched nodes.
            documentContext.add(getJsonPath(), value);
            return true;
        } else {
            return false;
        }
    }

    private boolean deleteValues(DocumentContext documentContext) throws IOException {
        // Always reports success, because the helper returns true whether or not the path matched
        // anything. With failIfNoReplacement, the unchanged-content check in modifyFile catches
        // the no-match case.
        documentContext.delete(getJsonPath());
        return true;
    }

    private boolean addOrUpdateKeys(DocumentContext documentContext, Context context) throws IOException {
        Object value = getValue(context);
        if (value != null) {
            // Puts the key given by keyName with the value into each object the path matches,
            // overwriting an existing key of that name.
            documentContext.put(getJsonPath(), getKeyName(), value);
            return true;
        } else {
            return false;
        }
    }

    private boolean renameKeys(DocumentContext documentContext) throws IOException {
        // Renames keyName to newKeyName in each object the path matches.
        documentContext.renameKey(getJsonPath(), getKeyName(), getNewKeyName());
        return true;
    }

    /**
     * Returns the parsed JSON value to insert, or null when the variable holds something that is
     * not JSON.
     */
    @Nullable
    private Object getValue(Context context) {
        JsonValueSource jsonValueSource = getJsonValueSource();
        switch (jsonValueSource) {
            case TEXT:
                // The text is parsed as JSON, so a plain string must be written with its quotes.
                // For example, the text 5 yields a number, while "5" yields a string.
                return JsonPath.parse(getJsonValueText()).json();
            case VARIABLE:
                Object variableValue = context.getVariable(getJsonValueVariableName());
                // Maps and lists are taken as already-parsed JSON and inserted as they are.
                if (variableValue instanceof Map || variableValue instanceof List) {
                    return variableValue;
                } else if (variableValue instanceof String) {
                    // A string variable is parsed as JSON text in the same way as the TEXT source.
                    return JsonPath.parse((String) variableValue).json();
                } else {
                    Logger.getInstance().log(this, "The variable " + getJsonValueVariableName() + " does not contain a JSON value", false);
                    return null;
                }
            default:
                throw new IllegalStateException(jsonValueSource.toString());
        }
    }

    // Thrown from the map function when the replace script fails, to abort the replacement
    private static class JsonScriptException extends RuntimeException {
    }
}
