/*
 * Lists the delivery records of one sales order and opens the delivery detail screen for a tapped
 * record. newInstance stores the order id, beforeInitViews reads it and creates the list the
 * adapter shares, and initViews asks the presenter to load. Results come back through setRecords.
 * When the detail screen returns RESULT_OK, the records are reloaded through the same presenter
 * call.
 */
package com.cytatix.operator.biz.order.log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.databinding.FragmentOrderSendBinding;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 销售订单-发货记录列表Fragment
 */
public class OrderSendFragment extends HiltOrderSendFragment<FragmentOrderSendBinding, OrderSendPresenter> {

    @Inject
    OrderSendPresenter presenter;
    /**
     * Shared with the adapter and refilled in place by setRecords, never replaced.
     */
    private List<SendRecord> records;
    private OrderSendAdapter adapter;
    private long orderId;

    /**
     * 发货记录列表-item点击
     */
    private void onSendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the record's own orderId, not this fragment's orderId, so the detail screen opens
        // that delivery order.
        Intent intent = new Intent(hostActivity, DeliveryOrderDetailActivity.class)
                .putExtra("order_id", records.get(position).orderId);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::handleDetailResult);
    }

    public static OrderSendFragment newInstance(long orderId) {
        OrderSendFragment fragment = new OrderSendFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        adapter = new OrderSendAdapter(R.layout.item_of_send_record, records);
        binding.rvOperate.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
        binding.rvOperate.setHasFixedSize(true);
        // Adds 10dp of spacing between rows.
        binding.rvOperate.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvOperate.setAdapter(adapter);
        // Started after the adapter is set so the first setRecords has a view to refresh.
        mvpPresenter.loadSendRecords(orderId);

        adapter.setOnItemClickListener((adapter, view, position) -> onSendItemClick(adapter, view, position));
    }

    /**
     * 显示发货记录列表
     */
    public void setRecords(List<SendRecord> datas) {
        // Clear then addAll keeps the list identity the adapter holds.
        records.clear();
        records.addAll(datas);
        adapter.notifyDataSetChanged();

        if (records.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            // Hides the whole data container, not just the list, while keeping its space.
            binding.llData.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.llData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void beforeInitViews() {
        if (getArguments() != null) {
            // Without arguments the order id stays 0, and that value is what gets loaded.
            orderId = getArguments().getLong("order_id", 0);
        }
        records = new ArrayList<>();
    }

    /**
     * Any result other than RESULT_OK, including the user backing out, leaves the list unchanged.
     */
    private void handleDetailResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 详情界面返回成功后刷新发货记录
            this.mvpPresenter.loadSendRecords(orderId);
        }
    }

    @Override
    protected FragmentOrderSendBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, ignoring the passed inflater
        // and container.
        return FragmentOrderSendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderSendPresenter createPresenter() {
        return presenter;
    }
}
