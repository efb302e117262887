// Stand-in: the client of the separate back-compat app, which makes the changes that newer
// Android versions refuse this app. That app is not part of this project; this client only hands
// it the request and reports whether the app took it.
package net.dinglisch.android.tasker

import android.content.Context
import android.content.Intent
import com.fenvolia.taskerm.util.ActionResult
import com.fenvolia.taskerm.util.ActionResultError
import com.fenvolia.taskerm.util.ActionResultSuccess
import io.reactivex.Single

/**
 * A camera request: flip the camera (toggle), or set it to newState (true is enabled).
 */
class InputToggleBackCompat(val toggle: Boolean, val newState: Boolean)

class TaskerBackCompat {
    companion object {
        /**
         * The back-compat app's package, the same as this client's.
         */
        const val PACKAGE_NAME = "net.dinglisch.android.tasker"
        const val ACTION_TOGGLE_CAMERA = "$PACKAGE_NAME.TOGGLE_CAMERA"

        /**
         * Sends the request to the back-compat app's service; an error when no service of that app
         * took it.
         */
        fun toggleCamera(context: Context, input: InputToggleBackCompat): Single<ActionResult> = Single.fromCallable {
            val intent = Intent(ACTION_TOGGLE_CAMERA).setPackage(PACKAGE_NAME)
                .putExtra("toggle", input.toggle)
                .putExtra("newState", input.newState)
            if (context.startService(intent) != null) ActionResultSuccess()
            else ActionResultError.create("The back-compat app didn't take the camera request")
        }
    }
}
