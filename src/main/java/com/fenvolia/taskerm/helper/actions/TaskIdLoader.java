/*
 * Reads the integer under "tid" from the activity's args bundle when invoked, giving null without
 * a bundle. ConditionMenuHelper wraps it in a lazy delegate, so the read happens only once.
 */
package com.fenvolia.taskerm.helper.actions;

import android.os.Bundle;

import com.fenvolia.taskerm.util.BundleUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.dinglisch.android.taskerm.HasArgsEdit;

final class TaskIdLoader extends Lambda implements Function0 {
    final HasArgsEdit activity;

    TaskIdLoader(HasArgsEdit hasArgsEdit) {
        super(0);
        this.activity = hasArgsEdit;
    }

    public final Integer invoke() {
        Bundle bundle = this.activity.args;
        return bundle != null ? BundleUtils.getIntegerOrNull(bundle, "tid") : null;
    }
}
