/*
 * Receives one result; ActivityHelper.subscribe calls it with a Single's value.
 */
package com.fenvolia.taskerm.util;

public interface ResultCallback<T> {
    void onResult(T result);
}
