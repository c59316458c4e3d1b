/*
 * Gives each offline manager its own background HandlerThread, named after the concrete class,
 * with a Handler and an RxJava Scheduler on the same looper, plus helpers for Realm access, JSON
 * parsing, string resources and event posting. Subclasses run work on that thread through
 * schedulerTransformer and receive results on the Android main thread. As a Presenter it does
 * nothing on start, stop or pause, ends the thread on destroy and reports not ready by default.
 */
package com.cytatix.operator.manager.offline;

import app.callback.Presenter;
import app.callback.TaskDispatcher;
import app.config.AppConfig;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.StringRes;

import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.manager.ThreadManager;
import com.cytatix.operator.manager.offline.error.OfflineException;

import json.JsonParser;

import io.realm.Realm;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/**
 * 离线管理类
 */
public class OfflineBaseManager implements Presenter {

    protected HandlerThread handlerThread;
    protected Handler handler;
    protected final Scheduler scheduler;

    /**
     * The handler and scheduler share one looper, so work posted through either runs in order on
     * the same thread; that thread lives until onDestroy.
     */
    OfflineBaseManager() {
        handlerThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
        handler = new Handler(handlerThread.getLooper());
        scheduler = AndroidSchedulers.from(handlerThread.getLooper());
    }

    private ObservableSource applySchedulers(Observable observable) {
        return observable.subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Upstream work runs on the manager thread and results arrive on the main thread; a value
     * built eagerly, such as the argument to Observable.just, is still computed on the caller's
     * thread.
     */
    protected <T> ObservableTransformer<T, T> schedulerTransformer() {
        return observable -> applySchedulers(observable);
    }

    protected void postEvent(Object event) {
        TaskDispatcher.getInstance().post(event);
    }

    protected OfflineException createException(int code, @StringRes int content) {
        return new OfflineException(code, getString2(content));
    }

    protected Realm openRealm() {
        return SyncSchemaManager.getInstance().getCorpRealm();
    }

    protected String getString2(@StringRes int content) {
        return AppConfig.getInstance().getContext().getString(content);
    }


    public <T> T parseObject(String json, Class<T> type) {
        return JsonParser.parseObject(json, type);
    }

    public <T> List<T> parseList(String json, Class<T> type) {
        return JsonParser.parseList(json, type);
    }

    //region presenter

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // quitSafely lets messages already due finish before the looper stops; work posted after
        // this is not run.
        handlerThread.quitSafely();
    }

    @Override
    public boolean isReady() {
        return false;
    }
    //endregion
}
