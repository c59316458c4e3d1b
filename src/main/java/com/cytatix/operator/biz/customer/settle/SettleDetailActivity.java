/*
 * Shows one settlement record and lets the user void it. The presenter delivers the record to
 * showRecord, which splits its entries into a flow list (every detail record plus orders with
 * mixType 3) and an order list (all other orders). The flow list sits inside the order list's
 * header view. Each list keeps a full copy and a preview copy, which is bound to its adapter and
 * capped at 6 flows or 3 orders unless expanded. Voiding checks device support, asks for
 * confirmation, optionally takes a bank POS payment, then asks the presenter for related records.
 * Any change is reported as RESULT_OK when the user goes back.
 */
package com.cytatix.operator.biz.customer.settle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import bankpay.HebeiBankPayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivitySettleDetailBinding;
import com.cytatix.operator.databinding.AdapterFootSettleDetailBinding;
import com.cytatix.operator.databinding.AdapterHeadSettleDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.SettleFlow;
import com.cytatix.operator.pojo.SettleOrder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SettleDetailActivity extends SettleDetailBaseActivity<ActivitySettleDetailBinding, SettleDetailPresenter> implements SettleDetailView {

    @Inject
    SettleDetailPresenter settleDetailPresenter;

    private AdapterHeadSettleDetailBinding headBinding;
    private AdapterFootSettleDetailBinding footBinding;
    /**
     * Backing list handed to orderAdapter. It is refilled in place, so the adapter keeps seeing
     * the same list.
     */
    private List<SettleOrder> previewOrders;
    private SettleOrderAdapter orderAdapter;
    private SettleFlowAdapter flowAdapter;
    /**
     * All non-flow orders of the current record. Totals and the show-more threshold are computed
     * from this list, not from the preview.
     */
    private List<SettleOrder> allOrders;
    /**
     * Backing list handed to flowAdapter, refilled in place like previewOrders.
     */
    private List<SettleFlow> previewFlows;
    private List<SettleFlow> allFlows;
    private OrderDetailRemarkImageAdapter imageAdapter;
    private long settleId;
    private SettleRecord settleRecord;
    private BottomListDialog<SettleRecord> recordDialog;
    private final int pageType = 2;
    // 记录已变更，返回时据此设置结果
    private boolean recordChanged = false;

    @Override
    public void showRecord(SettleRecord record) {
        // Both full lists are cleared first, so reloading a record replaces its entries instead of
        // appending to them.
        settleRecord = record;
        //按业务类型归类
        allFlows.clear();
        allOrders.clear();
        record.detailRecord.stream().forEach(this::addDetailRecord);
        record.detailOrders.stream().forEach(this::classifyOrder);

        // The lists are refreshed before renderDetail because renderDetail reads the sizes of
        // allFlows and allOrders.
        refreshFlowList();
        refreshOrderList();
        renderDetail();
    }

    private void addDetailRecord(SettleRecord.DetailRecordBean item) {
        SettleFlow vo = new SettleFlow();
        vo.detailRecord = item;
        allFlows.add(vo);
    }

    private void classifyOrder(SettleOrder order) {
        // Orders with mixType 3 are shown as flows, wrapped with settleOrder set and detailRecord
        // left null. flowAmount and the flow click handler rely on that difference.
        if (order.mixType == 3) {
            SettleFlow vo = new SettleFlow();
            vo.settleOrder = order;
            allFlows.add(vo);
        } else {
            allOrders.add(order);
        }
    }

    private void renderDetail() {
        // Three states for the right top-bar button. An obsoleteTag of 1 or 2 shows a disabled
        // invalid label. Otherwise, an isEnableObsolete value other than 1 hides the button.
        // Otherwise the button is an enabled void action.
        if (settleRecord.obsoleteTag == 1 || settleRecord.obsoleteTag == 2) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            binding.topBar.setRightText(getString(R.string.order_invalid));
            binding.topBar.setRightTextEnabled(false);
        } else if (settleRecord.isEnableObsolete != 1) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        } else {
            binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            binding.topBar.setRightText(getString(R.string.invalid));
            binding.topBar.setRightTextEnabled(true);
        }
        // The authority call runs only while the button is visible.
        if (binding.topBar.getRightRelativeLayout().getVisibility() == View.VISIBLE) {
            AuthorityUtils.applyVisibility(7, 32L);
        }

        headBinding.tvMoney.setText(NumberFormatUtils.formatAmount(settleRecord.amount, 2));

        footBinding.tvDealTime.setText(DateUtils.formatTime(settleRecord.createTime, "yyyy-MM-dd HH:mm"));

        // Each optional footer row is hidden when its text is empty, and its text is reset to an
        // empty string so no earlier record's value stays.
        footBinding.llStore.setVisibility(TextUtils.isEmpty(settleRecord.storeName) ? View.GONE : View.VISIBLE);
        footBinding.tvStore.setText(TextUtils.isEmpty(settleRecord.storeName) ? "" : settleRecord.storeName);

        footBinding.llWarehouse.setVisibility(TextUtils.isEmpty(settleRecord.warehouseName) ? View.GONE : View.VISIBLE);
        footBinding.tvWarehouse.setText(TextUtils.isEmpty(settleRecord.warehouseName) ? "" : settleRecord.warehouseName);

        footBinding.llHandlerPerson.setVisibility(TextUtils.isEmpty(settleRecord.followName) ? View.GONE : View.VISIBLE);
        footBinding.tvHandlerPerson.setText(TextUtils.isEmpty(settleRecord.followName) ? "" : settleRecord.followName);

        footBinding.tvRemark.setVisibility(TextUtils.isEmpty(settleRecord.remark) ? View.GONE : View.VISIBLE);
        footBinding.tvRemark.setText(TextUtils.isEmpty(settleRecord.remark) ? "" : settleRecord.remark);

        headBinding.tvRefundTips.setText(settleRecord.refundTips);
        headBinding.tvRefundTips.setVisibility(TextUtils.isEmpty(settleRecord.refundTips) ? View.GONE : View.VISIBLE);

        // The show-more rows appear only above the preview caps. For example, 7 flows show the
        // flow toggle, while exactly 3 orders do not show the order toggle.
        headBinding.llShowMore1.setVisibility(allFlows.size() > 6 ? View.VISIBLE : View.GONE);
        footBinding.llShowMore2.setVisibility(allOrders.size() > 3 ? View.VISIBLE : View.GONE);

        // The total covers every order, including ones hidden by the preview. For example, amounts
        // 10.5 and 20 give a count of 2 and a total formatted as 30.50.
        double orderTotalAmount = allOrders.stream().mapToDouble(SettleDetailActivity::orderAmount).sum();
        headBinding.tvOrderTotal.setText(getString(R.string.settle_record_detail_order_total_hint, allOrders.size(), NumberFormatUtils.formatAmount(orderTotalAmount, 2)));
        bindRemarkImages();
    }

    private void bindRemarkImages() {
        //设置图片
        if (imageAdapter == null) {
            footBinding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            footBinding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            imageAdapter = new OrderDetailRemarkImageAdapter();
            footBinding.rvRemarkImage.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener((adapter, view, position) -> openImagePreview(adapter, view, position));
        }
        List<String> images = new ArrayList<>();
        // The comma-separated image string becomes one entry per part; "a,b" gives two images. An
        // empty string yields an empty list, which clears images from an earlier record.
        if (!TextUtils.isEmpty(settleRecord.imageUri)) {
            Collections.addAll(images, settleRecord.imageUri.split(","));
        }
        imageAdapter.setNewData(images);
    }

    private static double orderAmount(SettleOrder order) {
        return order.amount;
    }

    private void refreshOrderList() {
        previewOrders.clear();
        //预览模式,只显示3条
        boolean needSimplify = allOrders.size() > 3 && !footBinding.ivShowMore2.isSelected();
        if (!needSimplify) {
            previewOrders.addAll(allOrders);
        } else {
            allOrders.stream().forEachOrdered(this::addOrderPreview);
        }
        orderAdapter.notifyDataSetChanged();
    }

    private void refreshFlowList() {
        previewFlows.clear();
        //预览模式,只显示6条
        boolean needSimplify = allFlows.size() > 6 && !headBinding.ivShowMore1.isSelected();
        if (!needSimplify) {
            previewFlows.addAll(allFlows);
        } else {
            allFlows.stream().forEachOrdered(this::addFlowPreview);
        }
        flowAdapter.notifyDataSetChanged();
    }

    private void addOrderPreview(SettleOrder settleOrder) {
        if (previewOrders.size() < 3) {
            previewOrders.add(settleOrder);
        }
    }

    private void addFlowPreview(SettleFlow item) {
        if (previewFlows.size() < 6) {
            previewFlows.add(item);
        }
    }

    @Override
    public void showRecords(List<SettleRecord> records) {
        // The current record is reloaded whatever the result. An empty list marks the record as
        // changed. A non-empty list opens the picker so the user can handle a related record.
        presenter.loadRecord(settleId);
        if (records.isEmpty()) {
            recordChanged = true;
        } else {
            showRecordPicker(records);
        }
    }

    @Override
    protected void initViews() {
        // 多语言处理
        if (LanguageUtils.getLanguageType() == 5) {
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // previewOrders must already exist here, because the adapter is built around it; initData
        // creates it.
        orderAdapter = new SettleOrderAdapter(R.layout.item_of_settle_record_detail2, previewOrders);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOrder.setHasFixedSize(true);
        binding.rvOrder.setAdapter(orderAdapter);

        // The header and footer are inflated here and attached to the order list. afterInit and
        // renderDetail both use headBinding and footBinding, so they depend on this step having
        // run.
        headBinding = AdapterHeadSettleDetailBinding.inflate(getLayoutInflater());
        footBinding = AdapterFootSettleDetailBinding.inflate(getLayoutInflater());
        orderAdapter.addHeaderView(headBinding.getRoot());
        orderAdapter.addFooterView(footBinding.getRoot());

        flowAdapter = new SettleFlowAdapter(R.layout.item_of_settle_record_detail1, previewFlows);
        headBinding.rvSettle.setLayoutManager(new LinearLayoutManager(hostActivity));
        headBinding.rvSettle.setHasFixedSize(true);
        headBinding.rvSettle.setAdapter(flowAdapter);

        presenter.loadRecord(settleId);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra leaves settleId at -1, and that value is still passed to loadRecord.
        settleId = getIntent().getLongExtra("settle_id", -1);

        previewOrders = new ArrayList<>();
        allOrders = new ArrayList<>();
        previewFlows = new ArrayList<>();
        allFlows = new ArrayList<>();
    }

    @Override
    protected void afterInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onTopBarRightClick);
        headBinding.llShowMore1.setOnClickListener(this::toggleShowMore1);

        footBinding.tvShowMore2.setOnClickListener(this::onShowMore2TextClick);
        footBinding.ivShowMore2.setOnClickListener(this::onShowMore2IconClick);

        flowAdapter.setOnItemChildClickListener(this::onFlowItemChildClick);
        orderAdapter.setOnItemChildClickListener(this::onOrderItemChildClick);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a void or a change reported by a child detail screen, so the
        // caller can decide whether to refresh.
        if (recordChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void openOrderDetail(SettleOrder order) {
        // customType 1 opens the sale order detail screen. Every other value opens the stock order
        // detail screen, each with its own from_type.
        if (order.customType == 1) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", order.orderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", order.orderId);
            startActivity(intent);
        }
    }

    private void toggleShowMore2() {
        // The icon's selected flag is the expanded state, and the label switches between the more
        // and pack-up texts to match.
        if (footBinding.ivShowMore2.isSelected()) {
            footBinding.ivShowMore2.setSelected(false);
            footBinding.tvShowMore2.setText(R.string.expandable_more);
        } else {
            footBinding.ivShowMore2.setSelected(true);
            footBinding.tvShowMore2.setText(R.string.pack_up);
        }
        refreshOrderList();
    }

    private void toggleShowMore1(View view) {
        if (headBinding.ivShowMore1.isSelected()) {
            headBinding.ivShowMore1.setSelected(false);
            headBinding.tvShowMore1.setText(R.string.expandable_more);
        } else {
            headBinding.ivShowMore1.setSelected(true);
            headBinding.tvShowMore1.setText(R.string.pack_up);
        }
        refreshFlowList();
    }

    /**
     * 作废结算
     */
    public void confirmObsolete() {
        if (!checkObsoleteSupport()) {
            return;
        }
        // 计算财务流水
        double totalAmount = allFlows.stream().mapToDouble(SettleDetailActivity::flowAmount).sum();
        // 退款提示退款的金额
        double totalRefund = settleRecord.refundAmount;
        String message;
        // A positive refund amount takes priority. Otherwise a total that is zero to 2 decimals,
        // for example flows of 5 and -5, gives the plain hint. Any other total is shown with the
        // currency symbol.
        if (totalRefund > 0) {
            // 有退款
            message = getString(R.string.settle_record_obsolete_hint4, NumberFormatUtils.formatRefund(totalRefund, 2));
        } else if (NumberParser.isZeroWithinPrecision(totalAmount, 2)) {
            // 财务流水总金额为零
            message = getString(R.string.settle_record_obsolete_hint1);
        } else {
            message = getString(R.string.settle_record_obsolete_hint2,
                    LanguageUtils.getCurrencySymbol(),
                    NumberFormatUtils.formatAmount(totalAmount, 2));
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(message).build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                // Voiding starts only from the confirm button; cancel just closes the dialog.
                refundRecord(settleRecord);
            }
        });
        dialog.show();
    }

    private static double flowAmount(SettleFlow flow) {
        // Every flow built in showRecord has exactly one of settleOrder or detailRecord set, so
        // the fallback always finds an amount.
        return flow.settleOrder != null ? flow.settleOrder.amount : flow.detailRecord.amount;
    }

    private void refundRecord(SettleRecord record) {
        // A nonzero bank-pay amount must first go through the POS payment, and only a completed
        // payment continues to loadRecordList. Without it, the list is requested right away with
        // false.
        boolean hasHebeiBankPayment = record.hebeiBankPayAmount != 0;
        if (hasHebeiBankPayment) {
            payHebeiBank(record);
        } else {
            presenter.loadRecordList(record.mixId, false);
        }
    }

    private void payHebeiBank(SettleRecord record) {
        HebeiBankPayer.payWithType(this, record.hebeiBankPayType, record.hebeiBankPayAmount, new HebeiBankPayer.PayCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onPaid(String traceNo, double amount, int payType, String displayMsg) {
                // Only a completed payment proceeds, passing true. A cancelled payment leaves the
                // record unchanged.
                presenter.loadRecordList(record.mixId, true);
            }
        });
    }

    private boolean checkObsoleteSupport() {
        // Two combinations are rejected. One is a device without the POS feature and a record with
        // a bank-pay amount. The other is a POS device, no bank-pay amount and a nonzero refund
        // amount. All other combinations may proceed.
        boolean payPosSupported = DeviceUtils.FeatureFlags.isHebeiBankPos();
        if (!payPosSupported && settleRecord.hebeiBankPayAmount != 0) {
            showToastRes(R.string.not_hb_pos_not_support);
            return false;
        }
        if (payPosSupported && settleRecord.hebeiBankPayAmount == 0 && settleRecord.refundAmount != 0) {
            showToastRes(R.string.hb_pos_not_support);
            return false;
        }
        return true;
    }

    private void showRecordPicker(List<SettleRecord> records) {
        // The dialog and its listener are created once and later just receive new items. The
        // listener reads the selected bean, so later item lists still work.
        if (recordDialog == null) {
            recordDialog = new BottomListDialog<>(hostActivity, records,
                    getString(R.string.settle_record_obsolete_hint3), com.cytatix.operator.R.style.BottomDialog);
            recordDialog.setOnItemSelectListener((position, bean) -> {
                // 选择后打开对应记录的详情
                ActivityLauncher.forFragmentActivity(hostActivity).launch(createIntent(hostActivity, bean.id),
                        this::onRefundResult);
            });
        } else {
            recordDialog.setItems(records);
        }
        recordDialog.show();
    }

    private void onRefundResult(int resultCode, Intent data) {
        // The child screen returns RESULT_OK only when it changed something. That change is then
        // passed on to this screen's own result, and the current record is reloaded.
        if (resultCode == RESULT_OK) {
            recordChanged = true;
            // 在界面刷新记录
            presenter.loadRecord(settleId);
        }
    }

    private void openImagePreview(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> images = new ArrayList<>();
        // The preview gets every image currently in the adapter, plus the tapped position as the
        // starting image.
        for (String path : imageAdapter.getData()) {
            images.add(new MediaBean(path, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", images);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void onShowMore2TextClick(View view) {
        toggleShowMore2();
    }

    private void onShowMore2IconClick(View view) {
        toggleShowMore2();
    }

    private void onTopBarRightClick(View view) {
        confirmObsolete();
    }

    private void onOrderItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_order_num:
                // Orders with mixType 4 do not navigate when their number is tapped.
                if (previewOrders.get(position).mixType == 4) {
                    break;
                }
                openOrderDetail(previewOrders.get(position));
                break;
        }
    }

    private void onFlowItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_order_num:
                // Only flows wrapping an order can be opened; flows built from detail records have
                // no order.
                if (previewFlows.get(position).settleOrder == null) {
                    break;
                }
                openOrderDetail(previewFlows.get(position).settleOrder);
                break;
        }
    }

    /**
     * Builds the intent that initData reads; the key must match the "settle_id" extra read there.
     */
    public static Intent createIntent(Context context, long settleId) {
        Intent intent = new Intent(context, SettleDetailActivity.class);
        intent.putExtra("settle_id", settleId);
        return intent;
    }

    @Override
    protected SettleDetailPresenter createPresenter() {
        // Returns the injected presenter instead of constructing one, so injection must have
        // happened before this is called.
        return settleDetailPresenter;
    }

    @Override
    protected ActivitySettleDetailBinding createBinding() {
        return ActivitySettleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showRecordsError() {
        // A failed related-record load still refreshes the current record.
        presenter.loadRecord(settleId);
    }

    @Override
    public void showRecordError() {
        // Without a record there is nothing to show, so the screen closes.
        hostActivity.finish();
    }
}
