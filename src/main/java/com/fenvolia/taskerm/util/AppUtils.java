/*
 * Asks the package manager about installed apps: the activities that answer an intent action, and
 * an app's label with a fallback.
 */
package com.fenvolia.taskerm.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {
    private AppUtils() {
    }

    public static List<ActivityInfo> getActivitiesForAction(Context context, String action) {
        List<ActivityInfo> activities = new ArrayList<>();
        // With flags 0 the query is not limited to activities declaring the default category, so
        // any activity whose filter takes the bare action is listed, in the order the package
        // manager returns them.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(new Intent(action), 0)) {
            activities.add(resolveInfo.activityInfo);
        }
        return activities;
    }

    /**
     * The app's label, or defaultLabel for a null or unknown package.
     */
    public static String getAppLabel(Context context, String packageName, String defaultLabel) {
        if (packageName == null) {
            return defaultLabel;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for a package that isn't installed,
            // which the catch turns into defaultLabel; toString flattens the CharSequence label.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return defaultLabel;
        }
    }
}
