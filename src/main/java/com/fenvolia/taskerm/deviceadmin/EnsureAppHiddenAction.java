package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class EnsureAppHiddenAction extends DeviceAdminAction {
    private final String packageName;

    protected Boolean ensureHidden(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Intrinsics.checkParameterIsNotNull(devicePolicyManager, "devicePolicyManager");
        Intrinsics.checkParameterIsNotNull(componentName, "component");
        // A package that is already hidden returns true without any change.
        if (devicePolicyManager.isApplicationHidden(componentName, this.packageName)) {
            return Boolean.TRUE;
        }
        // Hide the app (showApp false)
        Boolean bool = (Boolean) new SetAppHiddenAction(getContext(), this.packageName, false).execute();
        // The result is true only when hiding reports true. The step runs its own execute, so a
        // failure notifies there and again in this action's execute.
        return Boolean.valueOf(bool != null && bool);
    }

    @Override
    public Object performAction(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        return ensureHidden(devicePolicyManager, componentName);
    }

    public EnsureAppHiddenAction(Context context, String packageName) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.packageName = packageName;
    }
}
