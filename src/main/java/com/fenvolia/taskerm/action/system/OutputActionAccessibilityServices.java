/*
 * Carries six string arrays that describe running services before and after an action, for output
 * under the prefix "as". Each side, before and after, has three views: the raw entries, the app
 * names and the service names. Nothing is computed here: the constructor stores the arrays and
 * each annotated getter returns one of them.
 */
package com.fenvolia.taskerm.action.system;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;

@TaskerOutputObject(varPrefix = "as")
public final class OutputActionAccessibilityServices {
    private final String[] runningBefore;
    private final String[] runningAfter;
    private final String[] runningBeforeAppNames;
    private final String[] runningAfterAppNames;
    private final String[] runningBeforeServiceNames;
    private final String[] runningAfterServiceNames;

    public OutputActionAccessibilityServices(
            String[] runningBefore,
            String[] runningAfter,
            String[] runningBeforeAppNames,
            String[] runningAfterAppNames,
            String[] runningBeforeServiceNames,
            String[] runningAfterServiceNames
    ) {

        // Arrays are kept by reference, not copied, so later changes by the caller show through
        // the getters; null arrays are stored as is.
        this.runningBefore = runningBefore;
        this.runningAfter = runningAfter;
        this.runningBeforeAppNames = runningBeforeAppNames;
        this.runningAfterAppNames = runningAfterAppNames;
        this.runningBeforeServiceNames = runningBeforeServiceNames;
        this.runningAfterServiceNames = runningAfterServiceNames;
    }

    /**
     * Only the two raw lists carry an htmlLabelResId; the four name lists give only a labelResId.
     */
    @TaskerOutputVariable(name = "running_services_before", labelResId = 2131300604, htmlLabelResId = 2131300606)
    public final String[] getRunningBefore() {
        return this.runningBefore;
    }

    @TaskerOutputVariable(name = "running_services_after", labelResId = 2131300599, htmlLabelResId = 2131300601)
    public final String[] getRunningAfter() {
        return this.runningAfter;
    }

    /**
     * No check ties the array lengths together, so any index alignment between the raw, app-name
     * and service-name lists rests on whoever builds this object.
     */
    @TaskerOutputVariable(name = "running_services_before_app_names", labelResId = 2131300605)
    public final String[] getRunningBeforeAppNames() {
        return this.runningBeforeAppNames;
    }

    @TaskerOutputVariable(name = "running_services_after_app_names", labelResId = 2131300600)
    public final String[] getRunningAfterAppNames() {
        return this.runningAfterAppNames;
    }

    @TaskerOutputVariable(name = "running_services_before_service_names", labelResId = 2131300607)
    public final String[] getRunningBeforeServiceNames() {
        return this.runningBeforeServiceNames;
    }

    @TaskerOutputVariable(name = "running_services_after_service_names", labelResId = 2131300602)
    public final String[] getRunningAfterServiceNames() {
        return this.runningAfterServiceNames;
    }
}
