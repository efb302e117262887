package com.fenvolia.taskerm.util;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * Reads a field of type: a static one when instance is null. Declared also reaches fields that
     * aren't public. A missing field throws.
     */
    public static Object getProperty(Class<?> type, String name, Object instance, boolean declared) {
        try {
            Field field = declared ? type.getDeclaredField(name) : type.getField(name);
            field.setAccessible(true);
            return field.get(instance);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
