package com.fenvolia.taskerm.util;

import android.content.Context;
import android.os.Bundle;

import com.fenvolia.taskerm.json.JsonMapper;
import com.fenvolia.taskerm.profile.ProfileVariable;

import kotlin.jvm.functions.Function0;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.dinglisch.android.taskerm.TaskerData;
import net.dinglisch.android.taskerm.TaskerProject;
import net.dinglisch.android.taskerm.TaskerTask;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static String getString(int resId, Context context, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    /**
     * Null when the key is absent or holds no number.
     */
    public static Integer getIntegerOrNull(Bundle bundle, String key) {
        Object value = bundle.get(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /**
     * What the loader gives, or the fallback when it throws.
     */
    public static <T> T getOrLoad(T fallback, Function0<? extends T> loader) {
        try {
            return loader.invoke();
        } catch (Exception e) {
            return fallback;
        }
    }

    public static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static String toJson(Map<String, Object> map) {
        return JsonMapper.getInstance().toJson(map);
    }

    /**
     * At most maxDecimals decimals, with no trailing zeros: 25.3F gives "25.3".
     */
    public static String formatNumber(float number, int maxDecimals) {
        return new BigDecimal(Float.toString(number)).setScale(maxDecimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The colour as RRGGBB, with a leading # when withHashTag is set.
     */
    public static String getHexColor(int colorResId, Context context, boolean withHashTag) {
        String hex = String.format(Locale.US, "%06X", context.getColor(colorResId) & 0xFFFFFF);
        return withHashTag ? "#" + hex : hex;
    }

    /**
     * The variables of the task, then those of the project; either id may be null.
     */
    public static List<ProfileVariable> getImportableVariables(TaskerData data, Integer projectIndex, Integer taskId) {
        List<ProfileVariable> variables = new ArrayList<>();
        TaskerTask task = taskId != null ? data.getTask(taskId) : null;
        if (task != null) {
            variables.addAll(task.getVariables());
        }
        TaskerProject project = projectIndex != null ? data.getProject(projectIndex) : null;
        if (project != null) {
            variables.addAll(project.getVariables());
        }
        return variables;
    }
}
