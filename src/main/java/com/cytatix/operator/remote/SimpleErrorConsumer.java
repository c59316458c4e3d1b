/*
 * Handles errors from Rx subscriptions. It shows a short toast unless the error code is
 * suppressed, forwards the throwable to the callback, and can post the ApiException to
 * TaskDispatcher. In online mode the error is wrapped as an ApiException, code 100003 triggers an
 * exchange status check, and both the toast and the posting can be switched off. In offline mode
 * it wraps an OfflineException, checks suppression whatever the toast flag says, never posts, and
 * logs the throwable. Suppression uses the shared static list, unless a non-empty extra list was
 * given at construction.
 */
package com.cytatix.operator.remote;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.offline.error.OfflineException;
import com.cytatix.operator.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.logger.AppLog;

public class SimpleErrorConsumer implements Consumer<Throwable> {

    private boolean toast = true;
    private boolean postException = true;
    private boolean isOffline = false;
    /**
     * The list is public, static and mutable. Consumers without their own list read it on each
     * error, while consumers built with extras hold a copy taken at construction.
     */
    public static List<Integer> EXCEPT_ERROR_CODES;

    // error codes for which no toast is shown
    static {
        EXCEPT_ERROR_CODES = new ArrayList<>();
        EXCEPT_ERROR_CODES.add(1002);
        EXCEPT_ERROR_CODES.add(2);
        EXCEPT_ERROR_CODES.add(150025);
        EXCEPT_ERROR_CODES.add(170013);
        EXCEPT_ERROR_CODES.add(110016);
        EXCEPT_ERROR_CODES.add(100003);
        EXCEPT_ERROR_CODES.add(150026);
        EXCEPT_ERROR_CODES.add(150027);
        EXCEPT_ERROR_CODES.add(110009);
        EXCEPT_ERROR_CODES.add(110039);
        EXCEPT_ERROR_CODES.add(210028);
        EXCEPT_ERROR_CODES.add(210104);
        EXCEPT_ERROR_CODES.add(210029);
        EXCEPT_ERROR_CODES.add(210045);
        EXCEPT_ERROR_CODES.add(210041);
        EXCEPT_ERROR_CODES.add(210051);
        EXCEPT_ERROR_CODES.add(110008);
        EXCEPT_ERROR_CODES.add(110005);
        EXCEPT_ERROR_CODES.add(210074);
        EXCEPT_ERROR_CODES.add(330002);
        EXCEPT_ERROR_CODES.add(210060);
        EXCEPT_ERROR_CODES.add(380004);
        EXCEPT_ERROR_CODES.add(380005);
        EXCEPT_ERROR_CODES.add(110022);
        EXCEPT_ERROR_CODES.add(110023);
        EXCEPT_ERROR_CODES.add(150032);
        EXCEPT_ERROR_CODES.add(380006);
        EXCEPT_ERROR_CODES.add(380007);
        EXCEPT_ERROR_CODES.add(380008);
        EXCEPT_ERROR_CODES.add(380014);
        EXCEPT_ERROR_CODES.add(380003);
        EXCEPT_ERROR_CODES.add(380018);
        EXCEPT_ERROR_CODES.add(210100);
        EXCEPT_ERROR_CODES.add(380015);
        EXCEPT_ERROR_CODES.add(200046);
        EXCEPT_ERROR_CODES.add(150046);
        EXCEPT_ERROR_CODES.add(150059);
        EXCEPT_ERROR_CODES.add(150058);
        EXCEPT_ERROR_CODES.add(150044);
        EXCEPT_ERROR_CODES.add(400013);
        EXCEPT_ERROR_CODES.add(400012);
        EXCEPT_ERROR_CODES.add(410003);
        EXCEPT_ERROR_CODES.add(410007);
        EXCEPT_ERROR_CODES.add(410006);
        EXCEPT_ERROR_CODES.add(510004);
        EXCEPT_ERROR_CODES.add(210114);
        EXCEPT_ERROR_CODES.add(210115);
        EXCEPT_ERROR_CODES.add(380023);
        EXCEPT_ERROR_CODES.add(380024);
        EXCEPT_ERROR_CODES.add(380026);
        EXCEPT_ERROR_CODES.add(380025);
        EXCEPT_ERROR_CODES.add(370001);
        EXCEPT_ERROR_CODES.add(200051);
        EXCEPT_ERROR_CODES.add(380027);
        EXCEPT_ERROR_CODES.add(380028);
        EXCEPT_ERROR_CODES.add(380029);
        EXCEPT_ERROR_CODES.add(380030);
        EXCEPT_ERROR_CODES.add(380031);
        EXCEPT_ERROR_CODES.add(510007);
        EXCEPT_ERROR_CODES.add(210107);
        EXCEPT_ERROR_CODES.add(210111);
        EXCEPT_ERROR_CODES.add(210123);
        EXCEPT_ERROR_CODES.add(210124);
        EXCEPT_ERROR_CODES.add(210125);
        EXCEPT_ERROR_CODES.add(210126);
        EXCEPT_ERROR_CODES.add(210128);
        EXCEPT_ERROR_CODES.add(210129);
        EXCEPT_ERROR_CODES.add(610012);
        EXCEPT_ERROR_CODES.add(610013);
        EXCEPT_ERROR_CODES.add(380036);
        EXCEPT_ERROR_CODES.add(380037);
        EXCEPT_ERROR_CODES.add(150020);
        EXCEPT_ERROR_CODES.add(1500078);
        EXCEPT_ERROR_CODES.add(210135);
        EXCEPT_ERROR_CODES.add(410015);
        EXCEPT_ERROR_CODES.add(160013);
        EXCEPT_ERROR_CODES.add(160014);
        EXCEPT_ERROR_CODES.add(160015);
        EXCEPT_ERROR_CODES.add(160016);
        EXCEPT_ERROR_CODES.add(160017);
        EXCEPT_ERROR_CODES.add(160018);
        EXCEPT_ERROR_CODES.add(160019);
        EXCEPT_ERROR_CODES.add(350017);
        EXCEPT_ERROR_CODES.add(610030);
        EXCEPT_ERROR_CODES.add(610113);
        EXCEPT_ERROR_CODES.add(290014);
        EXCEPT_ERROR_CODES.add(100046);
        EXCEPT_ERROR_CODES.add(290015);
        EXCEPT_ERROR_CODES.add(400022);
        EXCEPT_ERROR_CODES.add(110030);
        EXCEPT_ERROR_CODES.add(210103);
        EXCEPT_ERROR_CODES.add(210108);
        EXCEPT_ERROR_CODES.add(840033);
        EXCEPT_ERROR_CODES.add(400024);
        EXCEPT_ERROR_CODES.add(410022);
        EXCEPT_ERROR_CODES.add(230076);
        EXCEPT_ERROR_CODES.add(21);
        EXCEPT_ERROR_CODES.add(210076);
        EXCEPT_ERROR_CODES.add(110040);
        EXCEPT_ERROR_CODES.add(210297);
        EXCEPT_ERROR_CODES.add(920019);
        EXCEPT_ERROR_CODES.add(920014);
        EXCEPT_ERROR_CODES.add(2000173);
        EXCEPT_ERROR_CODES.add(2000185);
        EXCEPT_ERROR_CODES.add(10001005);
        EXCEPT_ERROR_CODES.add(10001006);
    }

    /**
     * Starts with toast and posting on, online mode, and no instance list, so the static codes
     * apply.
     */
    public SimpleErrorConsumer(Callback dataObserver) {
        this.dataObserver = dataObserver;
    }

    /**
     * The only place in this class that turns on offline mode.
     */
    public static SimpleErrorConsumer createOfflineConsumer(Callback dataObserver) {
        SimpleErrorConsumer simpleErrorConsumer = new SimpleErrorConsumer(dataObserver);
        simpleErrorConsumer.setOffline(true);
        return simpleErrorConsumer;
    }

    /**
     * Copies the shared codes, so adding a consumer's extras does not change EXCEPT_ERROR_CODES.
     */
    private void initErrorCodes() {
        exceptErrorCodes = new ArrayList<>();
        exceptErrorCodes.addAll(EXCEPT_ERROR_CODES);
    }

    private Callback dataObserver;
    /**
     * When null, only EXCEPT_ERROR_CODES is checked. When set, it holds the static codes plus the
     * extras.
     */
    private List<Integer> exceptErrorCodes;

    public SimpleErrorConsumer(Callback dataObserver, List<Integer> exceptErrorCodes) {
        this.dataObserver = dataObserver;
        // A null or empty list leaves the instance list null, which behaves like the one-argument
        // constructor.
        if (exceptErrorCodes != null && !exceptErrorCodes.isEmpty()) {
            initErrorCodes();
            this.exceptErrorCodes.addAll(exceptErrorCodes);
        }
    }

    /**
     * These constructors never set an instance list, so only the static codes suppress toasts.
     */
    public SimpleErrorConsumer(Callback dataObserver, boolean toast) {
        this.dataObserver = dataObserver;
        this.toast = toast;
    }

    public SimpleErrorConsumer(Callback dataObserver, boolean toast, boolean postException) {
        this.dataObserver = dataObserver;
        this.toast = toast;
        this.postException = postException;
    }

    @Override
    public void accept(Throwable throwable) {
        if (!isOffline) {
            ApiException apiException = ApiException.wrap(throwable);
            // Runs before and separately from the toast decision, so it happens even with toast
            // off or the code suppressed.
            if (apiException.getCode() == 100003) {
                SessionManager.getInstance().checkExchangeStatus(null);
            }
            if (toast) {
                // With an instance list, a toast appears only when the code is absent from it.
                // Without one, a toast appears only when the static list lacks the code. Code 2
                // with no extras shows nothing, code 999 with extras [999] shows nothing, and code
                // 777 shows a toast either way.
                if (this.exceptErrorCodes != null || EXCEPT_ERROR_CODES.contains(apiException.getCode())) {
                    if (this.exceptErrorCodes != null && !this.exceptErrorCodes.contains(apiException.getCode())) {
                        ToastUtils.showShortToastText(apiException.getToastMsg());
                    }
                } else {
                    ToastUtils.showShortToastText(apiException.getToastMsg());
                }
            }

            // The callback receives the original throwable, not the wrapper.
            if (dataObserver != null) {
                dataObserver.onError(throwable);
            }
            if (postException) {
                // Posting is on unless turned off through the three-argument constructor.
                TaskDispatcher.getInstance().post(apiException);
            }
        } else {
            OfflineException exception = OfflineException.wrap(throwable);
            // Uses the same suppression rules as online mode, but on the offline error code and
            // message, and the toast flag is not checked.
            if (this.exceptErrorCodes != null || EXCEPT_ERROR_CODES.contains(exception.getErrorCode())) {
                if (this.exceptErrorCodes != null && !this.exceptErrorCodes.contains(exception.getErrorCode())) {
                    ToastUtils.showShortToastText(exception.getErrorMessage());
                }
            } else {
                ToastUtils.showShortToastText(exception.getErrorMessage());
            }
            if (dataObserver != null) {
                dataObserver.onError(throwable);
            }
            // Offline errors are always logged, and none are posted to TaskDispatcher.
            AppLog.logException(throwable);
        }

    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }
}
