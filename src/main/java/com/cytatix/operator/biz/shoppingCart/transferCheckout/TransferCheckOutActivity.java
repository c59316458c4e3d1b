/*
 * Drives the checkout screen for a stock transfer cart: the user picks an outbound and an inbound
 * warehouse, an operator and a remark with images, then saves or completes the order through the
 * presenter. Warehouse choices come back as callbacks from the injected WarehouseDialog, the
 * operator list comes from the presenter through showOperators, and remark edits come from
 * AddRemarkActivity or RemarkDialog. Each of these updates both the views and the fields that
 * onClick reads later. The shared TransferCart holds the remark images as one comma-separated
 * string across these steps. The print and cloud-print checkbox states are kept as user values,
 * and onOrderSaved uses them to decide which print screens to open after a save.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityTransferCheckoutBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.cytatix.operator.widget.RemarkDialog;
import selection.SelectableItem;

public class TransferCheckOutActivity
        extends TransferCheckOutBaseActivity<ActivityTransferCheckoutBinding, TransferCheckOutPresenter>
        implements View.OnClickListener {

    @javax.inject.Inject
    TransferCheckOutPresenter presenter;


    @javax.inject.Inject
    WarehouseDialog warehouseDialog;

    /**
     * These are color resource IDs, not color values, and ContextCompat.getColor resolves them
     * when a warehouse label is updated.
     */
    int blackColor = R.color.black;
    int hintColor = R.color.color_A3A3A3;

    /**
     * These are the placeholder labels shown while no warehouse is chosen; initData fills them and
     * the warehouse update callbacks read them.
     */
    String outWarehouseHint;
    String inWarehouseHint;


    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    /**
     * The cart is shared through DIProvider; this screen reads its edit flag and remark and writes
     * remarkImage back to it.
     */
    private final TransferCart transferCart = DIProvider.getShopManager().getTaskManager().getTransferCart();
    /**
     * Both stay null until a warehouse is chosen, and submitTransferOrder receives whatever is set
     * at click time.
     */
    private Warehouse outWarehouse;
    private Warehouse inWarehouse;

    @javax.inject.Inject
    ManagerRegistry accountManager;

    /**
     * The same list instance is handed to operatorDialog, so showOperators refills it in place
     * instead of replacing it.
     */
    private final List<SelectableItem> staffList = new ArrayList<>();
    /**
     * It starts as the presenter's default in showOperators, a popup choice replaces it, and it is
     * passed as the operator on both save and complete.
     */
    private Staff operator;
    private SelectListPopup<SelectableItem> operatorDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, TransferCheckOutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void afterInit() {
        // 监听点击控件
        setClickListeners(this, binding.tvOperator, binding.tvPrint, binding.tvRemark, binding.ivRemark, binding.tvComplete, binding.tvSave, binding.tvIn, binding.tvOut,
                binding.cbPrint, binding.tvCloudPrint, binding.cbCloudPrint);
        // Each toggle is saved at once under the key that initViews reads back, so the choice
        // carries over to the next checkout.
        binding.cbPrint.setOnCheckedChangeListener(TransferCheckOutActivity::onPrintChecked);
        binding.cbCloudPrint.setOnCheckedChangeListener(TransferCheckOutActivity::onCloudPrintChecked);

        // These keys are the same ones passed to postViewClick in onClick for tv_in and tv_out.
        warehouseDialog.register(this, "local.allot.warehouse_in", this::updateInWarehouse);
        warehouseDialog.register(this, "local.allot.warehouse_out", this::updateOutWarehouse);

        // After confirmation, both the reset and the obsolete-order action end in the presenter's
        // checkoutCart.
        binding.actionBar.setRightOnClickListener(this::showResetConfirm);
    }

    @Override
    protected void initViews() {
        // Language type 5 gets smaller title and action text; every other language keeps the
        // layout sizes.
        if (LanguageUtils.getLanguageType() == 5) {
            binding.actionBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.actionBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
        // Boolean.parseBoolean returns false for anything except a case-insensitive "true", null
        // included, so a missing value leaves the box unchecked.
        boolean print = Boolean.parseBoolean(DataManager.getInstance().loadUserValue("local.transfer.checkout.print", false));
        binding.cbPrint.setChecked(print);

        boolean cloudPrint = Boolean.parseBoolean(DataManager.getInstance()
                .loadUserValue("local.transfer.checkout.cloud.print", false));
        binding.cbCloudPrint.setChecked(cloudPrint);

        // Only an edited order restores its stored remark text and shows the obsolete-order
        // action; a new cart keeps the layout's default remark.
        if (transferCart.isEdit()) {
            if (!TextUtils.isEmpty(transferCart.remark)) {
                binding.tvRemark.setText(transferCart.remark);
            }
            binding.actionBar.setRightTextRes(R.string.obsolete_order, R.color.black);
        }

        // The cart's current images are shown here, so an edited order shows them before any
        // remark edit.
        refreshRemarkImages();

        // The popup must exist before loadStaffList, because the presenter's answer arrives in
        // showOperators, which calls operatorDialog.refresh.
        initOperatorPicker();
        mPresenter.loadStaffList();
    }

    @Override
    protected void initData() {
        inWarehouseHint = getString(R.string.select_in_warehouse);
        outWarehouseHint = getString(R.string.select_out_warehouse);
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Removes the warehouse callbacks registered in afterInit.
        warehouseDialog.unregister(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_remark:
                showRemarkEditor();
                break;
            // Complete and save send the same fields; only the fourth argument differs, 1 here and
            // 0 for save.
            case R.id.tv_complete:
                // 完成
                mPresenter.submitTransferOrder(outWarehouse, inWarehouse, binding.tvRemark.getText().toString(),
                        transferCart.remarkImage, 1, operator);
                break;
            case R.id.tv_operator:
                operatorDialog.show(hostActivity, binding.tvOperator);
                break;
            case R.id.tv_print:
                // Tapping the label flips the checkbox, which fires onPrintChecked and saves the
                // new state.
                binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
                break;
            case R.id.tv_remark:
                openRemarkPage();
                break;
            case R.id.tv_save:
                // 保存
                mPresenter.submitTransferOrder(outWarehouse, inWarehouse, binding.tvRemark.getText().toString(),
                        transferCart.remarkImage, 0, operator);
                break;
            case R.id.tv_cloud_print:
                binding.cbCloudPrint.setChecked(!binding.cbCloudPrint.isChecked());
                break;
            case R.id.tv_out:
                // The dialog is anchored to the tapped label.
                warehouseDialog.postViewClick(this, "local.allot.warehouse_out", binding.tvOut);
                break;
            case R.id.tv_in:
                warehouseDialog.postViewClick(this, "local.allot.warehouse_in", binding.tvIn);
                break;
            default:
                break;
        }

    }


    public void onOrderSaved(TransferOrder order) {
        showToastRes(R.string.save_succeed);
        // hideLoading in this class calls onBackPressed, so the screen starts closing before the
        // print screens are started from it.
        hideLoading();
        // 单据保存成功后，如果启动了打印单据，则打印单据。
        boolean isPrint = binding.cbPrint.isChecked();
        // Example: with both boxes checked and neither a service printer nor a default printer
        // loaded, isPrint becomes false and only cloud print opens; with only the print box
        // checked, local print opens even when no printer is loaded.
        if (binding.cbPrint.isChecked() && binding.cbCloudPrint.isChecked() && accountManager.getCashManager().loadServicePrinter() == null
                && accountManager.getCashManager().loadDefaultPrinter() == null) {
            isPrint = false;
        }
        if (isPrint) {
            PrintEntryActivity.startTransferOrderPrint(this, order, true, false);
        }
        // Cloud print depends only on its own checkbox, not on the printer lookup above.
        if (binding.cbCloudPrint.isChecked()) {
            PrintEntryActivity.startTransferCloudPrint(this, order.orderId, true, false);
        }
    }

    /**
     * The message becomes the title of a one-button dialog; confirming it runs onErrorConfirmed,
     * which closes this screen through hideLoading.
     */
    public void showErrorDialog(String errorMessage) {
        // 确定对话框
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(errorMessage)
                .build(this);
        dialog.setClickListener(this::onErrorConfirmed);
        dialog.show();
    }

    private void showResetConfirm(Object obj) {
        // In edit mode the tip warns that the order becomes invalid; otherwise it is about
        // resetting the cart.
        ChooseDialog.builder(this).setTitleRes(transferCart.isEdit() ? R.string.invalid_transfer_order_tip : R.string.reset_transfer_tip)
                .setRightListener(this::onResetConfirmed).buildAndShow();

    }

    private void onResetConfirmed(Dialog dialog) {

        // The dialog argument is not used.
        mPresenter.checkoutCart();
    }

    private void onErrorConfirmed(View v) {
        hideLoading();
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancelled result or missing data leaves the remark and its images unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String remark = data.getStringExtra("productRemark");
        binding.tvRemark.setText(remark);
        // The returned list overwrites the cart's images; if the extra is absent the field becomes
        // null and the image grid is hidden.
        transferCart.remarkImage = data.getStringExtra("remark_image");
        refreshRemarkImages();
    }

    /**
     * Example: choosing a warehouse shows its name in black, while null brings back the hint in
     * grey and hides Complete. Only a non-null choice is reported to the presenter, and the int
     * argument is ignored.
     */
    private void updateOutWarehouse(Warehouse warehouse, int nouse) {
        binding.tvOut.setText(warehouse == null ? outWarehouseHint : warehouse.warehouseName);
        binding.tvOut.setTextColor(ContextCompat.getColor(this, warehouse == null ? hintColor : blackColor));
        this.outWarehouse = warehouse;
        binding.tvComplete.setVisibility(canComplete() ? View.VISIBLE : View.GONE);
        if (warehouse != null) {
            mPresenter.onWarehouseChanged(warehouse);
        }

    }

    /**
     * This works like updateOutWarehouse, except that the inbound choice is not reported to the
     * presenter.
     */
    private void updateInWarehouse(Warehouse warehouse, int nouse) {
        binding.tvIn.setText(warehouse == null ? inWarehouseHint : warehouse.warehouseName);
        binding.tvIn.setTextColor(ContextCompat.getColor(this, warehouse == null ? hintColor : blackColor));
        this.inWarehouse = warehouse;
        binding.tvComplete.setVisibility(canComplete() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only when both warehouses are set and the presenter accepts both IDs; it is
     * checked again after either warehouse changes.
     */
    private boolean canComplete() {
        return inWarehouse != null && outWarehouse != null && mPresenter.isWarehouseValid(inWarehouse.warehouseId)
                && mPresenter.isWarehouseValid(outWarehouse.warehouseId);
    }

    /**
     * Only the label text changes; the remark images stay as they are and the title is ignored.
     */
    private void onRemarkSaved(String title, String remark) {
        binding.tvRemark.setText(remark);
    }

    /**
     * Being static, it holds no reference to the activity and only saves the new state.
     */
    private static void onPrintChecked(CompoundButton v, boolean checked) {
        DataManager.getInstance().saveObject("local.transfer.checkout.print", checked, false);
    }

    private static void onCloudPrintChecked(CompoundButton v, boolean checked) {
        DataManager.getInstance().saveObject("local.transfer.checkout.cloud.print", checked, false);
    }

    /**
     * The current remark text and image list are passed in for editing, and the result comes back
     * through onRemarkResult under the same extra keys.
     */
    private void openRemarkPage() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("AddImage", true);
        intent.putExtra("add_remark_type", 26);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());
        intent.putExtra("remark_image", transferCart.remarkImage);
        ActivityLauncher.forFragmentActivity(this).launch(intent, this::onRemarkResult);
    }

    /**
     * The text the dialog saves comes back through onRemarkSaved, which updates only the label.
     */
    private void showRemarkEditor() {
        RemarkDialog dialog = new RemarkDialog(this, getScreenWidth());
        dialog.setSaveListener(this::onRemarkSaved);
        dialog.setTitleAndKey(getString(R.string.remark), "local.order.transfer.orderRemark");
        dialog.show();
    }

    private void initOperatorPicker() {
        operatorDialog = new SelectListPopup<>(hostActivity, staffList);
        operatorDialog.setSelectListener(this::onOperatorSelected);
    }

    private void onOperatorSelected(int index, SelectableItem item) {
        // Every entry in staffList comes from showOperators as a Staff, so this cast holds for any
        // item selected.
        operator = (Staff) item;
        binding.tvOperator.setText(operator.staffName);
    }

    private void refreshRemarkImages() {
        // The grid and adapter are set up only on the first call; later calls just replace the
        // data.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::previewRemarkImage);
        }
        List<String> uris = new ArrayList<>();
        if (!TextUtils.isEmpty(transferCart.remarkImage)) {
            // Example: "a.jpg,b.jpg" gives two tiles in the four-column grid, while an empty or
            // null value gives none and hides the grid.
            Collections.addAll(uris, transferCart.remarkImage.split(","));
        }

        remarkImageAdapter.setNewData(uris);
        binding.rvRemarkImage.setVisibility(uris.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The preview list is built from the adapter's data, so its order matches the tapped position,
     * which becomes the selected index.
     */
    private void previewRemarkImage(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> medias = new ArrayList<>();
        for (String remarkImage : remarkImageAdapter.getData()) {
            medias.add(new MediaBean(remarkImage, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", medias);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * defaultSelectedStaff is dereferenced directly and must not be null; refilling staffList
     * updates the popup, which holds the same list, before refresh redraws it.
     */
    public void showOperators(List<Staff> staffs, Staff defaultSelectedStaff) {
        this.operator = defaultSelectedStaff;
        binding.tvOperator.setText(defaultSelectedStaff.staffName);
        staffList.clear();
        staffList.addAll(staffs);
        operatorDialog.refresh();
    }

    /**
     * Closes the screen once the presenter reports the warehouse as saved; the argument is not
     * used.
     */
    public void onWarehouseSaved(Warehouse warehouse) {
        onBackPressed();
    }

    /**
     * Closes the screen, so every hideLoading call here, including those after a save and after
     * the error dialog, leaves the page.
     */
    @Override
    public void hideLoading() {
        onBackPressed();
    }

    @Override
    protected ActivityTransferCheckoutBinding createBinding() {
        return ActivityTransferCheckoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns the injected field, so injection must already have run when the base class asks for
     * the presenter.
     */
    @Override
    protected TransferCheckOutPresenter createPresenter() {
        return presenter;
    }
}
