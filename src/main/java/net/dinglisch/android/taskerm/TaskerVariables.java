package net.dinglisch.android.taskerm;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

/**
 * The global variables, kept by name in the SharedPreferences file PREFS_NAME.
 */
public final class TaskerVariables {
    public static final String PREFS_NAME = "global_variables";

    private TaskerVariables() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when the variable is unset.
     */
    public static String getValue(Context context, String name) {
        return preferences(context).getString(name, null);
    }

    /**
     * The names of the global variables, then the extra names that aren't among them.
     */
    public static ArrayList<String> getVariableNames(Context context, List<String> extraNames) {
        ArrayList<String> names = new ArrayList<>(preferences(context).getAll().keySet());
        if (extraNames != null) {
            for (String name : extraNames) {
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /**
     * Sorts in the order of the user's language.
     */
    public static void sortVariableNames(Context context, List<String> names) {
        names.sort(Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0)));
    }
}
