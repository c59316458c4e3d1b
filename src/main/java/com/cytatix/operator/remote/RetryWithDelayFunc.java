/*
 * Used as an RxJava retryWhen handler, it wraps each error as an ApiException and, only for code
 * 1002, resubscribes after a fixed delay. Any other error, or a 1002 once the count passes
 * maxRetries, is re-emitted and ends the stream. retryCount lives on the instance and is never
 * reset, so one instance's budget covers all its resubscriptions; maxRetries 3 allows four
 * attempts in all.
 */
package com.cytatix.operator.remote;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import app.logger.AppLog;

public class RetryWithDelayFunc implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelayFunc(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            ApiException apiException = ApiException.wrap(throwable);
            if (apiException.getCode() == 1002) {
                if (++retryCount <= maxRetries) {
                    AppLog.logInfoArgs("ApiManager", "network error retry %s, %s", retryCount, apiException.getRespMsg());
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
            }
            // Not retryable or retries used up: pass the error along.
            return Observable.error(throwable);
        });
    }
}
