/*
 * Registered with Gson, it wraps the adapter Gson would otherwise use for any Collection type and
 * changes only how non-array input is read.
 */
package com.cytatix.operator.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

/**
 * Lenient lists: where a list is expected, a JSON null or an empty string reads as an empty list
 * and a single value reads as a list of that one value. Lists are written as usual.
 */
public class KpCollectionTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!Collection.class.isAssignableFrom(type.getRawType())) {
            // Returning null lets Gson try the other factories for non-collection types.
            return null;
        }
        // The delegate is looked up past this factory, so it is the regular collection adapter and
        // this adapter never calls itself.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                if (token == JsonToken.BEGIN_ARRAY) {
                    return delegate.read(in);
                }
                if (token == JsonToken.NULL) {
                    in.nextNull();
                    return delegate.fromJsonTree(new JsonArray());
                }
                JsonElement element = JsonParser.parseReader(in);
                JsonArray array = new JsonArray();
                // Only a string that is empty or all whitespace counts as blank: "  " gives [],
                // "a" gives ["a"], 5 gives [5], and an object gives a list holding that object;
                // the delegate then converts the elements to the list's type.
                boolean blank = element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                        && element.getAsString().trim().isEmpty();
                if (!blank) {
                    array.add(element);
                }
                return delegate.fromJsonTree(array);
            }
        };
    }
}
