/*
 * Posts an alert notification whose tap starts the activity from a NotificationAction. show does
 * all its work inside a Single, so nothing happens until it is subscribed, and each subscription
 * creates the channel, builds and posts again. The id string serves as the notify tag and, through
 * its hash, as the PendingIntent request code.
 */
package com.fenvolia.taskerm.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import io.reactivex.Single;

import net.dinglisch.android.taskerm.R;

/**
 * A notification to post: its title and text, the tag it is posted under, and what tapping it
 * does.
 */
public final class NotificationInfo {
    /**
     * Every notification here uses this channel; creating it again with the same id on each show
     * does not add a second one.
     */
    static final String CHANNEL_ID = "alerts";

    private final Context context;
    private final String title;
    private final String text;
    private final String id;
    private final NotificationAction action;

    public NotificationInfo(Context context, String title, String text, String id, NotificationAction action) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.id = id;
        this.action = action;
    }

    /**
     * Posts the notification under its id, replacing one posted before under the same id.
     */
    public Single<Notification> show() {
        return Single.fromCallable(() -> {
            NotificationManager manager = this.context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            // The id's hash as request code gives each id its own PendingIntent, and
            // FLAG_UPDATE_CURRENT updates the one already made for that id with the new intent's
            // extras.
            PendingIntent tap = PendingIntent.getActivity(this.context, this.id.hashCode(), this.action.getIntent(),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // setAutoCancel makes the notification go away once it is tapped.
            Notification notification = new Notification.Builder(this.context, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_sys_warning)
                    .setContentTitle(this.title)
                    .setContentText(this.text)
                    .setContentIntent(tap)
                    .setAutoCancel(true)
                    .build();
            manager.notify(this.id, 0, notification);
            return notification;
        });
    }
}
