/*
 * Lists renewal service orders in a refreshable list through RenewRecordPresenter, keeping them in
 * one orders list that initData creates, initViews gives to the adapter, and showOrderList refills
 * in place. The cancel and pay buttons do not act directly but go through
 * basePresenter.checkOrderStatus with the order's id and sysVersion, passing true for cancel and
 * false for pay. payRenewOrder, showCancelOrderDialog, showErrorDialog and showOrderList are
 * public and not called within this class. A cancel is submitted only after the user confirms in a
 * two-button dialog.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.bulletin.contract.ContractWebActivity;
import com.cytatix.operator.databinding.ActivityRenewRecordBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import wechat.WeChatApi;

/**
 * 续费记录
 */

public class RenewRecordActivity extends Hilt_RenewRecordActivity<ActivityRenewRecordBinding, RenewRecordPresenter> {

    @Inject
    RenewRecordPresenter presenter;

    private RenewRecordAdapter adapter;
    private List<ServiceOrder> orders;

    @Override
    protected void afterInit() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                basePresenter.loadRenewRecords(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                basePresenter.loadRenewRecords(false);
            }
        });


        // Needs the adapter built in initViews; only child buttons are handled, not taps on the
        // row body.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onOrderChildClick(adapter, view, position);
        });
    }

    @Override
    protected void initViews() {
        adapter = new RenewRecordAdapter(R.layout.item_of_renew_record, orders);
        binding.rvRenewRecord.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvRenewRecord.setHasFixedSize(true);
        binding.rvRenewRecord.setItemAnimator(new DefaultItemAnimator());
        binding.rvRenewRecord.addItemDecoration(new SpaceItemDecoration(hostActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvRenewRecord.setAdapter(adapter);

        basePresenter.loadRenewRecords(true);
    }


    @Override
    protected ActivityRenewRecordBinding createBinding() {
        return ActivityRenewRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected RenewRecordPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initData() {
        super.initData();
        orders = new ArrayList<>();
    }


    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The orders list is the same instance the adapter shows, so position maps straight to the
        // tapped order.
        ServiceOrder order = orders.get(position);
        int id = view.getId();
        if (id == R.id.tv_cancel_order) {
            // true marks a cancel request; the order's sysVersion goes along with its id.
            basePresenter.checkOrderStatus(order.orderId, order.sysVersion, true);
        } else if (id == R.id.tv_go_pay) {
            basePresenter.checkOrderStatus(order.orderId, order.sysVersion, false);
        } else if (id == R.id.tv_look_contract) {
            Intent intent = new Intent(hostActivity, ContractWebActivity.class);
            intent.putExtra("order_id", order.orderId);
            startActivity(intent);
        }

    }


    /**
     * 去支付
     */
    public void payRenewOrder(long orderId) {
        // With WeChat installed, payment runs in a scene program launched through WeChatApi with
        // an encoded path; otherwise PayOrderActivity handles it with the order id.
        if (WeChatApi.getInstance().isWxInstalled()) {
            // Ids go in this order: current user id, order id, then the fixed constant; encodeIds
            // turns the list into the path.
            List<Long> ids = new ArrayList<>();
            ids.add(DIProvider.getStaffManager().getSession().getUserId());
            ids.add(orderId);
            ids.add(20000003L);
            String path = DIProvider.getShopManager().getSaleManager().encodeIds(ids);
            WeChatApi.getInstance().launchSceneProgram(path);
        } else {
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }


    /**
     * Finishes both the refresh and load-more indicators before toggling ivEmpty; INVISIBLE keeps
     * the empty image's space.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (orders.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
        }
    }


    public void showOrderList(List<ServiceOrder> orderList, boolean isFinish) {
        // Load more stays enabled only while isFinish is true; rows are replaced, not appended, so
        // orderList must hold every row to display.
        binding.refreshLayout.setEnableLoadMore(isFinish);

        orders.clear();
        orders.addAll(orderList);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }


    public void showCancelOrderDialog(long orderId, long sysVersion) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.renew_order_cancel_hint))
                .setConfirmText(getString(R.string.renew_cancel_order))
                .setCancelText(getString(R.string.temporarily_not_cancel))
                .build(hostActivity);
        // The cancel button adds no action; confirming calls submitRenew with the id and
        // sysVersion given to this dialog.
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                basePresenter.submitRenew(orderId, sysVersion);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Shows the hint as the title of a single-button dialog whose button carries the iknow text.
     */
    public void showErrorDialog(String hint) {
        new OneButtonDialog.Builder()
                .setTitle(hint)
                .setButtonText(getString(R.string.iknow))
                .build(hostActivity).show();
    }
}
