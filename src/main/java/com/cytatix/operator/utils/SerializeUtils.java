package com.cytatix.operator.utils;

import serializer.Serializer;

import serialization.SerializeInput;
import serialization.SerializeOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class SerializeUtils {
    /**
     * ThreadLocal gives each thread its own Serializer, so no instance is used by two threads at
     * once. Every instance runs in strict mode and rejects cycles.
     */
    private static final ThreadLocal<Serializer> serializerHolder = new ThreadLocal<Serializer>() {
        @Override
        protected Serializer initialValue() {
            Serializer serializer = new Serializer();
            serializer.setStrictMode(true);
            serializer.setAllowCycles(false);
            return serializer;
        }
    };

    /**
     * Null bytes give null. The cast is unchecked, so a wrong T fails later at the caller with
     * ClassCastException.
     */
    public static <T> T deserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        SerializeInput input = new SerializeInput(inputStream);
        Serializer serializer = getSerializer();
        return (T) serializer.readObject(input);
    }

    public static <T> byte[] serialize(T objectGraph) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        SerializeOutput output = new SerializeOutput(outputStream);
        Serializer serializer = getSerializer();
        serializer.writeObject(output, objectGraph);
        // Flush before toByteArray so buffered output reaches the byte stream.
        output.flush();
        return outputStream.toByteArray();
    }

    public static <T> T deepCopy(T objectGraph) {
        Serializer serializer = getSerializer();
        return serializer.copy(objectGraph);
    }

    public static Serializer getSerializer() {
        return serializerHolder.get();
    }
}
