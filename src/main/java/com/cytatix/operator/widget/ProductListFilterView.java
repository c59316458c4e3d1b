/*
 * Provides the filter bar above a product list, with sections for category, sort order, price type
 * and a "more filters" side dialog, and reports every choice through OnItemSelectListener. Sort
 * options, warehouses and the filter items are each built lazily from corp settings, permissions,
 * pageType and fromType, then cached in fields that later calls and EventBus handlers update in
 * place. The filter dialog always edits a deep copy of filterEntities, and that copy replaces the
 * cache only on confirm. init registers the view with EventBus, so onDetach must be called to
 * unregister it and clear the Rx subscriptions. Price-type choices are also saved to
 * RemoteStringCache and pushed into the shopping cart on page type 1.
 */
package com.cytatix.operator.widget;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.CategoryPopWindow;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;

import selection.FilterChildItem;
import selection.SelectableItem;

public class ProductListFilterView extends FrameLayout implements View.OnClickListener {


    private Context context;
    /**
     * Page type that decides which sorts and filter items apply; the code tests 0, 1, 2, 3, 6, 7,
     * 8, 9 and 10. It stays 0 until setPageType runs, which is after init has already built the
     * sort list.
     */
    private int pageType;
    private TextView categoryText;
    private TextView sortText;
    private TextView priceText;

    private ConstraintLayout categoryLayout;
    private ConstraintLayout sortLayout;
    private ConstraintLayout priceLayout;
    private ConstraintLayout filterMoreLayout;

    /**
     * Current sort option. Once getSortList has run, it points at one of the sortList entries, so
     * changing its selected flag or order also changes the popup row.
     */
    private ListSelectBean sortKey;
    /**
     * Cached warehouse choices. getWarehouseList reloads only when this is null or empty, which is
     * why refreshWarehouseFilter clears it first.
     */
    private List<Warehouse> warehouseList;
    /**
     * Warehouse whose id matches the stored "local.product.list" value. It is set only when a
     * match is found and otherwise keeps its previous value.
     */
    private Warehouse warehouse;
    private Category category;
    /**
     * Cached filter items, in the order the dialog shows them. A null or empty value makes
     * getFilterEntityList rebuild from scratch. Dialog confirm replaces it with the dialog's
     * edited copy, and setCategoryAndFilters replaces it with a caller's list.
     */
    private List<FilterItem> filterEntities;
    /**
     * Highlighted together with filterText whenever at least one filter is active after a confirm.
     */
    private ImageView sortIcon;

    private CategoryPopWindow categoryPopup;
    private FilterRightDialog filterDialog;
    private List<ListSelectBean> sortList;
    private MixedSelectPopupWindow<ListSelectBean> sortPopup;
    private TextView filterText;
    /**
     * Cached result of getPriceList: element 0 is the list of selectable price items and element 1
     * is the position of the selected one. showPriceDialog fills it once; setFromType(5)
     * recomputes it.
     */
    private Object[] priceData;
    private OnItemSelectListener listener;

    /**
     * Read once in init, before the sort list is built, and never refreshed. Many sorts and
     * filters are left out when it is true.
     */
    private boolean fastVersion;
    /**
     * Whether the combo-product category may be added by appendDefaultCategories; both setters
     * overwrite it.
     */
    private boolean needComboProduct = true;
    /**
     * Origin of the screen. 3 pre-selects every union corp as product source, 4 pre-selects "has
     * supplier", and 5 shows the price section and hides the more-filters entry.
     */
    private int fromType;

    /**
     * Both constructors funnel into init with a default style of 0.
     */
    public ProductListFilterView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProductListFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * The order matters here: fastVersion must be set before initSortPopup, because getSortList
     * reads it while building the sort options.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;

        initAttributes(context, attrs, defStyle);

        fastVersion = CorpSettingUtils.getCorpInfo().isFastVersion();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the parent attaches the layout's views directly under this
        // FrameLayout, so findViewById on root finds them.
        View root = inflater.inflate(R.layout.view_product_list_filter, this);

        categoryText = root.findViewById(R.id.tv_category);
        sortText = root.findViewById(R.id.tv_sort);
        priceText = root.findViewById(R.id.tv_price);

        categoryLayout = root.findViewById(R.id.rl_category);
        sortLayout = root.findViewById(R.id.rl_sort);
        priceLayout = root.findViewById(R.id.rl_price);
        filterText = root.findViewById(R.id.tv_filter);
        sortIcon = root.findViewById(R.id.iv_sort3);
        filterMoreLayout = root.findViewById(R.id.rl_filter_more);

        categoryLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        filterMoreLayout.setOnClickListener(this);

        // Initial label only; initSortPopup below overwrites it through setSortKey once the saved
        // sort key has been restored.
        String defSort = getContext().getString(R.string.create_time) + getContext().getString(R.string.desc_order);
        sortText.setText(defSort);

        // At this point pageType is still 0, so the sort list includes the price sort; setPageType
        // removes it later for other page types.
        initSortPopup();

        // From here on, every @Subscribe method in this class receives events until onDetach
        // unregisters the view.
        EventBus.getDefault().register(this);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
    }

    /**
     * 清除监听
     */
    public void onDetach() {
        // clear() disposes the pending rebuild subscriptions but keeps the composite usable, so
        // addDisposable still works if events arrive later.
        disposeSubscriptions();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化排序弹窗
     */
    public void initSortPopup() {
        // Builds the popup only once. getSortList both supplies the rows and sets sortKey, so
        // setSortKey below gets a non-null key.
        if (sortPopup == null) {
            sortPopup = new MixedSelectPopupWindow<>(getContext(),
                    getSortList());

            // Each pick in the popup goes through onSortItemSelected, which stores the key, tells
            // the listener and refreshes the label.
            sortPopup.setSelectListener((position, data) -> onSortItemSelected(position, data));
            setSortKey(sortKey);
        }
    }

    private void onSortItemSelected(int position, ListSelectBean data) {
        // The chosen bean becomes the current key as the popup hands it over. The label is
        // refreshed after the listener call, from the same object.
        sortKey = data;
        if (listener != null) {
            listener.onSortSelected(sortKey);
        }
        setSortKey(sortKey);
    }

    /**
     * 获取筛选项列表
     *
     * @return 筛选项列表
     */
    public List<FilterItem> getFilterEntityList() {
        // Builds the items only when there is no cached list. Each block below adds at most a
        // fixed group of items, identified by the layout id passed to create(). Other methods find
        // items by that id: 0 for price type, 6 for warehouse, 8 and 9 for brand and manufacturer,
        // 16 for cloud shop permission, 20 for available stock, 27 and 28 for process and factory,
        // and 33 for storage location.
        if (filterEntities == null || filterEntities.isEmpty()) {

            filterEntities = new ArrayList<>();

            // 价格筛选信息
            if (AuthorityUtils.hasProductPermission(64L)) {
                // Price items need product permission bit 64 and one of pages 1, 6, 7 or 8. Page 1
                // also needs order permission bit 512 for the price-type list, but not for the
                // price range.
                if (pageType == 1
                        || pageType == 6
                        || pageType == 7
                        || pageType == 8) {

                    // This local array shadows the priceData field, so building the filter list
                    // does not fill the cache used by showPriceDialog.
                    Object[] priceData = getPriceList();
                    int selectIndex = (int) priceData[1];
                    List<SelectableItem> list = (List<SelectableItem>) priceData[0];

                    // A price-type chooser with one option would offer no choice, so it is added
                    // only when there are at least two entries.
                    if (list.size() > 1
                            && (pageType != 1 || AuthorityUtils.isOrderAllowed(512L))) {

                        // Layout id 0 marks the price-type item; the dialog confirm and
                        // refreshPriceFilter both look it up by this id. multiSelect is true only
                        // when selectIndex is at least FilterItem.DEFAULT_TYPE.
                        FilterItem entity2 = FilterItem.FilterItemBuilder.create(0)
                                .title(getString(R.string.filter_price_type))
                                .visible(false)
                                .multiSelect(selectIndex > FilterItem.DEFAULT_TYPE - 1)
                                .children(list)
                                .selectedIndex(selectIndex)
                                .build();
                        filterEntities.add(entity2);
                    }

                    // Type 1 items hold a single CommonSelect with min and max inputs plus their
                    // labels and error hints. The confirm handler counts such an item as active
                    // when either input holds text.
                    List<FilterChildItem> priceRange = new ArrayList<>();

                    priceRange.add(new CommonSelect(getString(R.string.lowest_price), getString(R.string.highest_price), getString(R.string.lowest_price_error_hint),
                            getString(R.string.highest_price_error_hint)));

                    FilterItem entity = FilterItem.FilterItemBuilder.create(1)
                            .title(getString(R.string.price_extent))
                            .type(1)
                            .children(priceRange)
                            .required(false)
                            .enabled(true)
                            .build();
                    filterEntities.add(entity);
                }
            }

            // Cart-membership filter for page 2 only. Value -1 means all, 0 means in the cart and
            // 1 means not in it; "all" starts selected, matching selectedIndex 0.
            if (pageType == 2) {
                List<SelectableItem> entities = new ArrayList<>();

                CommonListSelect all = new CommonListSelect(-1, getString(R.string.all));
                all.setSelected(true);
                entities.add(all);
                CommonListSelect added = new CommonListSelect(0, getString(R.string.added1));
                entities.add(added);
                CommonListSelect not = new CommonListSelect(1, getString(R.string.not_added));
                entities.add(not);

                FilterItem entity = FilterItem.FilterItemBuilder.create(17)
                        .title(getString(R.string.include_cart_product))
                        .visible(false)
                        .selectedIndex(0)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // 是否特价商品
            if (!fastVersion
                    && pageType != 9
                    && (pageType == 1
                    || pageType == 6)
                    && (CorpSettingUtils.getProductSettingRead().getProductFlag() & ProductSetting.ProductFlag.SPECIAL_PRICE) != 0) {
                List<SelectableItem> entities = new ArrayList<>();
                entities.add(new CommonListSelect(1, getString(R.string.yes)));
                entities.add(new CommonListSelect(2, getString(R.string.deny)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(14)
                        .title(getString(R.string.special_price))
                        .expanded(true)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // 商品上下架
            if (CorpSettingUtils.getCorpInfo().isHasCloud() && pageType != 9 && !isAuxiliaryMode()) {
                List<SelectableItem> entities = new ArrayList<>();
                entities.add(new CommonListSelect(1, getString(R.string.online_product)));
                entities.add(new CommonListSelect(0, getString(R.string.offline_product)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(2)
                        .title(getString(R.string.cloud_store_off_shelves))
                        .expanded(true)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            if (pageType != 9 && !isAuxiliaryMode()) {
                // Position -1 appends the cloud-shop permission item (layout id 16) right after
                // the shelf item. filterCustomerRelaTypes relies on this placement when it inserts
                // the item later.
                addCloudShopPermissionFilter(filterEntities, -1);
            }

            // 商品同步状态
            if ((CorpSettingUtils.getProductSettingRead().getShowFlag() & 1L) != 0
                    && !isAuxiliaryMode()) {
                List<SelectableItem> entities = new ArrayList<>();
                entities.add(new CommonListSelect(-8, getString(R.string.synchronized_)));
                entities.add(new CommonListSelect(-9, getString(R.string.unsynchronized)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(3)
                        .title(getString(R.string.product_sync))
                        .expanded(true)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // 供应状态
            if (!fastVersion
                    && (CorpSettingUtils.getProductSettingRead().getShowFlag() & 4L) != 0
                    && !isAuxiliaryMode()) {
                List<SelectableItem> entities = new ArrayList<>();
                entities.add(new CommonListSelect(1, getString(R.string.has_supplier)));
                entities.add(new CommonListSelect(2, getString(R.string.not_supply)));

                if (fromType == 4) {
                    ((CommonListSelect) entities.get(0)).setSelected(true);
                }

                FilterItem entity = FilterItem.FilterItemBuilder.create(15)
                        .title(getString(R.string.supply_status))
                        .expanded(true)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // 批次状态
            if (!fastVersion
                    && CorpSettingUtils.getProductSettingRead().getBatchSettingStatus() != 4
                    && pageType != 7
                    && !isAuxiliaryMode()) {
                List<SelectableItem> entities = new ArrayList<>();
                entities.add(new CommonListSelect(-10, getString(R.string.open)));
                entities.add(new CommonListSelect(-11, getString(R.string.close)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(4)
                        .title(getString(R.string.batch_state))
                        .expanded(true)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // 商品来源
            if (!AppConfig.isInitialized()
                    && !isAuxiliaryMode()) {
                List<SelectableItem> entities = new ArrayList<>();

                if ((CorpSettingUtils.getProductSettingRead().getShowFlag() & 2L) != 0) {
                    entities.add(new CommonListSelect(0, getString(R.string.manually_create)));
                    entities.add(new CommonListSelect(5, getString(R.string.upstream_synchronization)));
                    entities.add(new CommonListSelect(1, getString(R.string.ai_add_product)));
                }

                if (pageType != 3) {
                    if ((CorpSettingUtils.getProductSettingRead().getShowFlag() & 8L) != 0) {
                        Collection<CustomerUnionCorpRes> list = ManagerRegistry.getInstance().getSaleManager().getCustomerUnionCorps();
                        if (list != null) {

                            if (fromType == 3) {
                                // Opening from fromType 3 pre-selects every union corp. It does
                                // this by setting the flag on the objects returned by
                                // getCustomerUnionCorps.
                                list.stream().forEach(unionCorp -> unionCorp.setSelected(true));
                            }

                            entities.addAll(list);
                        }
                    }
                }

                if (!entities.isEmpty()) {
                    FilterItem entity = FilterItem.FilterItemBuilder.create(5)
                            .title(getString(R.string.product_source))
                            .expanded(true)
                            .children(entities)
                            .build();
                    filterEntities.add(entity);
                }
            }

            // 仓库设置
            if (!fastVersion
                    && !AppConfig.isInitialized()
                    && CorpSettingUtils.isOnlineFlagSet()
                    && DIProvider.getSettingsHelper().isWarehouseEnabled()) {
                List<Warehouse> warehouses = getWarehouseList();

                // count becomes the position of the first selected warehouse, but it is searched
                // only when the list is longer than FilterItem.DEFAULT_TYPE. Otherwise it stays 0.
                // multiSelect is then true only for a position of at least DEFAULT_TYPE.
                int count = 0;
                if (warehouses.size() > FilterItem.DEFAULT_TYPE) {
                    for (int i = 0; i < warehouses.size(); i++) {
                        if (warehouses.get(i).getSelected()) {
                            count = i;
                            break;
                        }
                    }
                }

                FilterItem entity = FilterItem.FilterItemBuilder.create(6)
                        .title(getString(R.string.warehouse))
                        .multiSelect(count > FilterItem.DEFAULT_TYPE - 1)
                        .children(warehouses)
                        .build();
                filterEntities.add(entity);
            }

            // 简版模式不显示仓库相关筛选项
            if (!fastVersion
                    && !AppConfig.isInitialized()
                    && DIProvider.getSettingsHelper().isWarehouseEnabled()) {
                // 库存数量
                List<FilterChildItem> entities = new ArrayList<>();
                entities.add(new CommonSelect(getString(R.string.lowest_stock), getString(R.string.highest_stock),
                        getString(R.string.lowest_stock_error_hint), getString(R.string.highest_stock_error_hint)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(7)
                        .title(getString(R.string.stock_extent))
                        .required(true)
                        .type(1)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // Available-stock range (layout id 20). It depends on a permission that can change at
            // login; onStaffAvailableStockUpdate rebuilds the list and checks this item.
            if (!fastVersion
                    && !AppConfig.isInitialized()
                    && DIProvider.getSettingsHelper().hasAvailableStockPermission()
                    && !isAuxiliaryMode()) {
                // 可售库存数量
                List<FilterChildItem> entities = new ArrayList<>();
                entities.add(new CommonSelect(getString(R.string.lowest_stock), getString(R.string.highest_stock),
                        getString(R.string.lowest_stock_error_hint), getString(R.string.highest_stock_error_hint)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(20)
                        .title(getString(R.string.available_stock_extent))
                        .required(true)
                        .type(1)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // 商品品牌
            if (ProductUtils.isAttrEnabled("productBrand")) {
                List<ProAttrConstEntity> brandList = CorpSettingUtils.getBrandList();
                if (!brandList.isEmpty()) {
                    FilterItem entity2 = FilterItem.FilterItemBuilder.create(8)
                            .title(getString(R.string.print_prod_brand))
                            .expanded(true)
                            .children(brandList)
                            .build();
                    filterEntities.add(entity2);
                }
            }

            // 生产厂商
            if (ProductUtils.isAttrEnabled("productManufacturer")) {
                List<ProAttrConstEntity> manufacturerList = CorpSettingUtils.getManufacturerList();
                if (!manufacturerList.isEmpty() && AuthorityUtils.canViewProductSupplier()) {
                    FilterItem entity2 = FilterItem.FilterItemBuilder.create(9)
                            .title(getString(R.string.manufacturer))
                            .expanded(true)
                            .children(manufacturerList)
                            .build();
                    filterEntities.add(entity2);
                }
            }

            // 工序和加工厂
            if (isMinorWorkOrderEnabled() && !isAuxiliaryMode()) {

                List<SelectableItem> entities = new ArrayList<>();

                entities.add(new CommonListSelect(1, getString(R.string.has_process)));
                entities.add(new CommonListSelect(2, getString(R.string.no_process)));

                FilterItem entity2 = FilterItem.FilterItemBuilder.create(30)
                        .title(getString(R.string.process_state))
                        .expanded(true)
                        .children(entities)
                        .build();
                filterEntities.add(entity2);

                // The process children are refreshed by onUpdateProcessEvent, which matches
                // selections by process id.
                entity2 = FilterItem.FilterItemBuilder.create(27)
                        .title(getString(R.string.process))
                        .expanded(true)
                        .children(CorpSettingUtils.getProdProcessList())
                        .build();
                filterEntities.add(entity2);

                List<SelectableItem> factoryStates = new ArrayList<>();
                factoryStates.add(new CommonListSelect(1, getString(R.string.has_factory)));
                factoryStates.add(new CommonListSelect(2, getString(R.string.no_factory)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(31)
                        .title(getString(R.string.factory_state))
                        .expanded(true)
                        .children(factoryStates)
                        .build();
                filterEntities.add(entity);

                if (AuthorityUtils.canViewProductSupplier()) {
                    List<SelectableItem> supplyList = new ArrayList<>();
                    // The picker starts with a single unselected hint row built with -1. Later
                    // code keeps that row by testing getCount() == -1, and onSupplierResult
                    // inserts the chosen supplier in front of it.
                    supplyList.add(new ListSelectBean(getString(R.string.please_select_factoryr), false, -1));

                    entity = FilterItem.FilterItemBuilder.create(28)
                            .title(getString(R.string.factory))
                            .children(supplyList)
                            .build();

                    filterEntities.add(entity);
                }
            }

            // 商品类型 - 成品or半成品
            if (CorpSettingUtils.isDepartmentFlag2000KEnabled()) {
                List<SelectableItem> entities = new ArrayList<>();
                entities.add(new CommonListSelect(1, getString(isAuxiliaryMode() ? R.string.auxiliary_material : R.string.product1)));
                entities.add(new CommonListSelect(2, getString(R.string.half_product)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(29)
                        .title(getString(R.string.type))
                        .expanded(false)
                        .children(entities)
                        .build();
                filterEntities.add(entity);
            }

            // 成本
            if (!AppConfig.isInitialized()
                    && AuthorityUtils.hasProductPermission(32L)) {
                List<SelectableItem> costChildren = new ArrayList<>();
                costChildren.add(new CommonListSelect(1, getString(R.string.has_cost)));
                costChildren.add(new CommonListSelect(2, getString(R.string.no_cost)));

                FilterItem entity = FilterItem.FilterItemBuilder.create(34)
                        .title(getString(R.string.cost))
                        .expanded(true)
                        .children(costChildren)
                        .build();
                filterEntities.add(entity);
            }

            // Storage-location item (layout id 33), starting with the -1 hint row.
            // showFilterDialog attaches a payload that opens the location manager, and
            // onStorageLocationResult fills in the chosen locations.
            if (CorpSettingUtils.isUltimateDepartment()) {
                List<SelectableItem> entities = new ArrayList<>();
                entities.add(new ListSelectBean(getString(R.string.select_storage_location_hint), false, -1));
                FilterItem entity2 = FilterItem.FilterItemBuilder.create(33)
                        .title(getString(R.string.storage_location))
                        .expanded(true)
                        .children(entities)
                        .build();
                filterEntities.add(entity2);
            }
        }

        return filterEntities;
    }

    /**
     * 给权限过滤添加一项云商铺售卖权限
     *
     * @param filterEntities 筛选列表
     * @param position       添加的位置
     */
    private void addCloudShopPermissionFilter(List<FilterItem> filterEntities, int position) {
        // Adds nothing when the cloud shop is off, so callers can call this without checking
        // first. With position -1 the item is appended. Any other value is an insert index and
        // must lie between 0 and the list size, or List.add throws.
        if (isCloudShopEnabled()) {
            List<CustomerRelaType> list = ManagerRegistry.getInstance().getSaleManager().getCustomerRelaTypes();
            if (position == -1) {
                filterEntities.add(FilterItem.FilterItemBuilder.create(16)
                        .title(getString(R.string.cloud_shop_purchase_permission))
                        .expanded(true)
                        .children(list)
                        .build());
            } else {
                filterEntities.add(position, FilterItem.FilterItemBuilder.create(16)
                        .title(getString(R.string.cloud_shop_purchase_permission))
                        .expanded(true)
                        .children(list)
                        .build());
            }
        }
    }

    private boolean isCloudShopEnabled() {
        // All three must hold: AppConfig is not initialized, the corp has cloud, and bit 0x80000
        // of the cloud store flag is set.
        return !AppConfig.isInitialized()
                && CorpSettingUtils.getCorpInfo().isHasCloud()
                && (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0;
    }

    /**
     * 上一次选择的排序方式
     *
     * @return 排序方式
     */
    public ListSelectBean getLastSelectSortKey() {
        // getSortList is called only for its side effect: while building an empty list, it
        // restores sortKey from storage.
        if (sortKey == null) {
            getSortList();
        }

        return sortKey;
    }

    /**
     * 上一次选择的仓库
     *
     * @return 仓库
     */
    public Warehouse getLastSelectWarehouse() {
        // getWarehouseList sets warehouse as a side effect. The result can still be null when no
        // warehouse matches the stored id.
        if (warehouse == null) {
            getWarehouseList();
        }

        return warehouse;
    }

    /**
     * 上一次选择的分类
     *
     * @return 分类
     */
    public Category getLastCategory() {
        return category;
    }

    /**
     * Returns {list, position}, where position is the index of the selected entry within list and
     * not a PriceType.index. Example: enabled price types with index 0, 2 and 3, a cached index
     * "2" and no cached tag select the second type, so the method returns position 1.
     */
    public Object[] getPriceList() {
        List<SelectableItem> list = new ArrayList<>();

        List<ProductSetting.PriceType> priceTypes = CorpSettingUtils.getProductSettingRead().getPriceTypeAuthorityList();

        int index = 0;
        long tagId = 0;

        // The starting index and tag id come from the online cart copy when AppConfig is not
        // initialized, and from the offline settings cart otherwise.
        if (!AppConfig.isInitialized()) {
            ShoppingCart shoppingCart = DIProvider.getShopManager().getPurchaseManager().getCartCopy();

            index = (int) shoppingCart.customerDefaultPriceIndex;
            tagId = shoppingCart.customerTagId;
        } else {
            OfflineSaleEntity offlineSaleEntity = DIProvider.getOfflineManager().getSettingsComponent().getShoppingCart().offlineSaleEntity;
            index = offlineSaleEntity.customerDefaultPriceIndex;
            tagId = offlineSaleEntity.customerTagId;
        }

        // A cached index, stored by an earlier dialog confirm on page 1, takes priority over the
        // cart's default.
        String cache = RemoteStringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(cache)) {
            index = NumberParser.parseInt(cache);
        }

        String tagCache = RemoteStringCache.getInstance().get("shoppingCartPriceTagId", false);
        // Pages 6, 7 and 8 ignore both the cart and the page-1 cache. They use the index kept by
        // ProductUtils and never select a customer tag.
        if (pageType == 6
                || pageType == 7
                || pageType == 8) {
            tagCache = null;
            index = ProductUtils.getSelectedIndex();
            tagId = 0;
        }

        // A cached tag id wins. If only an index was cached, the user last picked a plain price
        // type, so the cart's tag id is dropped by setting it to 0.
        if (!TextUtils.isEmpty(tagCache)) {
            tagId = NumberParser.parseLong(tagCache);
        } else if (!TextUtils.isEmpty(cache)) {
            tagId = 0;
        }

        boolean contains = false;
        // Only enabled price types are offered. With no tag chosen, the type whose index matches
        // is selected. With a tag chosen, all types are deselected so the tag can carry the
        // selection. contains records whether any type matched.
        for (int i = 0; i < priceTypes.size(); i++) {
            ProductSetting.PriceType priceType = priceTypes.get(i);
            if (priceType.priceTypeStatus) {
                if (tagId == 0) {
                    if (!contains && priceType.index == index) {
                        contains = true;
                    }
                    priceType.setSelected(priceType.index == index);
                } else {
                    priceType.setSelected(false);
                }
                list.add(priceType);
            }
        }

        // Customer tags are appended only on page 1 with bit 8 of the customer flag set. One tag
        // is selected only when no price type matched, and only if its tagId equals tagId. The
        // labelled break leaves the search after the first hit.
        if (pageType == 1) {
            if ((CorpSettingUtils.getCorpSettingRead().getCustomerFlag() & 8L) != 0) {
                List<CustomerTag> tagList = CorpSettingUtils.getCustomerTagList();
                if (tagList != null && !tagList.isEmpty()) {
                    tagSearch:
                    if (!contains) {
                        for (CustomerTag tag : tagList) {
                            if (tagId == tag.tagId) {
                                tag.setSelected(true);
                                contains = true;
                                break tagSearch;
                            }
                        }
                    }

                    list.addAll(tagList);
                }
            }
        }

        // Translates the selection into a list position. For example, three enabled types followed
        // by tags with the second tag selected gives position 4.
        if (contains) {
            index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSelected()) {
                    index = i;
                    break;
                }
            }
        } else {
            // Nothing matched, for example because the cached index refers to a disabled type, so
            // the first entry is selected and position 0 is returned. An empty list stays empty.
            index = 0;

            if (!list.isEmpty()) {
                list.get(0).setSelected(true);
            }
        }

        return new Object[]{list, index};
    }

    /**
     * Creates the composite on first use. Every rebuild subscription from the event handlers lands
     * here, so onDetach can clear them together.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    private void disposeSubscriptions() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    private CompositeDisposable disposables;

    /**
     * 移除排序中的价格类型
     */
    public void removePriceSort() {
        // Does nothing before the sort popup exists. The break after the removal matters:
        // continuing a for-each over the list after removing from it would throw
        // ConcurrentModificationException.
        if (sortPopup == null) {
            return;
        }

        List<ListSelectBean> data = sortPopup.getData();
        for (ListSelectBean bean : data) {
            if (bean.getSubtitle().equals("price")) {
                data.remove(bean);
                break;
            }
        }

        // If the price sort was active, the first remaining entry (creation time) becomes the key
        // in descending order. Only the label is updated here; the listener is not told.
        if (sortKey.getSubtitle().equals("price")) {
            sortKey = data.get(0);
            sortKey.setSelected(true);
            sortKey.setSortOrder(1);
            setSortKey(sortKey);
        }
    }

    /**
     * 设置当前显示的分类的名字
     *
     * @param category 分类
     */
    public void setCategory(Category category) {
        // A null category shows the "all categories" label. The stored field is still set to null.
        this.category = category;
        if (categoryText != null) {
            categoryText.setText(category != null ? category.categoryName : getString(R.string.all_category));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sort: {
                Context context = getContext();
                // Inside a fragment, Hilt wraps the view's context in FragmentContextWrapper. The
                // base context is unwrapped because the popup needs an Activity, and the cast
                // below fails for any other context.
                if (context instanceof ViewComponentManager.FragmentContextWrapper) {
                    context = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
                }

                sortPopup.show((Activity) context, this);
                break;
            }

            case R.id.rl_category: {
                showCategoryPicker();
                break;
            }

            case R.id.rl_price: {
                showPriceDialog();
                break;
            }

            case R.id.rl_filter_more: {
                // Hides the keyboard first. If a view in the top activity still has focus, opening
                // the dialog waits 100 ms so the keyboard can finish closing; otherwise it opens
                // without delay.
                Activity topActivity = KpActivityManager.getInstance().getTopActivity();

                TextInputHelper.hideKeyboardForActivity(topActivity);

                // 有输入焦点时稍作延迟，等待键盘收起
                postDelayed(this::showFilterDialog, topActivity != null && topActivity.getCurrentFocus() != null ? 100 : 0);

                break;
            }
        }
    }

    private boolean isAuxiliaryMode() {
        // Auxiliary mode is page 10, or page 2 while the static StockManager.accessoryOrder flag
        // is set. It hides most filters and relabels the product name and type options.
        return pageType == 10
                || (pageType == 2
                && StockManager.accessoryOrder);
    }

    private void loadCategories(boolean openCategoryPopWindow) {
        // Categories are fetched through the shop manager when AppConfig is not initialized, and
        // through the offline print component otherwise. Both paths end in appendDefaultCategories
        // on success and applyFallbackCategories on error.
        if (!AppConfig.isInitialized()) {
            // 获取分类
            DIProvider.getShopManager().getCustomerManager().initProductFilterDefault(isAuxiliaryMode(), new Callback<ProductSearchCategoryList>() {
                @Override
                public void onSuccess(ProductSearchCategoryList result) {
                    appendDefaultCategories(openCategoryPopWindow, result.categoryList);
                }

                @Override
                public void onError(Throwable error) {
                    applyFallbackCategories(openCategoryPopWindow);
                }
            });
        } else {
            // 获取分类
            DIProvider.getOfflineManager().getPrintComponent().fetchChildCategories(null, new Callback<List<Category>>() {
                @Override
                public void onSuccess(List<Category> result) {
                    // The offline result is deep-copied because appendDefaultCategories adds
                    // entries to the list it receives. This way the copy, not the list returned by
                    // fetchChildCategories, gets them.
                    appendDefaultCategories(openCategoryPopWindow, (List<Category>) SerializeUtils.deepCopy(result));
                }

                @Override
                public void onError(Throwable error) {
                    applyFallbackCategories(openCategoryPopWindow);
                }
            });
        }
    }

    /**
     * Acts only when the popup was meant to open. It shows whatever the popup already holds; if
     * that is empty, it opens a list made of the built-in entries alone.
     */
    private void applyFallbackCategories(boolean openCategoryPopWindow) {
        if (openCategoryPopWindow) {
            List<Category> categoryList = categoryPopup.getCategoryList();
            if (categoryList != null && !categoryList.isEmpty()) {
                showCategories(false);
            } else {
                appendDefaultCategories(true, new ArrayList<>());
            }
        }
    }

    /**
     * Wraps the fetched list with built-in entries: "all" (id -4) at the front and "unclassified"
     * (id -1) at the end. Then, when enabled, it adds combo products (id 64) and recommended
     * products (id 2). Example: [A, B] on page 1 with combos and cloud becomes [All, A, B,
     * Unclassified, Combo, Recommended].
     */
    private void appendDefaultCategories(boolean openCategoryPopWindow, List<Category> categories) {
        // 全部分类
        Category allCategory = new Category();
        allCategory.categoryName = KpApp.getAppResources().getString(R.string.all_category);
        allCategory.categoryId = -4;
        categories.add(0, allCategory);

        // 未分类
        Category unclassifiedCategory = new Category();
        unclassifiedCategory.categoryName = KpApp.getAppResources().getString(R.string.unclassified);
        unclassifiedCategory.categoryId = -1;
        categories.add(unclassifiedCategory);

        // Combo products need the flag from setPageType or setNeedComboProductFilter, one of pages
        // 1, 6 or 8, and either the COMBO product flag or at least one combined product.
        if (needComboProduct
                && (pageType == 1
                || pageType == 6
                || pageType == 8)
                && hasComboProducts()) {
            // 组合商品
            Category comboProduct = new Category();
            comboProduct.categoryName = KpApp.getAppResources().getString(R.string.combo_product);
            comboProduct.categoryId = 64;
            categories.add(comboProduct);
        }

        if (CorpSettingUtils.getCorpInfo().isHasCloud() && !isAuxiliaryMode()) {
            // 推荐商品
            Category recommendCategory = new Category();
            recommendCategory.categoryName = KpApp.getAppResources().getString(R.string.recommend_product);
            recommendCategory.categoryId = 2;
            if (!AppConfig.isInitialized()) {
                recommendCategory.categoryLevel = 1;
                recommendCategory.childrenCount = 3;
            }
            categories.add(recommendCategory);
        }

        // The popup keeps this list; later calls to showCategories decide, from its emptiness,
        // whether a load is needed.
        categoryPopup.updateCategories(categories);

        if (openCategoryPopWindow) {
            showCategories(false);
        }
    }

    /**
     * Combo products count as present if the COMBO bit is set, or, failing that, if the corp
     * reports a positive combined-product count.
     */
    private boolean hasComboProducts() {
        long productFlag = CorpSettingUtils.getProductSettingRead().getProductFlag();

        boolean flag = (productFlag & ProductSetting.ProductFlag.COMBO) != 0;
        if (!flag) {
            flag = CorpSettingUtils.getCorpSettingRead().getCombineProductCount() > 0;
        }

        return flag;
    }

    /**
     * 显示分类选择界面
     */
    private void showCategoryPicker() {
        // Created on first use only. Selecting a category updates the label, lets the popup record
        // the click, closes it and then notifies the listener.
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopWindow(getContext(), isAuxiliaryMode());
            categoryPopup.setSelectListener(category -> {
                setCategory(category);
                categoryPopup.onCategoryClick(category);
                categoryPopup.dismiss();
                if (listener != null) {
                    listener.onCategorySelected(category);
                }
            });
        }

        showCategories(true);
    }

    /**
     * With no categories cached, the popup opens only after a load (and only if refreshCategory is
     * set). With categories cached, it opens at once and, outside the offline path, reloads in the
     * background without reopening.
     */
    private void showCategories(boolean refreshCategory) {
        List<Category> categoryList = categoryPopup.getCategoryList();
        boolean notEmpty = (categoryList != null && !categoryList.isEmpty());
        if (!notEmpty) {
            if (refreshCategory) {
                loadCategories(true);
            }
        } else {
            categoryPopup.show(KpActivityManager.getInstance().getTopActivity(), categoryLayout);
            if (refreshCategory && !AppConfig.isInitialized()) {
                loadCategories(false);
            }
        }
    }

    /**
     * 显示价格类型选择弹窗
     */
    private void showPriceDialog() {
        // The price list is computed once and reused, so later price or tag changes reach this
        // popup only through setFromType(5). The popup opens when the list holds anything other
        // than exactly one entry.
        if (priceData == null) {
            priceData = getPriceList();
        }

        List<SelectableItem> list = (List<SelectableItem>) priceData[0];
        if (list != null && list.size() != 1) {
            SelectListPopup<SelectableItem> pricePopup = new SelectListPopup<>(getContext(), list);
            pricePopup.setSelectListener((position, data) -> onPriceItemSelected(list, position, data));
            pricePopup.show(KpActivityManager.getInstance().getTopActivity(), priceLayout);
        }
    }

    /**
     * Nothing happens without a listener, including the label update. The label uses the item's
     * PriceType.index, or the tag's priceIndex, as a position in list. A value at or past the end
     * leaves the label unchanged.
     */
    private void onPriceItemSelected(List<SelectableItem> list, int position, SelectableItem data) {
        if (listener != null) {
            listener.onPriceTypeSelected(data);

            int index;
            if (data instanceof ProductSetting.PriceType) {
                index = ((ProductSetting.PriceType) data).index;
            } else {
                index = ((CustomerTag) data).priceIndex;
            }

            if (index < list.size()) {
                priceText.setText(list.get(index).getTitle());
            }
        }
    }

    private void showFilterDialog() {
        // Uses the cached items if present, so selections from earlier confirms are what the
        // dialog starts from.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = getFilterEntityList();
        }

        // The dialog and its listeners are created once and reused for every later opening.
        if (filterDialog == null) {
            filterDialog = new FilterRightDialog(KpActivityManager.getInstance().getTopActivity());
            filterDialog.setConfirmListener(list -> {
                // The dialog's edited copy becomes the new cache, including the clean-up of the
                // payloads and children below.
                filterEntities = list;

                // showFlag turns 1 when any real filter is active. It only drives the highlight of
                // filterText and sortIcon and does not affect which filters the listener receives.
                int showFlag = 0;
                for (int i = 0; i < list.size(); i++) {
                    FilterItem item = list.get(i);
                    // 价格类型只保存所选价格，不参与筛选标记
                    if ((pageType == 1 || pageType == 6 || pageType == 7 || pageType == 8)
                            && item.getLayoutId() == 0) {
                        List<SelectableItem> selectableItems = (List<SelectableItem>) (List) item.getChildren();
                        for (SelectableItem selectableItem : selectableItems) {
                            if (selectableItem.getSelected()) {
                                int index = 0;
                                long tag = 0;
                                // Defaults for a plain price type: no tag and a ratio of 1. A
                                // customer tag supplies its own id, ratio and price index.
                                double tagRatio = 1;
                                if (selectableItem instanceof ProductSetting.PriceType) {
                                    index = ((ProductSetting.PriceType) selectableItem).index;
                                } else {
                                    CustomerTag customerTag = (CustomerTag) selectableItem;

                                    tag = customerTag.tagId;
                                    tagRatio = customerTag.priceRatio;

                                    index = customerTag.priceIndex;
                                }

                                // On page 1 the choice is cached so getPriceList restores it, with
                                // an empty tag string meaning "no tag". It is then pushed to the
                                // cart: online as a CartSnapshot with isEnabled false, offline as
                                // a CartSyncEvent. The break stops after the first selected entry.
                                if (pageType == 1) {
                                    RemoteStringCache.getInstance().store("shoppingCartPriceIndex", "" + index, false);
                                    RemoteStringCache.getInstance().store("shoppingCartPriceTagId", tag != 0 ? "" + tag : "", false);
                                    RemoteStringCache.getInstance().store("shoppingCartPriceTagRatio", "" + tagRatio, false);

                                    if (!AppConfig.isInitialized()) {
                                        ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getCartCopy();

                                        cart.customerDefaultPriceIndex = index;
                                        cart.customerTagId = tag;
                                        cart.customerTagPriceRatio = tagRatio;

                                        OrderManager.CartSnapshot snapshot = new OrderManager.CartSnapshot(cart);
                                        snapshot.isEnabled = false;

                                        TaskDispatcher.getInstance().post(snapshot);
                                    } else {
                                        TaskDispatcher.getInstance().post(new OfflineOrderManager.CartSyncEvent());
                                    }

                                    break;
                                } else if (pageType == 6
                                        || pageType == 7
                                        || pageType == 8) {
                                    ProductUtils.setSelectedIndex(index);
                                }
                            }
                        }

                        continue;
                    }

                    if (showFlag == 0) {
                        // Type 0 items are lists and count as active if any child is selected.
                        // Other types are ranges and count as active if the first child is a
                        // CommonSelect with a min or max entered.
                        if (item.getType() == 0) {
                            List<SelectableItem> selectableItems = (List<SelectableItem>) (List) item.getChildren();
                            for (SelectableItem selectableItem : selectableItems) {
                                if (selectableItem.getSelected()) {
                                    showFlag = 1;
                                    break;
                                }
                            }
                        } else {
                            List<?> selectableItems = item.getChildren();
                            if (!selectableItems.isEmpty()) {
                                Object object = selectableItems.get(0);
                                if (object instanceof CommonSelect) {
                                    CommonSelect bean = (CommonSelect) object;
                                    if (!TextUtils.isEmpty(bean.getContent1())) {
                                        showFlag = 1;
                                    }
                                    if (showFlag == 0 && !TextUtils.isEmpty(bean.getContent2())) {
                                        showFlag = 1;
                                    }
                                }
                            }
                        }
                    }

                    // The storage-location payload is removed before caching. Only the -1 hint
                    // row, selected locations and null entries are kept, so unselected locations
                    // disappear from the next opening.
                    if (item.getLayoutId() == 33) {
                        item.setPayload(null);
                        for (Iterator<?> iterator = item.getChildren().iterator(); iterator.hasNext(); ) {
                            ListSelectBean bean = (ListSelectBean) iterator.next();
                            if (bean == null || bean.getSelected() || (bean.getCount() != null && bean.getCount() == -1)) {
                                continue;
                            }

                            iterator.remove();
                        }
                    }

                    // The factory picker drops its payload and, per confirm, removes at most one
                    // entry: the first unselected entry that is not the hint row. The continue
                    // skips the early exit below, so every item is visited while minor work orders
                    // are enabled.
                    if (isMinorWorkOrderEnabled()) {
                        if (item.getLayoutId() == 28) {
                            item.setPayload(null);
                            for (Iterator<?> iterator = item.getChildren().iterator(); iterator.hasNext(); ) {
                                ListSelectBean bean = (ListSelectBean) iterator.next();
                                if (bean == null || bean.getSelected() || (bean.getCount() != null && bean.getCount() == -1)) {
                                    continue;
                                }

                                iterator.remove();
                                break;
                            }
                        }

                        continue;
                    }

                    // Ends the scan at the first active filter. This line is reached only when
                    // minor work orders are off.
                    if (showFlag != 0) {
                        break;
                    }
                }

                if (showFlag == 0) {
                    filterText.setSelected(false);
                    sortIcon.setSelected(false);
                } else {
                    filterText.setSelected(true);
                    sortIcon.setSelected(true);
                }

                if (listener != null) {
                    // The listener receives the whole confirmed list, not just the changed items.
                    listener.onFilterChanged(list);
                }

            });

            filterDialog.setOnDismissListener(dialog -> {
                // Fires on every dismissal, whether or not the user confirmed.
                if (listener != null) {
                    listener.onDismiss();
                }
            });
        }

        // Each opening edits a fresh deep copy, so cancelling leaves filterEntities unchanged. The
        // payloads that open the supplier list and the location manager are attached to this copy
        // only.
        List<FilterItem> list = SerializeUtils.deepCopy(filterEntities);
        for (FilterItem item : list) {
            if (isMinorWorkOrderEnabled() && item.getLayoutId() == 28) {
                item.setPayload(() -> openSupplierList());
                continue;
            }

            if (item.getLayoutId() == 33) {
                item.setPayload(() -> openStorageLocationManager());
            }
        }

        filterDialog.setItems(list);

        filterDialog.show();
    }

    private void openSupplierList() {
        // The chosen supplier comes back through onSupplierResult, which edits the items currently
        // shown in the dialog rather than the cache.
        SupplierListActivity.startWithSelection(KpActivityManager.getInstance().getTopActivity(), false, true,
                (resultCode, data) -> onSupplierResult(resultCode, data));
    }

    private void onSupplierResult(int resultCode, Intent data) {
        // A cancelled pick or an empty result leaves the dialog as it is.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        Supplier supplier = (Supplier) SerializeUtils.deserialize(data.getByteArrayExtra("supplier"));
        if (supplier != null && filterDialog != null) {
            List<FilterItem> items = filterDialog.getItems();
            for (FilterItem item : items) {
                if (item.getLayoutId() != 28) {
                    continue;
                }

                List<ListSelectBean> selectableItems = (List<ListSelectBean>) (List) item.getChildren();
                ListSelectBean bean;
                // With only the hint row present, a new entry is inserted in front of it. Once a
                // supplier is there, it is overwritten, so only one factory is ever chosen.
                // Example: [hint] becomes [A, hint], and picking B then gives [B, hint].
                if (selectableItems.size() > 1) {
                    bean = selectableItems.get(0);
                } else {
                    bean = new ListSelectBean();
                    selectableItems.add(0, bean);
                }

                bean.setSelected(true);
                bean.setTag(supplier);
                // The title is built by the supplier from its name parts using R.string.dot2 as
                // the separator.
                bean.setTitle(supplier.getSupplierNameStr(KpActivityManager.getInstance().getTopActivity().getString(R.string.dot2)));
                break;
            }

            // The dialog is refreshed so the edited items become visible before the user confirms.
            filterDialog.refresh();
        }
    }

    private void openStorageLocationManager() {
        // Collects the locations currently selected in the open dialog so the manager can start
        // with them checked. The -1 hint row and any entry without a StorageLocation tag are
        // skipped.
        List<StorageLocation> selectedList = new ArrayList<>();

        if (filterDialog != null) {
            List<FilterItem> items = filterDialog.getItems();
            locationItemSearch:
            for (FilterItem item : items) {
                if (item.getLayoutId() == 33) {
                    List<ListSelectBean> selectableItems = (List<ListSelectBean>) (List) item.getChildren();
                    for (ListSelectBean selectableItem : selectableItems) {
                        if (selectableItem.getCount() != null && selectableItem.getCount() == -1) {
                            continue;
                        }

                        Object object = selectableItem.getTag();
                        if (!selectableItem.getSelected() || !(object instanceof StorageLocation)) {
                            continue;
                        }

                        selectedList.add((StorageLocation) object);
                    }

                    // Only the first storage-location item is read; the labelled break leaves both
                    // loops.
                    break locationItemSearch;
                }
            }
        }

        // The result is handled by onStorageLocationResult, which replaces the location entries in
        // the dialog's current items.
        StorageLocationManagerActivity.Companion.startForResult(KpActivityManager.getInstance().getTopActivity(), true, selectedList, (resultCode, data) -> onStorageLocationResult(resultCode, data));
    }

    private void onStorageLocationResult(int resultCode, Intent data) {
        // A cancelled pick or an empty result keeps the previous selection.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        if (filterDialog != null) {
            byte[] serializedSelect = data.getByteArrayExtra("selected_storage_location");
            List<StorageLocation> selectedList = (List<StorageLocation>) SerializeUtils.deserialize(serializedSelect);
            List<FilterItem> items = filterDialog.getItems();
            for (FilterItem item : items) {
                if (item.getLayoutId() == 33) {
                    List<ListSelectBean> selectableItems = (List<ListSelectBean>) (List) item.getChildren();
                    ListSelectBean select = null;
                    // Removes every child except the -1 hint row, which is remembered so it can be
                    // reused instead of created again.
                    for (Iterator<ListSelectBean> iterator = selectableItems.iterator(); iterator.hasNext(); ) {
                        ListSelectBean selectableItem = iterator.next();
                        if (selectableItem.getCount() != null && selectableItem.getCount() == -1) {
                            select = selectableItem;
                            continue;
                        }

                        iterator.remove();
                    }

                    if (select == null) {
                        select = new ListSelectBean(getString(R.string.select_storage_location_hint), false, -1);
                    }

                    // The hint row goes back to the front, unselected. Each returned location is
                    // then added as a selected entry titled by its code. Example: [hint, L1] with
                    // result [L2, L3] becomes [hint, L2, L3], and a null result leaves only
                    // [hint].
                    select.setSelected(false);
                    selectableItems.remove(select);
                    selectableItems.add(0, select);

                    if (selectedList != null) {
                        for (StorageLocation selectableItem : selectedList) {
                            ListSelectBean bean = new ListSelectBean(selectableItem.getLocationCode(), true);
                            bean.setTag(selectableItem);
                            selectableItems.add(bean);
                        }
                    }

                    break;
                }
            }

            filterDialog.refresh();
        }
    }

    /**
     * Runs from the brand/manufacturer update event. Items whose attribute has been switched off
     * are removed. The others get the fresh list with each entry's selection copied from the old
     * entry of the same title. Example: old [Acme selected, Bolt] and new [Acme, Core] gives Acme
     * selected and Core unselected. An item that was not built before is not added here.
     */
    private boolean filterBrandAndManufacturer() {
        if (filterEntities == null || filterEntities.isEmpty()) {
            return true;
        }

        Iterator<FilterItem> iterator = filterEntities.iterator();
        while (iterator.hasNext()) {
            FilterItem item = iterator.next();
            if (item.getLayoutId() == 8) {
                if (!ProductUtils.isAttrEnabled("productBrand")) {
                    iterator.remove();
                    continue;
                }

                List<ProAttrConstEntity> brandList = CorpSettingUtils.getBrandList();
                brandList.stream().forEach(brand -> {
                    ((List<SelectableItem>) item.getChildren()).stream()
                            .filter(selectableItem -> selectableItem.getTitle().equals(brand.getTitle()))
                            .findFirst()
                            .ifPresent(selectableItem -> brand.setSelected(selectableItem.getSelected()));
                });

                item.setChildren(brandList);
            } else if (item.getLayoutId() == 9) {
                if (!ProductUtils.isAttrEnabled("productManufacturer")) {
                    iterator.remove();
                    continue;
                }

                List<ProAttrConstEntity> manufacturerList = CorpSettingUtils.getManufacturerList();
                manufacturerList.stream().forEach(manufacturer -> {
                    ((List<SelectableItem>) item.getChildren()).stream()
                            .filter(selectableItem -> selectableItem.getTitle().equals(manufacturer.getTitle()))
                            .findFirst()
                            .ifPresent(selectableItem -> manufacturer.setSelected(selectableItem.getSelected()));
                });

                item.setChildren(manufacturerList);
            }
        }

        // The boolean result only serves as the value emitted by Observable.fromCallable.
        return true;
    }

    /**
     * Runs from the customer relation type event. It refreshes the cloud-shop permission item
     * (layout id 16), or removes it when the cloud shop is now off. If the item is missing, it
     * inserts one behind the price, price-range, special-price and shelf items, which the builder
     * places first.
     */
    private boolean filterCustomerRelaTypes() {
        if (filterEntities == null || filterEntities.isEmpty()) {
            return true;
        }

        boolean flag = false;
        int i = 0;
        Iterator<FilterItem> iterator = filterEntities.iterator();
        while (iterator.hasNext()) {
            FilterItem item = iterator.next();
            // i counts those leading items to find the insert position. Example: [0, 1, 14, 2, 3,
            // …] without a 16 gives i = 4, so the new item lands right after the shelf item.
            if (item.getLayoutId() == 0
                    || item.getLayoutId() == 1
                    || item.getLayoutId() == 2
                    || item.getLayoutId() == 14) {
                i++;
            }

            if (item.getLayoutId() == 16) {
                if (isCloudShopEnabled()) {
                    List<CustomerRelaType> list = ManagerRegistry.getInstance().getSaleManager().getCustomerRelaTypes();
                    // Selections carry over by cusRelaTypeId, so a relation type that was renamed
                    // stays selected.
                    list.stream().forEach(relaType -> {
                        ((List<SelectableItem>) item.getChildren()).stream()
                                .filter(selectableItem -> ((CustomerRelaType) selectableItem).cusRelaTypeId == relaType.cusRelaTypeId)
                                .findFirst()
                                .ifPresent(selectableItem -> relaType.setSelected(selectableItem.getSelected()));
                    });
                    item.setChildren(list);

                    flag = true;
                } else {
                    iterator.remove();
                    // The item is gone and the cloud shop is off, so there is nothing left to
                    // insert and the scan can stop.
                    return true;
                }
            }
        }

        // 没有该筛选项时插入到价格、上下架等筛选项之后
        if (!flag) {
            // addCloudShopPermissionFilter checks isCloudShopEnabled again, so nothing is added
            // when the shop is off.
            addCloudShopPermissionFilter(filterEntities, i);
        }

        return true;
    }

    @Subscribe
    public void onCustomerRelaTypeListUpdateEvent(CorporationManager.CustomerRelaTypeChangedEvent event) {
        // Schedules the rebuild on the main thread and keeps the subscription, so onDetach can
        // clear it. The result is ignored and errors go to AppLog.
        addDisposable(
                Observable.fromCallable(this::filterCustomerRelaTypes)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProductListFilterView::onRelaTypeLoaded, AppLog::logException));
    }

    private static void onRelaTypeLoaded(Boolean b) throws Exception {

    }

    /**
     * 重新生成品牌和生产厂商数据
     *
     * @param event event
     */
    @Subscribe
    public void onProductBrandAndManufacturerUpdateEvent(CorporationManager.BatchOptions event) {
        // Same pattern as the relation-type handler: the rebuild runs on the main thread, its
        // subscription is tracked, and failures are logged.
        addDisposable(
                Observable.fromCallable(this::filterBrandAndManufacturer)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProductListFilterView::onBrandLoaded, AppLog::logException));
    }

    private static void onBrandLoaded(Boolean b) throws Exception {

    }

    /**
     * 购物车更新时刷新价格筛选项
     *
     * @param event event
     */
    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartSyncEvent event) {
        // Offline cart updates rebuild the price-type item. updateFilterItems does nothing if that
        // item has not been built.
        refreshPriceFilter();
    }

    /**
     * 购物车更新时刷新价格筛选项
     *
     * @param event event
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
        // Online cart snapshots trigger the same price-item rebuild as offline cart syncs.
        refreshPriceFilter();
    }

    /**
     * 可售库存权限变化时重建排序和筛选项
     *
     * @param event event
     */
    @Subscribe
    public void onStaffAvailableStockUpdate(SessionManager.StaffLoggedInEvent event) {
        // The permission behind the available-stock sort and filter may have changed, so both are
        // rebuilt. Clearing sortList makes getSortList rebuild it and restore sortKey from
        // storage.
        boolean sellableStockSorted = sortKey.getSubtitle().equals("sellableStock");
        sortList = null;
        getSortList();
        if (sortPopup != null) {
            sortPopup.setData(sortList);
        }

        // If the user was sorting by available stock, the sort falls back to the first entry
        // (creation time, descending) and the listener is told, but only when one is set.
        if (sellableStockSorted) {
            if (sortList != null && listener != null) {
                sortKey = sortList.get(0);
                sortKey.setSelected(true);
                sortKey.setSortOrder(1);
                setSortKey(sortKey);
                listener.onSortSelected(sortKey);
            }
        }

        // A rebuilt filter list loses all earlier selections. The listener is told only when the
        // old list had an available-stock range with a min or max entered, so the list is
        // requeried without it.
        List<FilterItem> oldEntities = filterEntities;
        if (oldEntities != null) {
            filterEntities = null;
            filterEntities = getFilterEntityList();
            for (FilterItem item : oldEntities) {
                if (item.getLayoutId() != 20) {
                    continue;
                }

                CommonSelect select = (CommonSelect) item.getChildren().get(0);
                if (TextUtils.isEmpty(select.getContent1()) && TextUtils.isEmpty(select.getContent2())) {
                    return;
                }

                if (listener != null) {
                    listener.onFilterChanged(filterEntities);
                }
                return;
            }
        }
    }

    /**
     * Updates only the first item with the given layout id. It does nothing if the list has not
     * been built or holds no such item.
     */
    private void updateFilterItems(int layoutId, List<?> children, int selectedIndex) {
        if (filterEntities != null) {
            Iterator<FilterItem> iterator = filterEntities.iterator();
            while (iterator.hasNext()) {
                FilterItem item = iterator.next();
                if (item.getLayoutId() == layoutId) {
                    item.setSelectedIndex(selectedIndex);
                    item.setChildren((List<SelectableItem>) children);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onAuthorityUpdate(SessionManager.StaffLoggedInEvent event) {
        refreshPriceFilter();
    }

    /**
     * Product setting changes can enable or disable price types, so the price-type item is
     * rebuilt.
     */
    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingEvent event) {
        refreshPriceFilter();
    }

    @Subscribe
    public void onStaffWarehouseUpdate(CorporationManager.WarehouseChangedEvent event) {
        refreshWarehouseFilter();
    }

    /**
     * Rebuilds the price-type item (layout id 0) with fresh options and selection. The priceData
     * cache used by the price popup is left as it is.
     */
    public void refreshPriceFilter() {
        Object[] data = getPriceList();
        updateFilterItems(0, (List<?>) data[0], (int) data[1]);
    }

    public void refreshWarehouseFilter() {
        // Emptying the cache forces getWarehouseList to reload. Passing -1 leaves no selected
        // index on the warehouse item.
        if (warehouseList != null) {
            warehouseList.clear();
        }
        List<Warehouse> warehouses = getWarehouseList();
        updateFilterItems(6, warehouses, -1);
    }

    /**
     * 获取商品排序列表
     *
     * @return 商品排序列表
     */
    private List<ListSelectBean> getSortList() {
        // The list is built once. Every option row is added before the saved key is matched
        // against the rows, because the match and the fallback to the first row need the finished
        // list.
        if (sortList == null) {
            sortList = new ArrayList<>();
        }

        if (sortList.isEmpty()) {
            // Creation time is the default sort and starts in descending order (sort order 1).
            ListSelectBean bean = new ListSelectBean(KpApp.getAppResources().getString(R.string.create_time), null, "createTime",
                    null, true, true);
            bean.setSortOrder(1);
            sortList.add(bean);
            sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.modify_time), "modifyTime", null, true));

            // Real-stock sort needs the warehouse feature and an ultimate corp, outside the fast
            // version and while AppConfig is not initialized.
            if (!fastVersion && !AppConfig.isInitialized()) {
                if (DIProvider.getSettingsHelper().isWarehouseEnabled() && CorpSettingUtils.getCorpInfo().isUltimate()) {
                    sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.reality_stock),
                            "productStock", null, true));
                }
            }

            if (!fastVersion && !AppConfig.isInitialized() && DIProvider.getSettingsHelper().hasAvailableStockPermission()) {
                sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.available_stock),
                        "sellableStock", null, true));
            }

            // The price sort is added for pages 0, 1, 6 and 9; setPageType removes it again for
            // every page except 1, 6 and 9.
            if (pageType == 0 || pageType == 1 || pageType == 6 || pageType == 9) {
                sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.goods_price), "price", null, true));
            }

            sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", null, true));

            if (!AppConfig.isInitialized()) {
                sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "category", false));
            }

            List<ProductSetting.Attr> list = CorpSettingUtils.getProductSetting().attrList;
            // Every active product attribute except volume and weight becomes a sort option keyed
            // by the attribute key. The product number gets a fixed title instead of its
            // configured name.
            for (ProductSetting.Attr attr : list) {
                if (!attr.attrStatus) {
                    continue;
                }

                if (attr.attrKey.equals("productVolume")
                        || attr.attrKey.equals("productWeight")) {
                    continue;
                }

                ListSelectBean tempBean = new ListSelectBean(attr.attrKeyValue, attr.attrKey, null, true);

                if (attr.attrKey.equals("productNo")) {
                    tempBean.setTitle(AppConfig.getInstance().getResources().getString(
                            R.string.product_number));
                }

                sortList.add(tempBean);
            }

            // The saved key is matched to a row by subtitle. The matching row is selected and
            // takes the saved order; all others are cleared to order 0. If the saved subtitle is
            // gone, for example a removed attribute, the first row becomes the key with its
            // default order.
            sortKey = DataManager.getInstance().loadObject("local.product.sortKey", ListSelectBean.class, false);
            if (sortKey == null) {
                sortKey = bean;
            } else {
                boolean flag = false;
                for (ListSelectBean temp : sortList) {
                    if (temp.getSubtitle().equals(sortKey.getSubtitle())) {
                        temp.setSelected(true);
                        temp.setSortOrder(sortKey.getSortOrder());
                        sortKey = temp;
                        flag = true;
                    } else {
                        temp.setSelected(false);
                        temp.setSortOrder(0);
                    }
                }

                if (!flag) {
                    sortKey = sortList.get(0);
                    sortKey.setSelected(true);
                }
            }
        }

        return sortList;
    }

    /**
     * 获取仓库筛选列表
     *
     * @return 仓库筛选列表
     */
    private List<Warehouse> getWarehouseList() {
        // Reloads only when the cache is null or empty. On page 1 with minor work orders,
        // work-order warehouses are dropped.
        if (warehouseList == null || warehouseList.isEmpty()) {
            warehouseList = CorpSettingUtils.getWarehouseListByFlag(true);
            if (pageType == 1 && CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
                warehouseList.removeIf(Warehouse::isWorkOrderWarehouse);
            }

            // Long.parseLong throws NumberFormatException if the stored value is not a number; the
            // default "0" is used when nothing is stored.
            long warehouseId = Long.parseLong(DataManager.getInstance().loadCurrentUserString("local.product.list", false, "0"));
            for (Warehouse entity : warehouseList) {
                if (warehouseId == entity.warehouseId) {
                    entity.setSelected(true);
                    warehouse = entity;
                } else {
                    entity.setSelected(false);
                }
            }
        }

        return warehouseList;
    }

    /**
     * 设置排序按钮状态
     *
     * @param data 排序内容
     */
    public void setSortKey(ListSelectBean data) {
        // A sort order of 1 shows the descending suffix and anything else shows ascending.
        // Disabled rows show the bare title. Example: creation time with order 1 is labelled
        // "creation time" plus the descending suffix.
        String order = data.getSortOrder() == 1 ? getContext().getString(R.string.desc_order) : getContext().getString(R.string.asc_order);
        sortText.setText(data.isEnabled() ? data.getTitle() + order : data.getTitle());
    }

    /**
     * 设置商品列表的页面类型
     *
     * @param type 页面类型
     */
    public void setPageType(int type, boolean alwaysHideCategory, boolean needComboProductFilter) {
        // Must be called before the filter list is first built, since getFilterEntityList reads
        // pageType only at build time. The sort list, built in init, is patched here instead.
        this.pageType = type;

        this.needComboProduct = needComboProductFilter;
        if (alwaysHideCategory) {
            categoryLayout.setVisibility(View.GONE);
        }

        // Every page except 1, 6 and 9, including page 0, loses the price sort. Auxiliary mode
        // also renames the product-name sort and drops the available-stock sort.
        if (type != 1
                && type != 6
                && type != 9) {
            removePriceSort();

            if (isAuxiliaryMode()) {
                List<ListSelectBean> list = sortPopup.getData();
                for (ListSelectBean bean : list) {
                    if (bean.getSubtitle().equals("productName")) {
                        bean.setTitle(KpApp.getAppResources().getString(R.string.auxiliary_material_name));
                        break;
                    }
                }

                removeSellableStockSort();
            }
        }
    }

    /**
     * 设置来源类型
     *
     * @param fromType fromType
     */
    public void setFromType(int fromType) {
        // Values 3 and 4 take effect only through the next getFilterEntityList build. Value 5
        // switches the bar into price mode right away.
        this.fromType = fromType;

        if (fromType == 5) {
            priceLayout.setVisibility(VISIBLE);

            // Fills the price cache used by showPriceDialog. The label uses the returned position,
            // which always indexes into the list when it is non-empty.
            priceData = getPriceList();

            int index = (int) priceData[1];

            List<SelectableItem> list = (List<SelectableItem>) priceData[0];
            if (index < list.size()) {
                priceText.setText(list.get(index).getTitle());
            }

            filterMoreLayout.setVisibility(GONE);
        }
    }

    /**
     * 移除排序中的可售库存
     */
    public void removeSellableStockSort() {
        // Removes only the popup row and leaves sortKey unchanged. The break after the removal
        // avoids continuing the for-each over a modified list.
        if (sortPopup == null) {
            return;
        }

        List<ListSelectBean> data = sortPopup.getData();
        for (ListSelectBean bean : data) {
            if (bean.getSubtitle().equals("sellableStock")) {
                data.remove(bean);
                break;
            }
        }
    }

    @Subscribe
    public void onUpdateProcessEvent(CorporationManager.ListingFilter filter) {
        // Swaps in the fresh process list for the process item (layout id 27), carrying each old
        // selection over by process id. A selected process that no longer exists is dropped.
        if (filterEntities != null) {
            List<ProdProcess> list = CorpSettingUtils.getProdProcessList();
            for (FilterItem item : filterEntities) {
                if (item.getLayoutId() != 27) {
                    continue;
                }

                List<SelectableItem> entities = (List<SelectableItem>) (List) item.getChildren();
                for (SelectableItem entity : entities) {
                    if (!entity.getSelected()) {
                        continue;
                    }

                    ProdProcess prodProcess = (ProdProcess) entity;

                    for (ProdProcess process : list) {
                        if (process.getProcessId() == prodProcess.getProcessId()) {
                            process.setSelected(true);
                            break;
                        }
                    }
                }

                item.setChildren(list);
                break;
            }

            // Refreshes the open dialog. Note that the dialog works on its own deep copy, not on
            // filterEntities.
            if (filterDialog != null) {
                filterDialog.refresh();
            }
        }
    }

    private boolean isMinorWorkOrderEnabled() {
        // Minor work orders apply only while AppConfig is not initialized and the sale manager's
        // corp has them enabled.
        return !AppConfig.isInitialized()
                && ManagerRegistry.getInstance().getSaleManager().getCorpRead().isHasMinorWorkOrder();
    }

    /**
     * 设置分类和筛选
     *
     * @param category      分类
     * @param filterEntityList 筛选内容
     */
    public void setCategoryAndFilters(Category category, List<FilterItem> filterEntityList) {
        // Restores a saved state. The list passed in is kept as the cache and reordered in place,
        // with the storage-location item moved to the front. Example: [0, 1, 33, 6] becomes [33,
        // 0, 1, 6].
        setCategory(category);
        filterEntities = filterEntityList;

        if (filterEntities != null) {
            for (int i = 0; i < filterEntities.size(); i++) {
                FilterItem filterEntity = filterEntities.get(i);
                if (filterEntity.getLayoutId() == 33) {
                    if (i > 0) {
                        filterEntities.add(0, filterEntities.remove(i));
                    }
                    break;
                }
            }
        }
    }

    public void setNeedComboProductFilter(boolean needComboProduct) {
        this.needComboProduct = needComboProduct;
    }

    /**
     * 排序、分类、筛选和价格选择事件的回调接口
     */
    public interface OnItemSelectListener {

        /**
         * Called for a sort picked in the popup, and when a lost permission resets an
         * available-stock sort.
         */
        void onSortSelected(ListSelectBean bean);

        void onCategorySelected(Category category);

        /**
         * Called on dialog confirm, and after a login removes an active available-stock range.
         */
        void onFilterChanged(List<FilterItem> list);

        /**
         * Called when an entry is picked in the price-type popup, with the PriceType or
         * CustomerTag as given.
         */
        void onPriceTypeSelected(SelectableItem bean);

        /**
         * Called on every dismissal of the filter dialog, confirmed or not.
         */
        void onDismiss();
    }

    /**
     * 设置选择事件的回调接口
     *
     * @param listener 事件接口
     */
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shortcut that resolves strings through the view's context. The category and sort-list
     * builders use the application resources instead.
     */
    private String getString(@StringRes int id) {
        return getContext().getString(id);
    }
}
