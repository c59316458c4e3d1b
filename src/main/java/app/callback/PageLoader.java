/*
 * Loads list data page by page. Each screen keeps a ViewOption holding its request, accumulated
 * items and paging flags, and these options sit on a stack. A subclass supplies requestPage.
 * reloadPage clamps the request, runs it on the io scheduler and passes the response through
 * filterPage on that worker. It then merges the response into the option via fillPage on the main
 * thread and notifies the option's callback. loadNextPage and reloadCurrent act on the stack top,
 * so addViewOption and delViewOption must be called in matching push/pop order. On failure the
 * loader shows a toast unless the code is excepted, rolls the page number back and posts the
 * ApiException.
 */
package app.callback;

import android.text.TextUtils;

import app.logger.AppLog;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LicenseState;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.util.Stack;

/**
 * 分页数据抓取模型
 *
 * @param <T> 请求的数据类型
 */
public abstract class PageLoader<T> {

  protected String tag;
  /**
   * The top of the stack is the most recently added option. delViewOption pops the top no matter
   * which option it is given.
   */
  private Stack<ViewOption<T>> viewOptions = new Stack<>();

  public PageLoader(String tag) {
    this.tag = tag;
  }

  /**
   * Must return the page for request.pageNum. reloadPage subscribes to it on the io scheduler.
   */
  public abstract Observable<ApiRespPageList<T>> requestPage(PageRequest request);

  /**
   * Hook that runs on the main thread after a response has been merged into dest. It is skipped
   * when fillPage rejects the response as older than the last one accepted.
   */
  protected void onPageFetched(ViewOption<T> dest, ApiRespPageList<T> requested) {
  }

  /**
   * 此函数运行在异工作线程
   */
  protected ApiRespPageList<T> filterPage(ViewOption<T> dest, ApiRespPageList<T> requested) {
    return requested;
  }

  /**
   * Drops the response after logging if the option or its callback is gone, since delViewOption
   * clears callbacks. With viewAll, the next page is fetched until none remain and the callback
   * fires only then. The next page is fetched for this same option, wherever it sits on the stack.
   */
  private void onPageLoaded(ViewOption option, PageRequest pageRequest, ApiRespPageList requested) throws Exception {
    AppLog.logInfoArgs(tag, "<-- reloadPage response pageNum %s pages %s total %s", requested.pageNum, requested.pages, requested.total);
    if (option == null || option.callback == null) {
      return;
    }
    fillPage(option, requested);
    if (pageRequest.viewAll && option.getHasMore()) {
      loadNextPageOf(option);
    } else {
      option.callback.onSuccess(option);
    }
  }

  private static void onPageError(ViewOption option, Throwable throwable) throws Exception {
    ApiException apiException = ApiException.wrap(throwable);
    // Code 100003 additionally triggers a session exchange check before the normal toast and
    // callback handling.
    if (apiException.getCode() == 100003) {
      SessionManager.getInstance().checkExchangeStatus(null);
    }
    if (!SimpleErrorConsumer.EXCEPT_ERROR_CODES.contains(apiException.getCode())) {
      ToastUtil.showShortToastText(apiException.getToastMsg());
    }
    if (option != null && option.callback != null) {
      option.callback.onError(throwable);
      // Undoes the increment made by loadNextPage, so a retry asks for the same page. For example,
      // a failure while loading page 3 leaves pageNum at 2. The value is clamped to at least 1.
      // This happens only while the option still has a callback.
      option.request.pageNum--;
      if (option.request.pageNum < 1) {
        option.request.pageNum = 1;
      }
    }
    // Posted through TaskDispatcher even when the option has no callback.
    TaskDispatcher.getInstance().post(apiException);
  }

  private void fillPage(ViewOption<T> dest, ApiRespPageList<T> requested) {
    boolean canfill = true;

    // requestTime from the response's extend is compared with the newest time already accepted, so
    // a slower, older response cannot overwrite a newer one. For example, with lastTime 1700 and
    // newTime 1600 nothing is merged. Equal times are accepted.
    String t1 = requested.getExtend("requestTime");
    if (!TextUtils.isEmpty(t1)) {
      long lastTime = dest.lastTime;
      long newTime = NumberParser.parseLong(t1);
      //keep the newest request
      if (newTime < lastTime) {
        canfill = false;
        AppLog.logInfoArgs("ViewOptionRequestTime", "lastTime %s, newTime %s", lastTime, newTime);
      } else {
        dest.lastTime = newTime;
      }
    }

    if (canfill) {
      // Page 1 replaces the accumulated items and extras, and later pages append to them.
      if (dest.request.pageNum == 1) {
        dest.data.clear();
        if (dest.extend != null) {
          dest.extend.clear();
        }
      }
      dest.total = requested.total;
      if (requested.data != null) {
        dest.data.addAll(requested.data);
      }
      if (requested.extend != null) {
        dest.extend.putAll(requested.extend);
      }

      // Page 2 of 5 gives hasMore true. A total of 0 forces false whatever pages says.
      dest.setHasMore(requested.pageNum < requested.pages && requested.total != 0);
      dest.setHasNext(requested.hasNextPage);
      dest.setServerListDb(requested.serverListDb);
      dest.setRateLimiterMillisecond(requested.rateLimiterMillisecond);
      dest.setDegradeElasticsearch(requested.degradeElasticsearch);
      if(requested.degradeElasticsearch != null) {
          // Runs only when the server sends the degrade flag, and it passes along whether a search
          // text is set.
          LicenseState.Companion.getInstance().updateStatus(
                  requested.degradeElasticsearch,
                  requested.degradeElasticsearchDelayMillisecond,
                  requested.degradeElasticsearchMsg,
                  !TextUtils.isEmpty(dest.request.searchText)
          );
      }
      onPageFetched(dest, requested);
    }
  }

  private Disposable reloadPage(PageRequest request, ViewOption<T> option) {
    if (option != null) {
      AppLog.logInfoArgs(tag, "--> reloadPage request page %d request %s", option.request.pageNum, JsonHelper.getInstance().toJson(request));
      if (option.request.pageNum < 1) {
        option.request.pageNum = 1;
      }
    }
    // Every caller in this file passes option.request as request, so both clamps act on the same
    // object.
    if (request.pageNum < 1) {
      request.pageNum = 1;
    }
    // A corpId of 0 is treated as unset and is filled from the current session.
    if (request.corpId == 0L) {
      request.corpId = SessionManager.getInstance().getSession().getCorpId();
    }
    request.refreshTime();
    Observable<ApiRespPageList<T>> call = requestPage(request);
    // The map step runs filterPage on the io thread, so filterPage must not touch views.
    // onPageLoaded and onPageError run on the main thread.
    return call.subscribeOn(Schedulers.io())
        .map(requested -> transformPage(option, requested))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(requested -> onPageLoaded(option, request, requested), th -> onPageError(option, th));
  }

  /**
   * Synchronized with delViewOption. The load methods read the stack without this lock.
   */
  public final ViewOption<T> addViewOption(PageRequest req, Callback<ViewOption<T>> callback) {
    synchronized (this) {
      ViewOption<T> option = new ViewOption<>(req);
      option.callback = callback;
      viewOptions.push(option);
      AppLog.logInfoArgs(tag, "addViewOption %d %s", viewOptions.size(), JsonHelper.getInstance().toJson(req));
      return option;
    }
  }

  public final void delViewOption(ViewOption option) {
    synchronized (this) {
      AppLog.logInfoArgs(tag, "delViewOption %d", viewOptions.size());
      // Clearing the callback makes any in-flight response for this option get dropped in
      // onPageLoaded, and its error skip the page rollback.
      viewOptions.pop();
      if (option != null) {
        option.callback = null;
      }
    }
  }

  private ApiRespPageList transformPage(ViewOption option, ApiRespPageList requested) throws Exception {
    return filterPage(option, requested);
  }

  public final Disposable loadNextPage() {
    // Stack.peek throws EmptyStackException when no option has been added.
    ViewOption<T> topOption = viewOptions.peek();
    PageRequest request = topOption.request;
    // Incremented before the request is sent. onPageError reverts it on failure.
    request.pageNum += 1;
    return reloadPage(request, topOption);
  }

  public final Disposable loadNextPageOf(ViewOption<T> option) {
    PageRequest request = option.request;
    request.pageNum += 1;
    return reloadPage(request, option);
  }

  public final Disposable reloadCurrent() {
    // Returns null when no option is on the stack, so callers must handle null.
    if (!viewOptions.isEmpty()) {
      return reloadFirst(viewOptions.peek());
    }

    return null;
  }

  public final Disposable reloadFirst(ViewOption<T> option) {
    // Resetting to page 1 makes fillPage clear the old items before adding the new ones.
    option.request.pageNum = 1;
    return reloadPage(option.request, option);
  }


}
