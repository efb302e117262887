/*
 * Suspends or unsuspends a single package through the device policy manager as a
 * DeviceAdminAction. setSuspended wraps the package in a one-element array and turns the list of
 * packages the manager could not change into a single Boolean success flag.
 */
package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SuspendPackagesAction extends DeviceAdminAction {
    private final String packageName;
    private final boolean suspended;

    protected Boolean setSuspended(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Intrinsics.checkParameterIsNotNull(devicePolicyManager, "devicePolicyManager");
        Intrinsics.checkParameterIsNotNull(componentName, "component");
        // Packages that could not be changed
        String[] failedPackages = devicePolicyManager.setPackagesSuspended(componentName, new String[]{this.packageName}, this.suspended);
        // A null or empty list counts as success. Since only one package is requested, a one-entry
        // list means that package failed, and the result is false.
        return Boolean.valueOf(failedPackages == null || failedPackages.length == 0);
    }

    @Override
    public Object performAction(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        return setSuspended(devicePolicyManager, componentName);
    }

    public SuspendPackagesAction(Context context, String packageName, boolean suspended) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.packageName = packageName;
        this.suspended = suspended;
    }
}
