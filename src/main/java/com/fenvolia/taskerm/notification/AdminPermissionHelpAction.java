package com.fenvolia.taskerm.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the help page on giving an app the device-admin permission.
 */
public final class AdminPermissionHelpAction implements NotificationAction {
    static final String HELP_URL = "https://developer.android.com/work/device-admin";

    public AdminPermissionHelpAction(Context context) {
    }

    @Override
    public Intent getIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(HELP_URL));
    }
}
