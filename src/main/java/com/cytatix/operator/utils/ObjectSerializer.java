package com.cytatix.operator.utils;

/**
 * Object copies and byte forms for intents and caches (see {@link SerializeUtils}).
 */
public class ObjectSerializer {

    public static <T> byte[] serialize(T object) {
        return SerializeUtils.serialize(object);
    }

    public static <T> T deserialize(byte[] bytes) {
        return SerializeUtils.deserialize(bytes);
    }

    public static <T> T deepCopy(T object) {
        return SerializeUtils.deepCopy(object);
    }
}
