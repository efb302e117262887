/*
 * Turns the device camera on and off through the device policy manager, using the app's device
 * admin component, and reads its current state back. setState maps the requested state to the
 * inverse disabled flag. A SecurityException is handed to the back-compat app when that app is
 * available, and any other failure posts a missing-permissions notification and yields an error
 * result. getState asks the same manager with the same admin component, so both directions depend
 * on the admin being active. setStateRx uses the Toggleable default.
 */
package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.fenvolia.taskerm.action.InputToggle;
import com.fenvolia.taskerm.action.Toggleable;
import com.fenvolia.taskerm.inputoutput.Toggle;
import com.fenvolia.taskerm.notification.DeviceAdminSettingsAction;
import com.fenvolia.taskerm.notification.NotificationInfo;
import com.fenvolia.taskerm.rx.RxUtils;
import com.fenvolia.taskerm.util.ActionResult;
import com.fenvolia.taskerm.util.ActionResultError;
import com.fenvolia.taskerm.util.ActionResultSuccess;
import com.fenvolia.taskerm.util.BackCompatUtil;
import com.fenvolia.taskerm.util.BundleUtils;
import com.fenvolia.taskerm.util.ContextUtils;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import net.dinglisch.android.tasker.InputToggleBackCompat;
import net.dinglisch.android.tasker.TaskerBackCompat;
import net.dinglisch.android.taskerm.MyDeviceAdminReceiver;
import net.dinglisch.android.taskerm.R;

public final class CameraToggle implements Toggleable {
    private final Context context;

    @Override
    public ActionResult setState(boolean newState, InputToggle input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        DevicePolicyManager manager = ContextUtils.getDevicePolicyManager(this.context);
        if (manager != null) {
            try {
                // The policy call takes a disabled flag, so enabling (newState true) passes false
                // and disabling passes true.
                manager.setCameraDisabled(getAdminComponent(), !newState);
            } catch (Throwable e) {
                // Only a SecurityException with the back-compat app present takes the fallback.
                // Every other throwable, including a SecurityException without that app, goes to
                // the notification below.
                if (e instanceof SecurityException && BackCompatUtil.Companion.isAvailable(this.context)) {
                    // Let the back-compat app change the camera state instead
                    ActionResult result = TaskerBackCompat.Companion.toggleCamera(this.context,
                            new InputToggleBackCompat(input.getToggle() == Toggle.Toggle, newState)).blockingGet();
                    // blockingGet waited on the calling thread for the back-compat result, which
                    // is returned as is after a non-null check. The toggle flag sent with it is
                    // true only when the input's toggle is Toggle.Toggle.
                    Intrinsics.checkExpressionValueIsNotNull(result, "TaskerBackCompat.toggleC\u2026,newState)).blockingGet()");
                    return result;
                }
                // The notification points to the device admin settings, and the shown notification
                // is passed to a handler that does nothing.
                RxUtils.subscribe(new NotificationInfo(this.context,
                        BundleUtils.getString(R.string.dt_missing_permissions, this.context),
                        "Please disable and re-enable the admin permissions for the Camera Disable action to work",
                        "disablecameraadminpermissions",
                        new DeviceAdminSettingsAction(this.context)).show(), this.context, DisableCameraNotificationHandler.INSTANCE);
                // createWithDefaults gets null here, so the caught throwable's message is not
                // passed on in the result.
                return ActionResultError.createWithDefaults(null);
            }
            return new ActionResultSuccess();
        }
        // Reached only when no policy manager could be obtained, and no notification is shown in
        // that case.
        return ActionResultError.create("Couldn't get policy manager");
    }

    @Override
    public boolean getState() {
        DevicePolicyManager manager = ContextUtils.getDevicePolicyManager(this.context);
        // Reports "enabled", as setState takes it. With no policy manager, the value handed to
        // BundleUtils.isTrue is null.
        return BundleUtils.isTrue(manager != null ? Boolean.valueOf(!manager.getCameraDisabled(getAdminComponent())) : null);
    }

    @Override
    public Completable setStateRx(boolean feedback, long timeout, long timeStamp, long id) {
        return Toggleable.DefaultImpls.setStateRx(this, feedback, timeout, timeStamp, id);
    }

    public CameraToggle(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Looked up from the context on each call rather than stored.
     */
    public final ComponentName getAdminComponent() {
        return MyDeviceAdminReceiver.getComponent(this.context);
    }
}
