/*
 * Shows a short toast whose text is a string resource formatted with the given arguments.
 */
package net.dinglisch.android.taskerm;

import android.content.Context;
import android.widget.Toast;

public final class TaskerToast {
    private TaskerToast() {
    }

    public static void show(Context context, int resId, Object... formatArgs) {
        Toast.makeText(context, context.getString(resId, formatArgs), Toast.LENGTH_SHORT).show();
    }
}
