package com.cytatix.operator.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cytatix.operator.utils.json.KpCollectionTypeAdapterFactory;

import app.logger.AppLog;
import app.model.CacheEntryC;

import io.realm.RealmObject;

import java.lang.reflect.Type;

/*
 * json序列化类 如果初始化gson失败，请务必上报日志
 * */
public class JsonHelper {

    /**
     * Created on the first getInstance call.
     */
    private static JsonHelper instance = null;
    private Gson gson;


    /**
     * If building Gson throws, the exception is only logged and gson stays null. fromJson and
     * toJson then throw NullPointerException, and getGson returns null.
     */
    private JsonHelper() {
        try {
            gson = new GsonBuilder()
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            // Fields matching b0_2 are excluded; no whole class is skipped.
                            return f.getDeclaringClass().equals(RealmObject.class);
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    })
                    .registerTypeAdapterFactory(new KpCollectionTypeAdapterFactory())
                    .create();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Writes only two properties: "id" from the timestamp and "name" from the title.
     */
    private class RealmProductSerializer implements JsonSerializer<CacheEntryC> {

        @Override
        public JsonElement serialize(CacheEntryC product, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            json.addProperty("id", product.getTimestamp());
            json.addProperty("name", product.getTitle());
            return json;
        }
    }

    /**
     * This is an inner, non-static class, so an instance needs an enclosing JsonHelper.
     */
    public class BooleanSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {
        @Override
        public JsonElement serialize(Boolean src, Type t, JsonSerializationContext json) {
            // Booleans are written as numbers; null and false both give 0.
            return new JsonPrimitive(Boolean.TRUE.equals(src) ? 1 : 0);
        }

        @Override
        public Boolean deserialize(JsonElement src, Type t, JsonDeserializationContext json) throws JsonParseException {
            return src.getAsInt() == 1;
        }
    }


    public static JsonHelper getInstance() {
        if (null == instance) {
            synchronized (JsonHelper.class) {
                if (null == instance) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Passing a Type lets generic targets such as lists keep their element type.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public Gson getGson() {
        return gson;
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

}
