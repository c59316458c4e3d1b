/*
 * Process-wide singleton, created when the class loads, that routes work to threads. It sends work
 * to a dedicated background HandlerThread, to the main looper through a Handler, or to an Rx
 * scheduler on the main looper. Events are handed to the default EventBus from the main thread,
 * and any exception from that post is logged rather than thrown.
 */
package app.callback;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.logger.AppLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class TaskDispatcher {

  private static TaskDispatcher instance = new TaskDispatcher();

  private HandlerThread backgroundThread;
  private Handler backgroundHandler;
  private Handler mainHandler;
  private Scheduler rxScheduler;

  private TaskDispatcher() {
    backgroundThread = new HandlerThread(getClass().getSimpleName());
    // Started in the constructor so getLooper returns at once. Nothing in this class quits the
    // thread.
    backgroundThread.start();

    backgroundHandler = new Handler(backgroundThread.getLooper());
    mainHandler = new Handler(Looper.getMainLooper());
    rxScheduler = AndroidSchedulers.from(Looper.getMainLooper());
  }

  private static void postToEventBus(Object event) {
    try {
      EventBus.getDefault().post(event);
    } catch (Exception ex) {
      AppLog.logException(ex);
    }
  }

  public static TaskDispatcher getInstance() {
    return instance;
  }

  /**
   * Even with zero delay, EventBus.post runs on a later main-loop turn, never synchronously inside
   * this call.
   */
  public void post(final Object event) {
    postDelayed(event, 0L);
  }

  public void postDelayed(final Object event, long delayMillis) {
    mainHandler.postDelayed(() -> postToEventBus(event), delayMillis);
  }

  public void runInBackground(Runnable runnable) {
    backgroundHandler.post(runnable);
  }

  public void runInBackgroundDelayed(Runnable runnable, long delayMillis) {
    backgroundHandler.postDelayed(runnable, delayMillis);
  }

  /**
   * Unlike runOnMain, this returns a Disposable that cancels the run if it has not yet happened.
   */
  public Disposable scheduleOnMain(Runnable runnable, long delayMillis) {
    return rxScheduler.createWorker().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
  }

  public void runOnMain(Runnable runnable) {
    mainHandler.post(runnable);
  }
}
