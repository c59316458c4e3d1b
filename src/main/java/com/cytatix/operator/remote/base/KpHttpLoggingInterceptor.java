/*
 * Intercepts each OkHttp call, writes its request and response to the given Logger, then returns
 * the response unchanged. intercept reads the level once, logs the request, times chain.proceed,
 * then logs status, headers and body. The level can be changed through setLevel while calls are
 * running.
 */
package com.cytatix.operator.remote.base;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Writes each call to a Logger at the chosen level: NONE writes nothing, BASIC the request and
 * response lines, HEADERS adds the headers, BODY adds text bodies. Bodies are read from copies, so
 * the call itself still gets them whole.
 */
public class KpHttpLoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    /**
     * Starts at NONE, so nothing is logged until setLevel is called; volatile so a change made on
     * one thread is seen by calls on other threads.
     */
    private volatile Level level = Level.NONE;

    public KpHttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public KpHttpLoggingInterceptor setLevel(Level level) {
        // Null is refused rather than read as NONE, so intercept never has to check for it.
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied into a local so one call is logged at a single level even if setLevel runs
        // meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        String start = "--> " + request.method() + ' ' + request.url();
        // Without headers the size goes on the start line; an unknown length is printed as -1.
        if (!logHeaders && requestBody != null) {
            start += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(start);
        if (logHeaders) {
            logHeaders(request.headers());
            if (!logBody || requestBody == null) {
                logger.log("--> END " + request.method());
            } else if (requestBody.isDuplex() || requestBody.isOneShot()) {
                logger.log("--> END " + request.method() + " (body not read)");
            } else {
                // Written into a separate buffer, so the RequestBody is still sent whole by
                // chain.proceed below.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = charsetOf(requestBody.contentType());
                if (isText(buffer)) {
                    logger.log("");
                    logger.log(buffer.readString(charset));
                    logger.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                } else {
                    logger.log("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                }
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Logged and rethrown unchanged, so callers see the same exception.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody != null ? responseBody.contentLength() : -1L;
        // For example, a length of 512 prints "512-byte", while -1 (no body or unknown length)
        // prints "unknown-length".
        String size = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
        logger.log("<-- " + response.code() + (response.message().isEmpty() ? "" : ' ' + response.message())
                + ' ' + response.request().url() + " (" + tookMs + "ms" + (logHeaders ? "" : ", " + size + " body") + ')');
        if (logHeaders) {
            logHeaders(response.headers());
            if (!logBody || responseBody == null) {
                logger.log("<-- END HTTP");
            } else {
                BufferedSource source = responseBody.source();
                // Pulls the whole body into the source's buffer; the clone below leaves those
                // bytes unread for the caller.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer().clone();
                if (!isText(buffer)) {
                    logger.log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                } else {
                    // An empty text body prints only the END line, with "0-byte".
                    if (buffer.size() != 0L) {
                        logger.log("");
                        // Cloned again because readString consumes what it reads, and
                        // buffer.size() is still needed for the END line.
                        logger.log(buffer.clone().readString(charsetOf(responseBody.contentType())));
                    }
                    logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
                }
            }
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static Charset charsetOf(MediaType contentType) {
        // Falls back to UTF-8 when there is no content type or it names no charset; "text/plain;
        // charset=ISO-8859-1" gives ISO-8859-1.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : null;
        return charset != null ? charset : StandardCharsets.UTF_8;
    }

    /**
     * Looks at up to the first 64 code points: any control character other than white space marks
     * the body as binary.
     */
    private static boolean isText(Buffer buffer) {
        // Copies at most 64 bytes and checks at most 16 code points of them; any exception while
        // reading counts as binary.
        try {
            Buffer prefix = new Buffer();
            long byteCount = Math.min(buffer.size(), 64L);
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and carriage return are control characters but also whitespace, so
                // they pass; NUL does not.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
