/*
 * Hands out one shared Gson instance, created once when the class loads.
 */
package com.fenvolia.taskerm.json;

import com.google.gson.Gson;

public final class JsonMapper {
    private static final Gson INSTANCE = new Gson();

    private JsonMapper() {
    }

    public static Gson getInstance() {
        return INSTANCE;
    }
}
