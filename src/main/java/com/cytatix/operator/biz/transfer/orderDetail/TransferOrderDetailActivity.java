/*
 * Shows one transfer order's header, remark images and product lines, and offers actions on it.
 * Intent extras give the order id and a read-only flag, and initViews asks the presenter for the
 * order and its products. The public methods bindOrder and setProducts take those results.
 * bindOrder stores the order and rebuilds the option bar and the more menu, because each option's
 * visibility filter reads that stored order. Actions either call the presenter or open other
 * screens, and further public methods (showTemplateChoice, onElectronicBillSuccess, onOrderChanged
 * and others) take the outcomes.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.printer.PrinterActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityTransferOrderDetailBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.remote.model.request.ExportOrderTableRequest;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import permission.PermissionRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TransferOrderDetailActivity extends TransferOrderDetailBaseActivity<ActivityTransferOrderDetailBinding, TransferOrderDetailPresenter> implements View.OnClickListener {
    /**
     * The same list instance is handed to the adapter in initViews; setProducts refills it in
     * place instead of replacing it.
     */
    private final List<ProductExtend> products = new ArrayList<>();

    /**
     * Read from the "order_id" extra in initData; if the extra is missing it is 0.
     */
    private long orderId;
    @Inject
    TransferOrderDetailPresenter presenter;
    @Inject
    CorporationManager settingManager;

    private TransferOrderDetailAdapter detailAdapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    private TransferOrder transferOrder;
    /**
     * Rebuilt on every layoutOptions call, so it always holds the options that did not fit in the
     * bar at the last bind.
     */
    private TransferItemPopMenu moreDialog;

    /**
     * Fixes the order in which visible options are laid out, whatever order bindOrder passes them
     * in.
     */
    private List<TransferPopMenuItem> allOptions;

    private TransferPopMenuItem confirmReceiptOption;
    private TransferPopMenuItem printOption;
    private TransferPopMenuItem cloudPrintOption;
    private TransferPopMenuItem localPrintOption;
    private TransferPopMenuItem copyOrderOption;
    private TransferPopMenuItem editOption;
    private TransferPopMenuItem invalidOption;
    private TransferPopMenuItem moreOption;
    private TransferPopMenuItem electronicBillOption;
    private TransferPopMenuItem downFormOption;
    /**
     * Cache of the type-23 templates; it stays null until showTemplateChoice receives a non-empty
     * list, and downloadForm loads templates only while it is null.
     */
    private List<PrintTemplate> printTemplates;

    private void confirmReceipt() {
        // Bound to the confirm-receipt option; it hands only the order id to the presenter's
        // voidOrder.
        mPresenter.voidOrder(orderId);
    }

    /**
     * Marks the screen read-only through the "only_read" extra, which hides the whole option bar
     * in initViews.
     */
    public static void start(Activity context, long id, boolean isOnlyRead) {
        Intent intent = new Intent(context, TransferOrderDetailActivity.class);
        intent.putExtra("order_id", id);
        intent.putExtra("only_read", isOnlyRead);
        context.startActivity(intent);
    }

    private void invalidOrder() {
        mPresenter.obsoleteOrder(orderId);
    }

    @Override
    protected ActivityTransferOrderDetailBinding createBinding() {
        return ActivityTransferOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Cloud path: passes the order id and true to the print entry screen; printImmediate is false
     * from the menu and true after the printer screen reports back.
     */
    private void printEntry(boolean printImmediate) {
        PrintEntryActivity.startTransferCloudPrint(TransferOrderDetailActivity.this, orderId, true, printImmediate);
    }

    /**
     * Local path: passes the whole bound order and false instead of the id, so it needs bindOrder
     * to have run first.
     */
    private void printWithEntry(boolean printImmediate) {
        PrintEntryActivity.startTransferOrderPrint(TransferOrderDetailActivity.this, transferOrder, false, printImmediate);
    }

    private void printByPrinter() {
        // The printer screen reports through onPrinted, which chooses the cloud or local entry and
        // starts printing immediately.
        PrinterActivity.Companion.start(hostActivity, 4, this::onPrinted);
    }

    private void localPrint() {
        printWithEntry(false);
    }

    private boolean canLocalPrint() {
        // Status 2 is the one getStatusText shows as invalid; such an order offers neither local
        // nor cloud print.
        return transferOrder.orderStatus != 2;
    }

    private void cloudPrint() {
        printEntry(false);
    }

    private boolean canCloudPrint() {
        return transferOrder.orderStatus != 2;
    }

    /**
     * Puts no "only_read" extra, so the option bar stays visible, and uses request code 0;
     * onOrderChanged and finishWithResult set RESULT_OK for this caller.
     */
    public static void startForResult(Fragment fragment, long id) {
        Intent intent = new Intent(fragment.getActivity(), TransferOrderDetailActivity.class);
        intent.putExtra("order_id", id);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.tvRemark, binding.ivRemark);
        // Pull-to-refresh reloads only the product lines with false as the second argument; the
        // order header is not reloaded here.
        binding.ptrLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadProducts(orderId, false));
        detailAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void initViews() {
        // Permission bit 32 also gates the cost line in the adapter; bindOrder checks this
        // visibility before filling the total.
        binding.groupTotalMoney.setVisibility(AuthorityUtils.hasProductPermission(32L) ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        binding.ptrLayout.setEnableLoadMore(false);

        // Scales are read once here, so a change to the corporation settings shows up only when
        // the screen is created again.
        detailAdapter = new TransferOrderDetailAdapter(R.layout.adapter_transfer_order_detail_item, products, settingManager.getQtyScale(), settingManager.getMoneyScale());
        detailAdapter.bindToRecyclerView(binding.recyclerView);
        // Missing extra means false, so the option bar shows by default.
        binding.llOption.setVisibility(getIntent().getBooleanExtra("only_read", false) ? View.GONE : View.VISIBLE);

        initOptions();
        // Needs orderId from initData and the options from initOptions already in place, because
        // binding the order lays the options out.
        mPresenter.loadOrder(orderId);
        mPresenter.loadProducts(orderId, true);
    }

    private void initOptions() {
        // Option filters read transferOrder without a null check, so they must only run after
        // bindOrder has set it, as layoutOptions does.
        confirmReceiptOption = TransferPopMenuItem.createWithFilter(getString(R.string.confirm_receipt2), this::confirmReceipt, this::canConfirm);

        copyOrderOption = TransferPopMenuItem.create(getString(R.string.copy_order), this::copyOrder)
                .setIconRes(R.mipmap.quickly_copy_order_28);
        localPrintOption = TransferPopMenuItem.createWithFilter(getString(R.string.local_print), this::localPrint, this::canLocalPrint)
                .setIconRes(R.mipmap.print);
        printOption = TransferPopMenuItem.create(getString(R.string.print), this::printByPrinter)
                .setIconRes(R.mipmap.ic_printer);
        invalidOption = TransferPopMenuItem.createWithFilter(getString(R.string.invalid), this::invalidOrder, this::canDiscard)
                .setIconRes(R.mipmap.discard_28);
        // The edit option runs clearCart, which leads to the presenter's submitOrder for this
        // order.
        editOption = TransferPopMenuItem.createWithFilter(getString(R.string.edit), this::clearCart, this::canEdit);
        cloudPrintOption = TransferPopMenuItem.createWithFilter(getString(R.string.cloud_print), this::cloudPrint, this::canCloudPrint)
                .setIconRes(R.mipmap.ic_cloud_print);
        // Electronic billing is always offered; whether a template is set is checked only when it
        // is tapped.
        electronicBillOption = TransferPopMenuItem.createWithFilter(getString(R.string.electronic_billing), this::electronicBill, TransferOrderDetailActivity::alwaysTrue)
                .setIconRes(R.mipmap.ic_electronic_billing);
        downFormOption = TransferPopMenuItem.create(getString(R.string.down_form), this::downloadForm)
                .setIconRes(R.mipmap.down_black);
        // Not in allOptions; layoutOptions inserts it only when more than three options are
        // visible.
        moreOption = TransferPopMenuItem.create(getString(R.string.more), this::showMoreOptions);
        allOptions = Arrays.asList(confirmReceiptOption, editOption, cloudPrintOption, localPrintOption, invalidOption, copyOrderOption, electronicBillOption, printOption, downFormOption);
    }

    private boolean canConfirm() {
        // Confirmable only while status is 0 and the presenter reports the destination warehouse;
        // edit and discard check the source warehouse instead.
        return transferOrder.orderStatus == 0
                && mPresenter.hasWarehouse(transferOrder.toWarehouseId);
    }

    private void copyOrder() {
        // Copying is allowed only when the presenter reports no products; otherwise a hint dialog
        // is shown and the screen stays open.
        if (mPresenter.hasNoProducts()) {
            mPresenter.saveOrder(orderId);
        } else {
            showHintDialog(getString(R.string.transfer_cart_have_product_tip), false);
        }
    }

    private boolean canEdit() {
        // Same status and source-warehouse test as canDiscard, but with permission bit 4 instead
        // of 8.
        return transferOrder.orderStatus == 0
                && mPresenter.hasWarehouse(transferOrder.fromWarehouseId)
                && AuthorityUtils.hasOtherCommonPermission(4L);
    }

    private void clearCart() {
        // With no products the order is submitted at once; otherwise the user must confirm the
        // clear-cart prompt, and confirmCancel-style dialog dismissal does nothing else.
        if (mPresenter.hasNoProducts()) {
            mPresenter.submitOrder(orderId);
        } else {
            ChooseDialog.builder(TransferOrderDetailActivity.this)
                    .setContentRes(R.string.clear_transfer_cart_hint).setOnConfirmListener(this::confirmClearCart).showDialog();
        }
    }

    private void confirmClearCart(Dialog dialog) {
        mPresenter.submitOrder(orderId);
    }

    private boolean canDiscard() {
        return transferOrder.orderStatus == 0
                && mPresenter.hasWarehouse(transferOrder.fromWarehouseId)
                && AuthorityUtils.hasOtherCommonPermission(8L);
    }

    private void electronicBill() {
        // A zero transfer electronic template means none is set, so the user is only shown a hint.
        if (settingManager.getProductSettingRead().getTransferElectronicTemplate() != 0) {
            mPresenter.loadElectronicBill(orderId);
        } else {
            showToastRes(R.string.to_set_transfer_template_hint);
        }
    }

    private static boolean alwaysTrue() {
        return true;
    }

    private void showMoreOptions() {
        // Null until the first layoutOptions call, so a tap before the order is bound does
        // nothing.
        if (moreDialog != null) {
            moreDialog.show();
        }
    }

    private String getStatusText() {
        switch (transferOrder.orderStatus) {
            case 0:
                return getString(R.string.confirmation);
            case 1:
                return getString(R.string.order_confirmed);
            case 2:
                return getString(R.string.order_invalid);
            default:
                // Any status other than 0, 1 or 2 shows an empty status text.
                return "";
        }
    }

    private void downloadForm() {
        // The first tap loads type-23 templates; later taps reuse the cached list without another
        // request.
        if (printTemplates == null) {
            mPresenter.loadPrintTemplates(23);
        } else {
            showTemplateChoice(printTemplates);
        }
    }

    private void exportOrderTable(long templateId) {
        // Does nothing before the order is bound, since the request needs its corpId.
        if (transferOrder != null) {
            PermissionRequester.init(TransferOrderDetailActivity.this).permissions(PermissionUtils.PermissionGroup.storage()).request((allGranted, grantedList, deniedList) -> {
                // Export runs only if every storage permission is granted; any denial shows a
                // storage error toast instead.
                if (allGranted) {
                    ExportOrderTableRequest request = new ExportOrderTableRequest();
                    request.setCorpId(transferOrder.corpId);
                    request.setOrderId(orderId);
                    // A template id of 0 leaves the template unset on the request.
                    if (templateId != 0) {
                        request.setTemplateId(templateId);
                    }
                    mPresenter.exportOrderTable(request);
                } else {
                    showToastRes(R.string.external_storage_error);
                }
            });
        }

    }

    private void refreshRemarkImages() {
        // The adapter, grid and spacing are created once; without this guard each rebind would
        // stack another item decoration.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }
        List<String> images = new ArrayList<>();
        if (transferOrder != null && transferOrder.remarkImage != null && !transferOrder.remarkImage.isEmpty()) {
            // Stored as one comma-separated string; for example "a.jpg,b.jpg" gives two
            // thumbnails, and trailing empty pieces are dropped by String.split.
            Collections.addAll(images, transferOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(images);
        // The grid is hidden when the order has no remark images or is not yet bound.
        binding.rvRemarkImage.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    protected TransferOrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_remark || id == R.id.tv_remark) {
            openRemark();
        }
    }

    private void openRemark() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 46);
        intent.putExtra("order_id", orderId);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());
        // Sends null images if the order has not been bound yet; the remark text comes from what
        // is on screen.
        intent.putExtra("remark_image", transferOrder == null ? null : transferOrder.remarkImage);
        ActivityLauncher.forFragmentActivity(this).launch(intent, this::onRemarkResult);
    }

    public void bindOrder(TransferOrder order) {
        transferOrder = order;
        binding.tvIn.setText(order.toWarehouseName);
        binding.tvOut.setText(order.fromWarehouseName);
        // Formatting uses the same quantity scale the adapter uses for line quantities.
        binding.tvNum.setText(NumberFormatUtils.format(order.quantity, settingManager.getQtyScale()));
        binding.tvOperator.setText(order.followerName);
        binding.tvOrderNum.setText(order.orderNo);
        binding.tvRemark.setText(order.remark == null ? "" : order.remark);
        binding.tvTime.setText(DateUtils.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));
        binding.tvStatus.setText(getStatusText());
        binding.tvConfirmor.setText(order.confirmorName);
        // The confirmor row is hidden while the name is null or empty, for example before the
        // order is confirmed.
        binding.groupConfirmor.setVisibility(TextUtils.isEmpty(order.confirmorName) ?
                View.GONE : View.VISIBLE);
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), order.printCount));

        refreshRemarkImages();
        // Relies on initViews having set the group visibility from permission bit 32; without that
        // permission the total is never filled.
        if (binding.groupTotalMoney.getVisibility() == View.VISIBLE) {
            binding.tvTotalMoney.setText(NumberFormatUtils.format(order.totalCost, settingManager.getMoneyScale()));
        }

        // Every option is passed in, so only each option's own filter decides what shows; layout
        // order still follows allOptions.
        layoutOptions(confirmReceiptOption, editOption, cloudPrintOption, localPrintOption, printOption, invalidOption, copyOrderOption, electronicBillOption, downFormOption);
    }

    // The first four visible options go to the bottom bar, the rest into the "more" menu.
    private void layoutOptions(TransferPopMenuItem... options) {
        // Example: six visible options become seven once more is inserted at index 3; the bar
        // takes three options plus more, and the other three go into the menu.
        List<TransferPopMenuItem> checkedOptions = Stream.of(allOptions)
                .filter(it -> isOptionVisible(options, it))
                .toList();
        List<TransferPopMenuItem> moreOptions = new ArrayList<>();
        List<TransferPopMenuItem> barOptions = new ArrayList<>();

        // With exactly four visible options, more takes the fourth slot and the fourth option
        // moves into the menu; with three or fewer, no more option is added.
        if (checkedOptions.size() > 3) {
            checkedOptions.add(3, moreOption);
        }
        // Clearing first stops repeated binds from adding duplicate buttons.
        binding.llOption.removeAllViews();
        for (TransferPopMenuItem it : checkedOptions) {
            if (barOptions.size() < 4) {
                // Each button is added at index 0; only the first one placed gets the blue layout.
                it.addToAt(binding.llOption, 0, barOptions.isEmpty() ? R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal);
                barOptions.add(it);
            } else {
                moreOptions.add(it);
            }
        }

        // The menu is built even when empty; showMoreOptions is reachable only through the more
        // option, which exists only when the menu has items.
        moreDialog = new TransferItemPopMenu(this, moreOptions);
    }

    private static boolean isOptionVisible(TransferPopMenuItem[] options, TransferPopMenuItem it) {
        // An option shows only if it was passed in and its own isVisible also agrees.
        return Stream.of(options)
                .anyMatch(second -> isSameOption(it, second))
                && it.isVisible();
    }

    private static boolean isSameOption(TransferPopMenuItem first, TransferPopMenuItem second) {
        return second.equals(first);
    }

    public void setProducts(List<ProductExtend> productList, boolean hasMore) {
        // Ends the refresh spinner and marks no more data when hasMore is false, even though
        // load-more is disabled in initViews.
        binding.ptrLayout.finishRefresh().setNoMoreData(!hasMore);

        products.clear();
        products.addAll(productList);
        detailAdapter.notifyDataSetChanged();
    }

    public void onDownloadStarted(String fileName) {
        hideKeyboard();
        DownloadTaskActivity.Launcher.start(hostActivity, true);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Goes to product detail only when the first SKU has no elements and bit 1 of batchStatus
        // is clear; otherwise it opens the spec screen. It assumes skuList has at least one entry.
        if (products.get(position).transferOrderProductEntity.skuList.get(0).elements.isEmpty()
                && (products.get(position).product.batchStatus & 1L) == 0) {
            ProductDetailActivity.launchProductDetail(this, products.get(position).product.productId);
        } else {
            TransferOrderSpecActivity.launch(this, products.get(position));
        }
    }

    public void showCancelDialog(String content, long orderId) {
        ChooseDialog.builder(TransferOrderDetailActivity.this).setContent(content)
                .setOnConfirmListener(dialog -> confirmCancel(orderId, dialog)).showDialog();
    }

    private void confirmCancel(long orderId, Dialog dialog) {
        // Uses the order id passed to showCancelDialog, not the field, so a caller can name
        // another order.
        mPresenter.reloadCart(orderId);
    }

    public void showHintDialog(String content, boolean finish) {
        // No cancel button; when finish is true, confirming also leaves the screen.
        ChooseDialog.builder(this).hideCancel().setContent(content)
                .setOnConfirmListener(dialog -> onConfirmDialog(finish, dialog)).showDialog();
    }

    private void onConfirmDialog(boolean finish, Dialog dialog) {
        if (finish) {
            goBack();
        }
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Preview opens on the tapped image within the full list held by the adapter.
        ProductImagePreviewActivity.startWithList(hostActivity, remarkImageAdapter.getData(), position);
    }

    public void onOrderChanged() {
        // RESULT_OK tells a caller that used startForResult that the order changed.
        setResult(Activity.RESULT_OK);
        goBack();
    }

    public void finishWithResult() {
        setResult(Activity.RESULT_OK);
        goBack();
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A cancelled remark edit leaves the screen as it is; only a saved one reloads the
            // order.
            mPresenter.loadOrder(orderId);
        }
    }

    public void showTemplateChoice(List<PrintTemplate> printTemplates) {
        // No templates: the print helper is set to media size 4 and template type 23 before the
        // template list opens.
        if (printTemplates.isEmpty()) {
            PrintSettingHelper.getInstance().setMediaSize(4);
            PrintSettingHelper.getInstance().setTemplateType(23);
            startActivity(new Intent(this, PrintTemplateListActivity.class)
                    .putExtra("template_type", 23));
        } else {
            // Caching here lets downloadForm skip the template request on later taps.
            this.printTemplates = printTemplates;
            // Several templates prompt a choice in a bottom dialog; exactly one is exported
            // directly without asking.
            if (printTemplates.size() > 1) {
                BottomListDialog dialog = new BottomListDialog<>(this, printTemplates, getString(R.string.select_template), R.style.BottomDialog);
                dialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<PrintTemplate>) (pos, template) ->
                        exportOrderTable(template.templateId));
                dialog.show();
            } else {
                exportOrderTable(printTemplates.get(0).templateId);
            }
        }
    }

    public void goBack() {
        onBackPressed();
    }


    public void onElectronicBillSuccess(ElectronicBillResp electronicBillResp) {
        // Passes the preview image URL from the response together with this order's id and the
        // value 4.
        ElectronicBillActivity.startByOrderId(this, orderId, electronicBillResp.orderPreviewImgUrl, 4);
    }

    public void onTemplateLoadFailed() {
        ToastUtils.showShortToast(R.string.get_table_templates_failed);
    }

    private void onPrinted(boolean useCloud) {
        // Both paths print immediately, unlike the menu options, which open the print entry with
        // printImmediate false.
        if (useCloud) {
            printEntry(true);
        } else {
            printWithEntry(true);
        }
    }

}
