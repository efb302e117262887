/*
 * Runs work for one activity: getSingle defers a block into a Single that runs on subscription,
 * and subscribe hands the value to a ResultCallback, with any failure shown as a toast through
 * RxUtils.
 */
package com.fenvolia.taskerm.helper

import android.app.Activity
import android.content.Context
import com.fenvolia.taskerm.rx.RxUtils
import com.fenvolia.taskerm.util.ResultCallback
import io.reactivex.Single

/**
 * Work done for one activity.
 */
open class ActivityHelper<T : Activity>(val activity: T) {
    val context: Context
        get() = activity

    fun <R> getSingle(block: () -> R): Single<R> = Single.fromCallable { block() }

    fun <R> subscribe(single: Single<R>, callback: ResultCallback<R>) {
        RxUtils.subscribe(single, context) { callback.onResult(it) }
    }
}
