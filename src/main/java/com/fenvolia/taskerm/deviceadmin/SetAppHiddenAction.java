/*
 * Hides or unhides one package through the device policy manager as a DeviceAdminAction, and
 * returns the manager's boolean result as a Boolean. The stored flag means shown, so it is
 * inverted before the call.
 */
package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class SetAppHiddenAction extends DeviceAdminAction {
    private final String packageName;
    private final boolean showApp;

    protected Boolean setHidden(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Intrinsics.checkParameterIsNotNull(devicePolicyManager, "devicePolicyManager");
        Intrinsics.checkParameterIsNotNull(componentName, "component");
        // For example, showApp false passes hidden true and hides the app. The result is whatever
        // setApplicationHidden reports for that change.
        return Boolean.valueOf(devicePolicyManager.setApplicationHidden(componentName, this.packageName, !this.showApp));
    }

    @Override
    public Object performAction(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        return setHidden(devicePolicyManager, componentName);
    }

    public SetAppHiddenAction(Context context, String packageName, boolean showApp) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.packageName = packageName;
        this.showApp = showApp;
    }
}
