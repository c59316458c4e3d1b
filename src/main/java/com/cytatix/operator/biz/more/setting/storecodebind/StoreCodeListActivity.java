/*
 * Shows store codes in a paged pull-to-refresh list and opens StoreCodeBindActivity for a tapped
 * or scanned code. initData creates storeCodes, and initView wraps that same list in the adapter
 * and loads the first page. onBindingReady then attaches the refresh and item listeners, so it
 * needs the adapter from initView. The presenter drives the screen through showStoreCodes,
 * updateTotalCount, updateEmptyView and openStoreCode, and a bind that returns RESULT_OK reloads
 * from the first page.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logger.AppLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityStoreCodeListBinding;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import scanner.ScanGate;
import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;

public class StoreCodeListActivity extends ScanBindingMvpActivity<ActivityStoreCodeListBinding, StoreCodeListPresenter> implements ScanHost.ScanStateListener, View.OnClickListener {
    private StoreCodeListAdapter adapter;
    private List<StoreCode> storeCodes;
    /**
     * Set by showStoreCodes; while it is false, a load-more gesture is ended at once without a
     * request.
     */
    private boolean hasMore;

    private void openBindPage(StoreCode code) {
        Intent intent = new Intent(activity, StoreCodeBindActivity.class);
        // The StoreCode travels as serialized bytes under the key that StoreCodeBindActivity reads
        // in initData.
        intent.putExtra("store_code", SerializeUtils.serialize(code));
        ActivityLauncher.forFragmentActivity(activity).launch(intent, (resultCode, data) -> onBindResult(resultCode, data));
    }

    @Override
    protected void onBindingReady() {
        bindClickListeners(this, binding.tvScanBind);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadStoreCodes(false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadStoreCodes(true);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void onScanResult(String content) {
        // Content without the store prefix is searched as it is. With the prefix, only the text
        // after it is searched, so scanning a bind page's QR image gives the code itself.
        int beginIndex = content.indexOf("https://api.stock.example/wxa/store/");
        if (beginIndex == -1) {
            presenter.searchStoreCode(content);
        } else {
            // skip the store URL prefix (36 characters)
            presenter.searchStoreCode(content.substring(beginIndex + 36));
        }
    }

    @Override
    protected void initView() {
        // Shows 0 until the presenter calls updateTotalCount.
        binding.tvTotalStoreCode.setText(String.format(getString(R.string.store_code_bind_total_format), 0));
        // The adapter shares storeCodes, so showStoreCodes changes what it shows by editing this
        // list and notifying.
        adapter = new StoreCodeListAdapter(R.layout.item_of_store_code_list, storeCodes);
        binding.rvStoreCode.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvStoreCode.setHasFixedSize(true);
        binding.rvStoreCode.setItemAnimator(new DefaultItemAnimator());
        binding.rvStoreCode.addItemDecoration(new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvStoreCode.setAdapter(adapter);
        presenter.loadStoreCodes(true);
    }

    @Override
    protected void initData() {
        super.initData();
        storeCodes = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        // Only the scan-bind view is registered here, so any click starts a camera scan whose
        // result goes to onScanResult.
        AppLog.logInfo("kpdev-BStoreCodeList", " 扫码结果处理中");
        QrCodeManager.startScanForResult(this, this::onScanResult);
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    @Override
    protected ActivityStoreCodeListBinding createBinding() {
        return ActivityStoreCodeListBinding.inflate(getLayoutInflater());
    }

    public void openStoreCode(StoreCode code) {
        openBindPage(code);
    }

    @Override
    protected StoreCodeListPresenter createPresenter() {
        return new StoreCodeListPresenter();
    }

    public void updateTotalCount(long count) {
        binding.tvTotalStoreCode.setText(String.format(getString(R.string.store_code_bind_total_format), count));
    }

    /**
     * Stops both the refresh and load-more indicators, whichever one is running, then shows the
     * empty image only when the list has no items.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (storeCodes.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole list rather than appending, so each call must pass every code to show;
     * hasMore also turns load-more on or off.
     */
    public void showStoreCodes(List<StoreCode> codes, boolean hasMore) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        storeCodes.clear();
        storeCodes.addAll(codes);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void onBindResult(int resultCode, Intent intent) {
        // StoreCodeBindActivity sets RESULT_OK only after a successful bind or save, so a reload
        // happens only then.
        if (resultCode == RESULT_OK) {
            presenter.loadStoreCodes(true);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes storeCodes, the same list the adapter displays.
        openBindPage(storeCodes.get(position));
    }
}
