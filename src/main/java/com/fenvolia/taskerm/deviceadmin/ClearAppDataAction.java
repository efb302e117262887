/*
 * Clears the stored user data of one package through the device policy manager, as a
 * DeviceAdminAction, so that execute supplies the manager and admin component and handles
 * failures. The clearing is asynchronous: the request runs on AsyncTask's shared thread pool and
 * completion goes to a listener that ignores it. As a result, performAction returns Unit before
 * the data is necessarily cleared.
 */
package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClearAppDataAction extends DeviceAdminAction {
    private final boolean keepData;
    private final String packageName;

    public final class ClearUserDataListener implements DevicePolicyManager.OnClearApplicationUserDataListener {
        // Nothing to do once the data is cleared
        @Override
        public final void onApplicationUserDataCleared(String clearedPackage, boolean succeeded) {
        }
    }

    protected void clearUserData(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        Intrinsics.checkParameterIsNotNull(devicePolicyManager, "devicePolicyManager");
        Intrinsics.checkParameterIsNotNull(componentName, "component");
        // The call returns without waiting, and success or failure reaches only the empty
        // listener.
        devicePolicyManager.clearApplicationUserData(componentName, this.packageName, AsyncTask.THREAD_POOL_EXECUTOR, new ClearUserDataListener());
    }

    @Override
    public Object performAction(DevicePolicyManager devicePolicyManager, ComponentName componentName) {
        clearUserData(devicePolicyManager, componentName);
        return Unit.INSTANCE;
    }

    public ClearAppDataAction(Context context, String packageName, boolean keepData) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        this.packageName = packageName;
        this.keepData = keepData;
    }
}
