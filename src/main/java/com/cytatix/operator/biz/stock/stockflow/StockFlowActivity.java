/*
 * Shows a paged list of stock movement records for one product's SKUs, grouped under sticky date
 * headers, with a summary line of stock totals. initData reads units, specs and the sub-unit name
 * from the launching intent and builds the warehouse list. initViews sets up the list and checks
 * permissions, then loadSkuModels fetches the SKUs, creates the shared pageRequest and starts the
 * first load through loadFlows. The date, warehouse and filter handlers each change that one
 * pageRequest and reload. pageRequest exists only after loadSkuModels succeeds, and every handler
 * that reads it depends on that.
 */
package com.cytatix.operator.biz.stock.stockflow;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.materialRequisition.order.detail.MaterialOrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.databinding.ActivityStockFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import sticky.StickyDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Holds the screen state shared by the loaders, filters and callbacks; pageRequest and stockFlows
 * are the two objects most of the methods read or mutate.
 */
public class StockFlowActivity extends InjectableBindingActivity<ActivityStockFlowBinding> {

    /**
     * Supplies the warehouse list, and the product setting flag that gates the extra type filter
     * option and its summary line.
     */
    @Inject
    CorporationManager warehouseManager;

    private List<DateRangeItem> dateRanges;
    private List<Warehouse> warehouses;
    private List<FilterItem> filterGroups;
    /**
     * Read from the intent in initData, then replaced by the loadSkuModels result; used for the
     * remaining-stock total, per-flow spec elements and spec filtering.
     */
    private List<ProductSkuModel> skuModels = null;
    private StockFlowAdapter adapter;
    /**
     * The one list instance handed to the adapter and the sticky header provider; loads clear and
     * refill it in place, so both keep seeing current rows.
     */
    private List<StockFlow> stockFlows;

    /**
     * Copied from each successful response and checked by onRefresh before it asks for another
     * page.
     */
    private boolean hasMore = true;
    private PageLoader<StockFlow> stockFlowLoader;
    /**
     * Handle returned when the callback is registered with the loader; onReleaseResources passes
     * it back to unregister.
     */
    private ViewOption<StockFlow> lastResponse;
    /**
     * Single mutable request built in loadSkuModels; the filter, date and warehouse handlers
     * change its fields before each reload.
     */
    private StockFlowPageRequest pageRequest;
    private List<Spec> specs;
    private String subUnitName = "";
    private List<Product.Unit> units;

    private DateRangePicker datePicker;
    private FilterRightDialog filterDialog;
    private SelectListPopup<Warehouse> warehousePopup;
    /**
     * Keyed by warehouseId and filled only with non-zero ids; buildSummary uses it to decide which
     * stock rows count when all warehouses are selected.
     */
    private final HashMap<Long, Warehouse> warehouseMap = new HashMap<>();

    // 是否显示成本，默认显示
    private boolean showCost = true;

    /**
     * Units and specs travel as serialized byte arrays; initData reads them back under the same
     * extra keys.
     */
    public static Intent newIntent(Context context, List<Product.Unit> units, List<Spec> specs, String subUnitName) {
        Intent intent = new Intent(context, StockFlowActivity.class);
        intent.putExtra("product_unit_list", SerializeUtils.serialize(units));
        intent.putExtra("spec_detail_list", SerializeUtils.serialize(specs));
        intent.putExtra("product_sub_unit_name", subUnitName);
        return intent;
    }

    @Override
    protected ActivityStockFlowBinding createBinding() {
        return ActivityStockFlowBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the right-hand filter groups, each tagged with a layout id: 10 for flow type, 11 to
     * 13 for spec columns and 23 for customer. onFilterConfirmed, onCustomerSelected and
     * showFilterDialog find groups by these ids, so the ids must stay in step with them.
     */
    private void buildFilterGroups() {
        filterGroups = new ArrayList<>();

        // type
        List<ListSelectBean> beans = new ArrayList<>();
        // The preselected first entry carries a null value, so confirming it sets flowType to null
        // and no type filter is sent.
        beans.add(new ListSelectBean(getString(R.string.all), true, null));
        beans.add(new ListSelectBean(getString(R.string.out_stock), false, 2));
        beans.add(new ListSelectBean(getString(R.string.in_stock), false, 1));
        beans.add(new ListSelectBean(getString(R.string.allot), false, 9));
        beans.add(new ListSelectBean(getString(R.string.stock_count), false, 8));
        beans.add(new ListSelectBean(getString(R.string.modify_stock), false, 3));
        // This option is added only when this product setting bit is set; buildSummary checks the
        // same bit before showing the matching total, so both checks should change together.
        if ((warehouseManager.getProductSettingRead().getProductFlag() & 0x1000L) != 0L) {
            beans.add(new ListSelectBean(getString(R.string.combine_change), false, 7));
        }

        FilterItem item = FilterItem.FilterItemBuilder.create(10)
                .title(getString(R.string.type))
                .selectedIndex(0)
                .visible(false)
                .expanded(false)
                .children(beans)
                .build();
        filterGroups.add(item);

        // elements
        for (int i = 0; i < specs.size(); i++) {
            // The spec index picks the id: index 0 gets 11, index 1 gets 12, and every later index
            // gets 13. For example, three specs yield 11, 12 and 13.
            item = FilterItem.FilterItemBuilder.create(i == 0 ? 11 : i == 1 ? 12 : 13)
                    .title(specs.get(i).specName)
                    .expanded(true)
                    .children(specs.get(i).specElements)
                    .build();
            filterGroups.add(item);
        }

        // customer
        if (AuthorityUtils.canViewStockFlowCustomer()) {
            beans = new ArrayList<>();
            // Placeholder entry with value -1 that opens the customer picker; showFilterDialog
            // keeps only entries with this value when no customer filter is applied.
            beans.add(new ListSelectBean(getString(R.string.select_customer), false, -1));
            item = FilterItem.FilterItemBuilder.create(23)
                    .title(getString(R.string.customer))
                    .children(beans)
                    .payload(this::openCustomerList)
                    .build();
            filterGroups.add(item);
        }
    }

    /**
     * Entries with id 0 are left out, so the map holds only concrete warehouse ids.
     */
    private void cacheWarehouse(Warehouse warehouse) {
        if (warehouse.warehouseId != 0) {
            warehouseMap.put(warehouse.warehouseId, warehouse);
        }
    }

    /**
     * Flips the cost flag, swaps the eye icon and rebinds every row, because any visible row may
     * show cost.
     */
    private void toggleCostVisibility(View view) {
        showCost = !showCost;
        binding.ivEye.setImageResource(showCost ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        adapter.setShowCost(showCost);
        adapter.notifyDataSetChanged();
    }

    /**
     * Load-more listener: when the last response said there are no more pages, it only ends the
     * load-more animation so the footer does not keep spinning.
     */
    private void onRefresh(RefreshLayout layout) {
        if (hasMore) {
            loadFlows(false, pageRequest);
        } else {
            layout.finishLoadMore();
        }
    }

    /**
     * Only a result of RESULT_OK with no data intent makes this screen also finish with RESULT_OK;
     * OK with data, or any other code, leaves it open.
     */
    private void handleOrderResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && intent == null) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    /**
     * Only flows with alias type 1, 2, 4 or 5 navigate. The leading four digits of the order id's
     * decimal string pick the detail screen, and an id matching no prefix does nothing. For
     * example, an orderId whose string starts with "1043" opens OrderDetailActivity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StockFlow flow = stockFlows.get(position);
        if (flow.flowAliasType == 1 || flow.flowAliasType == 2 || flow.flowAliasType == 4 || flow.flowAliasType == 5) {
            String orderIdStr = String.valueOf(flow.orderId);
            if (orderIdStr.startsWith("1043")) {
                Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                intent.putExtra("order_id", flow.orderId);
                // This extra is added only when the user lacks sale permission.
                if (!AuthorityUtils.canSale()) {
                    intent.putExtra("from_type", 62);
                }
                // Launched for a result, unlike the other branches, so handleOrderResult can close
                // this screen afterwards.
                ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::handleOrderResult);
            } else if (orderIdStr.startsWith("1064")) {
                Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
                intent.putExtra("from_type", 41);
                intent.putExtra("order_id", flow.orderId);
                startActivity(intent);
            } else if (orderIdStr.startsWith("1075")) {
                Intent intent = new Intent(hostActivity, DeliveryOrderDetailActivity.class);
                intent.putExtra("order_id", flow.orderId);
                intent.putExtra("from_type", 70);
                startActivity(intent);
            } else if (orderIdStr.startsWith("1081")) {
                TransferOrderDetailActivity.start(hostActivity, flow.orderId, true);
            } else if (orderIdStr.startsWith("1283")) {
                StockOrderWarehousingActivity.start(hostActivity, flow.orderId);
            } else if (orderIdStr.startsWith("5002")) {
                WorkOrderDetailActivity.Companion.start(hostActivity, flow.orderId);
            } else if (orderIdStr.startsWith("1481")) {
                MaterialOrderDetailActivity.Launcher.start(hostActivity, flow.orderId);
            }
        }
    }

    /**
     * Toggles the per-row flag stored on the StockFlow model itself, then rebinds the list so the
     * row shows or hides its warehouse details.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_warehouse_info) {
            stockFlows.get(position).showWarehouseInfo = !stockFlows.get(position).showWarehouseInfo;
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the picked customer into the customer group's first entry. With only the placeholder
     * present a new entry is inserted ahead of it; otherwise entry 0 is reused. For example, the
     * first pick turns [placeholder] into [customer, placeholder], and a second pick overwrites
     * index 0. The customer is stored as the tag, where onFilterConfirmed reads customerId.
     */
    private void onCustomerSelected(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && intent != null && filterDialog != null) {
            Customer.CustomerInfo customer = (Customer.CustomerInfo) SerializeUtils.deserialize(intent.getByteArrayExtra("customer"));
            if (customer != null) {
                for (FilterItem item : filterDialog.getItems()) {
                    if (item.getLayoutId() == 23) {
                        List<ListSelectBean> beans = (List<ListSelectBean>) item.getChildren();
                        ListSelectBean bean;
                        if (beans.size() > 1) {
                            bean = beans.get(0);
                        } else {
                            bean = new ListSelectBean();
                            beans.add(0, bean);
                        }
                        bean.setSelected(true);
                        bean.setTag(customer);
                        bean.setTitle(customer.customerName);
                        filterDialog.refresh();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wires the click and load-more listeners; the adapter used here is the one initViews creates.
     */
    @Override
    protected void afterInit() {
        super.afterInit();
        binding.rlFilterDate.setOnClickListener(this::onDateFilterClick);
        binding.rlFilterWarehouse.setOnClickListener(this::onWarehouseFilterClick);
        binding.rlFilterType.setOnClickListener(this::onTypeFilterClick);
        binding.ivHint.setOnClickListener(this::onHintClick);
        binding.ivEye.setOnClickListener(this::toggleCostVisibility);
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initViews() {
        // Bound to the stockFlows list that initData creates, so rows appear as that list is
        // refilled.
        adapter = new StockFlowAdapter(R.layout.adapter_stock_flow, stockFlows);
        // Groups rows by dateStr, so consecutive rows with the same date string share one sticky
        // header.
        StickyDataProvider provider = new StickyDataProvider() {
            @Override
            public String getGroupName(int position) {
                return stockFlows.get(position).dateStr;
            }

            @Override
            public View getGroupView(int position) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_of_stock_flow_header, binding.rvStockFlow, false);
                textView.setText(stockFlows.get(position).dateStr);
                textView.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_f5f5f5));
                return textView;
            }
        };

        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.create(provider)
                .setHeaderHeight(getResources().getDimensionPixelSize(R.dimen.dp_34))
                .build();

        binding.rvStockFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStockFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvStockFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvStockFlow.addItemDecoration(decoration);
        binding.rvStockFlow.setAdapter(adapter);

        // The warehouse filter is hidden unless branches are enabled, and pageRequest.warehouseId
        // then stays at its initial 0.
        if (!DIProvider.getShopManager().getSaleManager().isBranchEnabled()) {
            binding.rlFilterWarehouse.setVisibility(View.GONE);
        }

        // 无此权限时提示并关闭页面
        if (!AuthorityUtils.hasProductPermission(262144L)) {
            showToastRes(R.string.authority_error);
            finish();
            return;
        }

        // 成本价显示权限
        boolean canViewCostPrice = AuthorityUtils.hasProductPermission(32L);
        binding.ivEye.setVisibility(canViewCostPrice ? View.VISIBLE : View.GONE);
        binding.ivEye.setImageResource(showCost ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        adapter.setShowCost(showCost);

        // Starts the load chain: SKUs first, then the first page of flows.
        loadSkuModels();
    }

    /**
     * Reads the intent extras and prepares the date and warehouse options. With no warehouses at
     * all the screen finishes early.
     */
    @Override
    protected void initData() {
        stockFlows = new ArrayList<>();
        units = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        skuModels = (List<ProductSkuModel>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_sku_model_list"));
        specs = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        subUnitName = getIntent().getStringExtra("product_sub_unit_name");

        dateRanges = defaultDateRanges();
        warehouses = CorporationManager.addAllWarehouseOption(warehouseManager.getWarehouses(true));
        if (warehouses.isEmpty()) {
            finish();
            return;
        }
        // Marks the first warehouse as selected so the popup opens with it highlighted.
        warehouses.get(0).selected = true;
        warehouses.forEach(this::cacheWarehouse);
    }

    /**
     * Unregisters the list callback from the loader; lastResponse stays null when loadFlows never
     * ran, and then nothing is removed.
     */
    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (lastResponse != null) {
            stockFlowLoader.delViewOption(lastResponse);
        }
    }

    /**
     * Remaining stock is summed locally from skuModels, while the other totals come from the
     * response's extend values. Each section appears only when no type is filtered or the filter
     * equals its code, and the parts are joined with a full-width semicolon.
     */
    private void buildSummary(ViewOption<StockFlow> response, Integer filterFlowType) {
        List<String> strings = new ArrayList<>();

        double totalStock = 0, totalAuxiliaryStock = 0;
        for (ProductSkuModel model : skuModels) {
            for (ProductSkuModel.Stocks stocks : model.stocks) {
                // Stock rows with warehouse id 0 are skipped, so they never add to any total.
                if (stocks.warehouseId == 0) {
                    continue;
                }
                // && binds tighter than ||. With warehouseId 0, rows from any cached warehouse
                // count; otherwise only rows with the same id count. For example, stocks of 10 in
                // warehouse 5 and 4 in warehouse 7 give 10 when warehouse 5 is chosen, and 14
                // under 0 when both are cached.
                boolean select = pageRequest.warehouseId == 0 && warehouseMap.get(stocks.warehouseId) != null
                        || stocks.warehouseId == pageRequest.warehouseId;
                if (select) {
                    totalStock = DoubleUtil.add2(totalStock, stocks.stock);
                    totalAuxiliaryStock = DoubleUtil.add2(totalAuxiliaryStock, stocks.auxiliaryStock);
                }
            }
        }

        // Without a sub-unit name only the main quantity is shown; with one, the auxiliary amount
        // follows in parentheses, suffixed with that name. The sections below follow the same
        // pattern.
        if (TextUtils.isEmpty(subUnitName)) {
            strings.add(getString(R.string.residual_inventory) + ProductUtils.formatQuantityWithUnits(totalStock, units, getScreenHeight()));
        } else {
            strings.add(getString(R.string.residual_inventory) + ProductUtils.formatQuantityWithUnits(totalStock, units, getScreenHeight()) + "(" + NumberFormatUtils.formatNumber(totalAuxiliaryStock, getScreenHeight()) + subUnitName + ")");
        }

        // Both lines in this section are shown when no type filter is set or when the filter is 1.
        if (filterFlowType == null || filterFlowType == 1) {
            double totalStockIn = response.getExtendDouble("totalStockIn");
            double totalStockInAuxiliary = response.getExtendDouble("totalStockInAuxiliary");
            double totalReturnSaleOut = response.getExtendDouble("totalReturnSaleOut");
            double totalReturnSaleOutAuxiliary = response.getExtendDouble("totalReturnSaleOutAuxiliary");

            if (TextUtils.isEmpty(subUnitName)) {
                strings.add(getString(R.string.in_stock) + ProductUtils.formatQuantityWithUnits(totalStockIn, units, getScreenHeight()));
                strings.add(getString(R.string.sell_return) + ProductUtils.formatQuantityWithUnits(totalReturnSaleOut, units, getScreenHeight()));
            } else {
                strings.add(getString(R.string.in_stock) + ProductUtils.formatQuantityWithUnits(totalStockIn, units, getScreenHeight()) + "(" + NumberFormatUtils.formatNumber(totalStockInAuxiliary, getScreenHeight()) + subUnitName + ")");
                strings.add(getString(R.string.sell_return) + ProductUtils.formatQuantityWithUnits(totalReturnSaleOut, units, getScreenHeight()) + "(" + NumberFormatUtils.formatNumber(totalReturnSaleOutAuxiliary, getScreenHeight()) + subUnitName + ")");
            }
        }

        if (filterFlowType == null || filterFlowType == 2) {
            double totalSaleOut = response.getExtendDouble("totalSaleOut");
            double totalSaleOutAuxiliary = response.getExtendDouble("totalSaleOutAuxiliary");
            double totalReturnStockIn = response.getExtendDouble("totalReturnStockIn");
            double totalReturnStockInAuxiliary = response.getExtendDouble("totalReturnStockInAuxiliary");

            if (TextUtils.isEmpty(subUnitName)) {
                strings.add(getString(R.string.out_stock) + ProductUtils.formatQuantityWithUnits(totalSaleOut, units, getScreenHeight()));
                strings.add(getString(R.string.stock_return) + ProductUtils.formatQuantityWithUnits(totalReturnStockIn, units, getScreenHeight()));
            } else {
                strings.add(getString(R.string.out_stock) + ProductUtils.formatQuantityWithUnits(totalSaleOut, units, getScreenHeight()) + "(" + NumberFormatUtils.formatNumber(totalSaleOutAuxiliary, getScreenHeight()) + subUnitName + ")");
                strings.add(getString(R.string.stock_return) + ProductUtils.formatQuantityWithUnits(totalReturnStockIn, units, getScreenHeight()) + "(" + NumberFormatUtils.formatNumber(totalReturnStockInAuxiliary, getScreenHeight()) + subUnitName + ")");
            }
        }

        if (filterFlowType == null || filterFlowType == 3) {
            double totalChangerage = response.getExtendDouble("totalChangerage");
            double auxiliaryTotalChangerage = response.getExtendDouble("auxiliaryTotalChangerage");

            if (TextUtils.isEmpty(subUnitName)) {
                strings.add(getString(R.string.modify_stock) + ProductUtils.formatQuantityWithUnits(totalChangerage, units, getScreenHeight()));
            } else {
                strings.add(getString(R.string.modify_stock) + ProductUtils.formatQuantityWithUnits(totalChangerage, units, getScreenHeight()) + "(" + NumberFormatUtils.formatNumber(auxiliaryTotalChangerage, getScreenHeight()) + subUnitName + ")");
            }
        }

        // Needs both a matching type filter and the same product flag bit that adds this option in
        // buildFilterGroups.
        if ((filterFlowType == null || filterFlowType == 7) && (warehouseManager.getProductSettingRead().getProductFlag() & 0x1000L) != 0) {
            double totalPackageStock = response.getExtendDouble("totalPackageStock");
            double auxiliaryTotalPackageStock = response.getExtendDouble("auxiliaryTotalPackageStock");

            if (TextUtils.isEmpty(subUnitName)) {
                strings.add(getString(R.string.combine_change) + ProductUtils.formatQuantityWithUnits(totalPackageStock, units, getScreenHeight()));
            } else {
                strings.add(getString(R.string.combine_change) + ProductUtils.formatQuantityWithUnits(totalPackageStock, units, getScreenHeight()) + "(" + NumberFormatUtils.formatNumber(auxiliaryTotalPackageStock, getScreenHeight()) + subUnitName + ")");
            }
        }

        binding.tvSummary.setText(TextUtils.join("；", strings));
    }

    /**
     * Type 11 is among these ranges; it is also the picker's initial selection and the rangeType
     * set in loadSkuModels, so the label and the request agree on first load.
     */
    private List<DateRangeItem> defaultDateRanges() {
        return DateRangeUtils.createRangeItems(2, 3, 5, 4, 6, 8, 9, 11, 16, 17);
    }

    /**
     * The picker is built once and reused, so the last selection stays highlighted between
     * openings.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = DateRangePicker.createBuilder(this)
                    .setSelectedType(11)
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .build();
        }
        datePicker.show(this, binding.llFilter);
    }

    private void showHintDialog() {
        new OneButtonDialog.Builder()
                .setTitle(getString(R.string.stock_flow_hint))
                .setTitleGravity(Gravity.START)
                .build(this)
                .show();
    }

    /**
     * Builds the groups and the dialog only once. While no customer filter is applied, the
     * customer group is stripped of every entry except the -1 placeholder, so a customer picked
     * but never confirmed is dropped. For example, [customer, placeholder] becomes [placeholder]
     * before the dialog shows.
     */
    private void showFilterDialog() {
        if (filterGroups == null) {
            buildFilterGroups();
        }
        if (filterDialog == null) {
            // Attached to the top activity reported by KpActivityManager rather than to this
            // instance.
            filterDialog = new FilterRightDialog(KpActivityManager.getInstance().getTopActivity());
            filterDialog.setConfirmListener(this::onFilterConfirmed);
            filterDialog.setItems(filterGroups);
        }
        if (pageRequest.customerId == null) {
            for (FilterItem item : filterDialog.getItems()) {
                if (item.getLayoutId() == 23 && item.getChildren() != null && item.getChildren().size() > 1) {
                    for (Iterator<ListSelectBean> iterator = ((List<ListSelectBean>) item.getChildren()).iterator(); iterator.hasNext(); ) {
                        ListSelectBean bean = iterator.next();
                        // Entries with a null value or any value other than -1 are removed; null
                        // entries are kept.
                        if (bean != null && (bean.getCount() == null || bean.getCount() != -1)) {
                            iterator.remove();
                        }
                    }
                    filterDialog.refresh();
                    break;
                }
            }
        }
        filterDialog.show();
    }

    /**
     * Built once over the warehouses list, so the selected entry persists between openings.
     */
    private void showWarehousePopup() {
        if (warehousePopup == null) {
            warehousePopup = new SelectListPopup<>(this, warehouses);
            warehousePopup.setSelectListener(this::onWarehouseSelected);
        }
        warehousePopup.show(this, binding.llFilter);
    }

    /**
     * The loader and its callback are set up only on the first call, registered with the request
     * passed then; later calls ignore their pageRequest argument and only reload the current page
     * or fetch the next one.
     */
    public void loadFlows(boolean fromRefresh, PageRequest pageRequest) {
        if (stockFlowLoader == null) {
            stockFlowLoader = DIProvider.getShopManager().getSyncManager().getStockFlowPager();
            lastResponse = stockFlowLoader.addViewOption(pageRequest, new Callback<ViewOption<StockFlow>>() {
                @Override
                public void onSuccess(ViewOption<StockFlow> response) {
                    hideKeyboard();
                    // Each success replaces the list contents with response.data instead of
                    // appending to them.
                    hasMore = response.getHasMore();

                    stockFlows.clear();
                    stockFlows.addAll(response.data);

                    // With more than one SKU, each flow's elements are rebuilt from the first SKU
                    // model with the same skuId; a flow with no match keeps an empty element list.
                    if (skuModels.size() > 1) {
                        // 需要组装sku的规格
                        Stream.of(stockFlows).forEach(flow -> {
                            flow.elements.clear();
                            List<ProductSkuModel> models = Stream.of(skuModels).filter(model -> isSameSku(flow, model)).toList();
                            if (!models.isEmpty()) {
                                flow.elements.addAll(models.get(0).elements);
                            }
                        });
                    }

                    adapter.notifyDataSetChanged();
                    // Load-more is turned on or off to match hasMore, then any running load-more
                    // animation is ended.
                    binding.refreshLayout.setEnableLoadMore(hasMore);
                    binding.refreshLayout.finishLoadMore();

                    // Reads the activity's own pageRequest, since the method parameter of the same
                    // name is not visible in this anonymous class.
                    buildSummary(response, StockFlowActivity.this.pageRequest.flowType);
                }

                @Override
                public void onError(Throwable throwable) {
                    hideKeyboard();
                    binding.refreshLayout.finishLoadMore();
                }

                private boolean isSameSku(StockFlow flow, ProductSkuModel model) {
                    return model.skuId == flow.skuId;
                }
            });
        }
        // A refresh reloads the current page, while load-more fetches the next; both subscriptions
        // are handed to addDisposable.
        if (fromRefresh) {
            showToast("");
            addDisposable(stockFlowLoader.reloadCurrent());
        } else {
            addDisposable(stockFlowLoader.loadNextPage());
        }
    }

    /**
     * Elements match on elementId alone.
     */
    private static boolean matchElement(Element element, SpecElement specElement) {
        return element.elementId == specElement.elementId;
    }

    // 先加载商品的sku列表，再按全部sku查询流水
    private void loadSkuModels() {
        showToast("");
        // On success the SKU list is replaced and a fresh request is built with every SKU id,
        // warehouse 0 and range type 11, followed by the first load. On error the host activity is
        // closed, since no request can exist without the SKUs.
        addDisposable(DIProvider.getShopManager().getCustomerManager().loadSkuModels("local.big_data.sku_model.to_stock_flow",
                new Callback<List<ProductSkuModel>>() {
                    @Override
                    public void onSuccess(List<ProductSkuModel> response) {
                        hideKeyboard();

                        skuModels = response;
                        pageRequest = new StockFlowPageRequest();
                        for (ProductSkuModel model : skuModels) {
                            pageRequest.skuIds.add(model.skuId);
                        }
                        pageRequest.warehouseId = 0L;
                        pageRequest.rangeType = 11;
                        loadFlows(true, pageRequest);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideKeyboard();
                        hostActivity.finish();
                    }
                }));
    }

    private void onDateFilterClick(View view) {
        showDatePicker();
    }

    private void onWarehouseFilterClick(View view) {
        showWarehousePopup();
    }

    private void onTypeFilterClick(View view) {
        showFilterDialog();
    }

    private void onHintClick(View view) {
        showHintDialog();
    }

    /**
     * A custom range sets start and end times and shows two date labels; a preset shows its label
     * alone. Both cases reload through the shared request.
     */
    private void onDateRangeSelected(DateRangeItem item) {
        pageRequest.rangeType = item.getType();
        if (item.isCustom()) {
            pageRequest.startTime = item.getStartTime();
            pageRequest.endTime = item.getEndTime();
            binding.tvSingle.setVisibility(View.GONE);
            binding.tvDate1.setVisibility(View.VISIBLE);
            binding.tvDate2.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeString());
            binding.tvDate2.setText(item.getEndTimeString());
        } else {
            binding.tvSingle.setVisibility(View.VISIBLE);
            binding.tvDate1.setVisibility(View.GONE);
            binding.tvDate2.setVisibility(View.GONE);
            binding.tvSingle.setText(item.getLabel());
        }

        loadFlows(true, pageRequest);
    }

    @SuppressWarnings("unchecked")
    private void onFilterConfirmed(List items) {
        List<SpecElement> elements11 = null, elements12 = null, elements13 = null;

        boolean hasFlowType = false;
        for (FilterItem item : (List<FilterItem>) items) {
            switch (item.getLayoutId()) {
                case 10:
                    List<ListSelectBean> beans = (List<ListSelectBean>) item.getChildren();
                    if (!beans.isEmpty()) {
                        for (ListSelectBean bean : beans) {
                            if (bean.getSelected()) {
                                // Takes the first selected entry's value; choosing "all" yields
                                // null, which leaves hasFlowType false.
                                pageRequest.flowType = bean.getCount();
                                hasFlowType = pageRequest.flowType != null;
                                break;
                            }
                        }
                    } else {
                        // An empty type group clears the type filter.
                        pageRequest.flowType = null;
                    }
                    break;
                case 11:
                    elements11 = Stream.of((List<SpecElement>) item.getChildren())
                            .filter(SpecElement::getSelected)
                            .toList();
                    break;
                case 12:
                    elements12 = Stream.of((List<SpecElement>) item.getChildren())
                            .filter(SpecElement::getSelected)
                            .toList();
                    break;
                case 13:
                    elements13 = Stream.of((List<SpecElement>) item.getChildren())
                            .filter(SpecElement::getSelected)
                            .toList();
                    break;
                case 23:
                    beans = (List<ListSelectBean>) item.getChildren();
                    // Cleared first, then set from the first selected entry's tag, so deselecting
                    // every entry removes the customer filter.
                    pageRequest.customerId = null;
                    if (!beans.isEmpty()) {
                        for (ListSelectBean bean : beans) {
                            if (bean.getSelected()) {
                                pageRequest.customerId = ((Customer.CustomerInfo) bean.getTag()).customerId;
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Rebuilt on every confirm, so the SKU list always reflects the current spec selections.
        pageRequest.skuIds.clear();
        if ((elements11 != null && !elements11.isEmpty()) ||
                (elements12 != null && (!elements12.isEmpty() || (elements13 != null && !elements13.isEmpty())))) {
            // Maps an element position to the selections of the spec at that position: 0 for the
            // first spec, 1 for the second, 2 for the third.
            Map<Integer, List<SpecElement>> elementMap = new HashMap<>();
            elementMap.put(0, elements11 == null ? new ArrayList<>() : elements11);
            elementMap.put(1, elements12 == null ? new ArrayList<>() : elements12);
            elementMap.put(2, elements13 == null ? new ArrayList<>() : elements13);

            // A SKU is kept when each element position that has selections matches one of them;
            // positions with no selections do not restrict it. For example, elements [Red, L]
            // against {0: [Red, Blue], 1: [M]} fail at position 1, so that SKU is dropped.
            for (ProductSkuModel model : skuModels) {
                boolean add = true;
                for (int i = 0; i < model.elements.size(); i++) {
                    Element element = model.elements.get(i);
                    List<SpecElement> selected = elementMap.get(i);
                    if (selected != null && !selected.isEmpty()) {
                        add = selected.stream().anyMatch(elem -> matchElement(element, elem));
                        if (!add) break;
                    }
                }
                if (add) {
                    pageRequest.skuIds.add(model.skuId);
                }
            }
        } else {
            // With no spec selections, every SKU id is requested again.
            for (ProductSkuModel model : skuModels) {
                pageRequest.skuIds.add(model.skuId);
            }
        }

        loadFlows(true, pageRequest);
        binding.tvFilter.setSelected(hasFlowType
                || (elements11 != null && !elements11.isEmpty())
                || (elements12 != null && !elements12.isEmpty())
                || (elements13 != null && !elements13.isEmpty())
                || pageRequest.customerId != null);
    }

    /**
     * Position 0 shows the generic stock label instead of a warehouse name; the chosen warehouse's
     * id becomes the request filter before the reload.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        if (position == 0) {
            binding.tvWarehouse.setText(R.string.stock);
        } else {
            binding.tvWarehouse.setText(warehouse.getTitle());
        }
        pageRequest.warehouseId = warehouse.warehouseId;
        loadFlows(true, pageRequest);
    }

    /**
     * Opens the customer list in select mode; the result goes to onCustomerSelected, which fills
     * the customer filter group.
     */
    private void openCustomerList() {
        Intent intent = new Intent(hostActivity, CustomerListActivity.class);
        intent.putExtra("selectCustomer", true);
        intent.putExtra("need_default_customer", true);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onCustomerSelected);
    }

    /**
     * Starts this screen with the same extras newIntent packs.
     */
    public static void start(Context context, List<Product.Unit> units, List<Spec> specs, String subUnitName) {
        context.startActivity(newIntent(context, units, specs, subUnitName));
    }
}
