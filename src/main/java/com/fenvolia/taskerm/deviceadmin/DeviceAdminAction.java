/*
 * Base for one-shot device admin operations: execute looks up the app's admin component and the
 * device policy manager, then calls the subclass's performAction with both and returns its result.
 * When performAction throws, execute picks the most telling throwable, posts a missing-permissions
 * notification and rethrows that throwable unchecked, so callers see the failure as an exception
 * rather than a result value. A missing policy manager is thrown as a RuntimeException without any
 * notification. The context given to the constructor is shared with subclasses through getContext.
 */
package com.fenvolia.taskerm.deviceadmin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.fenvolia.taskerm.notification.AdminPermissionHelpAction;
import com.fenvolia.taskerm.notification.DeviceAdminSettingsAction;
import com.fenvolia.taskerm.notification.NotificationInfo;
import com.fenvolia.taskerm.rx.RxUtils;
import com.fenvolia.taskerm.util.BundleUtils;
import com.fenvolia.taskerm.util.ContextUtils;
import com.fenvolia.taskerm.util.StringUtils;
import com.fenvolia.taskerm.util.ThrowableUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import net.dinglisch.android.taskerm.MyDeviceAdminReceiver;
import net.dinglisch.android.taskerm.R;

public abstract class DeviceAdminAction<TResult> {
    private final Context context;

    public final Context getContext() {
        return this.context;
    }

    /**
     * Subclasses run their single policy call here, and any throwable escaping it triggers the
     * notification in execute.
     */
    protected abstract TResult performAction(DevicePolicyManager devicePolicyManager, ComponentName component) throws IllegalAccessException, InvocationTargetException;

    public DeviceAdminAction(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final TResult execute() {
        try {
            ComponentName component = MyDeviceAdminReceiver.getComponent(this.context);
            DevicePolicyManager manager = ContextUtils.getDevicePolicyManager(this.context);
            if (manager != null) {
                try {
                    Intrinsics.checkExpressionValueIsNotNull(component, "component");
                    return performAction(manager, component);
                } catch (Throwable e) {
                    Iterable<Throwable> causes;
                    boolean messageMissing;
                    Throwable match;
                    // The loop below walks the cause list of e and keeps the first entry whose
                    // message contains "own" or "permission". The match is case-sensitive because
                    // ignoreCase is false, so "Permission" alone does not match, and an entry with
                    // a null message never matches.
                    causes = ThrowableUtils.getCauses(e);
                    Iterator<Throwable> iterator = causes.iterator();
                    // Find the first cause that complains about ownership or permissions
                    while (true) {
                        boolean matches;
                        if (iterator.hasNext()) {
                            match = iterator.next();
                            String message = match.getMessage();
                            if (message != null) {
                                if (StringsKt.contains(message, "own", false)
                                        || StringsKt.contains(message, "permission", false)) {
                                    matches = true;
                                } else {
                                    matches = false;
                                }
                            } else {
                                matches = false;
                            }
                            if (matches) {
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    Throwable permissionError = match;
                    // The help link is offered only when a permission-style cause was found and
                    // device admin is not enabled. Otherwise the user is sent to the admin
                    // settings to re-enable it.
                    boolean showPermissionHelp = permissionError != null && !ContextUtils.isDeviceAdminEnabled(this.context);
                    if (permissionError != null) {
                        e = permissionError;
                    }
                    // If the chosen throwable's message is null or empty, its own causes are
                    // searched for one with text, so the rethrown error carries a readable
                    // message.
                    CharSequence message2 = e.getMessage();
                    if (message2 == null || message2.length() == 0) {
                        messageMissing = true;
                    } else {
                        messageMissing = false;
                    }
                    if (messageMissing) {
                        causes = ThrowableUtils.getCauses(e);
                        Iterator<Throwable> causeIterator = causes.iterator();
                        match = null;
                        // Fall back to the first cause that has a message
                        while (causeIterator.hasNext()) {
                            Throwable cause = causeIterator.next();
                            String message3 = cause.getMessage();
                            if (StringUtils.isNotNullOrEmpty(message3)) {
                                match = cause;
                                break;
                            }
                        }
                        Throwable causeWithMessage = match;
                        if (causeWithMessage != null) {
                            e = causeWithMessage;
                        }
                    }
                    // The title comes from the missing-permissions string resource, and the shown
                    // notification goes to a handler that ignores it.
                    RxUtils.subscribe(new NotificationInfo(this.context, BundleUtils.getString(R.string.dt_missing_permissions, this.context), showPermissionHelp
                            ? "Please click here to learn how to give this permission"
                            : "Please disable and re-enable the admin permissions for the admin action to work", "enableadmin", showPermissionHelp ? new AdminPermissionHelpAction(this.context) : new DeviceAdminSettingsAction(this.context)).show(), this.context, IgnoreNotification.INSTANCE);
                    // The chosen throwable, not necessarily the one caught, is rethrown, and the
                    // outer catch passes it on unchanged.
                    throw e;
                }
            } else {
                throw new RuntimeException("Couldn't get policy manager");
            }
        } catch (Throwable throwable) {
            // rethrow always throws, so this statement only ends the path. Checked exceptions from
            // performAction thus leave execute without being declared.
            throw rethrow(throwable);
        }
    }

    // Throws the given throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown with its own type and is
        // never wrapped.
        throw (T) thrown;
    }
}
