/*
 * Flattens a throwable's chain of causes into a list.
 */
package com.fenvolia.taskerm.util;

import java.util.ArrayList;
import java.util.List;

public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    /**
     * The throwable, then its causes, outermost first.
     */
    public static List<Throwable> getCauses(Throwable throwable) {
        List<Throwable> causes = new ArrayList<>();
        // Stops at a null cause or at one already listed, so a chain that loops back ends instead
        // of running forever.
        for (Throwable cause = throwable; cause != null && !causes.contains(cause); cause = cause.getCause()) {
            causes.add(cause);
        }
        return causes;
    }
}
