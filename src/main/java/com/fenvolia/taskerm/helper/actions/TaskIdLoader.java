package com.fenvolia.taskerm.helper.actions;

import android.os.Bundle;

import com.fenvolia.taskerm.util.BundleUtils;

import d.f.a.a_2;
import d.f.b.l;

import net.dinglisch.android.taskerm.HasArgsEdit;

final class TaskIdLoader extends l implements a_2 {
    final HasArgsEdit activity;

    TaskIdLoader(HasArgsEdit hasArgsEdit) {
        super(0);
        this.activity = hasArgsEdit;
    }

    /**
     * Reads "tid" from the activity args and gives null when there are no args.
     */
    public final Integer invoke() {
        Bundle bundle = this.activity.args;
        return bundle != null ? BundleUtils.getIntegerOrNull(bundle, "tid") : null;
    }
}
