/*
 * Holds a string array given at construction, kept by reference, and exposes it as the single
 * output "output" under the prefix "ao".
 */
package com.fenvolia.taskerm.action.system;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;

@TaskerOutputObject(varPrefix = "ao")
public final class OutputActionAdmin {
    private final String[] output;

    public OutputActionAdmin(String[] output) {
        this.output = output;
    }

    @TaskerOutputVariable(labelResId = 2131300006, name = "output")
    public final String[] getOutput() {
        return this.output;
    }
}
