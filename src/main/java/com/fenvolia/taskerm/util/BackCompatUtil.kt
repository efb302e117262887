/*
 * Checks whether a package is installed by asking the package manager for its info; the info
 * itself is discarded, and only whether the lookup throws matters.
 */
package com.fenvolia.taskerm.util

import android.content.Context
import android.content.pm.PackageManager
import net.dinglisch.android.tasker.TaskerBackCompat

class BackCompatUtil {
    companion object {
        /**
         * Whether the separate back-compat app is installed.
         */
        fun isAvailable(context: Context): Boolean = try {
            context.packageManager.getPackageInfo(TaskerBackCompat.PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
