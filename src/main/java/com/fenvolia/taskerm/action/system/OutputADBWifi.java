/*
 * Holds one string fixed at construction and exposes it through a single getter annotated as
 * output "output" under the prefix "aw"; a null passes through unchanged.
 */
package com.fenvolia.taskerm.action.system;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;

@TaskerOutputObject(varPrefix = "aw")
public final class OutputADBWifi {
    private final String output;

    public OutputADBWifi(String output) {
        this.output = output;
    }

    @TaskerOutputVariable(labelResId = 2131300006, htmlLabelResId = 2131299260, name = "output")
    public final String getOutput() {
        return this.output;
    }
}
