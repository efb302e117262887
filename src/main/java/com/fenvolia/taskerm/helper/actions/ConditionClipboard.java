package com.fenvolia.taskerm.helper.actions;

/**
 * The condition last copied from a condition menu.
 */
public final class ConditionClipboard {
    private static String copied;

    private ConditionClipboard() {
    }

    public static String getCopied() {
        return copied;
    }

    public static void setCopied(String condition) {
        copied = condition;
    }
}
