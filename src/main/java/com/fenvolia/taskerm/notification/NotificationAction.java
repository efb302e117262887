package com.fenvolia.taskerm.notification;

import android.content.Intent;

/**
 * What tapping a notification does: the activity it starts.
 */
public interface NotificationAction {
    Intent getIntent();
}
