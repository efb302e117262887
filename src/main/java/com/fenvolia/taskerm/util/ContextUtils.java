package com.fenvolia.taskerm.util;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import net.dinglisch.android.taskerm.MyDeviceAdminReceiver;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static DevicePolicyManager getDevicePolicyManager(Context context) {
        return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    public static BatteryManager getBatteryManager(Context context) {
        return (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
    }

    public static boolean isDeviceAdminEnabled(Context context) {
        DevicePolicyManager manager = getDevicePolicyManager(context);
        return manager != null && manager.isAdminActive(MyDeviceAdminReceiver.getComponent(context));
    }

    /**
     * With a null receiver nothing stays registered: this reads the sticky intent that matches the
     * filter, or null when there is none. The name says who reads it.
     */
    public static Intent registerReceiver(Context context, IntentFilter filter, String name) {
        return context.registerReceiver(null, filter);
    }
}
