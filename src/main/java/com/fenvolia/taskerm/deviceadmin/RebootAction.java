/*
 * Reboots the device through the device policy manager as a DeviceAdminAction, so execute supplies
 * the admin component and turns a thrown failure into a notification and a rethrow. performAction
 * returns Unit because the reboot call gives back no value.
 */
package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RebootAction extends DeviceAdminAction {
    protected void reboot(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Intrinsics.checkParameterIsNotNull(devicePolicyManager, "devicePolicyManager");
        Intrinsics.checkParameterIsNotNull(componentName, "component");
        // A failure here surfaces only as an exception.
        devicePolicyManager.reboot(componentName);
    }

    @Override
    public Object performAction(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        reboot(devicePolicyManager, componentName);
        return Unit.INSTANCE;
    }

    public RebootAction(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
