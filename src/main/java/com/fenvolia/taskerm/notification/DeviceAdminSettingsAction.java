/*
 * Builds the tap intent that opens the system screen asking the user to activate
 * MyDeviceAdminReceiver as a device admin. The receiver's component is built from the stored
 * context on each getIntent call.
 */
package com.fenvolia.taskerm.notification;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;

import net.dinglisch.android.taskerm.MyDeviceAdminReceiver;

/**
 * Asks the user to enable this app's device admin.
 */
public final class DeviceAdminSettingsAction implements NotificationAction {
    private final Context context;

    public DeviceAdminSettingsAction(Context context) {
        this.context = context;
    }

    @Override
    public Intent getIntent() {
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, MyDeviceAdminReceiver.getComponent(this.context));
    }
}
