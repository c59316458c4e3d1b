/*
 * Shows one stock warehousing sheet with a header of supplier, quantities, status, warehouse and
 * remark, a paged product list, and an action bar of print, electronic bill and invalidate
 * options. Pull-to-refresh reloads the sheet and the first product page through the presenter, and
 * load-more fetches further pages. The presenter answers through the WarehousingView callbacks
 * (showSheet, showProducts, onRemarkUpdated, showElectronicBill, dismissLoading), which write into
 * warehousingSheet and products. Most actions read partOrderId from warehousingSheet, so initData
 * must have set it before afterInit starts the first refresh.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem;
import com.cytatix.operator.databinding.ActivityStockOrderWarehousingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StockOrderWarehousingActivity extends
        StockOrderWarehousingActivityBase<ActivityStockOrderWarehousingBinding, WarehousingPresenter> implements
        WarehousingView {

    /**
     * Starts as either the sheet passed in the intent or a stub holding only partOrderId, and is
     * replaced by each non-null sheet given to showSheet.
     */
    private WarehousingSheetBean warehousingSheet;
    private StockOrderWarehousingProductAdapter productAdapter;
    /**
     * Owned by this activity and shared by reference with productAdapter, so showProducts changes
     * this list in place and then notifies the adapter.
     */
    private List<StockPartTaskProductExtend> products = new ArrayList<>();

    @Inject WarehousingPresenterImpl presenterImpl;
    @Inject CorporationManager shopManager;

    /**
     * Built once in initOptions; showOptions finds them by equality in optionList, so these exact
     * instances must be the ones passed to it.
     */
    private TransferPopMenuItem localPrintOption,
            cloudPrintOption,
            electronicBillOption,
            invalidOption;
    private List<TransferPopMenuItem> optionList;

    @Override
    protected WarehousingPresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    protected ActivityStockOrderWarehousingBinding createBinding() {
        return ActivityStockOrderWarehousingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        productAdapter = new StockOrderWarehousingProductAdapter(this, products);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.setAdapter(productAdapter);

        initOptions();
    }

    /**
     * The electronic bill and invalidate items carry a filter callback alongside the click
     * handler, while the two print items are created without one.
     */
    private void initOptions() {
        invalidOption = TransferPopMenuItem
                .createWithFilter(getString(R.string.invalid), this::onInvalidClick, this::canInvalid)
                .setIconRes(R.mipmap.discard_28);

        electronicBillOption = TransferPopMenuItem.createWithFilter(getString(R.string.electronic_billing),
                this::onElectronicBillClick,
                StockOrderWarehousingActivity::canElectronicBill)
                .setIconRes(R.mipmap.ic_electronic_billing);

        cloudPrintOption = TransferPopMenuItem.create(getString(R.string.cloud_print), this::onCloudPrintClick)
                .setIconRes(R.mipmap.ic_cloud_print);

        // The order of this list, not the order of the arguments to showOptions, sets the order in
        // which visible options are laid out.
        optionList = Arrays.asList(
                localPrintOption = TransferPopMenuItem.create(getString(R.string.local_print), this::onLocalPrintClick)
                        .setIconRes(R.mipmap.print),
                cloudPrintOption,
                electronicBillOption,
                invalidOption
        );
    }

    private static boolean canElectronicBill() {
        return true;
    }

    /**
     * Puts only "order_id" in the intent, so initData then takes its fallback path and builds a
     * stub sheet from that id.
     */
    public static void start(Activity activity, long orderId) {
        Intent intent = new Intent(activity, StockOrderWarehousingActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // A serialized sheet under "order" takes priority over "order_id"; when it deserializes to
        // null, a bare bean is made whose partOrderId defaults to 0 if no id was passed either.
        warehousingSheet = (WarehousingSheetBean) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        if (null == warehousingSheet) {
            warehousingSheet = new WarehousingSheetBean();
            warehousingSheet.partOrderId = getIntent().getLongExtra("order_id", 0);
        }
    }

    @Override
    public void dismissLoading() {
        // Both indicators are closed because this one callback ends either a refresh or a
        // load-more request.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.refreshLayout
                .setOnRefreshListener(this::onRefresh)
                .setOnLoadMoreListener(this::onLoadMore);
        binding.ivRemark.setOnClickListener(this::onRemarkClick);
        binding.clPack.setOnClickListener(this::onPackToggleClick);
        productAdapter.setOnItemClickListener(this::onProductClick);
        // Runs after the listeners are attached, so the refresh it starts reaches onRefresh and
        // loads the sheet and the first product page.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void showProducts(List<StockPartTaskProductExtend> list, boolean cleanAllBefore) {
        // True for a refresh, which replaces the list; false for load-more, which appends the page
        // to what is already shown.
        if (cleanAllBefore) {
            products.clear();
        }
        products.addAll(list);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSheet(WarehousingSheetBean sheet) {
        if (sheet == null) {
            return;
        }
        this.warehousingSheet = sheet;
        binding.tvSupplierName.setText(sheet.getSupplier());
        binding.tvAllKindQty.setText(String.format(getString(R.string.stock_order_warehousing_kind_qty), sheet.orderProductCount, sheet.orderUnitAggregate));
        binding.tvThisKindQty.setText(String.format(getString(R.string.stock_order_warehousing_kind_qty), sheet.productCount, sheet.unitAggregate));

        binding.tvTime.setText(DateUtils.formatTime(warehousingSheet.entryWarehouseTime, "yyyy-MM-dd HH:mm"));
        // Status 1 is shown as invalidated and every other value as completed; the same test below
        // decides whether the invalidate action is offered.
        binding.tvState.setText(getString(sheet.orderStatus == 1 ? R.string.order_invalid : R.string.completed));

        binding.tvOrderNumber.setText(warehousingSheet.orderNum);
        binding.tvHandlerPerson.setText(warehousingSheet.followerName);
        binding.tvRemark.setText(warehousingSheet.remark);

        // The warehouse row appears only when branches are enabled and the sheet names a
        // warehouse; otherwise the whole group is hidden.
        if (shopManager.isBranchEnabled() && !TextUtils.isEmpty(sheet.warehouseName)) {
            binding.tvWarehouseName.setText(sheet.warehouseName);
            binding.groupWarehouse.setVisibility(View.VISIBLE);
        } else {
            binding.groupWarehouse.setVisibility(View.GONE);
        }
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), warehousingSheet.printCount));
        // An already invalidated sheet (status 1) drops the invalidate option, while the other
        // three are offered in both cases.
        if (sheet.orderStatus == 1) {
            showOptions(localPrintOption, cloudPrintOption, electronicBillOption);
        } else {
            showOptions(localPrintOption, cloudPrintOption, electronicBillOption, invalidOption);
        }
    }

    @Override
    public void onRemarkUpdated(String remark) {
        warehousingSheet.remark = remark;
        binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.stock_count_remark_hint) : remark);
    }

    @Override
    public void showElectronicBill(ElectronicBillResp resp) {
        ElectronicBillActivity.start(this, null, resp.orderPreviewImgUrl);
    }

    //========================= Private =======================

    private void showOptions(TransferPopMenuItem... options) {
        // Keeps options from optionList that were passed in and whose isVisible() is true, so a
        // filtered item such as invalidate can still be left out.
        List<TransferPopMenuItem> canShows = Stream.of(optionList).filter(option -> isOptionVisible(options, option)).toList();

        List<TransferPopMenuItem> popupOptions = new ArrayList<>();
        List<TransferPopMenuItem> directOptions = new ArrayList<>();

        // Clearing first lets a repeated showSheet call rebuild the bar without duplicating option
        // views.
        binding.llOption.removeAllViews();
        // the first four options go into the bar, the first of them highlighted
        for (TransferPopMenuItem option : canShows) {
            // For example, with three visible options all three go into the bar and only the first
            // one gets the blue layout.
            if (directOptions.size() < 4) {
                int style = directOptions.size() == 0 ? R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal;
                option.addToAt(binding.llOption, 0, style);
                directOptions.add(option);
            } else {
                popupOptions.add(option);
            }
        }
    }

    private static boolean isOptionVisible(TransferPopMenuItem[] options, TransferPopMenuItem option) {
        // Requires both membership in the passed options and the option's own visibility check.
        return Stream.of(options)
                .anyMatch(canShow -> isSameOption(option, canShow))
                && option.isVisible();
    }

    private static boolean isSameOption(TransferPopMenuItem option, TransferPopMenuItem canShow) {
        return canShow.equals(option);
    }

    private boolean canInvalid() {
        return PermissionUtils.hasOtherCommonPermission(2L);
    }

    private void onRefresh(RefreshLayout layout) {
        setRefreshCompleted(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        setRefreshCompleted(false);
    }

    /**
     * Refresh (reset true) reloads the sheet header and then the first product page; load-more
     * (reset false) only asks for the next product page.
     */
    private void setRefreshCompleted(boolean reset) {
        if (this.warehousingSheet == null) {
            return;
        }
        if (reset) {
            presenter.loadSheet(this.warehousingSheet.partOrderId);
            setPartOrderCompleted(true);
        } else {
            setPartOrderCompleted(false);
        }
    }

    private void setPartOrderCompleted(boolean reset) {
        if (this.warehousingSheet == null) {
            return;
        }
        // The reset flag tells the presenter whether to start paging over or to continue.
        presenter.loadProducts(this.warehousingSheet.partOrderId, reset);
    }

    private void onElectronicBillClick() {
        if (warehousingSheet == null) {
            return;
        }
        // A stock electronic template id of 0 shows a hint toast instead of querying the bill; a
        // configured template lets the presenter fetch it and answer through showElectronicBill.
        if (shopManager.getProductSettingRead().getStockElectronicTemplate() == 0L) {
            showToastRes(R.string.to_set_stock_template_hint);
            return;
        }
        presenter.queryElectronicBill(warehousingSheet.partOrderId);
    }

    private void onCloudPrintClick() {
        PrintEntryActivity.startCloudPartOrderPrint(this, warehousingSheet.partOrderId, true);
    }

    private void onLocalPrintClick() {
        PrintEntryActivity.startWarehousingSheetPrint(this, warehousingSheet, false);
    }

    private void onRemarkClick(View view) {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 72);
        intent.putExtra("productRemark", warehousingSheet.remark);
        // The editor gets type 72 and the current remark; the returned text goes to the presenter
        // rather than straight to the screen, and onRemarkUpdated then stores and shows it.
        ActivityLauncher.forFragmentActivity(this)
                .launch(intent, (resultCode, data) -> {
                    // A cancelled editor or a missing result intent leaves the remark untouched.
                    if (resultCode == RESULT_OK && data != null) {
                        String text = data.getStringExtra("productRemark");
                        if (this.warehousingSheet == null) {
                            return;
                        }
                        presenter.updateRemark(this.warehousingSheet.partOrderId, text);
                    }
                });
    }

    private void onPackToggleClick(View view) {
        // The current visibility of tvAllKindQty is the toggle state: if it is gone, both rows are
        // shown and the arrow switches to the fold icon, otherwise both are hidden again.
        boolean isExpand = binding.tvAllKindQty.getVisibility() == View.GONE;
        binding.ivArrowTop.setImageResource(isExpand ? R.mipmap.fold : R.mipmap.expand);
        int visible = isExpand ? View.VISIBLE : View.GONE;
        binding.tvAllKindQty.setVisibility(visible);
        binding.tvAllKindQtyTitle.setVisibility(visible);
    }

    private void onProductClick(View view, int position) {
        StockPartTaskProductExtend partTaskProductExtend = products.get(position);
        // Opens the detail screen only when the first SKU detail lists spec elements; this assumes
        // every product holds at least one SKU detail.
        if (partTaskProductExtend.partProduct.skuDetails.get(0).elements.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, StockOrderWarehousingProductActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(partTaskProductExtend));
        startActivity(intent);
    }

    /**
     * Asks for confirmation first; nothing is sent to the presenter unless the positive button is
     * pressed.
     */
    private void onInvalidClick() {
        if (warehousingSheet == null) {
            return;
        }
        TwoButtonDialog builder = new TwoButtonDialog.Builder().setMessage(getString(R.string.obsolete_stock_order_warehousing_hint))
                .setPositiveButtonText(getString(R.string.sure_obsolete))
                .create(this);
        builder.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
            @Override
            public void onPositiveClick(View view) {
                // Passes the whole sheet, not just its id.
                presenter.voidSheet(warehousingSheet);
            }
        });
        builder.show();
    }
}
