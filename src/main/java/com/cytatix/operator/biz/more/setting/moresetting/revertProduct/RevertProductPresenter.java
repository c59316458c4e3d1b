/*
 * Presenter for the restore screen. It loads deleted products through a shared recycle pager,
 * loads staff, and sends batch restore requests. The first loadProducts registers one ViewOption
 * with a callback on the pager. Later calls reuse it, either reloading the first page with the
 * latest request or fetching the next page. The presenter subscribes to EventBus while attached.
 * Each ProductEvent schedules a reload one second later on the main thread. onDestroy removes the
 * ViewOption and unsubscribes.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RevertProductPresenter extends BasePresenter<RevertProductFragment> {
    private BatchProductPageReq pageReq;
    private PageLoader<ProductRecycle> pager;
    private ViewOption<ProductRecycle> pageResult;

    public void loadProducts(BatchProductPageReq req, boolean clearList) {
        // The ViewOption is registered once. Later calls skip this block and only run the reload
        // or the next-page load below.
        if (pager == null || pageReq == null) {
            if (pager != null && pageResult != null) {
                pager.delViewOption(pageResult);
            }
            pageReq = req;
            pager = DIProvider.getShopManager().getCustomerManager().getRecyclePager();
            //创建ViewOption 并添加回调
            pageResult = pager.addViewOption(pageReq, new Callback<ViewOption<ProductRecycle>>() {
                @Override
                public void onError(Throwable t) {
                    if (view != null) view.finishRefresh();
                }

                @Override
                public void onSuccess(ViewOption<ProductRecycle> result) {
                    // The pager's results go to the fragment as data, hasMore and total.
                    view.onProductsLoaded(result.data, result.getHasMore(), result.total);
                }
            });

        }

        if (clearList) {
            // Updates the stored request before reloading, so the first page uses the caller's
            // current filters.
            pageResult.request = req;
            addDisposable2(pager.reloadFirst(pageResult));
        } else {
            // The next page depends only on the pager's own paging state. req is not applied here.
            addDisposable2(pager.loadNextPage());
        }
    }

    public void loadStaffs(boolean fromLocal) {
        // Only a user-triggered load shows showErrorCode with the loading text. hideKeyboard then
        // follows on either outcome.
        if (fromLocal) {
            view.showErrorCode(R.string.loading);
        }
        addDisposable2(DIProvider.getShopManager().getSaleManager().fetchStaffs(true, new Callback<List<Staff>>() {
            @Override
            public void onSuccess(List<Staff> staffs) {
                if (fromLocal) {
                    view.hideKeyboard();
                }
                view.onStaffsLoaded(staffs);
            }

            @Override
            public void onError(Throwable t) {
                if (fromLocal) {
                    view.hideKeyboard();
                }
            }
        }));
    }

    @Override
    public void attachView(RevertProductFragment view) {
        super.attachView(view);

        // 注册商品事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this screen's ViewOption so the shared pager stops calling back into it.
        if (pageResult != null) {
            pager.delViewOption(pageResult);
        }

        EventBus.getDefault().unregister(this);
    }

    public void revertProducts(BatchProductPageReq req) {
        // Shows the saving text until the batch request succeeds or fails. Only success tells the
        // fragment to reset its selection.
        view.showErrorCode(R.string.saving);
        addDisposable2(DIProvider.getShopManager().getCustomerManager().batchRecycleProduct2(req, new Callback<List<Product>>() {
            @Override
            public void onSuccess(List<Product> r) {
                view.hideKeyboard();
                view.onRevertSuccess();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    private void reloadProducts() {
        // Reloads the first page using the stored request.
        loadProducts(pageReq, true);
    }

    // <editor-fold desc="订阅事件">

    /**
     * 商品更新后延迟1秒刷新列表
     */
    @Subscribe
    public void onProductUpdate(ProductManager.ProductEvent productEvent) {
        // Each event schedules its own reload 1000 ms later, so several events in a row cause
        // several reloads.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::reloadProducts, 1000));
    }
// </editor-fold>

}
