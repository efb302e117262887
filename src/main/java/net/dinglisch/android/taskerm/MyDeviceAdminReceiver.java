package net.dinglisch.android.taskerm;

import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Context;

/**
 * This app's device admin. The policies it asks for are in res/xml/device_admin.xml.
 */
public final class MyDeviceAdminReceiver extends DeviceAdminReceiver {
    public static ComponentName getComponent(Context context) {
        return new ComponentName(context, MyDeviceAdminReceiver.class);
    }
}
