/*
 * Loads and sorts the products of the offline cart for OfflineCommonShoppingCartView. loadProducts
 * remembers the last search text and category and runs an asynchronous search on the cart manager,
 * sending the result to showProducts. The constructor registers on the default EventBus, and
 * either cart event repeats the last search, with a sync also making the view rebuild its sort
 * list. getSortItems builds the sort options and marks the one matching the cart's stored sort
 * key.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager.CartSyncEvent;
import com.cytatix.operator.manager.offline.OfflineOrderManager.CartUpdateEvent;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpSettingUtils;

import app.callback.Callback;
import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import selection.SelectOption;

public class OfflineCommonShoppingCartPresenterImpl extends BasePresenter<OfflineCommonShoppingCartView> implements
    OfflineCommonShoppingCartPresenter {

    /**
     * Filled after construction, so it cannot be used in the constructor.
     */
    @Inject OfflineOrderManager cartManager;
    /**
     * Last arguments given to loadProducts, replayed by the event handlers.
     */
    private String searchKeyword;
    private Category category;

    @Inject
    public OfflineCommonShoppingCartPresenterImpl() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveSortOrder(ListSelectBean item) {
        if (item != null) {
            // 保存排序依据
            String sortKey = item.getSubtitle();
            // 保存排序顺序
            int direction = item.getSortDirection() == 1 ? 0 : 1;
            // The subtitle is the sort key, e.g. "totalQty"; a bean direction of 1 is stored as 0
            // and any other as 1, and getSortItems maps stored 1 to 2 and anything else to 1, so 1
            // returns as 1 and 2 returns as 2.
            cartManager.updateSort(sortKey, direction);
        }
    }

    @Override
    public void loadProducts(String searchText, Category category) {
        this.searchKeyword = searchText;
        this.category = category;
        // A null category is sent as id 0L.
        addDisposable2(cartManager.searchProductsAsync(searchText, category != null ? category.categoryId : 0L,
            new Callback<List<OfflineProductExtend>>() {
                @Override
                public void onSuccess(List<OfflineProductExtend> productExtends) {
                    view.showProducts(productExtends);
                }

                @Override
                public void onError(Throwable error) {

                }
            }));
    }

    @Override
    public List<SelectOption> getSortItems() {
        List<SelectOption> selectOptions = new ArrayList<>();
        // Options come in a fixed order: time, quantity, auxiliary quantity only when that unit is
        // enabled, price, discount, name, then each enabled product attribute; the first option's
        // sort key is the empty string.
        ListSelectBean sort0 = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "", false);
        sort0.setEnabled(true);
        selectOptions.add(sort0);
        ListSelectBean sort1 = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_product_qty), "totalQty", false);
        sort1.setEnabled(true);
        selectOptions.add(sort1);
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
            ListSelectBean sort2 = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_product_aux_qty),
                "totalAuxQty", false);
            sort2.setEnabled(true);
            selectOptions.add(sort2);
        }
        ListSelectBean sort3 = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_price), "selectPrice", false);
        sort3.setEnabled(true);
        selectOptions.add(sort3);
        ListSelectBean sort4 = new ListSelectBean(KpApp.getAppResources().getString(R.string.order_price_discount), "discountRatio", false);
        sort4.setEnabled(true);
        selectOptions.add(sort4);
        ListSelectBean sort5 = new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false);
        // The name option and the attribute options are added without setEnabled(true).
        selectOptions.add(sort5);
        List<ProductSetting.Attr> attrList = CorpSettingUtils.getProductSetting().attrList;
        for (ProductSetting.Attr attr : attrList) {
            if (attr.attrStatus) {
                String attrKeyValue = attr.attrKeyValue;
                // 货号
                if (attr.attrKey.equals("productNo")) {
                    attrKeyValue = AppConfig.getInstance().getResources().getString(R.string.product_number);
                }
                ListSelectBean sort6 = new ListSelectBean(attrKeyValue,
                    attr.attrKey, false);
                selectOptions.add(sort6);
            }
        }
        // 设置默认
        boolean isSelected = false;
        // Reads the cart synchronously and compares each subtitle with the stored sortKey; the
        // first match wins.
        OfflineShoppingCart currentCart = cartManager.getShoppingCart();
        for (SelectOption item : selectOptions) {
            ListSelectBean listSelectBean = (ListSelectBean) item;
            if (listSelectBean.getSubtitle().equals(currentCart.offlineSaleEntity.sortKey)) {
                listSelectBean.setSelected(true);
                // Direction is set only on sortable options.
                if (listSelectBean.isSortable()) {
                    listSelectBean.setSortDirection(currentCart.offlineSaleEntity.sortDirection == 1 ? 2 : 1);
                }
                isSelected = true;
                break;
            }
        }
        // 默认
        if (!isSelected) {
            // When the stored key matches no option, e.g. an attribute that is now disabled, the
            // first option is selected with direction 1.
            ListSelectBean listSelectBean = (ListSelectBean) selectOptions.get(0);
            listSelectBean.setSortDirection(1);
            listSelectBean.setSelected(true);
        }
        return selectOptions;
    }

    @Subscribe
    public void onShoppingCartUpdate(CartSyncEvent event) {
        loadProducts(searchKeyword, category);
        // After a sync the view also rebuilds its sort label and popup from the cart's stored
        // sort.
        view.showFilterList();
    }

    @Subscribe
    public void onShoppingCartUpdate(CartUpdateEvent event) {
        loadProducts(searchKeyword, category);
    }
}
