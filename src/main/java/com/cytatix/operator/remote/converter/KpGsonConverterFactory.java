/*
 * Plugs Gson into Retrofit so request and response bodies are converted to and from JSON by this
 * package's own converters. For each body type Retrofit asks about, it resolves a Gson TypeAdapter
 * for that exact type. It then hands the shared Gson and that adapter to a request or response
 * converter, and the response converter checks the server's code field before parsing.
 */
package com.cytatix.operator.remote.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class KpGsonConverterFactory extends Converter.Factory {
    /**
     * A plain new Gson() pays no attention to Expose annotations, so fields marked serialize =
     * false in the models are still written unless a Gson set up to honor Expose is passed to the
     * other overload.
     */
    public static KpGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static KpGsonConverterFactory create(Gson gson) {
        // Rejects null at setup, so a missing Gson fails here rather than on the first network
        // call.
        if (gson == null)
            throw new NullPointerException("gson == null");
        return new KpGsonConverterFactory(gson);
    }

    private final Gson gson;

    private KpGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // TypeToken.get keeps the full generic type, so a body such as ApiResp<T> gets an adapter
        // that knows its type argument.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new KpGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new KpGsonResponseBodyConverter<>(gson, adapter);
    }
}
