package com.cytatix.operator.manager;

import android.os.HandlerThread;
import android.os.Process;

import app.callback.TaskDispatcher;

/**
 * Worker threads of the managers, presenters and services: each gets its own started
 * {@link HandlerThread} (named after its owner) to post work to in order; plus one-off background
 * and main-thread runs.
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    /**
     * A new background thread with a looper, already started, so its looper can be used at once.
     */
    public HandlerThread createHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread;
    }

    public void executeInBackground(Runnable runnable) {
        TaskDispatcher.getInstance().runInBackground(runnable);
    }

    public void executeOnMainThread(Runnable runnable) {
        TaskDispatcher.getInstance().runOnMain(runnable);
    }
}
