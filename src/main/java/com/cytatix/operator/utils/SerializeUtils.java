package com.cytatix.operator.utils;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class SerializeUtils {
    /**
     * ThreadLocal gives each thread its own Kryo, so no instance is used by two threads at once.
     * Every instance takes unregistered classes and tracks references, so objects that refer to
     * themselves (a spec Element is its own holder) copy and travel in intents.
     */
    private static final ThreadLocal<Kryo> serializerHolder = new ThreadLocal<Kryo>() {
        @Override
        protected Kryo initialValue() {
            Kryo serializer = new Kryo();
            serializer.setRegistrationRequired(false);
            serializer.setReferences(true);
            // Classes without a no-argument constructor (Kotlin data classes, beans with final
            // fields) are created without running a constructor.
            serializer.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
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
        Input input = new Input(inputStream);
        Kryo serializer = getSerializer();
        return (T) serializer.readClassAndObject(input);
    }

    public static <T> byte[] serialize(T objectGraph) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Output output = new Output(outputStream);
        Kryo serializer = getSerializer();
        serializer.writeClassAndObject(output, objectGraph);
        // Flush before toByteArray so buffered output reaches the byte stream.
        output.flush();
        return outputStream.toByteArray();
    }

    public static <T> T deepCopy(T objectGraph) {
        Kryo serializer = getSerializer();
        return serializer.copy(objectGraph);
    }

    /** Same as {@link #deserialize(byte[])}. */
    public static <T> T parseFrom(byte[] bytes) {
        return deserialize(bytes);
    }

    /** Same as {@link #deserialize(byte[])}. */
    public static <T> T fromBytes(byte[] bytes) {
        return deserialize(bytes);
    }

    /** Same as {@link #deepCopy(Object)}. */
    public static <T> T copy(T objectGraph) {
        return deepCopy(objectGraph);
    }

    public static Kryo getSerializer() {
        return serializerHolder.get();
    }
}
