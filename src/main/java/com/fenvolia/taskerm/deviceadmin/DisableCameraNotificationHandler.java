/*
 * One-argument Kotlin function, used as a single shared INSTANCE, that receives the notification
 * shown by CameraToggle's missing-permissions notice and ignores it. invoke casts its argument to
 * Notification and returns Unit.
 */
package com.fenvolia.taskerm.deviceadmin;

import android.app.Notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DisableCameraNotificationHandler extends Lambda implements Function1 {
    public static final DisableCameraNotificationHandler INSTANCE = new DisableCameraNotificationHandler();

    @Override
    public final Object invoke(Object obj) {
        ignore((Notification) obj);
        return Unit.INSTANCE;
    }

    DisableCameraNotificationHandler() {
        super(1);
    }

    // Nothing to do with the shown notification
    public final void ignore(Notification it) {
        // A null notification fails this check with an exception.
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
