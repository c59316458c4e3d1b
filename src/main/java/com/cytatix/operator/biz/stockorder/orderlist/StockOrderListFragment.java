/*
 * Shows a paged, filterable list of stock orders and routes row actions to a presenter, which
 * calls back into the public methods here with results. One mutable StockOrderPageRequest holds
 * every filter: date range, warehouse, handler, status and search text. Each filter change writes
 * its field and reloads from the first page. onOrdersLoaded then stores the paging cursor
 * (maxTime, excludeIds) in that same request, and the next load-more call sends it. Stocking in an
 * order runs a check, then an optional hint dialog, then a confirmation that calls voidOrder;
 * editing runs a validate step, then the force-edit and cart prompts.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentStockorderListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockEvent;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.LicenseState;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.popwindow.menu.ListMenuPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import menu.FilterOption;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import selection.SelectableItem;

public class StockOrderListFragment extends StockOrderListHiltFragment<FragmentStockorderListBinding, StockOrderListPresenter> implements View
        .OnClickListener {

    /**
     * The adapter is built with this list object, so it is changed in place (clear, addAll,
     * remove) and followed by a notify call instead of being reassigned.
     */
    private List<StockOrder> orderList;

    private StockOrderListAdapter adapter;

    private List<DateRangeItem> dateRangeOptions;
    private List<FilterOption<Integer>> statusOptions;
    /**
     * Totals from the last statistics response; any may be null, and each null is shown as 0 in
     * updateStatistics.
     */
    private Double totalAmount, totalCount, totalPrice, totalCost;
    /**
     * Shared by every filter, the paging cursor and search. requestStatistics works on a deep copy
     * so that clearing its cursor fields leaves paging intact.
     */
    private StockOrderPageRequest request;
    private List<Warehouse> warehouseList;
    private Warehouse selectedWarehouse;

    private ListMenuPopup<FilterOption<Integer>> statusMenu;
    private DateRangePicker dateMenu;
    private SelectListPopup<Warehouse> warehousePopup;

    private List<SelectableItem> staffList;
    private SelectListPopup<SelectableItem> handlerPopup;

    @Inject
    StockOrderListPresenter stockOrderListPresenter;
    @Inject
    CorporationManager warehouseManager;

    protected boolean moduleEnabled;
    /**
     * Set from each page result; when false, onLoadMore only ends the load-more animation and does
     * not query.
     */
    private boolean hasMore = false;

    /**
     * 初始化仓库选择弹框
     */
    private void initWarehousePopup() {
        // Built once, and only from initWarehouseFilter when branches are enabled; otherwise
        // warehousePopup stays null and the warehouse row is left invisible.
        if (warehousePopup == null) {
            warehousePopup = new SelectListPopup<>(getActivity(), warehouseList);
            warehousePopup.setSelectListener((position, item) -> onWarehouseSelected(position, item));
        }
    }

    @Override
    protected FragmentStockorderListBinding createBinding(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        return FragmentStockorderListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderListPresenter createPresenter() {
        return stockOrderListPresenter;
    }

    @Override
    protected void beforeInitViews() {
        screenWidth = 2;
        orderList = new ArrayList<>();
        warehouseList = new ArrayList<>();
        staffList = new ArrayList<>();
        // Both module bits 1 and 2 must be set: a flag of 3 gives true, while 1 or 2 alone gives
        // false. The result controls the adapter, the search hint and the full statistics format.
        moduleEnabled = (warehouseManager.getCorpSettingRead().getModuleFlag() & 1) != 0 && (2 & warehouseManager.getCorpSettingRead().getModuleFlag
                ()) != 0;
        dateRangeOptions = presenter.getDateRanges();
        statusOptions = presenter.buildFilterTabs();
        // followerId null means no handler filter, which matches the "all" entry that
        // addAllHandlerOption puts at position 0.
        request = DataManager.getInstance().createStockOrderPageRequest();
        request.followerId = null;
        // 4 matches setSelectedType(4) in showDatePopup, so the first query and the picker's
        // initial range agree.
        request.rangeType = 4;
    }


    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroyView, so the sticky OrderTask event is only
        // handled while the view exists.
        EventBus.getDefault().register(this);
        adapter = new StockOrderListAdapter(hostActivity, orderList, moduleEnabled);
        adapter.setScale(screenWidth, screenHeight);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvOrder.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10),
                LinearLayoutManager.VERTICAL));
        binding.rvOrder.setAdapter(adapter);

        // The option already marked selected in statusOptions supplies the first queryType; if
        // none is marked, queryType keeps the value DataManager created.
        statusOptions.stream()
                .filter(FilterOption::getSelected)
                .findFirst().ifPresent(this::applyQueryType);

        // Must run after request is created, because it may set request.warehouseId from the saved
        // warehouse before the first query.
        initWarehouseFilter();

        initStatusPopup();

        //查询员工列表
        presenter.loadStaffs();

        // The first load goes through the refresh layout, so it uses request as prepared in
        // beforeInitViews and the warehouse and status steps above.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 清空进货购物车的提示
     */
    public void clearStockCart(long orderId) {
        // An empty cart skips the prompt and loads the order's cart at once. If the cart holds
        // products, the user must confirm first, and Cancel does nothing.
        if (DIProvider.getShopManager().getSyncManager().copyShoppingCart().productCount > 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(R.string.clear_stock_cart_hint))
                    .build(hostActivity);
            dialog.setListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onCancel(View v) {

                }

                @Override
                public void onConfirm(View v) {
                    presenter.loadShoppingCart(orderId);

                }
            });
            dialog.show();
        } else {
            presenter.loadShoppingCart(orderId);
        }
    }

    public void showErrorDialog(String content) {
        // The message is passed as the dialog title.
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(content).build(hostActivity);
        oneButtonDialog.show();
    }

    public void showForceEditDialog(long orderId, String content) {
        // Confirming here leads to clearStockCart, which may show a second prompt when the stock
        // cart is not empty.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setContent(content)
                .setTitle(getString(R.string.force_edit)).build(hostActivity);
        twoButtonDialog.setListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                clearStockCart(orderId);
            }
        });
        twoButtonDialog.show();
    }

    public void handleCheckResult(CheckStockOrderResp response, long orderId, String warehouseName) {
        // When result is true, a hint dialog comes before the stock-in confirmation; when false,
        // the confirmation is shown directly. Both paths end in showInStockConfirm. Example:
        // permission 32 held, cost calculation type 2, includeCostResult true gives the cost hint
        // plus the exclude-cost message; type 1 gives the price hint.
        if (response.result) {
            if (AuthorityUtils.hasProductPermission(32L)) {

                String settingsHint;
                String excludeCostHint = null;
                if (DIProvider.getShopManager().getSaleManager().getCorpSettingRead().getCostCalculationType() != 1
                        && response.includeCostResult) {
                    settingsHint = getString(R.string.in_stock_cost_hint);
                    excludeCostHint = getString(R.string.to_set_exclude_cost_hint);
                } else {
                    settingsHint = getString(R.string.in_stock_price_hint);
                }
                showInStockDialog(orderId, warehouseName, settingsHint, excludeCostHint);
            } else {
                showInStockDialog(orderId, warehouseName, getString(R.string.auto_purchase_price_hint), null);
            }
        } else {
            showInStockConfirm(orderId, warehouseName);
        }
    }

    private void showInStockConfirm(long orderId, String warehouseName) {
        // With branches enabled, the warehouse-name fragment is placed in the hint; without them
        // an empty string is put in its place. Only Confirm calls presenter.voidOrder.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string
                .confirm_in_stock))
                .setContent(getString(R.string.in_stock_hint,
                        DIProvider.getShopManager().getSaleManager().isBranchEnabled() ?
                                String.format(getString(R.string.in_stock_hint_warehouse_name), warehouseName) : ""))
                .build(hostActivity);
        twoButtonDialog.setListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                presenter.voidOrder(orderId);
            }
        });
        twoButtonDialog.show();

    }

    private void showDatePopup() {
        // Built once and reused. setSelectedType(4) matches the rangeType of 4 set in
        // beforeInitViews.
        if (dateMenu == null) {
            dateMenu = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(4)
                    .setItems(dateRangeOptions)
                    .setSpanCount(2)
                    .setOnSelectListener(item -> onDateRangeSelected(item))
                    .setOnDismissListener(() -> resetDateArrow())
                    .build();
        }
        // The arrow stays selected while the picker is open; the dismiss listener resets it
        // through resetDateArrow.
        binding.ivDate.setSelected(true);
        dateMenu.show(getActivity(), binding.llFilter);
    }

    private void showHandlerPopup() {
        // Built lazily with staffList, so it is only shown once staff have been loaded, as onClick
        // checks.
        if (handlerPopup == null) {
            handlerPopup = new SelectListPopup<>(hostActivity, staffList);
            handlerPopup.setSelectListener((position, item) -> onHandlerSelected(position, item));
            handlerPopup.setDismissListener(() -> resetHandlerArrow());
        }
        handlerPopup.show(hostActivity, binding.llFilter);
        binding.ivHandlerPerson.setSelected(true);
    }

    /**
     * 显示入库的提示弹框
     *
     * @param excludeCostHint 空则不显示
     */
    private void showInStockDialog(long orderId, String warehouseName, String inStockHint, String excludeCostHint) {
        // Cancel only closes the dialog; Confirm moves on to the stock-in confirmation.
        ChooseDialog chooseDialog = ChooseDialog.builder(getActivity())
                .setCancelText(getString(R.string.no_in_stock))
                .setConfirmText(getString(R.string.to_in_stock))
                .setContent(inStockHint)
                .setOnConfirmListener(dialog -> onInStockDialogConfirmed(orderId, warehouseName, dialog))
                .build();

        // The extra message is added only when a non-empty excludeCostHint is passed, which
        // handleCheckResult does only in the cost-hint case.
        if (!TextUtils.isEmpty(excludeCostHint)) {
            chooseDialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        chooseDialog.show();
    }

    private void onInStockDialogConfirmed(long orderId, String warehouseName, Dialog dialog) {
        showInStockConfirm(orderId, warehouseName);
    }

    @Override
    protected void afterInitViews() {
        // All five filter and statistics views share onClick, which dispatches by view id.
        setClickListeners(this, binding.llDate, binding.llWarehouse, binding.llHandlerPerson, binding.llStatus,
                binding.tvStatisticsText);

        adapter.setOnItemClickListener((v, position) -> onOrderItemClick(v, position));

        // Refresh always restarts from the first page. Load-more reuses request, which carries the
        // cursor set by the last onOrdersLoaded.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 请求下一页
                if (hasMore) {
                    presenter.loadOrders(false, request);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadOrders(true, request);
            }
        });
    }

    private void initWarehouseFilter() {
        //开启仓库是才显示仓库的筛选项
        if (warehouseManager.isBranchEnabled()) {
            binding.warehouseLine.setVisibility(View.VISIBLE);
            binding.llWarehouse.setVisibility(View.VISIBLE);
            // Only the branch-enabled case reads the corp warehouse list, whose first entry is
            // treated as "all" here and in onWarehouseSelected.
            warehouseList = warehouseManager.getCorpWarehouses();
            initWarehousePopup();
            //读取上次选中的仓库，为0时选中第一项
            long selectedId = Long.parseLong(DataManager.getInstance().loadCurrentUserString(
                    "local.warehouse.stock_order", false, "0"));
            // A saved id of 0 selects the first entry and drops the warehouse filter. Any other id
            // marks only the matching entry. If none match, selectedWarehouse stays null and the
            // label is not set.
            if (selectedId == 0L) {
                selectedWarehouse = warehouseList.get(0);
                warehouseList.get(0).selected = true;
                request.warehouseId = null;
            } else {
                for (int i = 0; i < warehouseList.size(); i++) {
                    if (selectedId == warehouseList.get(i).warehouseId) {
                        request.warehouseId = selectedId;
                        selectedWarehouse = warehouseList.get(i);
                        warehouseList.get(i).selected = true;
                    } else {
                        warehouseList.get(i).selected = false;
                    }
                }
            }
            if (selectedWarehouse != null) {
                String warehouseName = selectedWarehouse.warehouseName;
                // The "all warehouses" name is shown as the generic warehouse label, the same text
                // onWarehouseSelected shows for position 0.
                warehouseName = warehouseName.equals(getString(R.string.all_warehouse)) ? getString(R.string.warehouse) : warehouseName;
                binding.tvWarehouse.setText(warehouseName);
            }
        } else {
            // Without branches the row is hidden but keeps its space, and no warehouse filter is
            // sent.
            binding.warehouseLine.setVisibility(View.INVISIBLE);
            binding.llWarehouse.setVisibility(View.INVISIBLE);
            warehouseList = warehouseManager.getWarehouseOptions();
            selectedWarehouse = null;
            request.warehouseId = null;
        }
    }

    public void setDisplayMode(int mode, int height) {
        // Redraws statistics with false, which shows the tap-to-view text instead of totals.
        screenHeight = height;
        adapter.setScale(mode, height);
        updateStatistics(false);
    }

    private void initStatusPopup() {
        statusMenu = ConfigBuilder.create(getContext())
                .toMenuBuilder(statusOptions)
                .setItemClickListener((position, item) -> onStatusSelected(position, item))
                .build();
    }

    private void onOrderItemClick(View v, int position) {
        // ll_edit goes through deleteOrder, which asks the presenter to validateOrder.
        switch (v.getId()) {
            case R.id.ll_edit:
                // The same positions index orderList, because the adapter was built with this
                // list.
                deleteOrder(orderList.get(position).orderId);
                break;
            case R.id.ll_in_stock:
                inStockOrder(orderList.get(position).orderId, orderList.get(position).warehouseName);
                break;
            default:
                // Any other click in a row opens the detail screen; onActivityResult handles its
                // OK result.
                hideKeyboard();
                Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
                intent.putExtra("order_id", orderList.get(position).orderId);
                startActivityForResult(intent, 0);
                break;

        }
    }

    @Override
    public String getSearchKey() {
        return "local.history.search.stock.order";
    }

    @Override
    public int getSearchHintRes() {
        return moduleEnabled ? R.string.stock_order_search_hint
                : R.string.stock_order_search_no_supplier_hint;
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        // The search text goes both to the adapter and into request, then the list reloads from
        // the first page. updateStatistics also reads request.searchText.
        adapter.setSearchContent(searchText);
        request.searchText = searchText;
        presenter.loadOrders(true, request);
    }

    /**
     * 加载全部员工列表，全部员工要添加一项全部
     */
    public void addAllHandlerOption(List<Staff> staffs) {
        //添加全部的选项
        Staff allStaff = DataManager.getInstance().createStaff();
        allStaff.staffName = hostActivity.getString(R.string.all);
        allStaff.choose = true;

        // The "all" entry is inserted into the caller's list at index 0 and marked chosen.
        // onHandlerSelected treats position 0 as "no handler filter".
        staffs.add(0, allStaff);
        // Cleared and refilled in place, so staffList stays the same list object that handlerPopup
        // was constructed with.
        staffList.clear();
        staffList.addAll(staffs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the detail screen switches the host WarehouseActivity to its first
        // tab.
        if (resultCode == Activity.RESULT_OK) {
            ((WarehouseActivity) hostActivity).selectFirstTab();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showDatePopup();
                break;
            case R.id.ll_warehouse:
                warehousePopup.show(getActivity(), binding.llFilter);
                break;
            case R.id.ll_handler_person:
                // Without order permission 1 the user sees a hint instead of the popup. When staff
                // are not loaded yet, the tap only starts loading them and the popup is not shown.
                if (AuthorityUtils.isOrderAllowed(1L)) {
                    if (staffList.isEmpty()) {
                        presenter.loadStaffs();
                    } else {
                        showHandlerPopup();
                    }
                } else {
                    showToastRes(R.string.only_look_yours);
                }
                break;
            case R.id.ll_status:
                statusMenu.show(binding.tvStatus);
                break;
            case R.id.tv_statistics_text:
                // Totals are fetched only on this tap, not with each page.
                requestStatistics();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(sticky = true)
    public void onStartEvent(StockEvent.OrderTask orderTask) {
        // The sticky event is removed so it is handled once, not again on the next registration.
        EventBus.getDefault().removeStickyEvent(orderTask);
        // Only the menu selection and label move to the status with value 8; request.queryType is
        // not changed here.
        statusOptions.stream()
                .filter(status -> isDefaultStatus(status))
                .findFirst()
                .ifPresent(status -> applyStatusFilter(status));
    }

    private void applyQueryType(FilterOption<Integer> status) {
        request.queryType = status.getValue();
    }

    private static void setStatusSelected(FilterOption<Integer> status) {
        // Each option is selected only if its value is 8, so at most options with value 8 stay
        // selected.
        status.setSelected(status.getValue() == 8);
    }

    private static boolean isDefaultStatus(FilterOption<Integer> status) {
        return status.getValue() == 8;
    }

    private void applyStatusFilter(FilterOption<Integer> status) {
        statusOptions.stream().forEach(option -> setStatusSelected(option));
        binding.tvStatus.setText(status.getTitle());
    }

    private void onStatusSelected(int position, FilterOption<Integer> item) {
        binding.tvStatus.setText(item.getTitle());
        // Rows from the previous status are cleared before the reload, so they are not shown under
        // the new label.
        orderList.clear();
        adapter.notifyDataSetChanged();
        request.queryType = item.getValue();
        presenter.loadOrders(true, request);
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        if (position == 0) {
            binding.tvWarehouse.setText(R.string.warehouse);
        } else {
            binding.tvWarehouse.setText(warehouse.warehouseName);
        }
        // Saved under the key that initWarehouseFilter reads, so the choice is restored the next
        // time the screen opens.
        DataManager.getInstance().saveString("local.warehouse.stock_order",
                String.valueOf(warehouse.warehouseId), false);
        // A warehouseId of 0 becomes null, which sends no warehouse filter.
        request.warehouseId = (warehouse.warehouseId == 0L) ? null : warehouse
                .warehouseId;
        selectedWarehouse = warehouse;
        presenter.loadOrders(true, request);
    }

    private void onDateRangeSelected(DateRangeItem item) {
        request.rangeType = item.getType();
        request.startTime = item.getStartTime();
        request.endTime = item.getEndTime();

        // A custom range shows both dates in the two-date row; a preset range shows its single
        // label.
        if (item.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeString());
            binding.tvDate2.setText(item.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(item.getLabel());
        }
        presenter.loadOrders(true, request);
    }

    private void onHandlerSelected(int position, SelectableItem item) {
        Staff staff = (Staff) item;
        if (position == 0) {
            // Position 0 is the "all" entry, so the handler filter is removed.
            request.followerId = null;
            binding.tvHandlerPerson.setText(R.string.handler_person);
        } else {
            binding.tvHandlerPerson.setText(staff.staffName);
            request.followerId = staff.staffId;
        }
        presenter.loadOrders(true, request);
    }

    private void resetDateArrow() {
        binding.ivDate.setSelected(false);
    }

    private void resetHandlerArrow() {
        binding.ivHandlerPerson.setSelected(false);
    }

    public void refreshEmptyState() {
        // Both animations are ended because this runs after either a refresh or a load-more.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (orderList.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            // An empty list with search text shows the no-results image and text; without search
            // text it shows the no-documents image only.
            if (!TextUtils.isEmpty(request.searchText)) {
                binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.ivEmpty.setImageResource(R.mipmap.no_documents);
                binding.tvEmpty.setVisibility(View.GONE);
            }
        } else {
            binding.llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    public void onOrdersLoaded(List<StockOrder> newOrders, boolean hasNext, boolean restore) {
        hasMore = hasNext;
        if (!newOrders.isEmpty()) {
            // The cursor is the last order's createTime. All trailing orders that share that time
            // are excluded so the next page does not repeat them. Example: last three orders with
            // ids 7, 8, 9 and times 100, 90, 90 give maxTime 90 and excludeIds ["9", "8"].
            request.maxTime = newOrders.get(newOrders.size() - 1).createTime;
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add("" + newOrders.get(newOrders.size() - 1).orderId);
            if (newOrders.size() > 1) {
                //由于工单列表有些工单的创建时间会一样，导致分页会重复，特意添加所有相同时间的工单
                for (int i = newOrders.size() - 2; i >= 0 && newOrders.get(i).createTime == request.maxTime; i--) {
                    request.excludeIds.add("" + newOrders.get(i).orderId);
                }
            }
        }
        // The app bar is expanded on a restore or when the page is empty.
        if (restore || newOrders.size() <= 0) {
            binding.appBarLayout.setExpanded(true);
        }

        binding.refreshLayout.setEnableLoadMore(hasNext);
        // The list shown is replaced with newOrders, not appended to.
        orderList.clear();
        orderList.addAll(newOrders);
        adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    public void updateStatisticValues(Double TotalAmount, Double totalCount, Double totalPrice, Double totalCost, boolean
            isStatistics) {

        this.totalAmount = TotalAmount;
        this.totalCount = totalCount;
        this.totalPrice = totalPrice;
        this.totalCost = totalCost;
        updateStatistics(isStatistics);
    }

    /**
     * @param isStatistics 是否点击去看统计
     */
    private void updateStatistics(boolean isStatistics) {
        // With an active license and search text, the tap-to-view and totals are hidden and a
        // service hint is shown instead, whatever isStatistics is.
        if (LicenseState.Companion.getInstance().isActive() && !TextUtils.isEmpty(request.searchText)) {
            binding.tvStatisticsText.setVisibility(View.GONE);
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(R.string.service_error_hint1);
            return;
        }
        if (!isStatistics) {
            binding.tvDesc.setVisibility(View.GONE);
            binding.tvStatisticsText.setVisibility(View.VISIBLE);
        } else {
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvStatisticsText.setVisibility(View.GONE);
            String ss;
            // Product permission 32 together with moduleEnabled gives the four-value format;
            // otherwise only price and count are shown.
            if (AuthorityUtils.hasProductPermission(32L) && moduleEnabled) {
                ss = String.format(getString(R.string.stat_format3), NumberFormatUtils.format(totalAmount == null ?
                        0 : totalAmount, screenWidth), NumberFormatUtils.format(totalCost == null ? 0 : totalCost,
                        screenWidth), NumberFormatUtils.format(totalPrice == null ? 0 : totalPrice, screenHeight),
                        NumberFormatUtils.format(totalCount == null ? 0 : totalCount, 0));
            } else {
                ss = String.format(getString(R.string.stock_order_summary_format2),
                        NumberFormatUtils.format(totalPrice == null ? 0 : totalPrice, screenWidth),
                        NumberFormatUtils.format(totalCount == null ? 0 : totalCount, 0));
            }
            // Without common permission 8192, the text is cut so that it starts at the order-count
            // label, which drops the amounts before it.
            if (!AuthorityUtils.hasCommonPermission(8192L)) {
                ss = ss.substring(ss.indexOf(getString(R.string.order_count)));
            }
            binding.tvDesc.setText(ss);
        }
    }

    private void requestStatistics() {
        // The deep copy keeps the paging cursor in request untouched, while the copy clears
        // maxTime and excludeIds to cover all matching orders.
        StockOrderPageRequest statisticsRequest = SerializeUtils.deepCopy(request);
        statisticsRequest.maxTime = null;
        statisticsRequest.excludeIds = null;
        statisticsRequest.statisticalOrder = true;
        presenter.loadStatistics(statisticsRequest);
    }

    public void removeOrder(long orderId) {
        // Only the first order with this id is removed, and the adapter is told the exact
        // position.
        for (int i = 0; i < orderList.size(); i++) {
            if (orderList.get(i).orderId == orderId) {
                orderList.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    public void deleteOrder(long orderId) {
        // Reached from the ll_edit row button; the validation result comes back from the
        // presenter.
        presenter.validateOrder(orderId);
    }

    public void inStockOrder(long orderId, String warehouseName) {
        // The presenter's check result comes back through handleCheckResult with the same orderId
        // and warehouseName.
        presenter.checkStockOrder(orderId, warehouseName);
    }
}
