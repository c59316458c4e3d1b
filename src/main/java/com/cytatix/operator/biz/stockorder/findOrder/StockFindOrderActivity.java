/*
 * Looks up a stock order by number and opens its delivery detail. Three inputs lead to the same
 * presenter call, searchOrder: the keyboard search action, the save button, and a scan result,
 * which is first copied into the search field. The presenter answers through openDeliveryDetail or
 * showEmptyView, which hide or show the empty layout.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.logger.AppLog;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityStockFindOrderBinding;
import com.cytatix.operator.pojo.DeliOrderDetail;

import scanner.ScanGate;
import scanner.ScanHost;

import javax.inject.Inject;

public class StockFindOrderActivity
        extends HiltStockFindOrderActivity<ActivityStockFindOrderBinding, StockFindOrderPresenter> implements
        ScanHost.ScanStateListener,
        View.OnClickListener {

    /**
     * Filled during injection when the context becomes available; createPresenter returns this
     * field, so it would be null if the base class asked for it earlier.
     */
    @Inject
    StockFindOrderPresenter presenter;

    @Override
    protected void initView() {
    }

    @Override
    protected ActivityStockFindOrderBinding createBinding() {
        return ActivityStockFindOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockFindOrderPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onBindingReady() {
        bindClickListeners(this, binding.ivBack, binding.ivScan, binding.tvSave);
        binding.cetSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is handled; returning true consumes it even when the field is
            // empty, in which case no search starts.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = v.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    mPresenter.searchOrder(keyword);
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onScanResult(String result) {
        AppLog.logInfo("kpdev-StockFindOrder", " 扫码结果处理中");
        binding.cetSearch.setText(result);
        mPresenter.searchOrder(result);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_scan) {
            // Camera scan path: its result goes to onScanResult, which fills the field and
            // searches.
            QrCodeManager.startScanForResult(this, StockFindOrderActivity.this::onScanResult);
        } else if (id == R.id.tv_save) {
            mPresenter.searchOrder(binding.cetSearch.getText().toString());
        }
    }

    public void openDeliveryDetail(DeliOrderDetail deliveryDetail) {
        // Hides any earlier empty state before opening the detail, so it is not left on this
        // screen.
        binding.llEmpty.setVisibility(View.GONE);
        DeliDeliveryOrderDetailActivity.start(StockFindOrderActivity.this, deliveryDetail);
    }

    public void showEmptyView() {
        binding.llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        // Returns this activity as the default scan listener.
        return this;
    }
}
