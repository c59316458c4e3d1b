/*
 * Replenishment cart screen: shows the cart's money and quantity totals, the warehouse picker and
 * the supplier details, and turns taps, scans and key presses into presenter calls or new screens.
 * The presenter calls back into the public methods such as updateCartView, bindSupplierInfo,
 * handleDecodeResult, handleResetResult and the dialog helpers. The child StockCommonFragment
 * holds the product list and reports loads, item clicks, refreshes and quantity edits through the
 * listener set in initData. shoppingCart, selectedWarehouse and the two decimal-place fields are
 * shared by rendering and click handlers. The static StockManager.accessoryOrder flag is set
 * before opening the product list or scanning, choosing between materials and products.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.callback.TaskDispatcher;
import app.logger.AppLog;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.FragmentStockShoppingCartBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.Decode;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductDialogUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SingleSelectDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding2.view.RxView;
import scanner.ScanGate;
import scanner.ScanHost;
import menu.OrderSettingBean;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

// 补货单Cart
public class StockShoppingCartFragment
        extends Hilt_StockShoppingCartFragment<FragmentStockShoppingCartBinding, StockShoppingCartPresenter>
        implements ScanHost.ScanStateListener, View.OnClickListener {

    /**
     * Supplies the sync manager, whose cart copy is the first one rendered, and the sale manager,
     * which gives corporation settings, the fallback warehouse and the branch switch.
     */
    @Inject
    ManagerRegistry accountManager;

    /**
     * Returned by createPresenter, so the presenter calls in this class go to this instance.
     */
    @Inject
    StockShoppingCartPresenter injectedPresenter;

    /**
     * Module-flag checks that decide the supplier drop-down, the money total row and the
     * out-of-store entry.
     */
    @Inject
    StockFlagChecker permissionHelper;

    /**
     * Child list fragment, looked up in initContent; initData calls setListener on it, so
     * initContent must have run first.
     */
    private StockCommonFragment commonFragment;
    /** Decimal places of the money totals; secondaryDecimalPlaces those of the total quantity. */
    private int decimalPlaces = 2;
    private int secondaryDecimalPlaces = 2;
    /**
     * Last cart received from updateCartView or bindSupplierInfo; click handlers such as the
     * delete, cancel and record actions read it directly, so they rely on a cart having been set.
     */
    private StockShoppingCart shoppingCart;
    /**
     * Scan settings loaded from CorporationManager in initProductManager.
     */
    private OrderSettingBean stockHelper;
    /**
     * Set by the presenter through setOutOfStoreVisible; the entry is shown only when this and
     * module flag 256 are both true.
     */
    private boolean outOfStoreVisible;

    /**
     * Built by initWarehouse only when the presenter returns a non-empty warehouse list; while it
     * is null, tapping the warehouse row does nothing.
     */
    private SelectListPopup<Warehouse> warehousePopWindow;
    /**
     * Warehouse shown in the picker; initWarehouse compares its id with the cart's to decide
     * whether to pick again.
     */
    private Warehouse selectedWarehouse;

    @Override
    protected void initData() {
        // One onClick handles all of these views by switching on view id.
        bindClickListeners(this, binding.tvSupplierProductRecord, binding.tvSave, binding.tvCancelOrder, binding.tvFastOrder, binding.llWarehouse, binding.tvOutOfStore, binding.tvPrintLabel, binding.llAddAuxiliaryToShopping);
        binding.selectCustomerActionBar.setCenterViewOnClickListener(this::openSupplierListFromCenter);
        binding.selectCustomerActionBar.bindRightClick(this::onSupplierSelected, 1);
        binding.selectCustomerActionBar.setCenterViewOnClickListener(this::openSupplierListFromTitle);

        // The listener is how the list fragment reports back; item and child clicks both go to
        // onProductItemClick, which tells them apart by the clicked view's id.
        commonFragment.setListener(new StockCommonFragment.OnCommonListener() {
            @Override
            public void onProductsLoaded(List<ProductExtend> dataSource) {
                // An empty or null list hides the totals bar and switches the add button to its
                // centred empty-cart style.
                if (dataSource == null || dataSource.isEmpty()) {
                    binding.rlBottom.setVisibility(View.GONE);
                    StockShoppingCartFragment.this.updateAddProductButton(true);
                } else {
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    StockShoppingCartFragment.this.updateAddProductButton(false);
                }
            }

            @Override
            public void onItemClick(View itemView, int position, ProductExtend productExtend) {
                StockShoppingCartFragment.this.onProductItemClick(itemView, productExtend, position);
            }

            public boolean isSelectable() {
                return true;
            }

            // Child views such as delete or same-product-order arrive here, and onProductItemClick
            // acts on their ids.
            public void onItemChildClick(View itemView, int position, ProductExtend productExtend) {
                StockShoppingCartFragment.this.onProductItemClick(itemView, productExtend, position);
            }

            @Override
            public void onRefresh() {
                presenter.refreshCart();
            }

            @Override
            public void onQuantityChanged(int position, ProductExtend productExtend,
                                                   boolean force, boolean syncNow) {
                // Quantity edits are passed on unchanged; force and syncNow are interpreted by the
                // presenter.
                presenter.updateStockOrderProduct(position, productExtend, force, syncNow);
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens one search or product list, not two.
        addDisposable(RxView.clicks(binding.ivSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSearchClick));
        addDisposable(RxView.clicks(binding.llAddProductToShopping).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAddProductClick));
    }

    private void onSearchClick(Object o) throws Exception {
        openSearchWithoutCode();
    }

    /**
     * Switches the add button between two looks: centred with the full empty-cart label, rounded
     * padding and an optional auxiliary button, or right-aligned with a short label beside the
     * totals.
     */
    private void updateAddProductButton(boolean isEmpty) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llAddProductToShopping.getLayoutParams();
        // 购物车中没有商品 按钮居中
        if (isEmpty) {
            binding.tvAddProductToShopping.setText(R.string.add_product_to_stock_shopping);
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kpblue_round_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
            // The centring rule is added or removed on the same params object, and setLayoutParams
            // at the end applies it; changing the rule alone would not move the view.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The separate auxiliary-material button appears only for an empty cart with auxiliary
            // materials enabled.
            if (isAuxiliaryEnabled()) {
                binding.llAddAuxiliaryToShopping.setVisibility(View.VISIBLE);
            } else {
                binding.llAddAuxiliaryToShopping.setVisibility(View.GONE);
            }
        } else {
            // With items present the label follows the current accessoryOrder flag, reading
            // add-material or add-product.
            binding.tvAddProductToShopping.setText(getString(StockManager.accessoryOrder ? R.string.add_material : R.string.add_product_));
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kpblue_round_right_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4), 0, getResources().getDimensionPixelSize(R.dimen.dp_10), 0);
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.llAddAuxiliaryToShopping.setVisibility(View.GONE);
        }
        binding.llAddProductToShopping.setLayoutParams(layoutParams);
    }

    /**
     * The button's label text tells which state it is in: the empty-cart label forces product
     * mode, otherwise the current accessoryOrder flag is kept. For example, with accessoryOrder
     * true and an empty cart, the list opens with isAccessory false.
     */
    private void onAddProductClick(Object o) throws Exception {
        boolean isAccessory = StockManager.accessoryOrder;
        if (binding.tvAddProductToShopping.getText().equals(getString(R.string.add_product_to_stock_shopping))) {
            isAccessory = false;
        }
        openModuleProductList(isAccessory);
    }

    private void openModuleProductList(boolean isAccessory) {
        // The static flag is written before the list starts, so the product list and later scans
        // see the chosen mode.
        StockManager.accessoryOrder = isAccessory;
        ModuleProductListActivity.start(getContext(), 2);
    }

    /**
     * Picks the warehouse again only when none is selected or its id differs from the cart's.
     * Preference order: the first list entry, then the locally saved warehouse if it is still
     * listed, then, for a new cart (orderId 0), the cart's own warehouse, which is also saved.
     * Example: list [1, 2], saved 2, new cart with warehouse 1 gives 1 first, then 2, then 1
     * again, and 1 is saved.
     */
    private void initWarehouse() {
        if (selectedWarehouse == null || selectedWarehouse.warehouseId != shoppingCart.warehouseId) {
            List<Warehouse> warehouseList = presenter.getAvailableWarehouses();
            if (warehouseList != null && !warehouseList.isEmpty()) {
                selectedWarehouse = warehouseList.get(0);
                // setSelected is cleared on the previous choice before the next one is marked, so
                // only one list entry shows as selected.
                selectedWarehouse.setSelected(true);
                Warehouse warehouse = DataManager.getInstance().loadObject("local.stock.warehouse", Warehouse.class, false);
                if (warehouse != null) {
                    for (Warehouse warehouse1 : warehouseList) {
                        if (warehouse1.warehouseId == warehouse.warehouseId) {
                            selectedWarehouse.setSelected(false);
                            selectedWarehouse = warehouse1;
                            selectedWarehouse.setSelected(true);
                            break;
                        }
                    }
                }

                // Applies only to an unsaved cart that already names a warehouse other than the
                // current pick.
                if (shoppingCart.orderId == 0 && shoppingCart.warehouseId != 0 && shoppingCart.warehouseId != selectedWarehouse.warehouseId) {
                    for (Warehouse warehouse1 : warehouseList) {
                        if (warehouse1.warehouseId == shoppingCart.warehouseId) {
                            selectedWarehouse.setSelected(false);
                            selectedWarehouse = warehouse1;
                            selectedWarehouse.setSelected(true);
                            DataManager.getInstance().saveObject("local.stock.warehouse", selectedWarehouse, false);
                            break;
                        }
                    }
                }

                warehousePopWindow = new SelectListPopup<>(getActivity(), warehouseList);
                warehousePopWindow.setSelectListener(this::onWarehouseSelected);
            } else {
                // With no warehouses from the presenter, the sale manager's first warehouse is
                // used and no popup is built, so the row cannot be tapped to change it.
                selectedWarehouse = accountManager.getSaleManager().getFirstWarehouse();
            }
            // For an existing order the cart's own warehouse wins: a new Warehouse is built from
            // its id and name, and the matching list entry is marked selected.
            if (shoppingCart.orderId != 0 && shoppingCart.warehouseId != 0) {
                selectedWarehouse.setSelected(false);
                selectedWarehouse = new Warehouse();
                selectedWarehouse.warehouseId = shoppingCart.warehouseId;
                selectedWarehouse.warehouseName = shoppingCart.warehouseName;
                if (warehouseList != null) {
                    for (Warehouse warehouse1 : warehouseList) {
                        if (warehouse1.warehouseId == selectedWarehouse.warehouseId) {
                            warehouse1.setSelected(true);
                            break;
                        }
                    }
                }
            }
            binding.tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
            // The warehouse row is shown only when the sale manager reports branches enabled.
            binding.llWarehouse.setVisibility(accountManager.getSaleManager().isBranchEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Popup callback: tells the presenter, updates the label and saves the choice under the same
     * key that initWarehouse reads first, so it is preferred next time.
     */
    private void onWarehouseSelected(int index, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        presenter.updateWarehouse(selectedWarehouse);
        binding.tvSelectWarehouse.setText(selectedWarehouse.warehouseName);
        DataManager.getInstance().saveObject("local.stock.warehouse", selectedWarehouse, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                presenter.voidStockOrder();
                break;
            case R.id.tv_supplier_product_record:
                openSupplierProductRecord();
                break;
            case R.id.tv_cancel_order:
                // The cancel button always passes false, so the dialog offers cancelling the order
                // or its edits.
                showCancelOrderDialog(false);
                break;
            case R.id.tv_print_label:
                OrderPrintLabelActivity.startFromStock(getActivity());
                break;
            case R.id.tv_fast_order:
                startActivity(new Intent(getActivity(), FastOrderActivity.class));
                break;
            case R.id.ll_warehouse:
                // The popup exists only after initWarehouse found warehouses.
                if (warehousePopWindow != null) {
                    warehousePopWindow.show(getActivity(), binding.llWarehouse);
                }
                break;
            case R.id.tv_out_of_store:
                ReplenishmentActivity.launch(getContext());
                break;
            case R.id.ll_add_auxiliary_to_shopping:
                openModuleProductList(true);
                break;
        }
    }

    @Override
    protected void initContent() {
        // Money precision resets to 2 each time the content is built, until the presenter calls
        // setDecimalPlaces.
        decimalPlaces = 2;
        commonFragment = (StockCommonFragment) getChildFragmentManager().findFragmentById(R.id.stock_common_fragment);

        initExtraViews();
        initProductManager();

        // Renders a copy of the cart held by the sync manager before any presenter refresh
        // arrives.
        updateCartView(accountManager.getSyncManager().copyShoppingCart());

        // INVISIBLE rather than GONE keeps the row's space in the layout when product permission
        // 32 is missing.
        AuthorityUtils.applyVisibility(View.INVISIBLE, 32L, binding.llTotalMoney);
    }

    public void openCheckout() {
        startActivity(new Intent(getActivity(), StockCheckOutActivity.class));
    }

    public void onFragmentResult(int resultCode) {
        // The presenter passes the position of a row whose update failed, and that row is redrawn
        // from its stored values. RESULT_OK (-1) is never a row position.
        if (resultCode != Activity.RESULT_OK) {
            commonFragment.refreshItem(resultCode);
        }
    }

    /* 取消所有选中状态*/
    public void clearSelection() {
        commonFragment.clearAllSelected();
    }

    public void initExtraViews() {
    }

    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        // Any key that maps to text opens product search prefilled with it and consumes the event;
        // other keys go to the base class.
        String text = KeyCodeUtils.keyCodeToText(keyCode);
        if (!TextUtils.isEmpty(text)) {
            openSearchProduct(text);
            return true;
        }
        return super.interceptKeyDown(keyCode, event);
    }

    public void clearTotals() {
        // The binding may be gone when the presenter calls after the view is destroyed; "--" marks
        // totals as unknown.
        if (binding != null) {
            binding.tvTotalMoney.setText("--");
            binding.tvTotalQtyUnit.setText("--");
            binding.tvTotalQty.setText("");
        }
    }

    public void initProductManager() {
        stockHelper = CorporationManager.getScanSettings();
    }

    public void showSaveSuccess() {
        showToastRes(R.string.save_succeed);
    }

    /**
     * Empty messages show nothing. When canCelAble is true the dialog cannot be dismissed and its
     * button calls submitStockOrder(true); when false it stays cancelable with no listener set on
     * the button.
     */
    public void showResultDialog(String message, boolean canCelAble) {
        if (!TextUtils.isEmpty(message)) {
            OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(message).setButtonText(getString(R.string.sure)).build(getActivity());
            oneButtonDialog.setCanceledOnTouchOutside(false);
            if (canCelAble) {
                oneButtonDialog.setCancelable(false);
                oneButtonDialog.setClickListener(this::onClearCartConfirmed);
            }
            oneButtonDialog.show();
        }
    }

    private void onClearCartConfirmed(View v) {
        presenter.submitStockOrder(true);
    }

    /**
     * A failed reset shows the blocking dialog whose button calls submitStockOrder(true); success
     * reloads the list.
     */
    public void handleResetResult(boolean failed) {
        if (failed) {
            showResultDialog(getString(R.string.reset_stock_shopping_failure), true);
        } else {
            commonFragment.reloadData();
        }
    }

    public void showErrorDialog(String message) {
        // Selection is cleared and the cart refreshed before the dialog opens, so the list is
        // reset behind it; the dialog closes only through its button.
        clearSelection();
        presenter.refreshCart();
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(message).setButtonText(getString(R.string.sure)).build(getActivity());
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.show();
    }

    public void setOutOfStoreVisible(boolean visible) {
        outOfStoreVisible = visible;
        updateOutOfStoreVisibility();
    }

    public void showChooseDialog(String message) {
        ChooseDialog.builder(getContext()).setMessage2(message).setLeftHidden().setCancelable(false).buildAndShow();
    }

    public void showMessageDialog(String message) {
        // The keyboard is hidden even when there is no message to show.
        hideKeyboard();
        if (message == null) {
            return;
        }
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(message)
                .setButtonText(getString(R.string.sure)).build(getActivity());
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.show();
    }

    /**
     * The cart is stored even when the view or the cart is null, so a later setDecimalPlaces call
     * renders the latest one.
     */
    public void updateCartView(StockShoppingCart shoppingCart) {
        this.shoppingCart = shoppingCart;
        if (binding != null && shoppingCart != null) {
            // Math.pow(2, 6) gives 64, so bit 6 of stockOrderFlag decides whether the fast-order
            // count is shown at all.
            boolean useFastOrder = ((accountManager.getSaleManager().getCorporationSetting2().stockOrderFlag & (long) Math.pow(2, 6)) != 0);// 是否启用快速补货
            if (useFastOrder && shoppingCart.fastOrderCount > 0) {
                binding.tvFastOrderCount.setText(String.format(getString(R.string.fast_order_count), NumberFormatUtils.format((double) shoppingCart.fastOrderCount, 0)));
                binding.llFastOrder.setVisibility(View.VISIBLE);
            } else {
                binding.llFastOrder.setVisibility(View.GONE);
            }

            // Without product permission 32 the money total is shown as 0 instead of the real
            // amount.
            double totalMoney = AuthorityUtils.hasProductPermission(32L) ? shoppingCart.totalAmount : 0;
            binding.tvTotalMoney.setText(NumberFormatUtils.format(totalMoney, decimalPlaces));
            binding.tvTotalQtyUnit.setText(shoppingCart.unitAggregate);
            String tempStr = "";
            if (!TextUtils.isEmpty(shoppingCart.freeProductUnitAggregate)) {
                tempStr = String.format(",%s%s", getString(R.string.include_gift), shoppingCart.freeProductUnitAggregate);
            }
            // The quantity is formatted with the secondary precision; with no free-product
            // aggregate the text is just the quantity in parentheses, otherwise a comma, the gift
            // label and that aggregate are added inside them.
            binding.tvTotalQty.setText(String.format("(%s%s)", NumberFormatUtils.format(shoppingCart.quantity, secondaryDecimalPlaces), tempStr));
            // The order-state row appears only for a cart that edits a saved order (orderId not
            // 0).
            binding.llOrderState.setVisibility(shoppingCart.orderId == 0 ? View.GONE : View.VISIBLE);
            // 检查当前选中的仓库是否有效
            if (!shoppingCart.isWorkOrderLabel()) {
                initWarehouse();
            } else {
                // Work-order label carts skip the warehouse list: the warehouse comes straight
                // from the cart with bit 4 set in its flag, and the picker row is hidden.
                selectedWarehouse = new Warehouse();
                selectedWarehouse.warehouseId = shoppingCart.warehouseId;
                selectedWarehouse.warehouseName = shoppingCart.warehouseName;
                selectedWarehouse.warehouseFlag |= 4L;

                binding.llWarehouse.setVisibility(View.GONE);
            }
        }
    }

    private void showScanChoice() {
        // The choice dialog appears only for an empty cart with auxiliary materials enabled, and
        // starts on index 1 (product); otherwise scanning starts at once and accessoryOrder is
        // left as it is.
        if (isAuxiliaryEnabled() && isCartEmpty()) {
            SingleSelectDialog dialog = new SingleSelectDialog(getActivity(), getString(R.string.choose_scan_content), Arrays.asList(new String[]{getString(R.string.auxiliary_material), getString(R.string.product)}), 1);
            dialog.setRightListener(this::onScanChoiceSelected);
            dialog.show();
        } else {
            QrCodeManager.startScan(getActivity(), 36, this::onScanResult);
        }
    }

    private void onScanChoiceSelected(Dialog dialog, int which) {
        // Index 0 is the auxiliary-material entry, so it turns accessoryOrder on.
        startScan(which == 0);
    }

    private void startScan(boolean isMaterial) {
        StockManager.accessoryOrder = isMaterial;
        QrCodeManager.startScan(getActivity(), 36, this::onScanResult);
    }

    @Override
    public void onScanResult(String result) {
        AppLog.logInfo("kpdev-StockShoppingCart", " 扫码结果处理中");
        // Store links are decoded with the full text as the second argument, which
        // handleDecodeResult later splits; the second prefix passes null, and any other text is
        // looked up as a product code.
        if (result.contains("https://api.wholesale.example/wxa/store/")) {
            presenter.decodeWithKey(result, result);
        } else if (result.contains("http://weixin.qq.com/q/")) {
            presenter.decodeWithKey(result, null);
        } else {
            if (presenter != null) {
                presenter.loadProduct(result);
            }
        }
    }

    private void openSearchWithoutCode() {
        openSearchProduct(null);
    }

    private void openSearchProduct(String searchText) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        // The prefilled number is added only for non-empty text, so a plain search opens blank.
        if (!TextUtils.isEmpty(searchText)) {
            intent.putExtra("number", searchText);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT, 2);
    }

    private void onProductItemClick(View itemView, ProductExtend productExtend, int position) {
        if (productExtend != null) {
            switch (itemView.getId()) {
                case R.id.ll_same_product_order:
                    // The deep copy with stockOrderProduct cleared lets the placing screen start a
                    // new line for the same product, leaving the existing cart line unchanged.
                    ProductExtend copyProduct = SerializeUtils.deepCopy(productExtend);
                    copyProduct.stockOrderProduct = null;
                    openOrderPlacing(copyProduct, true, true);
                    break;
                case R.id.ll_del:
                    showDeleteProductDialog(productExtend);
                    break;
                case R.id.ll_multiple_choice:
                    startActivity(new Intent(getContext(), StockMultipleChoiceActivity.class));
                    break;
                default:
                    // conflictStatus 1 blocks editing; with no info conflict the row opens for
                    // editing with a 1-based productIndex (position 0 becomes 1); an info conflict
                    // asks first.
                    if (productExtend.stockOrderProduct.conflictStatus == 1) {
                        showToastRes(R.string.edit_shopping_cart_product_error);
                    } else if (!productExtend.stockOrderProduct.isInfoConflict()) {
                        productExtend.stockOrderProduct.productIndex = position + 1;
                        openOrderPlacing(productExtend, true, false);
                    } else {
                        showProductInfoChangeDialog(productExtend);
                    }
                    break;
            }
        }
    }

    private void openOrderPlacing(ProductExtend productExtend, boolean fromStockOrder, boolean fromSameOrder) {
        if (productExtend != null) {
            // The booleans are passed as ints: fromStockOrder true becomes 0, fromSameOrder true
            // becomes 1.
            StockOrderPlacingActivity.launchStockOrderPlacing(getActivity(), productExtend, fromStockOrder ? 0 : 1, fromSameOrder ? 1 : 0, null);
        }
    }

    private void showProductInfoChangeDialog(ProductExtend productExtend) {
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        // A new cart offers to use the changed info; an existing order says it can't be edited,
        // hides the left button, and its confirm does nothing.
        int stringId = shoppingCart.orderId == 0 ? R.string.product_info_change_use_new_info : R.string.product_info_change_cant_edit;
        ChooseDialog dialog = builder.setMessage2(getString(stringId))
                .setRightListener(v -> onProductInfoChangeConfirmed(productExtend, v)).build();
        dialog.setLeftHidden(shoppingCart.orderId != 0);
        dialog.show();
    }

    private void onProductInfoChangeConfirmed(ProductExtend productExtend, Dialog v) {
        if (shoppingCart.orderId == 0) {
            openOrderPlacing(productExtend, false, true);
        }
    }

    private void showDeleteProductDialog(ProductExtend productExtend) {
        // An existing order must keep at least one product, so deleting its last one only shows a
        // hint.
        if (shoppingCart.orderId != 0 && shoppingCart.productCount == 1) {
            showToastRes(R.string.del_shopping_cart_product_hint);
        } else {
            ChooseDialog.builder(getActivity()).setTitleRes(R.string.del_stock_shopping_cart_product_hint1).setRightListener(v -> onDeleteProductConfirmed(productExtend, v)).buildAndShow();
        }
    }

    private void onDeleteProductConfirmed(ProductExtend productExtend, Dialog v) {
        presenter.removeProduct(productExtend);
    }

    private void showCancelOrderDialog(boolean isObsolete) {
        // The message depends on the case: editing a saved order, cancelling a new cart (confirm
        // text plus cancel text), or voiding.
        StringBuilder stringBuilder = new StringBuilder();
        if (!isObsolete) {// 取消补货单
            if (shoppingCart.orderId != 0) {// 取消修改
                stringBuilder.append(getString(R.string.cancel_edit_order_hint));
            } else {// 取消补货单
                stringBuilder.append(getString(R.string.sure));
                stringBuilder.append(getString(R.string.cancel_stock_order));
            }
        } else {// 作废补货单
            stringBuilder.append(getString(R.string.obsolete_stock_order));
        }
        ChooseDialog.builder(getActivity()).setTitle2(stringBuilder.toString()).setRightListener(v -> onCancelOrderConfirmed(isObsolete, v)).buildAndShow();
    }

    private void onCancelOrderConfirmed(boolean isObsolete, Dialog v) {
        if (!isObsolete) {
            // Not voiding calls submitStockOrder(false); voiding calls cancelStockOrder.
            presenter.submitStockOrder(false);
        } else {
            presenter.cancelStockOrder();
        }
    }

    public void handleDecodeResult(Decode decode, String resultString) {
        // Without a decoded order id the raw text is tried as an order code: splitting on the
        // store prefix must give exactly two parts, for example prefix plus "abc" gives ["",
        // "abc"] and "abc" is sent on. A null result, from the second scan route, shows the
        // unsupported-code toast.
        if (decode == null || decode.getOrderId() == 0) {
            if (!TextUtils.isEmpty(resultString)) {
                String[] array = resultString.split("https://api.wholesale.example/wxa/store/");
                if (array.length == 2) {
                    presenter.decodeOrderCode(array[1]);
                }
            } else {
                showToastRes(R.string.not_supported_qrcode);
            }
        } else {
            // 商城 快速订货
            FastOrderDetailActivity.launchWithCorp(activity, decode.getCorpId(), decode.getOrderId());
        }
    }

    private void openSupplierListFromCenter(View v) {
        startActivity(new Intent(getActivity(), SupplierListActivity.class));
    }

    private void onSupplierSelected(Object o) throws Exception {
        showScanChoice();
    }

    private void openSupplierListFromTitle(View v) {
        startActivity(new Intent(getActivity(), SupplierListActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar changes only when its drop state differs from module flag 2, so repeated
        // resumes don't re-bind it each time.
        if (permissionHelper.isModuleFlag2Enabled() && !binding.selectCustomerActionBar.isDropEnabled()) {
            binding.selectCustomerActionBar.setCenterViewOnClickListener(this::openSupplierListFromDrop);
            binding.selectCustomerActionBar.setDropImageViewVisibility(View.VISIBLE);
            binding.selectCustomerActionBar.setTitle(getString(R.string.supplier));
        } else if (!permissionHelper.isModuleFlag2Enabled() && binding.selectCustomerActionBar.isDropEnabled()) {
            binding.selectCustomerActionBar.disableDrop();
            binding.selectCustomerActionBar.setDropImageViewVisibility(View.GONE);
            binding.selectCustomerActionBar.setTitle(getString(R.string.in_stock));
        }

        // The money row is hidden if it is visible and either permission 32 or module flag 2 is
        // missing, and shown when both are present.
        if (binding.llTotalMoney.getVisibility() == View.VISIBLE && (!AuthorityUtils.hasProductPermission(32L) || !permissionHelper.isModuleFlag2Enabled())) {
            binding.llTotalMoney.setVisibility(View.GONE);
        } else if (AuthorityUtils.hasProductPermission(32L) && permissionHelper.isModuleFlag2Enabled()) {
            binding.llTotalMoney.setVisibility(View.VISIBLE);
        }

        updateOutOfStoreVisibility();

        // The presenter's flags are reloaded on each resume.
        presenter.loadFlag();

        // 加工过来的补货单修改标签
        if (requireActivity().getIntent().getBooleanExtra("from_work_order_product", false)) {
            binding.selectCustomerActionBar.setLeftIcon(R.mipmap.back);
            binding.selectCustomerActionBar.getLeftRelativeLayout().setOnClickListener(this::openWorkOrder);
        } else {
            binding.selectCustomerActionBar.setLeftIcon(R.mipmap.ic_menu);
            binding.selectCustomerActionBar.getLeftRelativeLayout().setOnClickListener(this::openDrawerMenu);
        }
    }

    private void openDrawerMenu(View v) {
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(this.requireActivity().getClass(), true));
    }

    private void openWorkOrder(View v) {
        Intent intent = new Intent(requireContext(), WorkOrderActivity.class);
        intent.putExtra("current_tab", 1);
        startActivity(intent);
    }

    private void openSupplierListFromDrop(View v) {
        startActivity(new Intent(getActivity(), SupplierListActivity.class));
    }

    /**
     * Replaces the stored cart and posts an EmptyEvent before drawing. The supplier text is
     * company and name joined by the format string, company alone, or name alone when there is no
     * company; the default supplier hides the whole row.
     */
    public void bindSupplierInfo(StockShoppingCart stockShoppingCart) {
        if (stockShoppingCart != null) {
            this.shoppingCart = stockShoppingCart;
            EventBus.getDefault().post(new StockManager.EmptyEvent());
            String supplierInfo = stockShoppingCart.supplierCompany;
            if (!TextUtils.isEmpty(supplierInfo)) {
                if (!TextUtils.isEmpty(stockShoppingCart.supplierName)) {
                    supplierInfo = String.format(getString(R.string.customer_name_format), supplierInfo, stockShoppingCart.supplierName);
                }
            } else {
                supplierInfo = stockShoppingCart.supplierName;
            }
            binding.tvSupplierName.setText(supplierInfo);
            binding.llSupplierInfo.setVisibility(stockShoppingCart.isDefaultSupplier() ? View.GONE : View.VISIBLE);
            updateSupplierDebt();
        }
    }

    /**
     * The debt row is hidden for the default supplier or without product permission 32; otherwise
     * it shows the cart's total debt with the money precision.
     */
    private void updateSupplierDebt() {
        if (shoppingCart == null) {
            return;
        }
        if (shoppingCart.isDefaultSupplier() || !AuthorityUtils.hasProductPermission(32L)) {
            binding.llSupplierDebt.setVisibility(View.GONE);
        } else {
            binding.llSupplierDebt.setVisibility(View.VISIBLE);
            binding.tvLastDebt.setText(NumberFormatUtils.format(shoppingCart.totalDebt, decimalPlaces));
        }
    }

    private void openSupplierProductRecord() {
        // Opens the product record for the cart's supplier id, with add-quantity controls shown.
        Intent intent = new Intent(activity, ProductRecordActivity.class);
        intent.putExtra("module", 2);
        intent.putExtra("show_add_qty_view", true);
        intent.putExtra("productRecordId", shoppingCart.supplierId);
        startActivity(intent);
    }

    private void updateOutOfStoreVisibility() {
        binding.slOutOfStore.setVisibility(permissionHelper.isModuleFlag256Enabled() && outOfStoreVisible ? View.VISIBLE : View.GONE);
    }

    private boolean isAuxiliaryEnabled() {
        // Both the department flag and the other-common 128 authority are needed to offer
        // auxiliary materials.
        return CorpSettingUtils.isDepartmentFlag2000KEnabled() && AuthorityUtils.hasOtherCommon128();
    }

    private boolean isCartEmpty() {
        // A null cart counts as not empty, so scanning then skips the material/product choice.
        return shoppingCart != null && shoppingCart.productCount == 0;
    }

    public void showAddProductDialog(ProductExtend productExtend, String text) {
        ProductDialogUtils.showAddProductDialog(getActivity(), productExtend, text, 2, this::onAddProductDialogResult);
    }

    // only a dialog that was not canceled updates the cart product
    private void onAddProductDialogResult(boolean canceled, boolean edited, double quantity, ProductExtend productExtend) {
        if (!canceled) {
            // Position -1 tells the presenter this product has no list row; syncNow true asks it
            // to sync at once.
            presenter.updateStockOrderProduct(-1, productExtend, false, true);
        }
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        // This fragment receives scan results itself through onScanResult.
        return this;
    }

    /**
     * Re-render after changing precision so totals pick up the new places: newDecimalPlaces for
     * money, secDecimalPlaces for the total quantity.
     */
    public void setDecimalPlaces(int newDecimalPlaces, int secDecimalPlaces) {
        this.secondaryDecimalPlaces = secDecimalPlaces;
        this.decimalPlaces = newDecimalPlaces;
        updateCartView(shoppingCart);
    }

    @Override
    protected FragmentStockShoppingCartBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own layout inflater.
        return FragmentStockShoppingCartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockShoppingCartPresenter createPresenter() {
        // Hands the injected presenter to the base class instead of building a new one.
        return injectedPresenter;
    }
}
