/*
 * Shows a paged, filterable product list inside several host screens, and routes taps, scans and
 * batch actions to the screen that matches the current module. initContent reads the launch intent
 * and decides moduleType, the adapter and which controls are visible. The filter view's callbacks
 * change the shared pageRequest, and each change goes through refreshListData into prepareRequest
 * and on to the presenter. The presenter answers through onDataLoaded, updateItemOrder and
 * updateSummaryData, which fill the adapter, the summary header and the paging cursor.
 * pageRequest, selectedSortKey and selectedWarehouse are the shared state that every reload reads.
 */
package com.cytatix.operator.biz.product.list.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.materialRequisition.MaterialRequisitionActivity;
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintDataCache;
import com.cytatix.operator.biz.print.label.LabelPrintHelper;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ProductListAdapter;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.list.combo.ComboProductListAdapter;
import com.cytatix.operator.biz.product.list.multipleSelect.MultiSelectNewAdapter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.subAuxiliaryMaterial.SubAuxiliaryMaterialProductListAdapter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.product.quotedPrice.QuoteProductMultipleChoiceActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity;
import com.cytatix.operator.common.order.RepeatDraftCallback;
import com.cytatix.operator.common.order.RepeatDraftOrderDialogCoordinator;
import com.cytatix.operator.databinding.FragmentProductList2Binding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.RepairProduct;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StorageLocation;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.SystemUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductListFilterView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.summary.SummaryItem;
import com.cytatix.operator.widget.summary.SummaryView;

import app.callback.TaskDispatcher;
import app.logger.AppLog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import scanner.ScanGate;
import scanner.ScanHost;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 商品列表 通用类
 */

public class ProductListFragment2 extends ProductListBaseFragment<FragmentProductList2Binding,
        ProductListPresenter> implements ScanHost.ScanStateListener, RepeatDraftCallback,
        View.OnClickListener {
    /**
     * Used for purchase-cart, sale-setting and customer-manager lookups; reportEvent and the share
     * report both go through getCustomerManager on it.
     */
    @Inject
    ManagerRegistry dataManager;
    /**
     * Edition checks come from getCorpRead: the fast-version test hides the stock totals, and the
     * ultimate test changes how showAddQtyView is settled.
     */
    @Inject
    CorporationManager licenseManager;
    /**
     * Injected presenter that createPresenter hands to the base class, which then exposes it as
     * presenter.
     */
    @Inject
    ProductListPresenter listPresenter;
    /**
     * Its module flag decides whether the summary header shows stock, value and cost totals or
     * only the record count.
     */
    @Inject
    StockFlagChecker featureChecker;
    /**
     * Provides the staff role; roles 1 and 2 are the only ones that see the total stock value line
     * in the summary for modules 1, 6 and 7.
     */
    @Inject
    SessionManager userManager;
    /**
     * loadLabelSettingType() returning 0 sends label prints to printLabelByCloud; any other value
     * uses printLabel.
     */
    @Inject
    PrintManager productConfigManager;

    /**
     * Set by the "module" intent extra, or inferred from the host activity when the extra is
     * absent (-1). Nearly every branch below switches on it.
     */
    private int moduleType;//判断进入货品列表的来源 用以区分 不同的列表样式
    /**
     * Read from the "from_type" extra; values 1 and 2 hide the multiple-choice bar, and it is also
     * passed to the filter view and ProductListAdapter.
     */
    private int fromType;//判断进入列表的来源
    /**
     * Holds the totalStock value from the last onDataLoaded call, returned by getListTotal.
     */
    private double listTotalAmount;
    private SummaryView summaryView;
    /**
     * Set from each load result; when false, a load-more gesture only closes the footer and sends
     * no request.
     */
    private boolean hasMoreData = true;
    /**
     * Set when setupKeyboardListener runs before the binding exists; initContent checks it and
     * registers the listener at that point.
     */
    private boolean needKeyboardListener;
    /**
     * Tracks the soft keyboard so a drag on the list can close it.
     */
    private boolean keyboardVisible;
    /**
     * When true, initMultipleChoice leaves the batch bar hidden and setFilterLocked restores the
     * filters passed in the intent.
     */
    private boolean isFilterLocked;
    /**
     * Picks event 19 over 21 in applyPrintScene when the list is not in select mode.
     */
    private boolean printSceneFlag;
    private boolean isSelectProduct;
    /**
     * Lets onKeyboardChanged ignore the first keyboard callback, which arrives as the listener is
     * registered.
     */
    private boolean isInitialKeyboard = true;
    /**
     * When false, hiding the keyboard does not report event 18.
     */
    private boolean autoPrintEnabled = true;
    /**
     * Set when a scan is turned into search text in SearchActivity; onDataLoaded uses it once to
     * offer creating a product for a code that matched nothing.
     */
    private boolean searchPending;

    /**
     * Chooses which request paging uses: pageRequest when false, customPageRequest (from
     * loadCustomProducts) when true. prepareRequest resets it to false.
     */
    private boolean isCustomRequest = false;
    /**
     * From the "binding_auxiliary_materials" extra; with module 10 it picks the auxiliary-material
     * adapter and sends taps and scans to SubAuxiliaryMaterialActivity.
     */
    private boolean isBindingAuxiliary = false;
    /**
     * Whether rows show the add-quantity view; copied into pageRequest.statisticsData on every
     * request and used to pick payload or full row refreshes.
     */
    private boolean showAddQtyView;
    /**
     * Passed to the filter view; when true, every category change also resets combineType.
     */
    private boolean needComboFilter = true;
    /**
     * True only while the floating batch bar is in use; the scroll listener, slide listener and
     * alpha restore all do nothing while it is false.
     */
    private boolean multipleChoiceEnabled = false;

    /**
     * The adapter attached to the RecyclerView. It can be productAdapter or one of the
     * module-specific adapters set by initContent or setAdapter.
     */
    private BaseQuickAdapter<ProductExtend, ?> listAdapter;

    /**
     * Stays null when initContent installs a module-specific adapter, so the methods that use it
     * either check for null or are reached only through that adapter's row callbacks.
     */
    private BaseProductListAdapter productAdapter;

    /**
     * The request that filters, sort, warehouse and paging cursor all write into; replaced by the
     * request passed to prepareRequest.
     */
    private ProductPageRequest pageRequest;
    private ProductPageRequest customPageRequest;

    /**
     * Warehouse chosen in the filter, or null for none; prepareRequest and queryStock turn null
     * into warehouse id 0.
     */
    private Warehouse selectedWarehouse = null;
    private ListSelectBean selectedSortKey = null;

    private FilterChangeListener filterListener;

    /**
     * Current alpha of the batch bar. Scrolling lowers it, and restoreAlpha sets it back after the
     * list has been idle for a while.
     */
    private float multipleChoiceAlpha = 1;

    /**
     * Set when an idle-state restore has been queued, so the next scroll event cancels it only
     * once.
     */
    private boolean isScrolling;

    /**
     * Queued on handler after scrolling stops; removed again on further scrolling and in
     * onDestroyView.
     */
    private final Runnable refreshRunnable = () -> restoreAlpha();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private RepeatDraftOrderDialogCoordinator repeatDraftCoordinator;

    /**
     * Fades the batch bar while the list moves and brings it back one second after scrolling
     * stops, but only while multipleChoiceEnabled is true.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (multipleChoiceEnabled) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reaching the idle state queues the restore for 1000 ms; a new scroll before
                    // then cancels it through isScrolling.
                    handler.postDelayed(refreshRunnable,
                            1000);
                    isScrolling = true;
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (multipleChoiceEnabled) {
                if (isScrolling) {
                    // Cancels the pending restore so the bar stays faded while the user keeps
                    // scrolling.
                    handler.removeCallbacks(refreshRunnable);
                    isScrolling = false;
                }

                if (multipleChoiceAlpha != 0) {
                    // Each pixel scrolled in either direction takes 1/200 off the alpha; a 50 px
                    // step moves it from 1.0 to 0.75.
                    multipleChoiceAlpha -= Math.abs(dy) / 200.0f;
                }
                binding.llMultipleChoice.setAlpha(multipleChoiceAlpha);
            }
        }
    };

    /**
     * Rebuilds the summary header rows from presenter totals. The record count always shows.
     * Stock, value, cost and auxiliary stock are added only when the corp is not the fast version
     * and the module flag is on.
     */
    private void updateSummary(double totalCount, double totalStock, double totalPrice
            , double totalCost, double totalAuxStock) {
        List<SummaryItem> items = new ArrayList<>();
        items.add(new SummaryItem(getString(R.string.record),
                NumberFormatUtils.formatNumber(Double.valueOf(totalCount), 0)));
        if (!licenseManager.getCorpRead().isFastVersion() && featureChecker.isModuleFlag1Enabled()) {
            // The format argument here and for auxiliary stock is screenHeight, and the price and
            // cost rows use screenWidth; both are the values last passed to setScale.
            items.add(new SummaryItem(getString(R.string.total_stock),
                    NumberFormatUtils.formatNumber(Double.valueOf(totalStock), screenHeight)));
            // The value row is labelled with the name of the first enabled price type from the
            // sale product settings.
            ProductSetting.PriceType priceType = dataManager.getSaleManager().getProductSetting().getFirstEnabledPrice();
            String allPrice =
                    getString(R.string.total_stock_value) + String.format(getString(R.string.total_stock_value_hint), priceType.priceTypeName);
            String allCost = getString(R.string.cost);
            String allCostValue = NumberFormatUtils.format(totalCost, screenWidth) +
                    String.format(getString(R.string.total_stock_value_hint), allCost);
            // Modules 1, 6 and 7 show the value row by staff role, and only module 6 also shows
            // cost. Every other module shows only cost, and only with product permission 32.
            if (moduleType == 1 || moduleType == 6 || moduleType == 7) {
                if (userManager.getStaffCopy().role == 1 || userManager.getStaffCopy().role == 2) {
                    items.add(new SummaryItem(allPrice,
                            NumberFormatUtils.formatNumber(Double.valueOf(totalPrice), screenWidth)));
                }
                if (moduleType == 6) {
                    if (AuthorityUtils.hasProductPermission(32L)) {
                        items.add(new SummaryItem(getString(R.string.total_stock_cost),
                                allCostValue));
                    }
                }
            } else {
                if (AuthorityUtils.hasProductPermission(32L)) {
                    items.add(new SummaryItem(getString(R.string.total_stock_cost),
                            allCostValue));
                }
            }
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
                items.add(new SummaryItem(getString(R.string.aux_stock),
                        NumberFormatUtils.formatNumber(Double.valueOf(totalAuxStock), screenHeight)));
            }
        }
        // Called even when the version checks add only the record row, so the header always
        // matches the latest totals.
        summaryView.setData(items);
    }

    /**
     * The pull-down handler calls loadMore and the pull-up handler calls refreshList; see those
     * two methods for which request and flag each one sends.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadMore(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshList(refreshLayout));
    }

    /**
     * Opens the batch-selection screen with the current request and, unless in select mode, the
     * filter entries and last category. setFilterLocked reads these same extra keys back.
     */
    private void startMultipleChoice() {
        Intent intent = new Intent(getActivity(), ProductMultipleChoiceActivity.class);
        intent.putExtra("module", moduleType);
        // The request is serialized, so the other screen gets the current filters, sort and cursor
        // as they are at launch and not a live reference.
        intent.putExtra("product_list_request",
                SerializeUtils.serialize(pageRequest));
        if (!isSelectProduct) {
            intent.putExtra("filter_entity_list",
                    SerializeUtils.serialize(binding.productListFilterView.getFilterEntityList()));
        }
        Category category = binding.productListFilterView.getLastCategory();
        if (category != null) {
            intent.putExtra("choose_category",
                    SerializeUtils.serialize(category));
        }
        startActivity(intent);
    }

    /**
     * Same launch as startMultipleChoice but opens the quote selection screen and always sends
     * from_type 5.
     */
    private void startQuoteMultipleChoice() {
        Intent intent = new Intent(getActivity(), QuoteProductMultipleChoiceActivity.class);
        intent.putExtra("module", moduleType);
        intent.putExtra("from_type", 5);
        intent.putExtra("product_list_request",
                SerializeUtils.serialize(pageRequest));
        if (!isSelectProduct) {
            intent.putExtra("filter_entity_list",
                    SerializeUtils.serialize(binding.productListFilterView.getFilterEntityList()));
        }
        Category category = binding.productListFilterView.getLastCategory();
        if (category != null) {
            intent.putExtra("choose_category",
                    SerializeUtils.serialize(category));
        }
        startActivity(intent);
    }

    /**
     * 初始化选项
     */
    private void initFilter() {
        // The filter view receives fromType, moduleType and the combo flag before the listener is
        // set. Select mode counts only when the module is not 8.
        binding.productListFilterView.setFromType(fromType);
        binding.productListFilterView.setPageType(moduleType, isSelectProduct && moduleType != 8,
                needComboFilter);
        binding.productListFilterView.setOnItemSelectListener(new ProductListFilterView.OnItemSelectListener() {
            @Override
            public void onCategorySelected(Category ctg) {
                if (filterListener != null) {
                    filterListener.onFilterTypeChanged(0);
                }
                if (ctg != null && ctg.categoryId == -4) {
                    updateRequestByCategory(null);
                    return;
                }
                updateRequestByCategory(ctg);
            }

            @Override
            public void onSortSelected(ListSelectBean selectBean) {
                if (filterListener != null) {
                    filterListener.onFilterTypeChanged(1);
                }
                selectedSortKey = selectBean;
                refreshListData(pageRequest);
                DataManager.getInstance().saveObject("local.product.sortKey",
                        selectedSortKey, false);
            }

            @Override
            public void onFilterChanged(List<FilterItem> filterItem) {
                if (filterListener != null) {
                    filterListener.onFilterTypeChanged(2);
                }
                // isAll is shared by the loop, so each case that uses it sets it back to true
                // before counting its own unselected options.
                boolean isAll = true;
                for (FilterItem item : filterItem) {
                    switch (item.getLayoutId()) {
                        case 7:
                            // Layout 7 is a min/max stock range: both bounds are cleared first,
                            // and a blank text box leaves its bound null (open).
                            pageRequest.minStock = null;
                            pageRequest.maxStock = null;
                            List<CommonSelect> selectList = (List<CommonSelect>) item.getChildren();
                            CommonSelect commonSelect = selectList.get(0);
                            if (!TextUtils.isEmpty(commonSelect.getContent1())) {
                                pageRequest.minStock = NumberParser.parseDouble(commonSelect.getContent1());
                            }
                            if (!TextUtils.isEmpty(commonSelect.getContent2())) {
                                pageRequest.maxStock = NumberParser.parseDouble(commonSelect.getContent2());
                            }
                            break;
                        case 8:
                            // Brand names selected in layout 8 replace the previous list;
                            // selecting none leaves an empty list.
                            pageRequest.productBrand.clear();
                            for (SelectableItem selectableItem : (List<SelectableItem>) item.getChildren()) {
                                if (selectableItem.getSelected()) {
                                    pageRequest.productBrand.add(selectableItem.getTitle());
                                }
                            }
                            break;
                        case 9:
                            pageRequest.productManufacturer.clear();
                            for (SelectableItem selectableItem : (List<SelectableItem>) item.getChildren()) {
                                if (selectableItem.getSelected()) {
                                    pageRequest.productManufacturer.add(selectableItem.getTitle());
                                }
                            }
                            break;
                        case 5:
                            // Layout 5 mixes two kinds of child. CommonListSelect entries add
                            // source types, and selecting type 5 also adds type 2. Any other
                            // selected child is cast to CustomerUnionCorpRes and adds its corpId.
                            pageRequest.sourceType.clear();
                            if (pageRequest.uniSourceCorpIds != null) {
                                pageRequest.uniSourceCorpIds.clear();
                            }
                            List<SelectableItem> selectItemList =
                                    (List<SelectableItem>) item.getChildren();
                            for (SelectableItem selectableItem : selectItemList) {
                                if (selectableItem.getSelected()) {
                                    if (selectableItem instanceof CommonListSelect) {
                                        CommonListSelect selectBean = (CommonListSelect) selectableItem;
                                        pageRequest.sourceType.add(selectBean.getType());
                                        if (selectBean.getType() == 5) {
                                            pageRequest.sourceType.add(2);
                                        }
                                    } else {
                                        // uniSourceCorpIds can be null in a fresh request, so it
                                        // is created when the first union corp is found.
                                        if (pageRequest.uniSourceCorpIds == null) {
                                            pageRequest.uniSourceCorpIds = new ArrayList<>();
                                        }
                                        pageRequest.uniSourceCorpIds.add(((CustomerUnionCorpRes) selectableItem).corpId);
                                    }
                                }
                            }

                            break;
                        case 34:
                            List<CommonListSelect> costStatusSelects =
                                    (List<CommonListSelect>) item.getChildren();
                            // Layout 34: one cost status is sent only when some but not all
                            // options are selected; selecting all or none leaves costStatus null.
                            pageRequest.costStatus = null;
                            isAll = true;
                            for (CommonListSelect commonListSelect : costStatusSelects) {
                                if (commonListSelect.getSelected()) {
                                    pageRequest.costStatus = commonListSelect.getType();
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.costStatus = null;
                            }
                            break;
                        case 14:
                            List<SelectableItem> filterItemSelectBeanList =
                                    (List<SelectableItem>) item.getChildren();
                            // Layout 14 maps option type 1 to bargainPrice 2 and type 2 to 1. 0
                            // means no filter, used for none selected or all selected.
                            pageRequest.bargainPrice = 0;
                            isAll = true;
                            for (SelectableItem bean : filterItemSelectBeanList) {
                                if (bean.getSelected()) {
                                    CommonListSelect listSelect = (CommonListSelect) bean;
                                    switch (listSelect.getType()) {
                                        case 1:
                                            pageRequest.bargainPrice = 2;
                                            break;
                                        case 2:
                                            pageRequest.bargainPrice = 1;
                                            break;
                                    }
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.bargainPrice = 0;
                            }
                            break;
                        case 29:
                            // Layout 29: option 2 gives semiStatus 1. Option 1 gives 3 in module
                            // 10, or in module 2 while StockManager.accessoryOrder is set;
                            // otherwise it gives 2.
                            pageRequest.semiStatus = null;
                            isAll = true;
                            List<CommonListSelect> filterItemSelectBeans =
                                    (List<CommonListSelect>) item.getChildren();
                            for (CommonListSelect bean : filterItemSelectBeans) {
                                if (bean.getSelected()) {
                                    switch (bean.getType()) {
                                        case 1:
                                            pageRequest.semiStatus = moduleType == 10 ||
                                                    (moduleType == 2 && StockManager.accessoryOrder) ?
                                                    3 : 2;
                                            break;
                                        case 2:
                                            pageRequest.semiStatus = 1;
                                            break;
                                    }
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.semiStatus = null;
                            }
                            break;
                        case 16:
                            // Layout 16 keeps the relation-type id list non-null after this, even
                            // when nothing is selected.
                            if (pageRequest.cusRelaTypeIds != null) {
                                pageRequest.cusRelaTypeIds.clear();
                            } else {
                                pageRequest.cusRelaTypeIds = new ArrayList<>();
                            }
                            List<CustomerRelaType> relaTypeList = (List<CustomerRelaType>) item.getChildren();
                            for (CustomerRelaType customerRelaType : relaTypeList) {
                                if (customerRelaType.getSelected()) {
                                    pageRequest.cusRelaTypeIds.add(customerRelaType.cusRelaTypeId);
                                }
                            }
                            break;
                        case 15:
                            // Layout 15 uses the same mapping as layout 14: type 1 gives uniSupply
                            // 2, type 2 gives 1, and all or none gives 0.
                            pageRequest.uniSupply = 0;
                            isAll = true;
                            List<CommonListSelect> commonListSelects =
                                    (List<CommonListSelect>) item.getChildren();
                            for (CommonListSelect bean : commonListSelects) {
                                if (bean.getSelected()) {
                                    switch (bean.getType()) {
                                        case 1:
                                            pageRequest.uniSupply = 2;
                                            break;
                                        case 2:
                                            pageRequest.uniSupply = 1;
                                            break;
                                    }
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.uniSupply = 0;
                            }
                            break;
                        case 2:
                            // openFlag carries two parts: 2 comes from the recommend category (see
                            // updateRequestByCategory) and 1 from this filter. The category part
                            // is kept and the filter part is rebuilt. Example: openFlag 3 becomes
                            // base 2, and selecting option 1 alone gives 3 again.
                            pageRequest.closeFlag = 0;
                            long defaultOpenFlag;
                            if (pageRequest.openFlag == 2
                                    || pageRequest.openFlag == 3) {
                                pageRequest.openFlag = 2;
                                defaultOpenFlag = 2;
                            } else {
                                pageRequest.openFlag = 0;
                                defaultOpenFlag = 0;
                            }
                            isAll = true;
                            List<CommonListSelect> openFlagList = (List<CommonListSelect>) item.getChildren();
                            for (CommonListSelect openFlagSelect : openFlagList) {
                                if (openFlagSelect.getSelected()) {
                                    switch (openFlagSelect.getType()) {
                                        // Option type 0 sets closeFlag 1 and option type 1 adds
                                        // the filter part to openFlag; if both are selected, isAll
                                        // puts both back to the base values.
                                        case 0:
                                            pageRequest.closeFlag = 1;
                                            break;
                                        case 1:
                                            pageRequest.openFlag += 1;

                                            break;
                                    }
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.closeFlag = 0;
                                pageRequest.openFlag = defaultOpenFlag;
                            }
                            break;
                        case 17:
                            // Layout 17 sends -1 when nothing is selected, otherwise the type of
                            // the last selected option.
                            pageRequest.includeCartProduct = -1;
                            List<CommonListSelect> includeCartProducts
                                    = (List<CommonListSelect>) item.getChildren();
                            for (CommonListSelect includeCartProduct : includeCartProducts) {
                                if (includeCartProduct.getSelected()) {
                                    pageRequest.includeCartProduct =
                                            includeCartProduct.getType();
                                }
                            }
                            break;
                        case 4:
                            List<CommonListSelect> batchStatusList =
                                    (List<CommonListSelect>) item.getChildren();
                            pageRequest.batchStatus = null;
                            isAll = true;
                            for (CommonListSelect commonListSelect : batchStatusList) {
                                if (commonListSelect.getSelected()) {
                                    // Layout 4: option type -11 maps to batchStatus 0 and any
                                    // other to 1, and all selected sends null.
                                    pageRequest.batchStatus = commonListSelect.getType() == -11 ? 0 : 1;
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.batchStatus = null;
                            }
                            break;
                        case 3:
                            List<CommonListSelect> syncStatusList =
                                    (List<CommonListSelect>) item.getChildren();
                            pageRequest.syncStatus = null;
                            isAll = true;
                            for (CommonListSelect commonListSelect : syncStatusList) {
                                if (commonListSelect.getSelected()) {
                                    // Layout 3: option type -9 maps to syncStatus 0 and any other
                                    // to 1, and all selected sends null.
                                    pageRequest.syncStatus = commonListSelect.getType() == -9 ? 0 : 1;
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.syncStatus = null;
                            }
                            break;
                        case 1:
                            // Layout 1 is a min/max price range and works like the stock range in
                            // layout 7.
                            pageRequest.minPrice = null;
                            pageRequest.maxPrice = null;
                            List<CommonSelect> selectList2 = (List<CommonSelect>) item.getChildren();
                            CommonSelect commonSelect2 = selectList2.get(0);
                            if (!TextUtils.isEmpty(commonSelect2.getContent1())) {
                                pageRequest.minPrice = NumberParser.parseDouble(commonSelect2.getContent1());
                            }
                            if (!TextUtils.isEmpty(commonSelect2.getContent2())) {
                                pageRequest.maxPrice = NumberParser.parseDouble(commonSelect2.getContent2());
                            }
                            break;
                        case 6:
                            // Layout 6 keeps only the first selected warehouse. Its id, or 0, is
                            // saved under "local.product.list", and prepareRequest copies it into
                            // the request.
                            selectedWarehouse = null;
                            for (SelectableItem selectItem : (List<SelectableItem>) item.getChildren()) {
                                if (selectItem.getSelected()) {
                                    selectedWarehouse = (Warehouse) selectItem;
                                    break;
                                }
                            }
                            DataManager.getInstance().saveObject("local.product" +
                                    ".list",
                                    selectedWarehouse == null ? 0 :
                                            selectedWarehouse.warehouseId, false);
                            break;
                        case 33:
                            pageRequest.setLocationIds(null);
                            List<Long> ids = new ArrayList<>();
                            // Layout 33 skips entries whose count is -1 and collects the location
                            // ids of the selected entries tagged with a StorageLocation. An empty
                            // result leaves locationIds null.
                            for (ListSelectBean bean : (List<ListSelectBean>) item.getChildren()) {
                                if (bean.getCount() != null && bean.getCount() == -1) {
                                    continue;
                                }
                                Object temp = bean.getTag();
                                if (bean.getSelected() && temp instanceof StorageLocation) {
                                    ids.add(((StorageLocation) temp).getLocationId());
                                }
                            }
                            if (!ids.isEmpty()) {
                                pageRequest.setLocationIds(ids);
                            }
                            break;
                        case 20:
                            // Layout 20 is a min/max sellable stock range; its single child is
                            // read as a CommonSelect.
                            pageRequest.minSellableStock = null;
                            pageRequest.maxSellableStock = null;
                            CommonSelect warningStock = (CommonSelect) item.getChildren().get(0);
                            if (!TextUtils.isEmpty(warningStock.getContent1())) {
                                pageRequest.minSellableStock = NumberParser.parseDouble(warningStock.getContent1());
                            }
                            if (!TextUtils.isEmpty(warningStock.getContent2())) {
                                pageRequest.maxSellableStock = NumberParser.parseDouble(warningStock.getContent2());
                            }
                            break;
                        case 30:
                            // Layout 30 maps type 1 to hasProcess true and type 2 to false, and
                            // leaves null for all or none.
                            pageRequest.hasProcess = null;
                            isAll = true;
                            for (CommonListSelect select : (List<CommonListSelect>) item.getChildren()) {
                                if (select.getSelected()) {
                                    switch (select.getType()) {
                                        case 1:
                                            pageRequest.hasProcess = true;
                                            break;
                                        case 2:
                                            pageRequest.hasProcess = false;
                                            break;
                                    }
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.hasProcess = null;
                            }
                            break;
                        case 31:
                            // Layout 31 passes option types 1 and 2 straight through as
                            // woSupplierStatus, with null for all or none.
                            pageRequest.woSupplierStatus = null;
                            isAll = true;
                            for (CommonListSelect select : (List<CommonListSelect>) item.getChildren()) {
                                if (select.getSelected()) {
                                    switch (select.getType()) {
                                        case 1:
                                            pageRequest.woSupplierStatus = 1;
                                            break;
                                        case 2:
                                            pageRequest.woSupplierStatus = 2;
                                            break;
                                    }
                                } else {
                                    isAll = false;
                                }
                            }
                            if (isAll) {
                                pageRequest.woSupplierStatus = null;
                            }
                            break;
                        case 28:
                            pageRequest.woSupplierId = null;
                            // Layout 28 takes the first selected supplier only; a selected entry
                            // without a Supplier tag leaves the id null.
                            for (ListSelectBean bean : (List<ListSelectBean>) item.getChildren()) {
                                if (bean.getSelected()) {
                                    Supplier supplier = (Supplier) bean.getTag();
                                    if (supplier != null) {
                                        pageRequest.woSupplierId = supplier.supplierId;
                                    }
                                    break;
                                }
                            }
                            break;
                        case 27:
                            // Layout 27 builds the process id list only when something is
                            // selected, so none selected sends null and not an empty list.
                            pageRequest.processIds = null;
                            for (SelectableItem selectableItem : (List<SelectableItem>) item.getChildren()) {
                                if (selectableItem.getSelected()) {
                                    ProdProcess prodProcess = (ProdProcess) selectableItem;
                                    if (pageRequest.processIds == null) {
                                        pageRequest.processIds = new ArrayList<>();
                                    }
                                    pageRequest.processIds.add(prodProcess.getProcessId());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                refreshListData(pageRequest);
            }

            @Override
            public void onPriceTypeSelected(SelectableItem priceType) {
                if (priceType == null) {
                    return;
                }
                int priceIndex =
                        priceType instanceof ProductSetting.PriceType ?
                                ((ProductSetting.PriceType) priceType).index :
                                ((CustomerTag) priceType).priceIndex;
                if (priceIndex >=
                        0) {
                    // The selected index is stored through ProductUtils rather than in the
                    // request, and the reload lets rows show the chosen price.
                    ProductUtils.setSelectedIndex(priceIndex);
                    refreshListData(pageRequest);
                }
            }

            @Override
            public void onDismiss() {
                // Rows are redrawn when the filter panel closes, without reloading any data.
                listAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The summary header starts hidden and stays so until onDataLoaded sees data. It is added to
     * the adapter only outside select mode.
     */
    private void initSummaryView() {
        summaryView = new SummaryView(requireContext());
        summaryView.setVisibility(View.GONE);
        summaryView.setActivity(requireActivity());
        // A tap on the summary asks the presenter for totals for the current request; the answer
        // arrives through updateSummaryData.
        summaryView.setOnClickListener(this::onSummaryClick);
        if (!isSelectProduct) {
            if (summaryView != null) {
                listAdapter.addHeaderView(summaryView);
            }
        }
    }

    /**
     * Gives the batch and print-label buttons the measured height of the batch bar as their
     * offset. It runs from a post so the bar has been measured first.
     */
    private void adjustBatchButtonHeight() {
        if (binding != null && binding.llMultipleChoice != null) {
            int height = binding.llMultipleChoice.getMeasuredHeight();
            binding.slBatch.setOffsetHeight(height);
            binding.slPrintLabel.setOffsetHeight(height);
        }
    }

    /**
     * Opens label printer settings only with common permission 2; otherwise it shows a toast. The
     * dialog argument is not used.
     */
    private void showLabelPrintSetting(Dialog dialog) {
        if (AuthorityUtils.hasCommonPermission(2L)) {
            startActivity(new Intent(getContext(), LabelPrintSettingActivity.class));
        } else {
            ToastUtil.showShortToastText(getString(R.string.no_print_setting_authority));
        }
    }

    private void restoreAlpha() {
        // Restore the original alpha
        updateMultipleChoiceAlpha();
        isScrolling = false;
    }

    private void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
        keyboardVisible = isPopup;
        // Reports event 18 each time the keyboard hides, except on the first callback or when auto
        // print is turned off.
        if (!isInitialKeyboard && !isPopup && autoPrintEnabled) {
            showPageStatus(18);
        }
        isInitialKeyboard = false;
    }

    /**
     * Returning false lets the RecyclerView handle the touch as usual; a drag only closes the
     * keyboard first.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && keyboardVisible) {
            TextInputHelper.hideKeyboardForActivity(getActivity());
        }
        return false;
    }

    private void addScrollListener() {
        if (binding != null) {
            // Removing before adding keeps the listener from being registered twice when this runs
            // more than once.
            binding.recyclerView.removeOnScrollListener(scrollListener);
            binding.recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Called after a scan is matched to a product. If not cancelled, it updates the sale cart
     * (module 1), the stock order (module 2) or the repair cart (module 11). Other modules do
     * nothing.
     */
    private void onBatchSelectedResult(boolean cancel, boolean isSticky,
                                       double batchCount, ProductExtend productExtend) {
        if (!cancel) {
            if (moduleType == 1) {
                presenter.updateProductWithConfirm(-1, productExtend,
                        !(batchCount != 0));
            } else if (moduleType == 2) {
                presenter.updateStockOrderProduct(-1, productExtend);
            } else if (moduleType == 11) {
                presenter.addRepairToCart(-1, productExtend);
            }
        }
    }

    /**
     * Used by the pull-down refresh. It passes true, the same flag prepareRequest uses for a fresh
     * load, to whichever request is active.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (!isCustomRequest) {
            presenter.loadPage(pageRequest, true);
        } else {
            presenter.loadFilteredProducts(customPageRequest, true);
        }
    }

    /**
     * Used by the pull-up gesture. It passes false to fetch the next page, but only while the last
     * result said there is more; otherwise it just closes the footer.
     */
    private void refreshList(RefreshLayout refreshLayout) {
        if (hasMoreData) {
            if (!isCustomRequest) {
                presenter.loadPage(pageRequest, false);
            } else {
                presenter.loadFilteredProducts(customPageRequest, false);
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onLabelPrintResult(Product product, int printQuantity, int rawMode,
                                    long warehouseId) {
        // Chooses the print path from the saved label setting type; product, quantity, mode and
        // warehouse are passed through unchanged.
        if (productConfigManager.loadLabelSettingType() == 0) {
            presenter.printLabelByCloud(rawMode, product, printQuantity, warehouseId);
        } else {
            presenter.printLabel(rawMode, product, printQuantity, warehouseId);
        }
    }

    /**
     * Opens the order-entry screen for a tapped product, chosen by moduleType. A scan host passes
     * its barcode. Module 1 also passes the request's warehouse and summed-stock warehouse ids;
     * other modules use -1 and null.
     */
    private void placeOrder(ProductExtend productExtend, int force) {
        if (productExtend == null) {
            return;
        }
        // A row already in a non-draft cart with a non-zero conflict status cannot be edited here.
        if (productExtend.saleProduct != null
                && !dataManager.getPurchaseManager().getShoppingCart().isDraft()
                && productExtend.saleProduct.conflictStatus != 0) {
            showToastRes(R.string.edit_shopping_cart_product_error1);
            return;
        }
        // In module 1, a cart marked isKpPay does not accept new products; products already in it
        // can still be opened.
        if (moduleType == 1 && productExtend.saleProduct == null
                && dataManager.getPurchaseManager().getShoppingCart().isKpPay()) {
            showToastRes(R.string.add_product_error);
            return;
        }
        if (moduleType == 2) {
            StockOrderPlacingActivity.launchStockOrderPlacing(getActivity(), productExtend, force, 0,
                    getActivity() instanceof ScanCodeProductActivity
                            ? ((ScanCodeProductActivity) getActivity()).getBarcode() : null);
        } else if (moduleType == 3) {
            TransferProductDetailActivity.start(getActivity(), productExtend,
                    getActivity() instanceof ScanCodeProductActivity
                            ? ((ScanCodeProductActivity) getActivity()).getBarcode() : null, null);
        } else if (moduleType == 7) {
            Intent intent = new Intent(getActivity(), ComboProductQtyActivity.class);
            intent.putExtra("product_id", productExtend.product.productId);
            intent.putExtra("force", force);
            if (getActivity() instanceof ScanCodeProductActivity) {
                intent.putExtra("barcode", ((ScanCodeProductActivity) getActivity()).getBarcode());
            }
            startActivity(intent);
        } else if (moduleType == 10) {
            // Module 10 goes to the auxiliary binding screen in binding mode, otherwise to
            // material order placing.
            if (isBindingAuxiliary) {
                SubAuxiliaryMaterialActivity.Companion.start(requireActivity(),
                        productExtend.product.productId, null);
            } else {
                MaterialOrderPlacingActivity.Companion.start(requireActivity(),
                        productExtend.product.productId, productExtend, null);
            }
        } else if (moduleType == 11) {
            RepairOrderPlacingActivity.Companion.start(requireActivity(),
                    productExtend.product.productId, productExtend, null);
        } else {
            FragmentActivity fragmentActivity = getActivity();
            long warehouseId = moduleType == 1 && pageRequest != null ? pageRequest.warehouseId : -1L;
            String barcode = getActivity() instanceof ScanCodeProductActivity
                    ? ((ScanCodeProductActivity) getActivity()).getBarcode() : null;
            List<Long> sumStockWarehouseIds = moduleType == 1 && pageRequest != null
                    ? pageRequest.sumStockWarehouseIds : null;
            OrderPlacingActivity.startSimple(fragmentActivity, productExtend, force, 0, warehouseId,
                    barcode, sumStockWarehouseIds);
        }
    }

    /**
     * Opens SearchActivity in batch label print mode and carries the current combo type from
     * pageRequest.
     */
    private void openPrintLabelSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("combo", pageRequest.combineType);
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.BATCH_PRINT_LABEL, 8, false);
    }

    @Override
    public void onScanResult(String content) {
        if (moduleType == 8) {
            return;
        }
        if (moduleType == 6 && getActivity() instanceof SearchActivity) {
            searchPending = true;
            ((SearchActivity) getActivity()).setSearchText(content);
        } else {
            presenter.loadProductByCode(content);
        }
    }

    /**
     * The PrintInfo is kept in LabelPrintDataCache and only its long key goes in the intent; the
     * service starts with handle_type 2.
     */
    public void startPrintService(PrintInfo printInfo) {
        Intent intent = new Intent(getActivity(), LabelPrintService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("handle_type", 2);
        bundle.putLong("print_info_key",
                LabelPrintDataCache.getInstance().savePrintInfo(printInfo));
        intent.putExtras(bundle);
        requireActivity().startService(intent);
    }

    /**
     * Shared click handler for rows and their child views, dispatched by view id. Rows with
     * sysStatus 1 or supplyStatus set ignore every click.
     */
    public void onItemChildClick(int position, View view, ProductExtend productExtend) {
        if (productExtend == null) {
            return;
        }
        Product product = productExtend.product;
        if (product.sysStatus ==
                1 || product.supplyStatus) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_multiple_choice:
                startMultipleChoice();
                break;
            case R.id.tv_same_product_order:
                // Orders the same product again as a new line. The deep copy drops the existing
                // cart link so the list row keeps its own.
                if (moduleType == 1) {
                    if (dataManager.getPurchaseManager().getShoppingCart().isKpPay()) {
                        showToastRes(R.string.add_product_error);
                        return;
                    }
                    ProductExtend productCopy =
                            SerializeUtils.deepCopy(productExtend);
                    productCopy.saleProduct = null;
                    OrderPlacingActivity.startSimple(getActivity(), productCopy, 0
                            , 1, -1L, null, null);
                } else if (moduleType == 2) {
                    ProductExtend productCopy =
                            SerializeUtils.deepCopy(productExtend);
                    productCopy.stockOrderProduct = null;
                    StockOrderPlacingActivity.launchStockOrderPlacing(getActivity(),
                            productCopy, 0, 1, null);
                }
                break;
            case R.id.tv_show_stock:
                queryStock(position, product.productId);
                break;
            case R.id.tv_wechat_share:
                Intent intent = new Intent(getActivity(), ShareProductImageActivity.class);
                intent.putExtra("product",
                        SerializeUtils.serialize(product));
                startActivity(intent);
                // Each share tap is reported with position type 1.
                reportShareClick(1);
                break;
            case R.id.tv_edit:
                AddProductActivity.launch(getActivity(), product.productId, moduleType, false);
                break;
            case R.id.tv_supplier:
                ProductSupplierActivity.start(activity, product.productId);
                break;
            case R.id.tv_label_print:
                printLabel(productExtend);
                break;
            case R.id.tv_copy:
                Intent intentCopy = new Intent(getActivity(), AddProductActivity.class);
                intentCopy.putExtra("product_id", product.productId);
                intentCopy.putExtra("module", moduleType);
                intentCopy.putExtra("add_product", true);
                startActivity(intentCopy);
                break;
            // A tap on the row body opens product detail in module 6 and the order screen in every
            // other module.
            case R.id.root:
                if (moduleType == 6) {
                    AppLog.beginFourthTimer();
                    ProductDetailActivity.launchProductDetail(getActivity(),
                            productExtend.product.productId);
                } else {
                    placeOrder(productExtend, 0);
                }
                break;
            default:
        }
    }

    /**
     * Redraws the row only if it still holds the product the stock answer was for, since the list
     * may have reloaded while the stock query was running.
     */
    public void onStockChanged(int position, long productId,
                               ProductStock productStock) {
        if (listAdapter.getItem(position).product.productId == productId) {
            listAdapter.refreshNotifyItemChanged(position);
        }
    }

    public void goBack() {

        TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
        if (!(requireActivity() instanceof SaleActivity)) {
            requireActivity().finish();
        } else {
            ((SaleActivity) requireActivity()).selectShoppingCartTab();
        }

    }

    /**
     * Writes a cart or order line back into the row at position. Module 1 always sets saleProduct;
     * other modules set the field that matches the runtime type. A null order clears every line
     * field.
     */
    public void updateItemOrder(Object order, int position, int module, boolean quickUpdate) {
        ProductExtend productExtend = productAdapter.getItem(position);
        if (productExtend == null) {
            return;
        }
        if (module == 1) {
            productExtend.saleProduct = (SaleOrderData) order;
        } else {
            if (order instanceof StockOrderProduct) {
                productExtend.stockOrderProduct = (StockOrderProduct) order;
            } else if (order instanceof TransferOrderProduct) {
                productExtend.transferOrderProductEntity = (TransferOrderProduct) order;
            } else if (order instanceof AuxiliaryMaterialOrderProduct) {
                productExtend.accessoryProduct = (AuxiliaryMaterialOrderProduct) order;
            } else if (order instanceof RepairProduct) {
                productExtend.repairProduct = (RepairProduct) order;
            }
        }
        if (order == null) {
            productExtend.saleProduct = null;
            productExtend.stockOrderProduct = null;
            productExtend.transferOrderProductEntity = null;
            productExtend.accessoryProduct = null;
            productExtend.repairProduct = null;
        }
        // With the add-quantity view, a non-null order uses a "payload" partial refresh, and a
        // quickUpdate makes no refresh at all. Every other case redraws the whole row.
        if (order != null && showAddQtyView) {
            if (!quickUpdate) {
                productAdapter.refreshNotifyItemChanged(position, "payload");
            }
        } else {
            productAdapter.refreshNotifyItemChanged(position);
        }
    }

    public void showErrorDialog(String message) {
        // The keyboard is hidden even when message is null; the dialog itself appears only for a
        // non-null message.
        hideKeyboard();
        if (message != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message)
                    .setButtonText(getString(R.string.sure)).build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_batch:
                startMultipleChoice();
                break;
            case R.id.bt_batch_quote:
                startQuoteMultipleChoice();
                break;
            case R.id.print_label://跳转到打印条码 搜索界面
                openPrintLabelSearch();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (repeatDraftCoordinator != null) {
            repeatDraftCoordinator.dismissDialog();
            repeatDraftCoordinator = null;
        }
        if (binding != null) {
            binding.productListFilterView.onDetach();
        }
        handler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupKeyboardListener() {
        if (binding != null) {
            ((BaseActivity) getActivity()).getImmersionBar()
                    .keyboardEnable(true)
                    .setOnKeyboardListener(this::onKeyboardChanged).init();
            binding.recyclerView.setOnTouchListener(this::onRecyclerTouch);
        } else {
            needKeyboardListener = true;
        }
    }

    /**
     * Passes the search text to whichever adapter is active for highlighting, then reloads through
     * the normal path, or through the custom path when combination is true.
     */
    public void setSearchRequest(ProductPageRequest request, boolean combination) {
        String text = request.searchText;
        if (productAdapter != null) {
            productAdapter.setSearchText(text);
        } else {
            if (listAdapter != null) {
                if (listAdapter instanceof ProductListAdapter) {
                    ((ProductListAdapter) listAdapter).setSearchText(text);
                } else if (listAdapter instanceof MultiSelectNewAdapter) {
                    ((MultiSelectNewAdapter) listAdapter).setSearchText(text);
                } else if (listAdapter instanceof SubAuxiliaryMaterialProductListAdapter) {
                    ((SubAuxiliaryMaterialProductListAdapter) listAdapter).setSearchText(text);
                }
            }
        }
        if (!combination) {
            refreshListData(request);
        } else {
            loadCustomProducts(request);
        }
    }

    /**
     * Swaps the list adapter. With isAddHeader, the summary header moves from the old adapter to
     * the new one. The row click listener is set only when the adapter has no child click listener
     * of its own.
     */
    public void setAdapter(BaseQuickAdapter<ProductExtend, ?> adapter,
                           boolean isAddHeader) {
        if (isAddHeader) {
            if (listAdapter != null) {
                listAdapter.removeAllHeaderView();
            }
        }
        listAdapter = adapter;
        if (isAddHeader) {
            if (summaryView != null) {
                adapter.addHeaderView(summaryView);
            }
        }
        if (listAdapter.getOnItemChildClickListener() == null) {
            listAdapter.setOnItemClickListener(itemClickListener);
        }
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Takes one page from the presenter: it updates paging flags and the empty view, may jump to
     * product creation for an unmatched scan, shows the rows and moves the time cursor.
     */
    public void onDataLoaded(List<ProductExtend> data, boolean hasMore,
                             double totalStock, boolean onLaunch) {
        hasMoreData = hasMore;
        listTotalAmount = totalStock;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        finishLoading();
        // A null list counts as having data; only an empty list shows the empty view and hides the
        // summary.
        boolean hasData = (data == null || !data.isEmpty());
        binding.llEmpty.setVisibility(hasData ? View.GONE : View.VISIBLE);
        summaryView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (onLaunch) {
            summaryView.resetStatistics();
        }
        // After a scan in search, no results plus a non-blank search text and product permission 1
        // opens product creation with the code and closes this screen, without showing the empty
        // result.
        if (searchPending && !hasData &&
                !TextUtils.isEmpty(pageRequest.searchText)) {
            Activity activity = getActivity();
            if (AuthorityUtils.hasProductPermission(1L)
                    && activity != null) {
                AddProductActivity.start(activity, -1, pageRequest.searchText, true, false, moduleType);
                SystemUtils.vibrateShort(activity);
                activity.finish();
                return;
            }
        }
        searchPending = false;
        AppLog.endThirdTimer();
        listAdapter.setNewData(data);
        if (filterListener != null) {
            filterListener.onSelectionChanged();
        }
        if (multipleChoiceEnabled) {
            // While batch mode is on and the device feature flag is off, the fade listener is
            // removed and added back 2 s later, so layout movement from new data does not fade the
            // bar.
            if (!DeviceUtils.FeatureFlags.isEnabled()) {
                binding.recyclerView.removeOnScrollListener(scrollListener);
                binding.recyclerView.postDelayed(() -> addScrollListener(), 2000);
            }
        }
        // Keyset paging for time sorts. nextTime takes the last row's time, and listDbExcludeIds
        // collects the ids of the trailing rows that share that time, so the next page can skip
        // rows with an equal timestamp. Example: times [9, 7, 5, 5, 5] give nextTime 5 and exclude
        // the ids at indexes 4, 3 and 2; index 1 (time 7) stops the walk. Any other sort key
        // clears both cursor fields.
        if (pageRequest.sortKey.equals("createTime") || pageRequest.sortKey.equals("modifyTime")) {
            // The time cursor moves only on a non-empty page; an empty page keeps the previous
            // cursor values.
            if (data != null && !data.isEmpty()) {
                Product product = data.get(data.size() - 1).product;
                boolean createTimeSort = pageRequest.sortKey.equals("createTime");
                pageRequest.nextTime = createTimeSort ? product.createTime : product.modifyTime;
                pageRequest.listDbExcludeIds = new ArrayList<>();
                pageRequest.listDbExcludeIds.add(data.get(data.size() - 1).product.productId + "");
                if (data.size() > 1) {
                    for (int i = data.size() - 2; i >= 0; i--) {
                        Product _product = data.get(i).product;
                        if (pageRequest.nextTime != (createTimeSort ?
                                _product.createTime : _product.modifyTime)) {
                            break;
                        }
                        pageRequest.listDbExcludeIds.add(_product.productId + "");
                    }
                }
            }
        } else {
            pageRequest.nextTime = null;
            pageRequest.listDbExcludeIds = null;
        }
    }

    /**
     * Locking hides the batch bar and rebuilds the filter view from the "choose_category" and
     * "filter_entity_list" extras, the keys startMultipleChoice writes. Nothing changes when the
     * binding is null.
     */
    public void setFilterLocked(boolean isFilterLocked) {
        this.isFilterLocked = isFilterLocked;
        if (isFilterLocked && binding != null &&
                binding.llMultipleChoice != null) {
            multipleChoiceEnabled = false;
            binding.llMultipleChoice.setVisibility(View.GONE);
        }
        if (isFilterLocked && binding != null &&
                binding.productListFilterView != null) {
            Category category =
                    (Category) SerializeUtils.deserialize(getActivity().getIntent().getByteArrayExtra("choose_category"));
            List entities =
                    (List) SerializeUtils.deserialize(getActivity().getIntent().getByteArrayExtra("filter_entity_list"));
            binding.productListFilterView.setCategoryAndFilters(category, entities);
        }
    }

    /**
     * The value is also stored in the field, so initFilter uses it when it runs after this call.
     */
    public void setNeedComboFilter(boolean needComboFilter) {
        this.needComboFilter = needComboFilter;
        if (binding != null) {
            binding.productListFilterView.setNeedComboProductFilter(needComboFilter);
        }
    }


    public void setFilterListener(FilterChangeListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return listPresenter;
    }

    @Override
    protected FragmentProductList2Binding inflateBinding(LayoutInflater inflater,
                                                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container arguments are not used; the binding is inflated from the
        // fragment's own layout inflater without a parent.
        return FragmentProductList2Binding.inflate(getLayoutInflater());
    }


    /**
     * 打印标签
     */
    public void printLabel(ProductExtend productExtend) {
        if (productExtend == null) {
            return;
        }
        LabelPrintHelper.showUnitDialogAndPrint(requireContext(), productExtend.product,
                (product, printQuantity, rawMode, warehouseId) -> onLabelPrintResult(product,
                        printQuantity, rawMode, warehouseId));
    }

    public FragmentProductList2Binding getBinding() {
        return binding;
    }

    /**
     * 获取列表模式
     */
    public int getModule() {
        return moduleType;
    }

    @Override
    public boolean isScanEnabled() {
        // Scanning is allowed or blocked by ScanGate for this fragment.
        return ScanGate.canScan(this);
    }

    /**
     * 查询某商品的库存
     */
    public void queryStock(int position, long productId) {
        // A missing warehouse becomes 0; the answer comes back through onStockChanged with the
        // same position.
        presenter.loadProductStock(position, productId,
                selectedWarehouse == null ? 0 : selectedWarehouse.warehouseId);
    }

    public double getListTotal() {
        return listTotalAmount;
    }

    /**
     * 设置打印场景标记
     */
    public void setPrintFlag(boolean printFlag) {
        printSceneFlag = printFlag;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyListDataChanged() {
        // Fails fast with a NullPointerException if no adapter is attached.
        Objects.requireNonNull(binding.recyclerView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        return this;
    }

    public void notifyItemChanged(int index, boolean isMobileScan) {
        // Index -1 means the item was not found and is skipped. isMobileScan is not used.
        if (index != -1) {
            productAdapter.notifyItemChanged(index);
        }
    }

    /**
     * 刷新单个product的order信息
     *
     * @param order    新的order
     * @param position 商品在列表的position
     * @param module   来源模块
     */
    public void updateItemOrderState(Object order, int position, int module) {
        updateItemOrder(order, position, module, false);
    }

    /**
     * 滚动到列表最上
     */
    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    public void setRequest(ProductPageRequest request) {
        setSearchRequest(request, false);
    }

    /**
     * 设置adapter并添加统计header
     */
    public void setAdapterWithHeader(BaseQuickAdapter<ProductExtend, ?> adapter) {
        setAdapter(adapter, true);
    }

    /**
     * Stores the scale in the base-class fields used by updateSummary and passes it on to
     * productAdapter when it exists.
     */
    public void setScale(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        if (productAdapter != null) {
            productAdapter.setScale(screenWidth, screenHeight);
        }
    }

    public void notifyAdapterChanged() {
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // Only the quote button uses this fragment's onClick; batch and print label get direct
        // listeners.
        bindClickListeners(this, binding.btBatchQuote);
        binding.slPrintLabel.setOnClickListener(() -> openPrintLabelSearch());
        binding.slBatch.setOnClickListener(() -> startMultipleChoice());
    }

    public void notifyDataChanged() {
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports the page state for modules 1 and 6: 22 in select mode, otherwise 19 or 21 depending
     * on printSceneFlag.
     */
    public void applyPrintScene() {
        if (moduleType == 1 || moduleType == 6) {
            showPageStatus(isSelectProduct ? 22 : printSceneFlag ? 19 : 21);
        }
    }

    @Override
    public void initContent() {
        Intent intent = requireActivity().getIntent();
        moduleType = intent.getIntExtra("module", -1);
        fromType = intent.getIntExtra("from_type", 0);
        isSelectProduct = intent.getBooleanExtra("select_Product", false);
        isBindingAuxiliary =
                intent.getBooleanExtra("binding_auxiliary_materials",
                        false);
        // Without a module extra, the host activity decides: SaleActivity 1, WarehouseActivity 2,
        // ProductListActivity 6, WorkOrderActivity 9, MaterialRequisitionActivity 10. Any other
        // host keeps -1.
        if (moduleType == -1) {
            if (getActivity() instanceof SaleActivity) {
                moduleType = 1;
                presenter.setCreatedFirst(true);
            } else if (getActivity() instanceof WarehouseActivity) {
                moduleType = 2;
            } else if (getActivity() instanceof ProductListActivity) {
                presenter.setCreatedFirst(true);
                moduleType = 6;
            } else if (getActivity() instanceof WorkOrderActivity) {
                presenter.setCreatedFirst(true);
                moduleType = 9;
            } else if (getActivity() instanceof MaterialRequisitionActivity) {
                presenter.setCreatedFirst(true);
                moduleType = 10;
            }
        }
        if (getActivity() instanceof SearchActivity) {
            presenter.setCreatedFirst(true);
        }
        presenter.setListType(moduleType);
        // The extra sets the default. A visitor cart in module 1 without the order function turns
        // it off. If the corp is not ultimate and the cart already has an order id, the extra is
        // read again, which undoes that.
        showAddQtyView = intent.getBooleanExtra("show_add_qty_view", false);
        if (moduleType == 1 && !AuthorityUtils.isOrderFunctionReady()) {
            if (dataManager.getPurchaseManager().getShoppingCart().isVisitor()) {
                showAddQtyView = false;
            }
        }
        if (!licenseManager.getCorpRead().isUltimate()) {
            if (dataManager.getPurchaseManager().getShoppingCart().orderId != 0) {
                showAddQtyView = intent.getBooleanExtra("show_add_qty_view", false);
            }
        }
        binding.ivEmptyImage.setImageResource(R.mipmap.no_search_results);
        // Modules 6, 7 and 10 in binding mode get their own adapters. Every other case falls
        // through to BaseProductListAdapter, which is the only case where productAdapter is set.
        if (moduleType == 6) {
            ProductListAdapter adapter = new ProductListAdapter(fromType);
            adapter.setOnSlideListener(slideListener);
            setAdapter(adapter, false);
        } else if (moduleType == 7) {
            setAdapter(new ComboProductListAdapter(isSelectProduct), false);
        } else if (isBindingAuxiliary && moduleType == 10) {
            setAdapter(new SubAuxiliaryMaterialProductListAdapter(), false);
        }
        if (listAdapter == null) {
            productAdapter = new BaseProductListAdapter(presenter, showAddQtyView,
                    isSelectProduct, moduleType);
            productAdapter.setOnSlideListener(slideListener);
            productAdapter.setOnItemClickListener(itemClickListener);
            listAdapter = productAdapter;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(listAdapter);
        // Module 8 and work-order hosts get top padding instead of divider lines.
        if (moduleType == 8 ||
                getActivity() instanceof WorkOrderActivity) {
            binding.recyclerView.setPadding(0,
                    getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0);
        } else {
            binding.recyclerView.addItemDecoration(
                    new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp,
                            true));
        }
        initSummaryView();
        initRefreshLayout();
        initMultipleChoice();
        if (needKeyboardListener) {
            setupKeyboardListener();
        }
        // An "isSelected" launch hides the filter bar and batch bar and skips initFilter, so no
        // sort key or warehouse is restored.
        if (!intent.getBooleanExtra("isSelected", false)) {
            initFilter();
            // Restores the sort key and warehouse last chosen in the filter view, so the first
            // request keeps the earlier choice.
            selectedSortKey = binding.productListFilterView.getLastSelectSortKey();
            selectedWarehouse = binding.productListFilterView.getLastSelectWarehouse();
        } else {
            binding.line.setVisibility(View.GONE);
            binding.productListFilterView.setVisibility(View.GONE);
            binding.llMultipleChoice.setVisibility(View.GONE);
            multipleChoiceEnabled = false;
        }
        if (fromType == 1 || fromType == 2) {
            multipleChoiceEnabled = false;
            binding.llMultipleChoice.setVisibility(View.GONE);
        }
        if (LanguageUtils.getLanguageType() == 5) {
            binding.btBatch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        }

        // Only a visible batch bar needs the offset; the post waits until it has been measured.
        if (binding.llMultipleChoice.getVisibility() == View.VISIBLE) {
            binding.llMultipleChoice.post(this::adjustBatchButtonHeight);
        }
    }

    public void showPageStatus(int page) {
        // Event codes are forwarded to the customer manager, guarded against a missing registry or
        // manager.
        if (dataManager != null && dataManager.getCustomerManager() != null) {
            dataManager.getCustomerManager().reportEvent(page);
        }
    }

    /**
     * 上报分享点击
     */
    public void reportShareClick(int positionType) {
        AiProductReportReq.ReportItem reportItem = new AiProductReportReq.ReportItem();
        reportItem.productListShareButtonType = positionType;
        reportItem.productListShareClick = 1;
        dataManager.getCustomerManager().uploadScanReport2(reportItem);
    }

    /**
     * 初始化批量操作界面 设置显示隐藏
     */
    public void initMultipleChoice() {
        if (!isFilterLocked) {
            if (moduleType == 1 || moduleType == 6) {
                multipleChoiceEnabled = true;
                binding.llMultipleChoice.setVisibility(View.VISIBLE);
                if (AuthorityUtils.hasProductPermission(2L) ||
                        AuthorityUtils.hasProductPermission(4L)
                        || AuthorityUtils.hasProductPermission(8L)
                        || AuthorityUtils.isOrderFunctionReady()) {
                    binding.btBatch.setVisibility(View.VISIBLE);
                } else {
                    binding.btBatch.setVisibility(View.GONE);
                }
                if (moduleType == 6) {
                    binding.slPrintLabel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 重复车稿订单
     */
    @Override
    public void onItemsLoaded(List<RepeatDraftOrderResp.RepeatDraftOrder> orders) {
        if (repeatDraftCoordinator == null) {
            // The coordinator is created once and reused. Cart sync stops while the dialog is
            // shown and restarts through the presenter callbacks.
            repeatDraftCoordinator = new RepeatDraftOrderDialogCoordinator(requireContext());
        }

        repeatDraftCoordinator.show(orders, presenter::stopCartSync, presenter::startCartSync);
    }

    /**
     * 显示打印机设置提示弹窗
     */
    public void showPrinterSetupDialog(int printType) {
        ChooseDialog.builder(activity)
                .setTitle(getString(R.string.config_label_printer_first))
                .setCancelText(getString(R.string.dialog_cancel))
                .setConfirmText(getString(R.string.goto_setting))
                .setOnConfirmListener(dialog -> showLabelPrintSetting(dialog))
                .setCancelable(false)
                .show();
    }

    public void finishLoading() {
        // Closes both the load-more footer and the pull-down header, whichever is active.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Rebuilds the category part of the request. Id above 100 is a real category. Id -1 is sent as
     * the category value. Other ids (or parent 2) choose special lists: 2 adds the recommend flag
     * and 64 sets combineType 2.
     */
    private void updateRequestByCategory(Category category) {
        //查询条件全部重置
        pageRequest.category = 0;
        pageRequest.stockStatus = 0;
        pageRequest.categoryIds.clear();
        pageRequest.recommendType = null;
        // Keeps only the filter part (1) of openFlag. Example: 3 becomes 1, then a recommend
        // category adds 2 to give 3 again.
        if (pageRequest.openFlag == 1 || pageRequest.openFlag == 3) {
            pageRequest.openFlag = 1;
        } else {
            pageRequest.openFlag = 0;
        }
        if (needComboFilter) {
            // With the combo filter on, modules 1 and 6 reset to combineType 0 and every other
            // module to 1 before the category is applied.
            pageRequest.combineType = moduleType == 1 || moduleType == 6 ? 0 : 1;
        }

        if (category != null) {
            if (category.categoryId > 100) {
                pageRequest.category = 1;
                pageRequest.categoryIds.add(category.categoryId);
            } else if (category.categoryId != -1) {
                int id = (int) category.categoryId;
                if (category.parentId == 2) {
                    id = 2;
                }
                switch (id) {
                    case 2:
                        pageRequest.openFlag += 2;
                        // Sub-entries of the recommend group send their own id as recommendType,
                        // unless the name matches the recommend product label.
                        if (category.parentId == 2
                                && !category.categoryName.equals(getString(R.string.recommend_product))) {
                            pageRequest.recommendType = (int) category.categoryId;
                        }
                        break;
                    case 64:
                        pageRequest.combineType = 2;
                        break;
                }
            } else {
                pageRequest.category = category.categoryId;
            }
        }
        refreshListData(pageRequest);
        // A null category (including the -4 case) reloads without reporting a page state.
        if (category != null) {
            applyPrintScene();
        }
    }

    /**
     * Sets the bar's alpha back to its resting value: 0.8 on Lollipop and later, otherwise 1. It
     * does nothing when batch mode is off.
     */
    private void updateMultipleChoiceAlpha() {
        if (binding != null) {
            if (multipleChoiceEnabled) {
                float alpha = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alpha = 0.8f;
                }
                multipleChoiceAlpha = alpha;
                binding.llMultipleChoice.setAlpha(alpha);
            }
        }
    }

    private void onSummaryClick(View view) {
        presenter.loadProductSummary(pageRequest, moduleType);
    }

    /**
     * 刷新列表统计数据
     */
    public void updateSummaryData(ProductSum productSum) {
        // A null total leaves the header as it is.
        if (productSum != null) {
            updateSummary(productSum.totalCount, productSum.totalStock,
                    productSum.totalPrice, productSum.totalCost, productSum.totalAuxiliaryStock);
        }
    }

    /**
     * 请求货品列表
     */
    public void refreshListData(ProductPageRequest request) {
        // Every filter, sort and category change reloads through this with a fresh first page.
        prepareRequest(request, true);
    }

    /**
     * 显示保存成功
     */
    public void showSaveSuccess() {
        showToastRes(R.string.save_succeed);
    }

    public void setAutoPrintEnabled(boolean autoPrint) {
        autoPrintEnabled = autoPrint;
    }

    public interface FilterChangeListener {
        void onFilterTypeChanged(int type);

        void onSelectionChanged();
    }

    /**
     * Makes request the shared pageRequest and writes in the sort, warehouse and module settings.
     * With isRefresh it also starts a first-page load. Paging then uses this request rather than a
     * custom one.
     */
    public void prepareRequest(ProductPageRequest request, boolean isRefresh) {
        isCustomRequest = false;
        pageRequest = request;
        pageRequest.statisticsData = showAddQtyView;
        // Modules 2, 3, 4, 5 and 7 always ask for combineType 1, overriding any category choice.
        if (moduleType == 7 ||
                moduleType == 2 || moduleType == 3 ||
                moduleType == 5 || moduleType == 4) {
            pageRequest.combineType = 1;
        }
        if (moduleType == 7) {
            pageRequest.batchStatus = 0;
            pageRequest.auxiliaryUnit = 1;
            pageRequest.unionMall = 1;
        }
        if (selectedSortKey != null) {
            //排序的参数 根据字段 升序asc 降序desc
            pageRequest.sortKey = selectedSortKey.getSubtitle();

            // Sort direction 1 gives DESC; 0 or any other value gives ASC. With no saved sort key,
            // the default is createTime descending.
            if (selectedSortKey.getSortDirection() != 0) {
                if (selectedSortKey.getSortDirection() != 1) {
                    pageRequest.sortDirection = "ASC";
                } else {
                    pageRequest.sortDirection = "DESC";
                }
            } else {
                pageRequest.sortDirection = "ASC";
            }
        } else {
            pageRequest.sortKey = "createTime";
            pageRequest.sortDirection = "DESC";
        }
        // Writing 0 when no warehouse is chosen also clears a warehouse left in a request passed
        // in from elsewhere.
        pageRequest.warehouseId = selectedWarehouse != null ?
                selectedWarehouse.warehouseId : 0;
        if (isRefresh) {
            presenter.loadPage(pageRequest, true);
        }
    }

    /**
     * Handles a code lookup result. In binding mode, match 0 shows a toast, 1 opens binding for
     * the single product, and any other status opens the scan list for the code; both openings
     * close this screen. Otherwise ProductUtils handles the match and reports back through
     * onBatchSelectedResult.
     */
    public void onScanResultWithExtend(ProductExtend extend, String searchText) {
        if (isBindingAuxiliary) {
            if (extend.matchStatus == 0) {
                showToastRes(R.string.no_about_product);
                return;
            } else if (extend.matchStatus == 1) {
                SubAuxiliaryMaterialActivity.Companion.start(activity, extend.product.productId, searchText);
                requireActivity().finish();
            } else {
                SystemUtils.vibrateShort(requireActivity());
                Intent intent = new Intent(requireActivity(), ScanCodeProductActivity.class);
                intent.putExtra("barcode", searchText);
                intent.putExtra("module", 10);
                intent.putExtra("binding_auxiliary_materials", true);
                startActivity(intent);
                requireActivity().finish();
            }
            return;
        }
        ProductUtils.handleProductMatch(getActivity(), extend, searchText, moduleType,
                (isCancel, isPrintLabel, quantity, pe) -> onBatchSelectedResult(isCancel, isPrintLabel, quantity, pe));
    }

    /**
     * 删除当前列表中的商品
     */
    @SuppressLint("NotifyDataSetChanged")
    public void removeProductById(long productId) {
        // Removes only the first row with the id from whichever adapter is active, then redraws
        // the whole list.
        BaseQuickAdapter adapter = productAdapter != null ?
                productAdapter : listAdapter;
        for (Iterator<ProductExtend> iterator = adapter.getData().iterator(); iterator.hasNext(); ) {
            ProductExtend item = iterator.next();
            if (item.product.productId == productId) {
                iterator.remove();
                break; // 删除后立即退出循环
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 按指定条件加载商品列表
     */
    public void loadCustomProducts(ProductPageRequest request) {
        // Switches paging to customPageRequest until the next prepareRequest, so load more keeps
        // the custom conditions.
        isCustomRequest = true;
        customPageRequest = request;
        presenter.loadFilteredProducts(customPageRequest, true);
    }

    /**
     * Hides the batch bar while a row's swipe menu is open and shows it again when the menu
     * closes, but only in batch mode.
     */
    SwipeMenuLayout.OnSlideListener slideListener = new SwipeMenuLayout.OnSlideListener() {
        @Override
        public void close() {
            if (binding != null && binding.llMultipleChoice != null) {
                if (multipleChoiceEnabled) {
                    binding.llMultipleChoice.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void open() {
            if (binding != null && binding.llMultipleChoice != null) {
                if (multipleChoiceEnabled) {
                    binding.llMultipleChoice.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Reads the row from listAdapter and sends it through the shared child-click handler, which
     * uses the clicked view's id.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener =
            new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ProductExtend productExtend = (ProductExtend) listAdapter.getItem(position);
                    onItemChildClick(position, view, productExtend);
                }
            };
}
