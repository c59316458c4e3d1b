/*
 * Shows the paged stock-flow history of one SKU, with date, warehouse and flow-type filters and a
 * summary line of totals. launch packs the units, the SKU and a combine type into the Intent, and
 * initData unpacks them along with the warehouse list. initViews then builds the list, checks
 * permission and starts the first load. Every filter handler changes fields on the single shared
 * pageRequest and calls loadFlows, which creates the pager and its callback once. Each successful
 * page refills flows, redraws the adapter and rebuilds the summary from the SKU's stock and the
 * page's extended totals; initViews reads flows and sku, so initData must have run first.
 */
package com.cytatix.operator.biz.stock.stockflow;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.databinding.ActivityCombineStockFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sticky.StickyDataProvider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CombineStockFlowActivity extends BaseBindingActivity<ActivityCombineStockFlowBinding> {
    /**
     * The one request object for this screen; filter handlers change its fields in place, and the
     * pager registered in flow2PageOf keeps this same instance.
     */
    private StockFlowPageRequest pageRequest;
    /**
     * Backing list shared by the adapter and the sticky header provider; its contents are replaced
     * on each successful load, but the list itself is never reassigned after initData.
     */
    private List<StockFlow> flows;
    private CombineStockFlowAdapter adapter;

    private List<DateRangeItem> dateRanges;
    private List<Product.Unit> units;

    private List<Warehouse> warehouses;

    private DateRangePicker dateFilterPopup;
    private SelectListPopup<Warehouse> warehouseFilterPopup;
    private SelectListPopup<ListSelectBean> typeFilterPopup;

    /**
     * Updated from each successful page; when false, a load-more gesture only stops the spinner
     * instead of requesting.
     */
    private boolean hasMore = true;
    private ProductSkuModel sku = null;

    /**
     * 0 picks the first summary format; 1 drops the modify-stock type option and the modify total
     * from the unfiltered summary.
     */
    private int combineType;

    /**
     * Maps warehouse id to warehouse, with id 0 never stored; updateSummary uses it to decide
     * which SKU stocks count toward the total when no warehouse is filtered.
     */
    private final HashMap<Long, Warehouse> warehouseMap = new HashMap<>();

    private PageLoader<StockFlow> flowLoader;
    private ViewOption<StockFlow> flowPage;

    /**
     * Units and SKU travel as serialized byte arrays under the same keys initData reads back; type
     * becomes combineType.
     */
    public static void launch(Context context, List<Product.Unit> units, ProductSkuModel detail, int type) {
        Intent intent = new Intent(context, CombineStockFlowActivity.class);
        intent.putExtra("product_unit_list", SerializeUtils.serialize(units));
        intent.putExtra("stock_detail", SerializeUtils.serialize(detail));
        intent.putExtra("combine_stock_type", type);
        context.startActivity(intent);
    }

    /**
     * sale opens the sale order detail screen, which also receives from_type 62; otherwise the
     * delivery order detail screen opens. Both screens receive the order id.
     */
    private void openOrderDetail(StockFlow flow, boolean sale) {
        if (sale) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", flow.orderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(hostActivity, DeliveryOrderDetailActivity.class);
            intent.putExtra("order_id", flow.orderId);
            startActivity(intent);
        }
    }

    /**
     * Skipping id 0 keeps the map free of the id that updateSummary ignores in stock rows.
     */
    private void cacheWarehouse(Warehouse w) {
        if (w.warehouseId != 0) {
            warehouseMap.put(w.warehouseId, w);
        }
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The adapter is created in initViews, so these listeners must be attached after it or
        // adapter would still be null.
        binding.rlFilterDate.setOnClickListener(this::onDateFilterClick);
        binding.rlFilterWarehouse.setOnClickListener(this::onWarehouseFilterClick);
        binding.rlFilterType.setOnClickListener(this::onTypeFilterClick);
        adapter.setOnItemClickListener(this::onFlowItemClick);
        adapter.setOnItemChildClickListener(this::onFlowChildClick);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initViews() {
        // Adapter and activity share the flows list, so rows change by mutating flows and
        // notifying the adapter.
        adapter = new CombineStockFlowAdapter(R.layout.adapter_combine_stock_flow, flows);
        // Headers group rows by each flow's dateStr; the provider reads flows by position, so
        // flows must stay in step with the adapter.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.create(new StickyDataProvider() {
            @Override
            public String getGroupName(int position) {
                return flows.get(position).dateStr;
            }

            @Override
            public View getGroupView(int position) {
                TextView header = (TextView) getLayoutInflater().inflate(R.layout.item_of_combine_stock_flow_header, binding.rvStockFlow, false);
                header.setText(flows.get(position).dateStr);
                header.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_f5f5f5));
                return header;
            }
        }).setHeaderHeight(getResources().getDimensionPixelSize(R.dimen.dp_34)).build();

        binding.rvStockFlow.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStockFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvStockFlow.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvStockFlow.addItemDecoration(decoration);
        binding.rvStockFlow.setAdapter(adapter);


        // With branches disabled the warehouse filter is hidden and pageRequest.warehouseId stays
        // 0.
        if (!DIProvider.getShopManager().getSaleManager().isBranchEnabled()) {
            binding.rlFilterWarehouse.setVisibility(View.GONE);
        }

        // Without this permission the screen closes before any request is built, so pageRequest
        // and flowPage stay null.
        if (!PermissionUtils.hasProductPermission(262144L)) {
            showToastRes(R.string.authority_error);
            finish();
            return;
        }

        // Starting query: this SKU only, warehouseId 0 and rangeType 11, the same type the date
        // picker shows as selected.
        pageRequest = new StockFlowPageRequest();
        pageRequest.skuIds.add(sku.skuId);
        pageRequest.warehouseId = 0;
        pageRequest.rangeType = 11;
        loadFlows(true, pageRequest);
    }

    @Override
    protected void initData() {
        flows = new ArrayList<>();
        // Unchecked casts; the extras must hold what launch serialized under these keys.
        units = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        sku = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        combineType = getIntent().getIntExtra("combine_stock_type", 0);

        dateRanges = createDateRanges();
        warehouses = CorporationManager.addAllWarehouseOption(DIProvider.getShopManager().getSaleManager().getWarehouses(true));
        // With no warehouse entries the screen closes; otherwise the first entry is preselected so
        // the warehouse popup opens with it checked.
        if (warehouses.isEmpty()) {
            finish();
            return;
        }
        warehouses.get(0).selected = true;
        // Fills warehouseMap, which updateSummary needs when no warehouse is filtered.
        warehouses.forEach(this::cacheWarehouse);
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // flowPage exists only after a first load; removing it detaches this screen's callback
        // from the shared pager.
        if (flowPage != null) {
            flowLoader.delViewOption(flowPage);
        }
    }

    @Override
    protected ActivityCombineStockFlowBinding createBinding() {
        return ActivityCombineStockFlowBinding.inflate(getLayoutInflater());
    }

    private void onFlowItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only some flows open an order: alias 1 with flowType 6 or 2, and alias 2 with flowType
        // 2. An order id whose decimal text starts with "1043", e.g. 10430057, opens the sale
        // detail; e.g. 20010001 opens the delivery detail.
        StockFlow flow = flows.get(position);
        switch (flow.flowAliasType) {
            case 1:
                if (flow.flowType == 6 || flow.flowType == 2) {
                    openOrderDetail(flow, String.valueOf(flow.orderId).startsWith("1043"));
                }
                break;
            case 2:
                if (flow.flowType != 2) {
                    return;
                }
                openOrderDetail(flow, String.valueOf(flow.orderId).startsWith("1043"));
                break;
            default:
                break;
        }
    }

    private void onFlowChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_warehouse_info:
                // The adapter reads showWarehouseInfo to show or hide the expanded warehouse row;
                // the whole list is redrawn.
                flows.get(position).showWarehouseInfo = !flows.get(position).showWarehouseInfo;
                this.adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    private void onLoadMore(RefreshLayout layout) {
        if (hasMore) {
            loadFlows(false, pageRequest);
        } else {
            layout.finishLoadMore();
        }
    }

    private List<DateRangeItem> createDateRanges() {
        // Range type codes handed to DateRangeUtils; 11 is also the initial rangeType, so the
        // default range appears in the list.
        return DateRangeUtils.createRangeItems(2, 3,
                5, 4,
                6, 8,
                11, 16,
                17);
    }

    private void onDateRangeSelected(DateRangeItem item) {
        // rangeType always changes; start and end times are written only for a custom range, whose
        // two dates replace the single label.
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
        // Every date change reloads from the first page.
        loadFlows(true, pageRequest);
    }

    private void onTypeSelected(int position, ListSelectBean item) {
        // The assignment sits inside the test: flowType takes the option's count, which is null
        // for the all option and restores the default type label. updateSummary later reads the
        // same value.
        if ((pageRequest.flowType = item.getCount()) == null) {
            binding.tvType.setText(R.string.type);
        } else {
            binding.tvType.setText(item.getTitle());
        }
        loadFlows(true, pageRequest);
    }

    private void onWarehouseSelected(int position, Warehouse item) {
        // The first entry, preselected in initData, gets the generic stock label; its warehouseId
        // is still copied into the request.
        if (position == 0) {
            binding.tvWarehouse.setText(R.string.stock);
        } else {
            binding.tvWarehouse.setText(item.getTitle());
        }
        pageRequest.warehouseId = item.warehouseId;
        loadFlows(true, pageRequest);
    }

    /**
     * pr is used only when the pager is first created; later calls rely on pageRequest having been
     * changed in place. fromStart reloads the current query, otherwise the next page is requested,
     * and each subscription is handed to addDisposable.
     */
    public void loadFlows(boolean fromStart, PageRequest pr) {
        if (flowLoader == null) {
            flow2PageOf(pr);
        }

        if (fromStart) {
            showToast("");
            addDisposable(flowLoader.reloadCurrent());
        } else {
            addDisposable(flowLoader.loadNextPage());
        }
    }

    private void updateSummary(ViewOption<StockFlow> page, Integer filterType) {
        double totalStock = 0.0D;
        // Sums stock for the headline. Rows with warehouseId 0 are skipped; with no warehouse
        // filter only warehouses in warehouseMap count, otherwise only the chosen one. Example: 3
        // in warehouse 5 and 2 in warehouse 7, both cached: filter 0 gives 5, filter 7 gives 2.
        for (ProductSkuModel.Stocks stock : sku.stocks) {
            if (stock.warehouseId == 0)
                continue;
            if ((pageRequest.warehouseId == 0 && warehouseMap.get(stock.warehouseId) != null)
                    || stock.warehouseId == pageRequest.warehouseId)
                totalStock = DoubleUtil.add2(totalStock, stock.stock);
        }
        String totalFormatString = ProductUtils.formatQuantityWithUnits(totalStock, units, getScreenHeight());
        List<String> summaries = new ArrayList<>();

        // combineType 0 uses the first format; any other value uses the second.
        summaries.add(getString(this.combineType == 0 ? R.string.combine_stock_flow_format1 : R.string.combine_stock_flow_format2, totalFormatString));
        double amount;
        // The totals shown follow the type filter: null shows in and out, plus modify unless
        // combineType is 1; 1, 2 or 3 show only the in, out or modify total, each read from the
        // page's extended values.
        if (filterType == null || filterType.intValue() == 1) {
            amount = page.getExtendDouble("totalStockIn");
            summaries.add(getString(R.string.in_stock) + ProductUtils.formatQuantityWithUnits(amount, units,
                    getScreenHeight()));
        }
        if (filterType == null || filterType == 2) {
            amount = page.getExtendDouble("totalSaleOut");
            summaries.add(getString(R.string.out_stock) + ProductUtils.formatQuantityWithUnits(amount, units,
                    getScreenHeight()));
        }
        if ((filterType == null && this.combineType != 1)
                || (filterType != null && filterType == 3)) {
            amount = page.getExtendDouble("totalChangerage");
            summaries.add(getString(R.string.modify_stock) + ProductUtils.formatQuantityWithUnits(amount, units,
                    getScreenHeight()));
        }
        // Parts are joined with a full-width semicolon.
        String summary = TextUtils.join("；", summaries);
        binding.tvSummary.setText(summary);
    }

    private void showDateFilter() {
        // Built once and reused; selected type 11 matches the initial request.
        if (dateFilterPopup == null) {
            dateFilterPopup = DateRangePicker.createBuilder(this)
                    .setSelectedType(11)
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .build();
        }
        dateFilterPopup.show(this, binding.llFilter);
    }

    private void onDateFilterClick(View v) {
        showDateFilter();
    }

    private void showWarehouseFilter() {
        if (warehouseFilterPopup == null) {
            warehouseFilterPopup = new SelectListPopup<>(this, warehouses);
            warehouseFilterPopup.setSelectListener(this::onWarehouseSelected);
        }
        warehouseFilterPopup.show(this, binding.llFilter);
    }

    private void onWarehouseFilterClick(View v) {
        showWarehouseFilter();
    }

    private void showTypeFilter() {
        if (typeFilterPopup == null) {
            // Option counts become pageRequest.flowType: null for all, 2 out, 1 in, 3 modify; the
            // modify option is left out when combineType is 1, matching updateSummary.
            List<ListSelectBean> types = new ArrayList<>();
            types.add(new ListSelectBean(getString(R.string.all_stock_flow), true, null));
            types.add(new ListSelectBean(getString(R.string.out_stock), false, 2));
            types.add(new ListSelectBean(getString(R.string.in_stock), false, 1));
            if (combineType != 1) {
                types.add(new ListSelectBean(getString(R.string.modify_stock), false, 3));
            }
            typeFilterPopup = new SelectListPopup<>(this, types);
            typeFilterPopup.setSelectListener(this::onTypeSelected);
        }
        typeFilterPopup.show(this, binding.llFilter);
    }

    private void onTypeFilterClick(View v) {
        showTypeFilter();
    }

    private void flow2PageOf(PageRequest request) {
        // The pager comes from the sync manager; the registered view option holds the request and
        // this callback until onReleaseResources removes it.
        flowLoader =
                DIProvider.getShopManager().getSyncManager().getStockFlowPager();
        flowPage = flowLoader.addViewOption(request, new Callback<ViewOption<StockFlow>>() {
            @Override
            public void onError(Throwable e) {
                // On failure only the load-more spinner stops; the list and summary keep their
                // last values.
                hideKeyboard();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(ViewOption<StockFlow> page) {
                hideKeyboard();
                // hasMore gates both onLoadMore and whether load-more stays enabled.
                hasMore = page.getHasMore();
                // Cleared and refilled from page.data each time, so flows mirrors whatever the
                // page currently holds.
                flows.clear();
                flows.addAll(page.data);
                adapter.notifyDataSetChanged();
                binding.refreshLayout.setEnableLoadMore(hasMore);
                binding.refreshLayout.finishLoadMore();
                // The current type filter is passed so the totals match the chosen option.
                updateSummary(page, pageRequest.flowType);
            }
        });
    }
}
