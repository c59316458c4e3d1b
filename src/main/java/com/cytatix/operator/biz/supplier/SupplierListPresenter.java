/*
 * Presenter behind the supplier list fragment: it supplies the fragment's sort, supplier-type and
 * boss-view option lists and the summary placeholders, and it drives paged supplier loading. The
 * first loadSuppliers call creates a single PageLoader and registers one callback on it. Every
 * later call reuses that loader, either reloading the current page or fetching the next one. The
 * presenter registers on the default EventBus in attachView and unregisters in onDestroy. Cart and
 * supplier update events are handled 500 ms later on the main thread. The loadMore flag links each
 * load request to the callback that handles its result.
 */
package com.cytatix.operator.biz.supplier;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import android.content.res.Resources;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import menu.SummaryItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SupplierListPresenter extends BasePresenter<SupplierListFragment> {
    @Inject
    PrintManager supplierManager;
    /**
     * Created on the first loadSuppliers call and reused afterwards; pageSubscription is the
     * callback registration that onDestroy removes from it.
     */
    private PageLoader<SupplierListBean> pageLoader;
    private ViewOption<SupplierListBean> pageSubscription;
    /**
     * Holds the initData value of the latest load, or true after a supplier update event; when
     * true the callback pushes totals to the view, and the flag is also passed on to
     * onSuppliersLoaded.
     */
    private boolean loadMore;

    @Inject
    SupplierListPresenter() {

    }

    /**
     * Runs on the main thread through scheduleOnMain, so the view may already be detached; the
     * null check skips the refresh in that case.
     */
    private void refreshAfterCartUpdate() {
        if (null != view) {
            view.refreshAdapter();
            view.refreshCurrentSupplier();
        }
    }

    private void refreshAfterSupplierUpdate(CorporationManager.CountedTime t) {

        if (null == view) {
            return;
        }
        // type 1 resets the sort, any other type reloads the current page
        if (t.count == 1) {
            view.resetSortToEditTime();
        } else {
            // Setting the flag before reloading makes the page callback treat the result as a
            // fresh load, so the totals are refreshed along with the rows.
            loadMore = true;
            pageLoader.reloadCurrent();
        }
    }

    /**
     * The second constructor argument is the field key the list is sorted by; edit time is the
     * only entry created with true, and it is also the only one given position 1.
     */
    public List<ListSelectBean> getSortOptions() {
        List<ListSelectBean> list = new ArrayList<>();
        Resources resources = KpApp.getAppResources();

        list.add(new ListSelectBean(resources.getString(R.string.sort_by_edit_time), "modifyTime", true));
        list.add(new ListSelectBean(resources.getString(R.string.sort_by_my_balance), "supplierBalance", false));
        list.add(new ListSelectBean(resources.getString(R.string.sort_by_most_arrears), "totalDebt", false));
        for (ListSelectBean bean : list) {
            bean.setEnabled(true);
        }
        list.get(0).setPosition(1);
        return list;
    }

    /**
     * Codes 0, 1 and 2 stand for all, normal and stopped suppliers; normal is the only entry
     * created with true.
     */
    public List<ListSelectBean> getSupplierTypeOptions() {
        List<ListSelectBean> list = new ArrayList<>();
        Resources resources = KpApp.getAppResources();
        list.add(new ListSelectBean(resources.getString(R.string.all_supplier), false, 0));
        list.add(new ListSelectBean(resources.getString(R.string.normal_supplier), true, 1));
        list.add(new ListSelectBean(resources.getString(R.string.stop_supplier), false, 2));
        return list;
    }

    @Override
    public void attachView(SupplierListFragment view) {
        super.attachView(view);
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so each attachView needs a matching onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * A null supplier does nothing. Otherwise the saving message is shown and the shopping cart's
     * supplier is updated through the sync manager. On success the updated cart goes to the view;
     * on error the keyboard is only hidden.
     */
    public void saveSupplier(Supplier supplier) {
        if (supplier != null) {
            view.showErrorCode(R.string.saving);
            addDisposable2(DIProvider.getShopManager().getSyncManager().updateShoppingCartSupplier(supplier, new Callback<StockShoppingCart>() {
                @Override
                public void onSuccess(StockShoppingCart data) {
                    view.onSupplierCartChanged(data);
                }

                @Override
                public void onError(Throwable t) {
                    view.hideKeyboard();
                }
            }));
        }
    }

    /**
     * The request is used only when the loader is first created; the callback also captures that
     * first request to read union. For example, loadSuppliers(true, r) reloads the current page
     * and refreshes the totals, while loadSuppliers(false, r) appends the next page without them.
     */
    public void loadSuppliers(boolean initData, SupplierPageRequest request) {
        loadMore = initData;
        if (null == pageLoader) {
            pageLoader = DIProvider.getShopManager().getSaleManager().getSupplierListPager();
            pageSubscription = pageLoader.addViewOption(request, new Callback<ViewOption<SupplierListBean>>() {
                @Override
                public void onSuccess(ViewOption<SupplierListBean> data) {

                    if (loadMore) {
                        // Totals come from the response's extra values by key, while the row count
                        // comes from data.total; union == 1 on the captured request is passed as
                        // the last flag.
                        Double totalDebt = data.getExtendDouble("totalDebt");
                        Double totalPayable = data.getExtendDouble("totalBalance");
                        Double totalProduct = data.getExtendDouble("uniProductNum");
                        Double totalPurchase = data.getExtendDouble("totalPurchaseAmount");
                        Double totalOrder = data.getExtendDouble("totalOrderCount");
                        view.updateTotals(data.total, totalDebt, totalPayable, totalProduct, totalPurchase, totalOrder, request.union == 1);
                    }
                    view.onSuppliersLoaded(data.data, data.getHasMore(), loadMore);
                }

                @Override
                public void onError(Throwable t) {
                    if (null != view) {
                        view.updateEmptyView();
                    }
                }
            });
        }

        if (loadMore) {
            // Each load is added as a disposable on the presenter, the same as the save and the
            // delayed event tasks.
            addDisposable2(pageLoader.reloadCurrent());
        } else {
            addDisposable2(pageLoader.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus before the base cleanup. Removing the view option then stops
        // the loader from calling back into a presenter that has been torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (null != pageSubscription) {
            pageLoader.delViewOption(pageSubscription);
        }
    }

    /**
     * The codes are not in list order: "only boss view" carries 2 and "not only" carries 1; "all"
     * (0) is the one created with true.
     */
    public List<ListSelectBean> getBossViewOptions() {
        List<ListSelectBean> list = new ArrayList<>();
        Resources resources = KpApp.getAppResources();
        list.add(new ListSelectBean(resources.getString(R.string.all), true, 0));
        list.add(new ListSelectBean(resources.getString(R.string.only_boss_view), false, 2));
        list.add(new ListSelectBean(resources.getString(R.string.not_only_boss_view), false, 1));
        return list;
    }

    /**
     * Six entries in fixed display order, each starting at 0.0 until real totals arrive.
     */
    public List<SummaryItem> getSummaryItems() {
        List<SummaryItem> summaryItems = new ArrayList<>();
        Resources resources = KpApp.getAppResources();

        summaryItems.add(new SummaryItem(resources.getString(R.string.order_count), 0.0));
        summaryItems.add(new SummaryItem(resources.getString(R.string.supplier), 0.0));
        summaryItems.add(new SummaryItem(resources.getString(R.string.total_debt), 0.0));
        summaryItems.add(new SummaryItem(resources.getString(R.string.goods_supplied), 0.0));
        summaryItems.add(new SummaryItem(resources.getString(R.string.turnover), 0.0));
        summaryItems.add(new SummaryItem(resources.getString(R.string.my_balance), 0.0));
        return summaryItems;
    }

    @Subscribe
    public void onStockCartSupplierUpdate(StockManager.EmptyEvent e) {
        // The 500 ms delay on the main thread lets the cart change settle before the adapter and
        // current supplier are refreshed.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::refreshAfterCartUpdate, 500L));
    }

    @Subscribe
    public void onSupplierUpdateEvent(CorporationManager.CountedTime t) {
        // The event is captured by the lambda so its count is still available when the delayed
        // refresh runs.
        addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(() -> refreshAfterSupplierUpdate(t), 500L));
    }
}
