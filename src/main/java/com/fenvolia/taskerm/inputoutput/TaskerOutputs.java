/*
 * A list of task output variables, with no behaviour beyond ArrayList's.
 */
package com.fenvolia.taskerm.inputoutput;

import java.util.ArrayList;

public final class TaskerOutputs extends ArrayList<TaskerOutput> {
}
