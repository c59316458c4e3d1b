/*
 * Drives paging for both tabs. Each tab has its own pager, request and subscription, created on
 * its first load and reused afterwards. Loads either restart from the first page or fetch the next
 * page. Results reach the activity through the subscription callback: `showData` on success and
 * `finishRefresh` on error. `onDestroy` unregisters whichever subscriptions exist.
 */
package com.cytatix.operator.biz.stockWarning;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.PageRequest;

public class OutStockPresenter extends BasePresenter<OutStockActivity> {
    private PageLoader<ProductExtend> outStockSource;
    private PageLoader<ProductExtend> overStockSource;

    /**
     * Handles returned by `addViewOption`; they are needed for `reloadFirst` and to unregister.
     */
    private ViewOption<ProductExtend> outStockSubscription;
    private ViewOption<ProductExtend> overStockSubscription;

    private PageRequest overStockRequest;
    private PageRequest outStockRequest;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tab that was never loaded has a null subscription, so it is skipped.
        if (outStockSubscription != null) {
            outStockSource.delViewOption(outStockSubscription);
        }
        if (overStockSubscription != null) {
            overStockSource.delViewOption(overStockSubscription);
        }
    }

    public void loadOutStock(boolean reload, String key) {
        // Builds the source only when something is missing; the inner check unregisters a previous
        // subscription before a new pager replaces it.
        if (outStockSource == null || outStockRequest == null) {
            if (outStockSource != null && outStockSubscription != null) {
                outStockSource.delViewOption(outStockSubscription);
            }
            outStockSource = DIProvider.getShopManager().getCustomerManager().getOutOfStockPager();
            outStockRequest = new PageRequest();

            outStockSubscription = outStockSource.addViewOption(outStockRequest, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> result) {
                    // Passes the data together with the pager's more-pages flag, which the
                    // activity stores as `hasMore`.
                    view.showData(result.data, result.getHasMore());
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the list is left unchanged and only the spinners stop.
                    view.finishRefresh();
                }
            });
        }
        // The key is written to the shared request before either call, so a reload and the next
        // page both use the current search.
        outStockRequest.searchText = key;
        if (reload) {
            // A reload restarts this subscription from page one; otherwise the pager fetches its
            // next page. The returned handle goes to `addDisposable2`.
            addDisposable2(outStockSource.reloadFirst(outStockSubscription));
        } else {
            addDisposable2(outStockSource.loadNextPage());
        }
    }

    public void loadOverStock(boolean reload) {
        // Same lazy setup as the out-of-stock source, but this request never gets a search text.
        if (overStockSource == null || overStockRequest == null) {
            if (overStockSource != null && overStockSubscription != null) {
                overStockSource.delViewOption(overStockSubscription);
            }
            overStockSource = DIProvider.getShopManager().getCustomerManager().getOverStockPager();
            overStockRequest = new PageRequest();

            overStockSubscription = overStockSource.addViewOption(overStockRequest, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> result) {
                    view.showData(result.data, result.getHasMore());
                }

                @Override
                public void onError(Throwable e) {
                    view.finishRefresh();
                }
            });
        }
        if (reload) {
            addDisposable2(overStockSource.reloadFirst(overStockSubscription));
        } else {
            addDisposable2(overStockSource.loadNextPage());
        }
    }
}
