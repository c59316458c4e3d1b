/*
 * Loads, filters and sorts the stock cart's products for StockCommonFragment. When the sync
 * manager has no cart yet, it fetches one and then restarts loading. Otherwise it registers one
 * view option on the cart pager with a shared request (search text, category, sort and page size)
 * and asks for either the first or the next page, and every page arrives at view.setData. It stays
 * subscribed to EventBus from attachView to onDestroy, patching single rows for product events and
 * scheduling a reload 200 ms later for other changes. attachView must run before any setter or
 * loadData, because they all write to the request it creates.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.text.TextUtils;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;
import app.config.AppConfig;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import selection.SelectOption;

public class StockCommonPresenter extends BasePresenter<StockCommonFragment> {
    @Inject
    ManagerRegistry sessionManager2;
    private ListSelectBean sortBean;
    private StockShoppingCartPageRequest request;
    /**
     * The paging view registered with pageLoader; the product event handler reads and edits its
     * data list, and setData receives its total.
     */
    private ViewOption<ProductExtend> pageResult;
    private PageLoader<ProductExtend> pageLoader;
    private Category category;
    /**
     * True while a cart fetch is outstanding, so repeated loadData calls start no second fetch.
     */
    private boolean loading;
    @Inject
    SessionManager sessionManager;


    @Inject
    public StockCommonPresenter() {
    }

    public void setCategory(Category category) {
        this.category = category;
        // A null category sends categoryId 0 in the request.
        request.categoryId = category != null ? category.categoryId : 0;
        resetListIfNoFilter();
    }

    @Override
    public void attachView(StockCommonFragment view) {
        super.attachView(view);
        // A fresh request on every attach, so earlier search, category and sort values are
        // dropped.
        request = new StockShoppingCartPageRequest();
        // EventBus throws if this presenter is already registered, so each attachView needs an
        // onDestroy before the next one.
        EventBus.getDefault().register(this);
    }

    public void setSearchText(String searchText) {
        request.searchContent = searchText;
        resetListIfNoFilter();
    }

    public void loadData(boolean refresh) {
        if (!sessionManager2.getSyncManager().hasShoppingCart()) {
            // The spinner stops at once because the cart fetch is not a page load.
            if (view != null) {
                view.finishRefresh();
            }
            if (loading) {
                return;
            }
            loading = true;
            addDisposable2(sessionManager2.getSyncManager().fetchShoppingCart(new Callback<StockShoppingCart>() {
                @Override
                public void onSuccess(StockShoppingCart item) {
                    loading = false;
                    if (view == null) {
                        return;
                    }
                    // The fetched cart supplies the sort key for the options, and the recursive
                    // call now takes the paging branch.
                    view.refreshSortOptions();
                    loadData(true);
                }

                @Override
                public void onError(Throwable error) {
                    loading = false;
                    if (view != null) view.finishRefresh();
                }
            }));
        } else {
            // The pager and view option are created on the first paging call and then reused, and
            // this one callback serves every later page.
            if (pageLoader == null) {
                pageLoader = sessionManager2.getSyncManager().getCartProductPager();
                pageResult = pageLoader.addViewOption(request, new Callback<ViewOption<ProductExtend>>() {
                    @Override
                    public void onSuccess(ViewOption<ProductExtend> item) {
                        if (view != null) {
                            view.setData(item.data, item.getHasMore(), pageResult.total);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (view != null) {
                            view.finishRefresh();
                        }
                    }
                });

            }
            // The page size is overridden only when the session value is positive; otherwise the
            // request keeps its current size.
            if (sessionManager.getRequestSize()>0){
                request.pageSize=sessionManager.getRequestSize();
            }

            // A refresh restarts this view at the first page, and any other call appends the next
            // page.
            addDisposable2(refresh ? pageLoader.reloadFirst(pageResult) : pageLoader.loadNextPage());
        }
    }

    public void setSortBean(ListSelectBean sortBean, boolean notifyPresenter) {
        this.sortBean = sortBean;
        // The request takes the new sort at once; only user-driven changes, with notifyPresenter
        // true, are written back to the cart.
        applySortToRequest();
        if (notifyPresenter) {
            sortCart(sortBean);
        }

    }


    public void sortCart(ListSelectBean item) {
        StockShoppingCart shoppingCart = sessionManager2.getSyncManager().copyShoppingCart();
        // With no cart there is nothing to persist, so the request keeps the sort without touching
        // the cart.
        if (shoppingCart == null) {
            return;
        }
        view.showLoading(view.getString(R.string.loading));
        shoppingCart.sortKey = item.getSubtitle();
        // Option direction 2 maps to cart direction 1 and anything else to 0. buildSortOptions
        // maps back (1 to 2, else 1), so the choice survives a round trip.
        shoppingCart.sortDirection = item.getSortDirection() == 2 ? 1 : 0;
        addDisposable2(sessionManager2.getSyncManager()
                .updateStockShoppingCart2(shoppingCart, new Callback<StockShoppingCart>() {
                    @Override
                    public void onSuccess(StockShoppingCart item) {
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable error) {
                        view.hideKeyboard();
                    }
                }));
    }

    public List<SelectOption> buildSortOptions() {

        // Order matters because index 0, creation time, is the fallback selection. Only the first
        // three options are enabled, meaning only they carry a direction.
        List<SelectOption> list = new ArrayList<>();
        ListSelectBean items = new ListSelectBean(
                KpApp.getAppResources().getString(R.string.select_product_time),
                String.valueOf("createTime"), false);
        items.setEnabled(true);
        list.add(items);
        ListSelectBean quantity = new ListSelectBean(
                KpApp.getAppResources().getString(R.string.stock_quantity),
                String.valueOf("quantity"), false);
        quantity.setEnabled(true);
        list.add(quantity);
        ListSelectBean purchasePrice = new ListSelectBean(
                KpApp.getAppResources().getString(R.string.purchasing_price),
                String.valueOf("purchasePrice"), false);
        purchasePrice.setEnabled(true);
        list.add(purchasePrice);
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));
        ProductSetting productSetting = sessionManager2.getSaleManager().getProductSetting2();
        for (ProductSetting.Attr attr : productSetting.attrList) {
            // Attributes are included only when their status is on and their key is not
            // productVolume or productWeight, and the key becomes the option's sort key.
            if (attr.attrStatus && !attr.attrKey.equals("productVolume") && !attr.attrKey.equals("productWeight")) {
                String subtitle = attr.attrKeyValue;
                if (attr.attrKey.equals("productNo")) {
                    subtitle = AppConfig.getInstance().getResources().getString(R.string.product_number);
                }
                ListSelectBean selectBean = new ListSelectBean(subtitle, attr.attrKey, false);
                list.add(selectBean);
            }

        }
        if (CorpSettingUtils.isUltimateDepartment()) {
            list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.storage_location), "productLocation", false));
        }
        // Select the option matching the cart's sort key, otherwise fall back to the first one
        boolean selected = false;
        StockShoppingCart shoppingCart = sessionManager2.getSyncManager().copyShoppingCart();
        if (shoppingCart != null) {
            for (SelectOption data : list) {
                ListSelectBean listSelectBean = (ListSelectBean) data;
                // Options are matched to the cart by comparing subtitle with the cart's sortKey,
                // and the first match wins.
                if (listSelectBean.getSubtitle().equals(shoppingCart.sortKey)) {
                    listSelectBean.setSelected(true);
                    selected = true;
                    if (listSelectBean.isEnabled()) {
                        // Cart direction 1 becomes option direction 2, and any other value becomes
                        // 1; options that are not enabled keep their direction unset.
                        listSelectBean.setSortDirection(shoppingCart.sortDirection == 1 ? 2 : 1);
                    }
                    break;
                }
            }
        }
        // With no cart, or no matching key, creation time is selected with direction 1, which
        // gives the descending label.
        if (!selected) {
            ListSelectBean item = (ListSelectBean) list.get(0);
            item.setSortDirection(1);
            item.setSelected(true);
        }

        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageLoader is always set whenever pageResult is, because both are assigned in the same
        // branch of loadData.
        if (pageResult != null) {
            pageLoader.delViewOption(pageResult);
        }
        // Cleared so that a later attach can start a new cart fetch.
        loading = false;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onOrderSettingUpdate(OrderManager.CartReloadEvent event) {
        view.updateOrderSetting();
    }

    @Subscribe
    public void onShoppingCartProductUpdate(StockManager.ProductEvent event) {
        boolean found = false;
        // Type 1 events skip the row search. Rows are matched by stockOrderProductId, type 3
        // removes the row, and any other type replaces its product in place.
        if (event.type != 1 && this.pageResult != null) {
            for (int position = 0; position < this.pageResult.data.size(); position++) {
                ProductExtend productExtend = this.pageResult.data.get(position);
                if (productExtend != null && productExtend.stockOrderProduct != null
                        && event.stockOrderProductId == productExtend.stockOrderProduct.stockOrderProductId) {
                    found = true;
                    if (event.type != 3) {
                        view.updateProduct(event.stockOrderProduct, position, false);
                    } else {
                        // Removed here first, so the view's refresh path re-applies the list with
                        // the count reduced by one.
                        this.pageResult.data.remove(position);
                        view.updateProduct(event.stockOrderProduct, position, true);
                    }
                    break;
                }
            }
        }
        if (!found) {
            // A type 1 event, a missing pager or an unmatched id leads to a full first-page reload
            // 200 ms later on the main thread.
            addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::reloadAfterProductChange, 200));
        }

    }

    private void reloadAfterProductChange() {
        this.loadData(true);
    }

    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartSnapshot event) {
        // The sort label always follows the cart, but the list reloads only when the event asks
        // for it.
        view.refreshSortOptions();
        if (event.refresh) {
            addDisposable2(TaskDispatcher.getInstance().scheduleOnMain(this::reloadAfterCartChange, 200));
        }
    }

    private void reloadAfterCartChange() {
        this.loadData(true);
    }

    private void resetListIfNoFilter() {
        // With no category and empty search text, the view gets an empty list with a count of 0
        // and nothing is requested; setCategory(null) with blank search therefore clears the list.
        if (category == null && TextUtils.isEmpty(request.searchContent)) {
            view.setData(new ArrayList<>(), false, 0);
        } else {
            loadData(true);
        }
    }

    private void applySortToRequest() {
        // A null sortBean leaves the request's existing sort unchanged.
        if (sortBean != null) {
            request.sortKey = this.sortBean.getSubtitle();
            request.sortDirection = this.sortBean.getSortDirection() == 2 ? 1 : 0;
        }
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event) {
        // The sale manager's total count becomes the view's width and its page size becomes the
        // height.
        view.setScale(sessionManager2.getSaleManager().getTotalCount(), sessionManager2.getSaleManager().getPageSize());
    }
}
