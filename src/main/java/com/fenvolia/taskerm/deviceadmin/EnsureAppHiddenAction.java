package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class EnsureAppHiddenAction extends DeviceAdminAction {
    private final String packageName;

    protected Boolean ensureHidden(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Intrinsics.b(devicePolicyManager, "receiver$0");
        Intrinsics.b(componentName, "component");
        // A package that is already hidden returns true without any change.
        if (devicePolicyManager.isApplicationHidden(componentName, this.packageName)) {
            return Boolean.valueOf(true);
        }
        // Hide the app, then show it again
        Boolean bool = (Boolean) new SetAppHiddenAction(getContext(), this.packageName, false).execute();
        // A null or false result from the first step stops here with false, and the second step is
        // skipped.
        if (bool != null ? !bool.booleanValue() : true) {
            return Boolean.valueOf(false);
        }
        bool = (Boolean) new SetAppHiddenAction(getContext(), this.packageName, true).execute();
        // The result is true only when both steps report true. Each step runs its own execute, so
        // a failure in either step notifies there and again in this action's execute.
        return Boolean.valueOf(bool != null ? bool.booleanValue() : false);
    }

    @Override
    public Object performAction(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        return ensureHidden(devicePolicyManager, componentName);
    }

    public EnsureAppHiddenAction(Context context, String packageName) {
        super(context);
        Intrinsics.b(context, "context");
        Intrinsics.b(packageName, "packageName");
        this.packageName = packageName;
    }
}
