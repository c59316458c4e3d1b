/*
 * Holds one shared OkHttpClient and starts downloads on a per-call copy of it. enqueueDownload
 * adds a network interceptor that swaps the response body for a ProgressResponseBody. As the
 * caller's Callback reads that body, each read is counted and reported to the ProgressListener on
 * the thread doing the reading.
 */
package com.cytatix.operator.utils.okhttp;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * The HTTP client for file downloads (videos, install packages, pictures). Each download reports
 * its progress while the body is read.
 */
public class OkHttpManager {

    /** Bytes read so far, the length of the body (-1 when unknown), and whether it is all read. */
    public interface ProgressListener {
        void onProgress(long bytesRead, long contentLength, boolean done);
    }

    /**
     * volatile, so the double-checked lazy init in getInstance publishes a fully built manager to
     * other threads.
     */
    private static volatile OkHttpManager instance;
    private final OkHttpClient client;

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Starts the GET download; the callback gets the response, whose body reports its progress to
     * the listener as it is read. The returned call can be cancelled.
     */
    public Call enqueueDownload(String url, ProgressListener listener, Callback callback) {
        // newBuilder makes a client that shares the base client's connection pool and dispatcher
        // but carries this call's interceptor, so the listener of one download never sees
        // another's bytes.
        OkHttpClient downloadClient = client.newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response original = chain.proceed(chain.request());
                    ResponseBody body = original.body();
                    // Without a body or a listener the response passes through unchanged.
                    if (body == null || listener == null) {
                        return original;
                    }
                    return original.newBuilder().body(new ProgressResponseBody(body, listener)).build();
                })
                .build();
        Call call = downloadClient.newCall(new Request.Builder().url(url).get().build());
        // enqueue runs the request on the dispatcher's threads; the callback gets the response
        // with the wrapped body.
        call.enqueue(callback);
        return call;
    }

    static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @NonNull
        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one buffer and one running
            // total.
            if (source == null) {
                source = Okio.buffer(track(body.source()));
            }
            return source;
        }

        private Source track(Source source) {
            return new ForwardingSource(source) {
                long total = 0;

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // At end of stream read is -1, which adds nothing to the total and marks done.
                    // For a 1000-byte body read as 400 and then 600, the listener gets (400, 1000,
                    // false), (1000, 1000, false), then (1000, 1000, true).
                    total += read != -1 ? read : 0;
                    listener.onProgress(total, body.contentLength(), read == -1);
                    return read;
                }
            };
        }
    }
}
