/*
 * Converts beans to and from JSON with one default-configured Gson, created once and reused.
 */
package cn.com.elrotor.mobile.base.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to and from beans with one shared Gson. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Takes a Type for generic targets such as lists, which a Class cannot express.
     */
    public static <T> T fromLocalJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
