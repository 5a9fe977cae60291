// Stand-in for the download manager's JSON type reference (outside framework; see README, stubs/).
package org.jalvirix.storage;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** The type argument of an anonymous subclass, e.g. {@code new TypeRef<List<String>>() {}}. */
public abstract class TypeRef<T> {
    public static final TypeRef<String> STRING = new TypeRef<String>() {
    };

    private final Type type;

    protected TypeRef() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
