package com.mirotor.mfun.sdk.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson conversion of the stored values and intent extras. fromJson gives null for a null, empty or
 * unparsable string.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
