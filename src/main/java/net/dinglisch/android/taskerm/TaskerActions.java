package net.dinglisch.android.taskerm;

public final class TaskerActions {
    private TaskerActions() {
    }

    /**
     * What gives a variable.
     */
    public enum Kind {
        Action
    }

    /**
     * A variable as a variable list shows it: its name, then where it comes from.
     */
    public static String formatVariable(Kind kind, String source, String name) {
        return name + " (" + source + " " + kind.name() + ")";
    }
}
