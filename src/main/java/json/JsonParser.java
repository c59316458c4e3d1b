package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cytatix.operator.utils.JsonHelper;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.logger.AppLog;

/**
 * Static JSON shortcuts over the app's Gson (JsonHelper) for cached records and offline data;
 * {@link #parseJsonArray} gives a fastjson array for callers that walk raw elements.
 * Unreadable JSON gives null (logged) instead of an exception.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static String toJson(Object obj) {
        return JsonHelper.getInstance().toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JsonHelper.getInstance().fromJson(json, type);
        } catch (JsonParseException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JsonHelper.getInstance().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (JsonParseException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        return fromJsonList(json, type);
    }

    /** The JSON array text as a fastjson array, or null when it is empty or no array. */
    public static JSONArray parseJsonArray(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(json);
        } catch (RuntimeException e) {
            AppLog.logException(e);
            return null;
        }
    }
}
