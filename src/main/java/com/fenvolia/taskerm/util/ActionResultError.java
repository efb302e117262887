/*
 * The failing ActionResult, carrying a message. The private constructor means instances come from
 * create, or from createWithDefaults when the message may be null.
 */
package com.fenvolia.taskerm.util;

public final class ActionResultError implements ActionResult {
    private final String message;

    private ActionResultError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public static ActionResultError create(String message) {
        return new ActionResultError(message);
    }

    /**
     * A null message takes the default one.
     */
    public static ActionResultError createWithDefaults(String message) {
        return create(message != null ? message : "Action failed");
    }
}
