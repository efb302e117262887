package com.fenvolia.taskerm.util;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * A local variable's name has no upper-case letter (%level); a global one has (%Home).
     */
    public static boolean isLocalVariableName(String name) {
        return name.chars().noneMatch(Character::isUpperCase);
    }

    public static boolean isNotNullOrEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static String nullIfEmpty(String text) {
        return isNotNullOrEmpty(text) ? text : null;
    }
}
