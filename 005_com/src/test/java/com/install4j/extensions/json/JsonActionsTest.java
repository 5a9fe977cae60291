package com.install4j.extensions.json;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonActionsTest {
    @TempDir
    Path dir;

    private File json(String text) throws Exception {
        Path file = dir.resolve("config.json");
        Files.writeString(file, text);
        return file.toFile();
    }

    private static ScriptRunner runner(String... settings) {
        ScriptRunner runner = new ScriptRunner();
        for (String setting : settings) {
            runner.setting(setting);
        }
        return runner;
    }

    @Test
    void readsAndCountsThroughTheRunner() throws Exception {
        File file = json("{\"name\": \"demo\", \"obj\": {\"a\": 1, \"b\": 2}, \"items\": [1, 2, 3]}");

        ScriptRunner read = runner("bean:file=" + file, "bean:jsonPath=$.name", "bean:variableName=name");
        assertEquals(true, read.run(ReadJsonPathAction.class));
        assertEquals("demo", read.getContext().getVariable("name"));

        ScriptRunner missing = runner("bean:file=" + file, "bean:jsonPath=$.nothing", "bean:variableName=name");
        assertEquals(false, missing.run(ReadJsonPathAction.class));

        ScriptRunner count = runner("bean:file=" + file, "bean:jsonPath=$.items[*]", "bean:variableName=n");
        assertEquals(true, count.run(CountJsonPathAction.class));
        assertEquals(3, count.getContext().getVariable("n"));

        // With ALWAYS_RETURN_LIST in force a single matched object counts once, not by its keys.
        ScriptRunner object = runner("bean:file=" + file, "bean:jsonPath=$.obj", "bean:variableName=n");
        object.run(CountJsonPathAction.class);
        assertEquals(1, object.getContext().getVariable("n"));
    }

    public static class UpperCase extends Script {
        @Override
        protected Object evaluate(Object[] args) {
            return ((String) args[0]).toUpperCase();
        }
    }

    private Object modify(File file, String... settings) throws Exception {
        ScriptRunner runner = runner("bean:files=" + file);
        for (String setting : settings) {
            runner.setting(setting);
        }
        runner.setting("value={\"x\": [true]}");
        return runner.run(ModifyJsonPathAction.class);
    }

    @Test
    void modifiesTheFile() throws Exception {
        File file = json("{\"name\": \"demo\", \"list\": [1], \"obj\": {\"old\": 1}, \"gone\": 0}");
        assertEquals(true, modify(file, "bean:modificationType=SET_VALUES", "bean:jsonPath=$.obj.old", "bean:jsonValueText=5"));
        assertEquals(true, modify(file, "bean:modificationType=REPLACE_VALUES", "bean:jsonPath=$.name", "bean:replaceScript=" + UpperCase.class.getName()));
        assertEquals(true, modify(file, "bean:modificationType=ADD_TO_ARRAYS", "bean:jsonPath=$.list", "bean:jsonValueText=\"two\""));
        assertEquals(true, modify(file, "bean:modificationType=DELETE_VALUES", "bean:jsonPath=$.gone"));
        assertEquals(true, modify(file, "bean:modificationType=ADD_OR_UPDATE_KEYS", "bean:jsonPath=$.obj", "bean:keyName=extra",
                "bean:jsonValueSource=VARIABLE", "bean:jsonValueVariableName=value"));
        assertEquals(true, modify(file, "bean:modificationType=RENAME_KEYS", "bean:jsonPath=$.obj", "bean:keyName=old", "bean:newKeyName=renamed"));
        assertEquals("{\"name\":\"DEMO\",\"list\":[1,\"two\"],\"obj\":{\"extra\":{\"x\":[true]},\"renamed\":5}}", Files.readString(file.toPath()));
    }

    @Test
    void failsWithoutChangeOrValue() throws Exception {
        String text = "{\"a\": 1}";
        File file = json(text);
        assertEquals(false, modify(file, "bean:modificationType=DELETE_VALUES", "bean:jsonPath=$.b", "bean:failIfNoReplacement=true"));
        assertEquals(false, modify(file, "bean:modificationType=SET_VALUES", "bean:jsonPath=$.a", "bean:jsonValueSource=VARIABLE", "bean:jsonValueVariableName=unset"));
        assertEquals(false, modify(file, "bean:modificationType=SET_VALUES", "bean:jsonPath=$.a", "bean:jsonValueText={broken"));
        assertEquals(text, Files.readString(file.toPath()));
        // Without failIfNoReplacement an unchanged file is a success (and written again).
        assertEquals(true, modify(file, "bean:modificationType=DELETE_VALUES", "bean:jsonPath=$.b"));
    }
}
