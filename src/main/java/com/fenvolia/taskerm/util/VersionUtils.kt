/*
 * Tells whether the device runs Android 9 (API 28) or newer.
 */
package com.fenvolia.taskerm.util

import android.os.Build

class VersionUtils {
    companion object {
        fun isAtLeastP() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }
}
