/*
 * Carries the result for one service: a running flag plus three strings, stored once and returned
 * by annotated getters under the prefix "as", which is the same prefix
 * OutputActionAccessibilityServices uses.
 */
package com.fenvolia.taskerm.action.system;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;

@TaskerOutputObject(varPrefix = "as")
public final class OutputActionAccessibilityServicesQuery {
    /**
     * Boxed, so it can be null, a state distinct from false, and it is returned that way.
     */
    private final Boolean running;
    private final String service;
    private final String appName;
    private final String serviceName;

    public OutputActionAccessibilityServicesQuery(Boolean running, String service, String appName, String serviceName) {

        this.running = running;
        this.service = service;
        this.appName = appName;
        this.serviceName = serviceName;
    }

    @TaskerOutputVariable(name = "running", labelResId = 2131300292, htmlLabelResId = 2131300558)
    public final Boolean getRunning() {
        return this.running;
    }

    /**
     * Returns a single String even though the output name is the plural "services".
     */
    @TaskerOutputVariable(name = "services", labelResId = 2131300564)
    public final String getService() {
        return this.service;
    }

    @TaskerOutputVariable(name = "services_app_names", labelResId = 2131300557)
    public final String getAppName() {
        return this.appName;
    }

    @TaskerOutputVariable(name = "services_service_names", labelResId = 2131300559)
    public final String getServiceName() {
        return this.serviceName;
    }
}
