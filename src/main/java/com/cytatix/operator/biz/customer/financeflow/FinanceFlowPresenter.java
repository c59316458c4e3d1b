/*
 * Gives the finance-flow screen its filter options and paged flow data, and runs the
 * statement-sharing chain. loadFlows registers one view option on a shared pager on its first
 * call. Each call after that either reloads the first page or loads the next one. flowReload
 * records which mode the latest call used, and the shared success callback reads it. Sharing runs
 * createStatementOrder, then requestFlowerCode, then shareFlowerCode, and each step starts the
 * next from its success callback. QR image bytes come back through flowCodeCallback. onDestroy
 * unregisters the view option.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.CallbackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import wechat.WeChatApi;

public class FinanceFlowPresenter extends BasePresenter<FinanceFlowView> {


    /**
     * Pager taken from the product manager on the first loadFlows call and reused on every later
     * call.
     */
    private PageLoader<FinanceFlow> flowPage;
    /**
     * Handle returned by addViewOption. Every reload or next-page call passes it, and onDestroy
     * removes it.
     */
    private ViewOption<FinanceFlow> flowRequest;
    /**
     * Written by loadFlows before each request so the single shared callback knows whether the
     * response came from a reload.
     */
    private boolean flowReload;

    @Inject
    FinanceFlowPresenter() {

    }

    /**
     * The first option is preselected and carries a null value; the other two carry 0 and 1.
     */
    public List<ListSelectBean> buildFlowTypeOptions() {
        List<ListSelectBean> options = new ArrayList<>();

        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.all_stock_flow), true, null));
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.receive_and_pay_flow), false, 0));
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.balance_money_flow), false, 1));

        return options;
    }

    /**
     * Inserts an extra store at index 0, with storeId 0 and the "all" string as its name, into the
     * list returned by getStores itself.
     */
    public List<Store> loadStores() {
        List<Store> stores = DIProvider.getShopManager().getSaleManager().getStores();
        Store store = new Store();
        store.storeName = view.getContext2().getString(R.string.all);
        store.storeId = 0L;
        stores.add(0, store);
        return stores;
    }

    public void loadFlows(final boolean reload, PageRequest request) {
        // Only the first call's request is handed to the pager. Later calls reuse the stored
        // flowRequest and ignore their own request argument.
        if (flowPage == null) {
            flowPage = DIProvider.getShopManager().getProductManager().getFinanceFlowPager();
            flowRequest = flowPage.addViewOption(request, new Callback<ViewOption<FinanceFlow>>() {
                @Override
                public void onSuccess(ViewOption<FinanceFlow> value) {
                    view.showFinanceFlows(value.data, value.getHasMore());

                    // Summary figures are read from the response's extra values and pushed only
                    // after a reload, so loading further pages leaves the summary unchanged.
                    if (flowReload) {
                        Double beginDebt = value.getExtendDouble("beginDebt");
                        Double endDebt = value.getExtendDouble("endDebt");
                        Double timeDebt = value.getExtendDouble("timeDebt");
                        Double duringPaid = value.getExtendDouble("duringPaid");
                        Double duringPay = value.getExtendDouble("duringPay");
                        view.showSummary(beginDebt, endDebt, timeDebt, duringPaid, duringPay, value.total);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // On failure only the view's empty handling runs. The pager and flowRequest
                    // stay registered for the next attempt.
                    view.showEmpty();
                }
            });
        }

        // Must be set before the request starts, so the callback reads the mode that matches this
        // request.
        flowReload = reload;
        addDisposable2((reload) ? flowPage.reloadFirst(flowRequest) : flowPage.loadNextPageOf(flowRequest));
    }

    public void loadStaffs() {

        // Passes true to fetchStaffs. On success it puts a Staff at index 0 whose only set field
        // is the "all" name, then hands the list to the view. On error the view receives nothing.
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> list) {
                Staff staff = new Staff();
                staff.staffName = view.getContext2().getString(R.string.all);
                list.add(0, staff);
                view.showStaffs(list);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }


    /**
     * Shared handler for QR image bytes. It decodes the bytes into a Bitmap and shows it. It shows
     * the load-error message instead when decoding returns null, decoding throws, or the request
     * fails. The keyboard is hidden in every case.
     */
    private final Callback<byte[]> flowCodeCallback = new Callback<byte[]>() {
        @Override
        public void onSuccess(byte[] value) {
            view.hideKeyboard();
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
                if (bitmap == null) {
                    view.showMessage(view.getContext2().getString(R.string.load_sore_flower_code_error));
                    return;
                }
                view.showQrCode(bitmap);
            } catch (Exception e) {
                view.showMessage(view.getContext2().getString(R.string.load_sore_flower_code_error));
            }
        }

        @Override
        public void onError(Throwable t) {
            view.hideKeyboard();
            view.showMessage(view.getContext2().getString(R.string.load_sore_flower_code_error));
        }
    };


    /**
     * First step of sharing. It creates a statement order from the request and passes the new id,
     * together with the bitmap, to requestFlowerCode. On failure it only hides the keyboard.
     */
    public void shareStatement(final FinanceFlowPageRequest request, final Bitmap bitmap) {
        view.showToast("");

        addDisposable2(DIProvider.getShopManager().getProductManager().createStatementOrder(request, new Callback<Long>() {
            @Override
            public void onSuccess(Long statementId) {
                requestFlowerCode(statementId, bitmap);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Second step of sharing. It asks the corporation manager for a code id tied to the statement,
     * then passes that id to shareFlowerCode.
     */
    public void requestFlowerCode(Long statementId, final Bitmap bitmap) {
        CorporationManager corpManager = DIProvider.getShopManager().getSaleManager();

        // 构建数据
        Map<String, Object> codeRequestData = new HashMap<>();
        // The request map holds a fixed type of 10, the current corporation's id and the statement
        // id.
        codeRequestData.put("type", 10);
        codeRequestData.put("corpId", corpManager.getCorporation().corpId);
        codeRequestData.put("statementId", statementId);

        addDisposable2(corpManager.loadCustomCodeId(codeRequestData, new Callback<FlowerCodeIdResp>() {
            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.showMessage(view.getContext2().getString(R.string.get_flowercode_failed));
            }

            @Override
            public void onSuccess(FlowerCodeIdResp value) {
                shareFlowerCode(value.codeId, bitmap);
            }
        }));
    }


    /**
     * Chooses one of three delivery paths. If the corporation has custom cloud open, it loads a QR
     * code. Otherwise, if WeChat is installed, it shares a mini-program card with the bitmap
     * directly. Otherwise it fetches a mini-program QR code for the current staff id. Both QR
     * paths finish in flowCodeCallback.
     */
    public void shareFlowerCode(String codeId, Bitmap bitmap) {
        CorporationManager corpDataManager = DIProvider.getShopManager().getSaleManager();
        if (corpDataManager.getCorporation().isOpenCustomCloud()) {
            addDisposable2(corpDataManager.loadQrCode(codeId, "", 0L, flowCodeCallback));
            // This return stops the WeChat branches from also running when custom cloud is open.
            return;
        }

        if (WeChatApi.getInstance().isWxInstalled()) {
            view.hideKeyboard();
            // The share title is built by formatting the corporation name into the
            // share_finace_title string.
            String content = String.format(view.getContext2().getString(R.string.share_finace_title), corpDataManager.getCorporation().corpName);
            WeChatApi.getInstance().shareMiniProgramWithStaff(codeId, content, "", bitmap, 10);
        } else {
            addDisposable2(corpDataManager.getMiniProgramQrCode(codeId, SessionManager.getInstance().getStaffId(), "", flowCodeCallback));
        }

    }

    /**
     * Each option's subtitle holds "DESC" or "ASC", and descending is preselected. The fragment
     * turns "ASC" into sortDirection 1 and any other subtitle into 0.
     */
    public List<ListSelectBean> buildSortOptions() {
        List<ListSelectBean> options = new ArrayList<>();
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.in_descending_order_of_time), "DESC", true));
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.in_ascending_order_of_time), "ASC", false));
        return options;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the view option only if loadFlows created one. flowPage is set whenever
        // flowRequest is, so the lambda can use it.
        CallbackUtils.ifNotNull(flowRequest, r -> flowPage.delViewOption(r));
    }

    public List<DateRangeItem> buildDateRanges() {
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8);
    }
}
