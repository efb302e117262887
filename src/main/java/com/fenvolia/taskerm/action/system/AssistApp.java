package com.fenvolia.taskerm.action.system;

import android.content.Context;

/**
 * An app that can act as the assistant. Two are equal when they are the same package.
 */
public final class AssistApp {
    private final String packageName;

    public AssistApp(Context context, String packageName) {
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AssistApp && ((AssistApp) other).packageName.equals(this.packageName);
    }

    @Override
    public int hashCode() {
        return this.packageName.hashCode();
    }
}
