/*
 * Base for presenters that do their work off the main thread. Each instance gets its own handler
 * thread from ThreadManager, named after its concrete class, with a Handler and an RxJava
 * scheduler bound to that thread's looper. The providers for session, API, staff and request
 * params are protected non-final fields that default to static lookups on SessionManager and
 * KpOperatorApiManager. applySchedulersTransformer runs subscriptions on the presenter's thread
 * and delivers results on the main thread. onDestroy quits that thread, so overrides must call
 * super.
 */
package app.callback;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.CallSuper;

import schema.SessionSchema;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ThreadManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public abstract class BasePresenter implements Presenter {

  /**
   * Each get() calls provideSession again, so it returns whatever session SessionManager holds at
   * that moment rather than the one present at construction.
   */
  protected Provider<SessionSchema> sessionProvider = BasePresenter::provideSession;
  protected Provider<KpOperatorApi> apiProvider = BasePresenter::provideApi;
  protected Provider<Staff> staffProvider = BasePresenter::provideStaff;
  /**
   * Each get() builds a fresh map whose only entry is "staffId".
   */
  protected Provider<Map<String, Object>> paramsProvider = BasePresenter::buildParams;
  protected HandlerThread handlerThread;
  protected Handler handler;
  protected final Scheduler scheduler;

  public BasePresenter() {
    // The handler and the scheduler share this one looper, so work posted through either runs in
    // order on the same thread.
    handlerThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
    handler = new Handler(handlerThread.getLooper());
    scheduler = AndroidSchedulers.from(handlerThread.getLooper());
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onPause() {
  }

  /**
   * A null callback is skipped, and only onSuccess is invoked here.
   */
  protected <T> void notifyCallback(Callback<T> callback, T result) {
    if (callback != null) {
      callback.onSuccess(result);
    }
  }

  @Override
  public boolean isReady() {
    return true;
  }

  protected void postEvent(Object event) {
    TaskDispatcher.getInstance().post(event);
  }

  @CallSuper
  @Override
  public void onDestroy() {
    // quitSafely lets messages that are already due finish and then stops the looper. Later posts
    // to handler, and new subscriptions on scheduler, never run.
    handlerThread.quitSafely();
  }

  private static Map buildParams() {
    Map params = new HashMap();
    params.put("staffId", SessionManager.getInstance().getStaffId());
    return params;
  }

  private static SessionSchema provideSession() {
    return SessionManager.getInstance().getSession();
  }

  private static KpOperatorApi provideApi() {
    return KpOperatorApiManager.getInstance().getKpApi();
  }

  private static Staff provideStaff() {
    return SessionManager.getInstance().getStaffCopy();
  }

  /**
   * Use it as observable.compose(applySchedulersTransformer()). The raw-typed applySchedulers
   * below bridges the generic type.
   */
  protected <T> ObservableTransformer<T, T> applySchedulersTransformer() {
    return o -> applySchedulers(o);
  }

  private ObservableSource applySchedulers(Observable o) {
    return o.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
  }
}
