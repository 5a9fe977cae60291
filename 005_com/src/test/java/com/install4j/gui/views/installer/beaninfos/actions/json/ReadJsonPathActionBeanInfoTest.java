package com.install4j.gui.views.installer.beaninfos.actions.json;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.extensions.json.ReadJsonPathAction;
import org.junit.jupiter.api.Test;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class ReadJsonPathActionBeanInfoTest {

    /** The bean info describes the action's properties and rejects an action without a JSON path. */
    @Test
    void describesAndValidatesTheAction() throws Exception {
        ReadJsonPathActionBeanInfo info = new ReadJsonPathActionBeanInfo();
        assertEquals(ReadJsonPathActionBeanInfo.NAME, info.getBeanDescriptor().getDisplayName());
        assertEquals(Arrays.asList("file", "jsonPath", "variableName"),
                Arrays.stream(info.getPropertyDescriptors()).map(PropertyDescriptor::getName).toList());

        ReadJsonPathAction action = new ReadJsonPathAction();
        action.setFile(new File("settings.json"));
        action.setVariableName("result");
        BeanValidationException missing = assertThrows(BeanValidationException.class, () -> info.validateBean(action));
        assertTrue(missing.getMessage().startsWith(JsonBeanInfoHelper.DISPLAY_NAME_JSON_PATH), missing.getMessage());
        action.setJsonPath("$.name");
        info.validateBean(action);
    }
}
