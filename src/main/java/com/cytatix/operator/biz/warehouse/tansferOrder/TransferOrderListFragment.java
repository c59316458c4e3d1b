/*
 * Shows a filterable list of transfer orders. The user picks source and destination warehouses, a
 * handler and a date range, or types a search; each change is stored in fields and the presenter
 * is asked for a fresh first page. The presenter answers through the public methods showOrders,
 * setStaffList, setWarehouseList and the dialog helpers, which update the adapter and views. Row
 * actions start printing, the detail screen or presenter calls, and a successful return from the
 * detail screen refreshes the host activity's allot button.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentTransferOrderListBinding;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import selection.SelectableItem;

public class TransferOrderListFragment extends HiltInjectableFragment<FragmentTransferOrderListBinding,
        TransferOrderPresenter> implements View.OnClickListener {

    private TransferOrderListAdapter orderAdapter;
    private DateRangePicker dateRangePicker;
    private SelectListPopup<SelectableItem> operatorPopup;
    @Inject
    WarehouseDialog warehouseDialog;
    @Inject
    TransferOrderPresenter transferOrderPresenter;

    private List<TransferOrder> orderList;
    private List<SelectableItem> staffList;
    private List<DateRangeItem> dateRanges;

    private String inWarehouseLabel;
    private String outWarehouseLabel;

    /**
     * Date range type sent with queries; it starts at 4, the same type the date picker preselects.
     */
    private int dateType = 4;
    /**
     * Null until a handler is picked, then the chosen staff's id, passed straight to the query.
     */
    private Long staffId;
    private Warehouse inWarehouse;
    private Warehouse outWarehouse;
    private String searchKeyword;
    private long startTime;
    private long endTime;

    @Override
    protected FragmentTransferOrderListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                           @Nullable Bundle savedInstanceState) {
        return FragmentTransferOrderListBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs before initViews so orderList exists when the adapter is built around it. The staff
     * filter is requested without opening the popup.
     */
    @Override
    protected void beforeInitViews() {
        orderList = new ArrayList<>();
        staffList = new ArrayList<>();
        dateRanges = presenter.getDateRanges();
        presenter.loadStaffFilter(false);
    }

    @Override
    protected void initViews() {
        outWarehouseLabel = getString(R.string.out_warehouse);
        inWarehouseLabel = getString(R.string.in_warehouse);

        // The adapter keeps this same orderList instance, so showOrders only has to refill it and
        // notify.
        orderAdapter = new TransferOrderListAdapter(R.layout.adapter_transfer_order_list, orderList, screenHeight);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        orderAdapter.bindToRecyclerView(binding.recyclerView);
        // The warehouse answer arrives in setWarehouseList, which the adapter needs before it
        // decides edit and confirm visibility.
        presenter.refreshWarehouseFilter();
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.ivIn, binding.ivOut, binding.tvOperator, binding.ivOperator, binding.tvOut,
                binding.tvIn, binding.llDate);

        //下拉刷新、加载更多
        binding.ptrLayout
                .setOnRefreshListener(this::onRefresh)
                .setOnLoadMoreListener(this::onLoadMore);
        orderAdapter.setOnItemChildClickListener(this::onItemChildClick);

        // These keys tie the callbacks to the postViewClick calls in onClick; both registrations
        // are removed again in onDestroyView.
        warehouseDialog.register(this, "local.allot.order.warehouse_in", this::onInWarehouseSelected);
        warehouseDialog.register(this, "local.allot.order.warehouse_out", this::onOutWarehouseSelected);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadOrders(false);
    }

    /**
     * Closes the open swipe menu first, then acts on the tapped child id. Any other id, which is
     * the row body cl_content, opens the detail screen for a result handled in onActivityResult.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        orderAdapter.smoothCloseItem(position);
        TransferOrder order = orderList.get(position);
        switch (view.getId()) {
            case R.id.ll_confirm:
                presenter.cancelOrder(order.orderId);
                break;
            case R.id.ll_print:
                PrintEntryActivity.startTransferOrderPrintSimple(getActivity(), order, false);
                break;
            case R.id.ll_service_print:
                PrintEntryActivity.startTransferCloudPrintSimple(getActivity(),order.orderId,true);
                break;
            case R.id.ll_edit:
                editOrder(order);
                break;
            default:
                dismissHistory();
                TransferOrderDetailActivity.startForResult(this, orderList.get(position).orderId);
                break;
        }
    }

    public void finishRefresh() {
        binding.ptrLayout.finishRefresh().finishLoadMore();
    }

    /**
     * Replaces the whole list with the given orders, so it must receive everything to display.
     * Load more is enabled only after a refresh, and the empty view is updated last.
     */
    public void showOrders(List<TransferOrder> orders, boolean isRefresh) {
        binding.ptrLayout.finishRefresh().finishLoadMore().setEnableLoadMore(isRefresh);

        orderList.clear();
        orderList.addAll(orders);
        orderAdapter.notifyDataSetChanged();

        updateEmptyView();
    }

    /**
     * The picker is built once and reused. The date icon stays selected while the picker is open
     * and is reset by the dismiss listener.
     */
    private void showDatePicker() {
        if (dateRangePicker == null) {
            dateRangePicker = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(4)
                    .setItems(dateRanges)
                    .setSpanCount(2)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::resetDateIcon)
                    .build();
        }
        binding.ivDate.setSelected(true);
        dateRangePicker.show(getActivity(), binding.clBar);
    }

    private void resetDateIcon() {
        binding.ivDate.setSelected(false);
    }

    /**
     * The popup is created around staffList itself, so later setStaffList calls change what it
     * shows without recreating it.
     */
    private void showOperatorPopup() {
        if (operatorPopup == null) {
            operatorPopup = new SelectListPopup<>(hostActivity, staffList);
            operatorPopup.setSelectListener(this::onOperatorSelected);
        }

        operatorPopup.show(hostActivity, binding.clBar);
    }

    private void onDateRangeSelected(DateRangeItem dateRangeItem) {
        this.dateType = dateRangeItem.getType();
        this.endTime = dateRangeItem.getStartTime();
        this.startTime = dateRangeItem.getEndTime();

        // A custom range shows its start and end in two fields; a preset shows its single label.
        if (dateRangeItem.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(dateRangeItem.getStartTimeString());
            binding.tvDate2.setText(dateRangeItem.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(dateRangeItem.getLabel());
        }
        loadOrders(true);
    }

    /**
     * Any selection reloads from the first page; staff id -1 shows the generic handler label
     * instead of a name.
     */
    private void onOperatorSelected(int position, SelectableItem selectableItem) {
        Staff staff = (Staff) selectableItem;
        binding.tvOperator.setText(staff.staffId == -1 ? getString(R.string.handler_person) : staff
                .staffName);
        this.staffId = staff.staffId;

        loadOrders(true);
    }

    /**
     * A null list is ignored. showPopup is true when the load was started by tapping the handler
     * filter with no staff yet, so the popup opens once the data arrives.
     */
    public void setStaffList(List<Staff> staffs, boolean showPopup) {
        if (null == staffs) {
            return;
        }
        this.staffList.clear();
        this.staffList.addAll(staffs);
        if (showPopup) {
            showOperatorPopup();
        }
    }

    /**
     * Passing the list on also clears the adapter's membership cache; every row is then rebound so
     * edit and confirm use the new list.
     */
    public void setWarehouseList(List<Warehouse> warehouseList) {
        orderAdapter.setWarehouseList(warehouseList);
        orderAdapter.notifyDataSetChanged();
    }

    private void onInWarehouseSelected(Warehouse warehouse, int position) {
        // A null warehouse blanks the text, id 0 shows the generic in label, and any other id
        // shows its name. The choice is then stored and the list reloaded.
        binding.tvIn.setText(warehouse == null ? "" : warehouse.warehouseId == 0 ? inWarehouseLabel : warehouse
                .warehouseName);
        inWarehouse = warehouse;
        loadOrders(true);
    }

    private void onOutWarehouseSelected(Warehouse warehouse, int position) {
        binding.tvOut.setText(warehouse == null ? "" : warehouse.warehouseId == 0 ? outWarehouseLabel : warehouse
                .warehouseName);
        outWarehouse = warehouse;
        loadOrders(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_out:
            case R.id.tv_out:
                //选择调出仓库
                warehouseDialog.postViewClick(this, "local.allot.order.warehouse_out", binding.clBar);
                break;
            case R.id.iv_in:
            case R.id.tv_in:
                //选择调入仓库
                warehouseDialog.postViewClick(this, "local.allot.order.warehouse_in", binding.clBar);
                break;
            case R.id.iv_operator:
            case R.id.tv_operator:
                //选择操作人
                if (staffList.size() == 0) {
                    presenter.loadStaffFilter(true);
                } else {
                    showOperatorPopup();
                }
                break;
            case R.id.ll_date:
                //选择日期
                showDatePicker();
                break;
        }
    }

    private void editOrder(TransferOrder transferOrder) {
        // With an empty cart the order goes straight to submitOrder; otherwise the user must first
        // confirm the cart-clearing message.
        if (presenter.isProductEmpty()) {
            presenter.submitOrder(transferOrder.orderId);
        } else {
            ChooseDialog.builder(getContext()).setMessageRes(R.string.clear_transfer_cart_hint)
                    .setOnConfirmListener(dialog -> clearCartForOrder(transferOrder, dialog))
                    .show();
        }
    }

    private void clearCartForOrder(TransferOrder transferOrder, Dialog dialog) {
        presenter.submitOrder(transferOrder.orderId);
    }

    public void showDeleteConfirm(String msg, long orderId) {
        ChooseDialog.builder(getContext()).setMessage(msg)
                .setOnConfirmListener(dialog -> deleteOrder(orderId, dialog))
                .show();
    }

    private void deleteOrder(long orderId, Dialog ignored) {
        presenter.loadTransferCart(orderId);
    }

    @Override
    public int getSearchHintRes() {
        return R.string.search_transfer_order_filter;
    }

    @Override
    public String getSearchKey() {
        return "local.history.search.transfer.order";
    }

    /**
     * Keeps the keyword both for the query and for row highlighting, then reloads from the first
     * page.
     */
    @Override
    public void onSearchTextChanged(String text) {
        searchKeyword = text;
        orderAdapter.setSearchText(text);
        loadOrders(true);
    }

    private void loadOrders(boolean isRefresh) {
        // Nothing is requested until both warehouse filters are set, so early filter changes
        // cannot query with missing ids.
        if (outWarehouse == null || inWarehouse == null) {
            return;
        }
        presenter.applyFilter(staffId, outWarehouse.warehouseId, inWarehouse.warehouseId, endTime, startTime, dateType,
                searchKeyword, isRefresh);
    }

    private void updateEmptyView() {
        // With rows, the empty view is hidden. Otherwise, a search keyword picks the no-results
        // image and shows the text, while no keyword shows the no-documents image alone.
        if (!orderList.isEmpty()) {
            binding.llEmpty.setVisibility(View.GONE);
            return;
        }

        boolean hasKeyword = !TextUtils.isEmpty(searchKeyword);
        binding.llEmpty.setVisibility(View.VISIBLE);
        binding.ivEmpty.setImageResource(hasKeyword ? R.mipmap.no_search_results : R.mipmap.no_documents);
        binding.tvEmpty.setVisibility(hasKeyword ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the field filled by injection in onAttach, so it is null if called before attach.
     */
    @Override
    protected TransferOrderPresenter createPresenter() {
        return transferOrderPresenter;
    }

    public void showMessageDialog(String msg) {
        ChooseDialog.builder(getContext()).setMessage(msg)
                .hideCancel()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result refreshes the host.
        if (resultCode == Activity.RESULT_OK) {
            refreshWarehouse();
        }
    }

    /**
     * The host activity must be a WarehouseActivity, or the cast fails.
     */
    public void refreshWarehouse() {
        ((WarehouseActivity) hostActivity).checkAllotButton();
    }

    @Override
    public void onDestroyView() {
        // Unregisters both warehouse callbacks so the dialog no longer points at the destroyed
        // view.
        super.onDestroyView();
        warehouseDialog.unregister(this);
    }


}
