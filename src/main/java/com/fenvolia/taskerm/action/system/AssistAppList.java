/*
 * Builds a list of the apps whose activities answer the assist intent action, adding one AssistApp
 * for each activity that has a package name, using the context given to the constructor. The
 * Object-typed contains, indexOf, lastIndexOf and remove are narrowed so that any argument that is
 * not an AssistApp reports not found (false or -1) before ArrayList is reached, and that includes
 * null. The typed helpers then run the plain ArrayList search, which matches through AssistApp's
 * equals.
 */
package com.fenvolia.taskerm.action.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.fenvolia.taskerm.util.AppUtils;

import java.util.ArrayList;

public final class AssistAppList extends ArrayList<AssistApp> {
    /**
     * Used during construction, both for the activity query and when building each AssistApp.
     */
    private final Context context;

    public AssistAppList(Context context) {

        this.context = context;

        // Entries are not deduplicated, so two activities from one package add two entries.
        for (ActivityInfo activityInfo : AppUtils.getActivitiesForAction(this.context, Intent.ACTION_ASSIST)) {
            if (activityInfo == null) {
                continue;
            }
            String packageName = activityInfo.packageName;
            if (packageName != null) {
                add(new AssistApp(this.context, packageName));
            }
        }
    }

    public boolean containsApp(AssistApp element) {
        return super.contains(element);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOfApp(AssistApp element) {
        return super.indexOf(element);
    }

    public int lastIndexOfApp(AssistApp element) {
        return super.lastIndexOf(element);
    }

    public boolean removeApp(AssistApp element) {
        return super.remove(element);
    }

    @Override
    public final boolean contains(Object obj) {
        return obj instanceof AssistApp ? containsApp((AssistApp) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof AssistApp ? indexOfApp((AssistApp) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof AssistApp ? lastIndexOfApp((AssistApp) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof AssistApp ? removeApp((AssistApp) obj) : false;
    }

    @Override
    public final int size() {
        return getSize();
    }
}
