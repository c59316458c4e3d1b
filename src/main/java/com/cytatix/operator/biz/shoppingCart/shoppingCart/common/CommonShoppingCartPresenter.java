/*
 * Drives the cart product list shown by CommonShoppingCartFragment: it pages cart products through
 * the purchase manager's pager, builds the sort menu, saves a chosen sort into the cart, and
 * reacts to EventBus events by patching one row or reloading the first page. fetchPage stores the
 * search text, sort option and category it receives, so reloads triggered by events repeat the
 * last query. applySortOption records the previous sort in preSortKey and preSortDirection, which
 * the next fetchPage copies into the request once and then clears. attachView must run before
 * events can arrive, and the first fetchPage call creates the page request and view option that
 * row updates and onDestroy rely on.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;
import app.config.AppConfig;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonShoppingCartPresenter extends BasePresenter<CommonShoppingCartFragment> {
    @Inject
    ManagerRegistry dataManager;

    @Inject
    SessionManager pageConfig;
    /**
     * Last query arguments given to fetchPage, reused by onShoppingCartUpdate and reloadPage.
     */
    private String searchText;
    private ListSelectBean sortOption;
    private Category category;
    /**
     * Created together with pageRequest and productPage on the first fetchPage call; later calls
     * change fields of that same request object.
     */
    private PageLoader<ProductExtend> pageSource;
    private ShoppingCartPageRequest pageRequest;
    private ViewOption<ProductExtend> productPage;
    @Override
    public void attachView(CommonShoppingCartFragment view) {
        super.attachView(view);
        // Registration here is undone in onDestroy; without it none of the @Subscribe handlers
        // below receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * 更新商品自定义排序
     */
    public void updateCustomSort(UpdateShoppingCartProductCustomSortReq customSortReq) {
        // Captured before the request is sent: true when the cart is not already sorted by custom
        // order, and then a successful save refreshes the filter selection; errors are ignored.
        boolean countChange = !dataManager.getPurchaseManager().getCartRead().getSortKey().equals("customSortNum");
        addDisposable2(dataManager.getPurchaseManager().updateProductCustomSort(customSortReq, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                if (countChange) {
                    view.refreshFilterSelection();
                }
            }

            @Override
            public void onError(Throwable ex) {
            }
        }));
    }

    /**
     * Sort key and direction the cart had before the latest applySortOption call; fetchPage sends
     * them with its next request only and then resets them to null and 0.
     */
    public String preSortKey;
    public int preSortDirection;
    public void applySortOption(final ListSelectBean sortOption) {
        view.showErrorCode(R.string.loading);
        // The sort is written into a copy of the cart and saved through updateCart; with no cart
        // the method stops after calling hideKeyboard.
        ShoppingCart copy = dataManager.getPurchaseManager().getCartCopy();
        if (copy == null) {
            view.hideKeyboard();
            return;
        }
        preSortKey = copy.sortKey;
        if (TextUtils.isEmpty(preSortKey)) {
            // An empty saved key is treated as createTime, the same key buildSortOptions falls
            // back to.
            preSortKey = "createTime";
        }
        preSortDirection = copy.sortDirection;

        copy.sortKey = (String) sortOption.getTag();
        // Sort state 2 maps to direction 1 and any other state to 0; buildSortOptions reverses
        // this, so direction 1 becomes state 2 and direction 0 becomes state 1.
        copy.sortDirection = sortOption.getSortState() == 2 ? 1 : 0;

        addDisposable2(dataManager.getPurchaseManager().updateCart(copy, new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.hideKeyboard();
                view.setSortOption(sortOption);
            }

            @Override
            public void onError(Throwable ex) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Builds the sort menu in display order and marks the option whose tag matches the cart's
     * saved sort key as selected.
     */
    public List<ListSelectBean> buildSortOptions() {
        List<ListSelectBean> options = new ArrayList<ListSelectBean>();
        // Entry order matters: index 1 is the createTime option used as the fallback selection
        // below.
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.custom_sort), "customSortNum", false));
        ListSelectBean lastCreate = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "createTime", false);
        lastCreate.setEnabled(true);
        options.add(lastCreate);
        ListSelectBean totalQty = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_product_qty), "totalQty", false);
        totalQty.setEnabled(true);
        options.add(totalQty);
        // Auxiliary-quantity sorting is offered only when auxiliary units are enabled.
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
            ListSelectBean totalAuxQty = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_product_aux_qty), "totalAuxQty", false);
            totalAuxQty.setEnabled(true);
            options.add(totalAuxQty);
        }
        ListSelectBean selectPrice = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_price), "selectPrice", false);
        selectPrice.setEnabled(true);
        options.add(selectPrice);
        ListSelectBean discount = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_price_discount), "discountRatio", false);
        discount.setEnabled(true);
        options.add(discount);
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));
        ProductSetting productSetting = dataManager.getSaleManager().getProductSetting2();
        // Adds one option per enabled product attribute except volume and weight, labelled with
        // the attribute's value, except productNo, which uses the product number string.
        for (ProductSetting.Attr attr : productSetting.attrList) {
            if (attr.attrStatus && !attr.attrKey.equals("productVolume") && !attr.attrKey.equals("productWeight")) {
                String subtitle = attr.attrKeyValue;
                if (attr.attrKey.equals("productNo")) {
                    subtitle = AppConfig.getInstance().getResources().getString(R.string.product_number);
                }
                ListSelectBean listSelectBean = new ListSelectBean(subtitle, attr.attrKey, false);
                options.add(listSelectBean);
            }
        }
        if(CorpSettingUtils.isUltimateDepartment()){
            options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.storage_location), "productLocation", false));
        }
        ShoppingCart cart = dataManager.getPurchaseManager().getCartCopy();
        if (cart == null) {
            return options;
        }
        String sortKey = cart.sortKey;
        int direction = cart.sortDirection;

        boolean sortKeyFound = false;
        for (ListSelectBean option : options) {
            if (option.getTag().equals(sortKey)) {
                option.setSelected(true);
                // Only sortable options get a state: direction 1 shows state 2, any other
                // direction shows state 1.
                if (option.isSortable()) {
                    option.setSortState(direction == 1 ? 2 : 1);
                }
                sortKeyFound = true;
                break;
            }
        }

        if (!sortKeyFound) {
            // A saved key matching no option falls back to the createTime option at index 1, shown
            // in state 1.
            ListSelectBean listSelectBean = options.get(1);
            listSelectBean.setSortState(1);
            listSelectBean.setSelected(true);
        }

        return options;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this presenter's view option from the pager only if fetchPage ever created it,
        // then stops event delivery.
        if (productPage != null) {
            pageSource.delViewOption(productPage);
        }
        EventBus.getDefault().unregister(this);
    }

    // ================================== Event =================================

    /**
     * 商品设置修改事件，购物车列表需要刷新
     */
    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingEvent settingEvent) {
        view.refreshFilterSelection();
        view.notifyDataChanged();
    }

    /**
     * 更新指定的商品购物车信息
     */
    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.CartProductEvent productEvent) {
        boolean handle = false;
        // Events of type 1, or without a product id, skip the per-row path; otherwise the loaded
        // row with the same saleProductId is updated in place, or removed for type 3. productPage
        // must already exist from fetchPage.
        if (productEvent.type != 1 && productEvent.saleProductId != 0) {

            /* 只刷新修改的这个Item */
            for (int i = 0; i < productPage.data.size(); i++) {
                ProductExtend extend = productPage.data.get(i);
                if (extend == null || extend.saleProduct == null) continue;
                if (extend.saleProduct.saleProductId == productEvent.saleProductId) {
                    if (productEvent.type != 3) {
                        view.onSaleProductUpdated(productEvent.saleOrderData, i, false);
                    } else {
                        if (pageRequest != null) {
                            // Each removal is counted in correctNum, which fetchPage resets to 0
                            // on refresh.
                            pageRequest.correctNum++;
                        }
                        // The row is removed from the loaded data before the view is notified with
                        // its old index i, so the view sees the list already shortened.
                        productPage.data.remove(i);
                        view.onSaleProductUpdated(productEvent.saleOrderData, i, true);
                    }
                    handle = true;
                    break;
                }
            }
        }

        /* 刷新第一页 */
        if (!handle) {
            // When no loaded row matched, the first page is reloaded on the main thread with the
            // last stored query.
            TaskDispatcher.getInstance().runOnMain(this::reloadPage);
        }
    }

    /**
     * Any cart change reloads the first page with the stored query and refreshes the filter
     * selection.
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot cartSnapshot) {
        /* 默认刷新数据 */
        fetchPage(true, searchText, sortOption, category);
        view.refreshFilterSelection();
    }

    public void fetchPage(final boolean refresh, final String searchText, ListSelectBean sortOption, final Category category) {
        this.sortOption = sortOption;
        this.searchText = searchText;
        this.category = category;
        if (pageSource == null) {
            pageSource = dataManager.getPurchaseManager().getProductPager();
            pageRequest = new ShoppingCartPageRequest();
            // This one callback serves both first-page reloads and next-page loads; it checks view
            // for null because view can be null when results arrive.
            productPage = pageSource.addViewOption(pageRequest, new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> productExtendViewOption) {
                    if (view != null) {
                        view.showProductList(productExtendViewOption.data, productExtendViewOption.total,
                                productExtendViewOption.getHasMore());
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    if (view != null) {
                        view.resetRefreshState();
                    }
                }
            });
        }
        // A non-positive size from SessionManager leaves the request's current page size
        // unchanged.
        if (pageConfig.getRequestSize() > 0) {
            pageRequest.pageSize = pageConfig.getRequestSize();
        }
        pageRequest.searchText = TextUtils.isEmpty(searchText) ? "" : searchText;
        if (!TextUtils.isEmpty(preSortKey)) {
            pageRequest.preSortKey = preSortKey;
            pageRequest.preSortDirection = preSortDirection;

            // Cleared after one use, so only the first request after a sort change carries the
            // previous sort.
            preSortKey = null;
            preSortDirection = 0;
        } else {
            pageRequest.preSortKey = null;
            pageRequest.preSortDirection = 0;
        }
        // 0 means no category filter; it is reset on every call so a cleared category does not
        // stick.
        pageRequest.categoryId = 0L;
        if (category != null) {
            pageRequest.categoryId = category.categoryId;
        }

        if (refresh) {
            // A refresh restarts the removal count before reloading the first page.
            pageRequest.correctNum = 0;
            addDisposable2(pageSource.reloadFirst(productPage));
        } else {
            addDisposable2(pageSource.loadNextPage());
        }
    }

    /**
     * The fields are injected after construction, so dataManager and pageConfig are still unset
     * inside this constructor.
     */
    @Inject public CommonShoppingCartPresenter() {}

    private void reloadPage() {
        boolean refresh = true;
        fetchPage(refresh, searchText, sortOption, category);
    }

    @Subscribe
    public void onOrderProductNumberReverseUpdate(CorporationManager.PrintOptions event) {
        view.updateNumberReverse();
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event) {
        // Passes the sale manager's total count and page size to the view whenever corporation
        // settings change.
        view.setScale(dataManager.getSaleManager().getTotalCount(), dataManager.getSaleManager().getPageSize());
    }
}
