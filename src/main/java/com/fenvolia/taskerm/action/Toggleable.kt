package com.fenvolia.taskerm.action

import com.fenvolia.taskerm.inputoutput.Toggle
import com.fenvolia.taskerm.util.ActionResult
import com.fenvolia.taskerm.util.ActionResultError
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Something that is on or off, and can be set.
 */
interface Toggleable {
    val state: Boolean

    fun setState(newState: Boolean, input: InputToggle): ActionResult

    /**
     * Sets the state to feedback off the calling thread. Fails on an error result, or when that
     * takes longer than timeout milliseconds.
     */
    fun setStateRx(feedback: Boolean, timeout: Long, timeStamp: Long, id: Long): Completable = Completable.fromAction {
        val result = setState(feedback, InputToggle(if (feedback) Toggle.On else Toggle.Off))
        if (result is ActionResultError) throw RuntimeException(result.message)
    }.subscribeOn(Schedulers.io()).timeout(timeout, TimeUnit.MILLISECONDS)
}
