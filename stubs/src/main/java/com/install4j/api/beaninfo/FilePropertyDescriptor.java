// Stand-in for the installer runtime's FilePropertyDescriptor (not the real runtime; see README, stubs/).
package com.install4j.api.beaninfo;

import java.beans.IntrospectionException;

public class FilePropertyDescriptor extends Install4JPropertyDescriptor {
    private FilePropertyDescriptor(String propertyName, Class<?> beanClass, String displayName, String description)
            throws IntrospectionException {
        super(propertyName, beanClass, displayName, description);
    }

    public static FilePropertyDescriptor create(String propertyName, Class<?> beanClass, String displayName, String description, FileSelectionMode fileMode, Object... attributes) {
        FilePropertyDescriptor descriptor = create(propertyName, beanClass, displayName, description, fileMode.name());
        descriptor.setValue("attributes", attributes);
        return descriptor;
    }

    public FilePropertyDescriptor setFileContentType(FileContentType contentType) {
        setValue("fileContentType", contentType);
        return this;
    }

    public static FilePropertyDescriptor create(String propertyName, Class<?> beanClass, String displayName, String description, String fileMode) {
        try {
            FilePropertyDescriptor descriptor = new FilePropertyDescriptor(propertyName, beanClass, displayName, description);
            descriptor.setValue("fileMode", fileMode);
            return descriptor;
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
