package app.callback;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.CallSuper;

import app.model.Session;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ThreadManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import reactive.RxDisposableSource;
import reactive.RxObservable;
import reactive.RxObservableTransformer;
import reactive.RxScheduler;

public abstract class BasePresenter implements Presenter {

  /**
   * Each get() looks up the current session, API or staff at call time. The fields are protected
   * and non-final, so subclasses can swap them.
   */
  protected Provider<Session> sessionProvider = BasePresenter::provideSession;
  protected Provider<KpOperatorApi> apiProvider = BasePresenter::provideApi;
  protected Provider<Staff> staffProvider = BasePresenter::provideStaff;
  protected Provider<Map<String, Object>> paramsProvider = BasePresenter::buildParams;
  protected HandlerThread handlerThread;
  protected Handler handler;
  protected final RxScheduler scheduler;

  public BasePresenter() {
    // Each presenter gets its own thread, named after its class. onDestroy must run to quit it.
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

  protected <T> void notifyCallback(Callback<T> callback, T result) {
    // A null callback is ignored.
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

  /**
   * Overrides must call super, or the handler thread keeps running.
   */
  @CallSuper
  @Override
  public void onDestroy() {
    handlerThread.quitSafely();
  }

  private static Map buildParams() {
    // A fresh map is built on every get(), so callers may add entries freely.
    Map params = new HashMap();
    params.put("staffId", SessionManager.getInstance().getStaffId());
    return params;
  }

  private static Session provideSession() {
    return SessionManager.getInstance().getSession();
  }

  private static KpOperatorApi provideApi() {
    return KpOperatorApiManager.getInstance().getKpApi();
  }

  private static Staff provideStaff() {
    return SessionManager.getInstance().getStaffCopy();
  }

  protected <T> RxObservableTransformer<T, T> applySchedulersTransformer() {
    return o -> applySchedulers(o);
  }

  private RxDisposableSource applySchedulers(RxObservable o) {
    return o.b0(scheduler).L(AndroidSchedulers.c());
  }
}
