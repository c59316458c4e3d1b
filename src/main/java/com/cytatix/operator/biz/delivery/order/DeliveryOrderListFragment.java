/*
 * Shows a filterable, paged list of delivery orders. One DeliveryOrderPageRequest holds every
 * filter: date range, status, warehouse and search text. Each filter change writes its field and
 * asks the presenter to reload from the start; pull-to-refresh also reloads, and load-more fetches
 * the next page only while the last result reported more. The presenter answers through
 * showOrders, finishRefresh and showErrorDialog. Row menu taps lead to the void-order
 * confirmation, printing, express entry or the detail screen. initViews creates the adapter and
 * the request, so it must run before any handler that uses them.
 */
package com.cytatix.operator.biz.delivery.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.databinding.FragmentShipOrderListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 发货单列表
 */
public class DeliveryOrderListFragment extends HiltOrderBaseFragment<FragmentShipOrderListBinding, DeliveryOrderPresenter> implements View.OnClickListener {

    /**
     * Both fields are filled by DeliveryOrderListFragment_MembersInjector. deliveryOrderPresenter is
     * what createPresenter returns.
     */
    @Inject
    ManagerRegistry serviceManager;

    @Inject
    DeliveryOrderPresenter deliveryOrderPresenter;
    /**
     * Created in initViews and given the list by showOrders.
     */
    private DeliveryOrderListAdapter adapter;
    /**
     * One instance, created in initRequest and then changed in place by every filter handler; the
     * presenter keeps a reference to it.
     */
    private DeliveryOrderPageRequest pageRequest;
    private List<DateRangeItem> dateRanges;
    private List<Warehouse> warehouses;

    private DateRangePicker dateFilterPopup;
    private SelectListPopup<Warehouse> warehousePopup;
    private SelectListPopup<ListSelectBean> statePopup;
    /**
     * Set from each showOrders result and false at first, so a load-more gesture before any result
     * just stops the spinner.
     */
    private boolean hasMore;


    /**
     * rangeType 4 matches the setSelectedType(4) preset the date popup opens with. The warehouse
     * list is fetched once here and reused by the warehouse popup.
     */
    private void initRequest() {
        pageRequest = new DeliveryOrderPageRequest();
        pageRequest.rangeType = 4;
        dateRanges = createDateRanges();
        warehouses = presenter.getWarehouses();

        // The warehouse filter is only offered when there is a real choice of warehouses
        if (!serviceManager.getSaleManager().isOnlineFlagSet() || warehouses.size() < 3) {
            binding.rlFilterWarehouse.setVisibility(View.GONE);
        }
    }

    /**
     * The tapped view's id picks the action. Any id other than the four menu buttons opens the
     * detail screen with the order id. A null order, from a position past the list, is ignored.
     */
    private void onItemClick(View view, int position) {
        DeliveryOrder order = adapter.getItem(position);
        if (order != null) {
            switch (view.getId()) {
                case R.id.ll_del:
                    confirmObsolete(order);
                    break;
                case R.id.ll_print:
                    PrintEntryActivity.startDeliveryPrintSimple(getActivity(), order);
                    break;
                case R.id.ll_input_express:
                    InputExpressActivity.startFromDelivery(getContext(), 2, order.dvyOrderId, true);
                    break;
                case R.id.ll_cloud_print:
                    PrintEntryActivity.startCloudDeliveryPrintSimple(getActivity(), order.dvyOrderId, true);
                    break;
                default:
                    hideKeyboard();
                    Intent intent = new Intent(getActivity(), DeliveryOrderDetailActivity.class);
                    intent.putExtra("order_id", order.dvyOrderId);
                    startActivity(intent);
            }
        }
    }

    /**
     * Reloads with the current filters, so a refresh keeps the chosen date, status, warehouse and
     * search.
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadOrders(pageRequest, true);
    }

    /**
     * With no more pages the spinner is stopped at once and no request is sent.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (hasMore) {
            presenter.loadOrders(pageRequest, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Copies the range type and both bounds into the request. A custom range shows the two dates
     * in separate views, while a preset shows its label.
     */
    private void onDateRangeSelected(DateRangeItem item) {
        pageRequest.rangeType = item.getType();
        pageRequest.startTime = item.getStartTime();
        pageRequest.endTime = item.getEndTime();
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

        presenter.loadOrders(pageRequest, true);
    }

    /**
     * getCount carries the status code set in showStateFilter: 0 for all, then 1, 2 and 3. Code 0
     * puts back the generic state label.
     */
    private void onStateSelected(int position, ListSelectBean bean) {
        pageRequest.orderStatus = bean.getCount();
        if (pageRequest.orderStatus == 0) {
            binding.tvState.setText(R.string.state);
        } else {
            binding.tvState.setText(bean.getTitle());
        }
        presenter.loadOrders(pageRequest, true);
    }

    /**
     * Position 0 puts back the generic warehouse label, but its warehouseId is still copied into
     * the request like any other entry.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        if (position == 0) {
            binding.tvWarehouse.setText(R.string.warehouse);
        } else {
            binding.tvWarehouse.setText(warehouse.getTitle());
        }
        pageRequest.warehouseId = warehouse.warehouseId;
        presenter.loadOrders(pageRequest, true);
    }

    /**
     * The presenter is called only on confirm. Success and failure come back through the
     * presenter's callbacks.
     */
    private void confirmObsolete(DeliveryOrder order) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setMessage(getString(R.string.obsolete_delivery_order_hint))
                .setConfirmText(getString(R.string.sure_obsolete))
                .create(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onConfirm(View view) {
                presenter.obsoleteOrder(order);
            }
        });
        dialog.show();
    }

    /**
     * Load-more starts enabled; each showOrders then turns it on or off according to hasMore.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Built once and reused, so later openings keep the last choice. The date icon is marked
     * selected while open and cleared on dismiss by resetDateFilterIcon.
     */
    private void showDateFilter() {
        if (dateFilterPopup == null) {
            dateFilterPopup = DateRangePicker.createBuilder(getActivity()).setSelectedType(4).setItems(dateRanges)
                    .setSpanCount(2)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::resetDateFilterIcon)
                    .build();
        }
        binding.ivDate.setSelected(true);
        dateFilterPopup.show(getActivity(), binding.llFilter);
    }

    private void showStateFilter() {
        if (statePopup == null) {
            // The third argument is the status code that onStateSelected writes into the request.
            List<ListSelectBean> beans = new ArrayList<>();
            beans.add(new ListSelectBean(getString(R.string.all), true, 0));
            beans.add(new ListSelectBean(getString(R.string.completed), false, 1));
            beans.add(new ListSelectBean(getString(R.string.order_invalid), false, 2));
            beans.add(new ListSelectBean(getString(R.string.wait_to_distribution), false, 3));

            statePopup = new SelectListPopup<>(getActivity(), beans);
            statePopup.setSelectListener(this::onStateSelected);
        }
        statePopup.show(getActivity(), binding.llFilter);
    }

    /**
     * Uses the list loaded in initRequest, so initViews must have run first.
     */
    private void showWarehouseFilter() {
        if (warehousePopup == null) {
            warehousePopup = new SelectListPopup<>(getActivity(), warehouses);
            warehousePopup.setSelectListener(this::onWarehouseSelected);
        }
        warehousePopup.show(getActivity(), binding.llFilter);
    }

    /**
     * Records hasMore, turns load-more on or off to match, stops both spinners and replaces the
     * adapter's list.
     */
    public void showOrders(List<DeliveryOrder> orders, boolean hasMore) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        finishRefresh();
        adapter.setOrders(orders);
    }

    @Override
    public String getSearchKey() {
        return "local.history.search.delivery.order";
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        adapter = new DeliveryOrderListAdapter(screenHeight);
        binding.recyclerView.setAdapter(adapter);
        initRefreshLayout();

        initRequest();
        presenter.loadOrders(pageRequest, false);
    }

    @Override
    protected void afterInitViews() {
        // Runs after initViews, so the adapter already exists when its item listener is set.
        setClickListeners(this, binding.llDate, binding.rlFilterWarehouse, binding.rlFilterState);
        adapter.setOnItemClickListener(this::onItemClick);
        initRefreshLayout();
    }

    /**
     * A delay of 0 stops both spinners at once; the presenter calls this on load errors too.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        pageRequest.searchText = searchText;
        adapter.setSearchContent(searchText);
        presenter.loadOrders(pageRequest, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showDateFilter();
                break;
            case R.id.rl_filter_warehouse:
                showWarehouseFilter();
                break;
            case R.id.rl_filter_state:
                showStateFilter();
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back; only its button closes
     * it.
     */
    public void showErrorDialog(String code) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setContent(code)
                .setButtonText(getString(R.string.sure))
                .build(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Builds the preset ranges offered in the date popup from the type codes given, including type
     * 4, the default.
     */
    private List<DateRangeItem> createDateRanges() {
        return DateRangeUtils.createRangeItems(2,
                3,
                4,
                6,
                8);
    }

    private void resetDateFilterIcon() {
        binding.ivDate.setSelected(false);
    }

    @Override
    protected FragmentShipOrderListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentShipOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DeliveryOrderPresenter createPresenter() {
        // Returns the injected field, which is null until
        // DeliveryOrderListFragment_MembersInjector has run.
        return deliveryOrderPresenter;
    }
}
