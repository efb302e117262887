package com.fenvolia.taskerm.inputoutput;

/**
 * An output variable of a task: its name, its label, an optional HTML label, and whether it holds
 * an array.
 */
public final class TaskerOutput {
    private final String name;
    private final String label;
    private final String htmlLabel;
    private final boolean isArray;

    public TaskerOutput(String name, String label, String htmlLabel, boolean isArray) {
        this.name = name;
        this.label = label;
        this.htmlLabel = htmlLabel;
        this.isArray = isArray;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
