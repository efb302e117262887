/*
 * A named variable with its string value, as held in a task's or project's variable list.
 */
package com.fenvolia.taskerm.profile;

public final class ProfileVariable {
    private final String name;
    private final String value;

    public ProfileVariable(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }
}
