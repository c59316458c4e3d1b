/*
 * Shows a report page inside KpWebViewFragment and exposes native actions to it through JsBridge
 * under the name "report". initContent registers the bridge and then loads the report URL from
 * apiManager with the statistic parameters appended. The page can call the bridge to open native
 * screens, request a salesman export, get a refreshed token back, or report errors. Back moves
 * through the web history before falling back to opening the drawer. EventBus subscribers show a
 * password warning for a sticky logout event and re-render the page when an order refresh event
 * arrives.
 */
package com.cytatix.operator.biz.statistic;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.databinding.ActivityStatistic2Binding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class StatisticActivity2 extends StatisticActivity2HiltBase {
    KpWebViewFragment webViewFragment;

    @Inject
    KpOperatorApiManager apiManager;

    @Inject
    SessionManager userManager;

    ActivityStatistic2Binding binding9;

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The fragment comes from the layout, and the cast assumes its type. The bridge is added
        // before loadUrl because Android exposes a JavaScript interface only to pages loaded after
        // it is added.
        webViewFragment = (KpWebViewFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_webview);
        webViewFragment.addJsInterfaceAsync(new JsBridge(), "report");

        String baseUrl = apiManager.getReportUrl();
        // The parameter string is joined to the base URL as it is, with nothing inserted between
        // them.
        String params = apiManager.getStatisticParam("7.8.56");
        webViewFragment.loadUrl(baseUrl + params);
    }

    @Override
    public void onBackPressed() {
        KpApp.getInstance().onDrawerBackPressed(this, getDrawerLayout());
        // False means the web view had no history to go back to. Only then is the drawer opened,
        // and the activity is never finished here.
        boolean result = webViewFragment.goBackInWebView();
        if (!result) {
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
        }
    }

    @Subscribe(sticky = true)
    public void onCheckStaffPasswordEvent(SessionManager.LogoutEvent event) {
        // The sticky event is removed so it is not delivered again when a subscriber registers
        // later.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
        SetPasswordActivity.showNoPasswordWarning(hostActivity, userManager.getStaffRead().getStaffPassword());
    }

    private class JsBridge {

        @JavascriptInterface
        public void openDrawerMenu() {
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(StatisticActivity2.class, true));
        }

        @JavascriptInterface
        public void gotoDownloadTaskActivity() {
            DownloadTaskActivity.Launcher.start(StatisticActivity2.this.hostActivity, true);
        }

        @JavascriptInterface
        public boolean getSalesmanRankDownUrlVisible() {
            // If the package lookup fails, versionCode stays 0 and the method returns false.
            int versionCode = 0;
            try {
                PackageInfo pInfo = hostActivity.getPackageManager().getPackageInfo(hostActivity.getPackageName(), 0);
                versionCode = pInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return versionCode > 3753;
        }

        @JavascriptInterface
        public void downSalesManRankExcel(String corpId, long endTime, String searchText, long startTime, long storeId) {
            // The page's arguments are copied field for field into the request, which
            // requestSalesmanExport then sends.
            SalesmanRankUrlReq req = new SalesmanRankUrlReq();
            req.corpId = corpId;
            req.endTime = endTime;
            req.searchText = searchText;
            req.startTime = startTime;
            req.storeId = storeId;
            StatisticActivity2.this.requestSalesmanExport(req);
        }

        /**
         * 打开商品操作记录
         *
         * @param profitRecordId 商品记录id
         */
        @JavascriptInterface
        public void openProductRecord(String profitRecordId) {
            // The id must be a decimal string; Long.parseLong throws NumberFormatException for
            // anything else.
            long id = Long.parseLong(profitRecordId);

            Intent intent = new Intent(StatisticActivity2.this, ProductRecordActivity.class);
            intent.putExtra("productRecordId", id);
            intent.putExtra("from_type", 45);
            StatisticActivity2.this.startActivity(intent);
        }

        /**
         * 打开客户账户流水
         *
         * @param customerId 客户id
         */
        @JavascriptInterface
        public void openDebtRecord(String customerId) {
            long id = Long.parseLong(customerId);

            Intent intent = new Intent(StatisticActivity2.this, DebtFlowActivity.class);
            intent.putExtra("customer_id", id);
            StatisticActivity2.this.startActivity(intent);
        }

        /**
         * 打开订单
         *
         * @param orderId 订单id
         */
        @JavascriptInterface
        public void openOrderDetail(String orderId) {
            // Orders and bills open the same screen through openOrderDetail2 and differ only in
            // the from_type value passed.
            openOrderDetail2(orderId, 45);
        }

        /**
         * 打开单据详情
         *
         * @param billId 单据id
         */
        @JavascriptInterface
        public void openBillDetail(String billId) {
            openOrderDetail2(billId, 75);
        }

        /**
         * 打开客户
         *
         * @param customerId 客户id
         */
        @JavascriptInterface
        public void openCustomerDetail(String customerId) {
            long id = Long.parseLong(customerId);

            CustomerDetailActivity.start(hostActivity, id, null, 0, false);
        }

        /**
         * 刷新token并回传给H5
         */
        @JavascriptInterface
        public void refreshToken() {
            AppLog.logInfo("StatisticActivity2", "refreshToken");
            // On success the token goes back to the page by running its getAppToken function. For
            // example, token abc with last active time 123 becomes
            // javascript:getAppToken('token=abc&expiration=123'). If the web view is gone the
            // token is dropped, and errors are ignored.
            SessionManager.getInstance().checkExchangeStatus(new Callback<String>() {
                @Override
                public void onSuccess(String token) {
                    WebView webView = webViewFragment.getWebView();
                    if (webView == null) {
                        return;
                    }
                    //调用H5的getAppToken回传token
                    String format = "javascript:getAppToken('token=%s&expiration=%s')";
                    format = String.format(format, token, SessionManager.getInstance().getLastActiveTime());
                    webView.evaluateJavascript(format, null);
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }

        @JavascriptInterface
        public void onError(int code, String method, String message) {
            AppLog.logInfoArgs("StatisticActivity2", "onError: %s, %s, %s", code, method, message);
            // The page's error details are wrapped in an ApiException and posted through
            // TaskDispatcher, with no cause attached.
            ApiException error = new ApiException(code, method, message, null);
            TaskDispatcher.getInstance().post(error);
        }
    }

    /**
     * The request is tied to the activity through addDisposable. When it succeeds, onExportSuccess
     * opens the download task screen.
     */
    private void requestSalesmanExport(SalesmanRankUrlReq req) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getPurchaseManager().getSalesmanRankExcelUrl2(req,
                new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onExportSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }
                }));
    }

    private void onExportSuccess(String message) {
        hideKeyboard();
        DownloadTaskActivity.Launcher.start(hostActivity, true);
    }

    @Subscribe
    public void OrderDetailRefreshCost(OrderManager.OrderRefreshEvent event) {
        // The page is re-rendered whenever an order refresh event arrives.
        webViewFragment.renderPage();
    }

    @Override
    protected ViewBinding createContentBinding() {
        // The binding is kept in binding9 and also returned to the base class.
        binding9 = ActivityStatistic2Binding.inflate(getLayoutInflater());
        return binding9;
    }

    // 打开订单详情
    private void openOrderDetail2(String orderId, int fromType) {
        // The id must be a decimal string, and fromType is passed through unchanged as the
        // from_type extra.
        long id = Long.parseLong(orderId);

        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("from_type", fromType);
        startActivity(intent);
    }
}
