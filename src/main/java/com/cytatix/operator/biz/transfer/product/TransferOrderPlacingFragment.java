/*
 * Lets the user set the quantity, unit, out-warehouse, optional batches and remark for one product
 * on a transfer order, then turns that input into a deep-copied order record. bindProduct is the
 * entry point: it derives flags from the product's status bits, makes sure a TransferOrderProduct
 * entity exists, picks a unit, lays out either the spec view or the plain quantity fields (plus
 * the batch list for batch-managed products), chooses a warehouse and finally restores inputs
 * through fillFromEntity. It reads orderSetting and keyboardHelper from initContent, and the
 * barcode and host activity from initViews, so those must run first. Scans arrive through the
 * static scanBarcode and are gated by scanEnabled. buildOrderItem reads the fields back and
 * returns null when no quantity was entered.
 */
package com.cytatix.operator.biz.transfer.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.logger.AppLog;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.FragmentTransferOrderPlacingBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.specificBatches.TransferBatchesAdapter;

import menu.OrderSettingBean;
import com.cytatix.operator.widget.RemarkDialog;
import io.reactivex.Observable;
import scanner.ScanHost;
import selection.SelectableItem;

import app.keyboard.NumberKeyboardHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TransferOrderPlacingFragment extends HiltScanBindingFragment<FragmentTransferOrderPlacingBinding> implements View.OnClickListener {

    /**
     * Set from bit 1 of product.batchStatus; when true, totals come from the batch list, the
     * warehouse is fixed by resolveWarehouse and spec/SKU selection is skipped.
     */
    private boolean isBatchManaged = false;
    /**
     * When true, the auxiliary quantity field is shown and the auxiliary quantity and unit name
     * are written into the entity and its SKUs.
     */
    private boolean hasAuxUnit = false;
    /**
     * Only its default out-warehouse is read here, in the batch-managed path.
     */
    @Inject
    TransferManager warehouseManager;
    /**
     * Set from bit 0x100 of product.productStatus; barcodes are then resolved to SKUs instead of
     * to units.
     */
    private boolean isSpecMode = false;
    /**
     * Kept in step with unitIndex by setUnit; also scales input in colorQtyByStock.
     */
    private Product.Unit selectedUnit;
    private ProductExtend productExtend;
    /**
     * qty and auxQty hold the last totals passed to setQuantities, so a unit change in batch mode
     * can redraw them with the new unit name.
     */
    private double auxQty;
    private double qty;
    private TransferProductDetailActivity productDetailActivity;
    /**
     * Barcode the host activity was launched with; may be null or empty, which disables every
     * barcode-driven step.
     */
    private String barcode;
    /**
     * Index into product.unitList; buildOrderItem stores it as the entity's quantityUnitIndex.
     */
    private int unitIndex;
    /**
     * 所选仓库的库存，输入数量超过时标红显示
     */
    private double warehouseStock;
    /**
     * Built only by initWarehouseSelector when the stock list is non-empty, so it stays null for
     * batch-managed products and the click handlers check it.
     */
    private SelectListPopup<Warehouse> warehousePopup;
    /**
     * Blocks onBarcodeScanned until an input state is ready; cleared before a scan is handed to
     * the activity.
     */
    private boolean scanEnabled;

    /**
     * Scan settings loaded in initContent; defaultQty, scanMode and scanAddQty drive prefilling
     * and scan increments.
     */
    private OrderSettingBean orderSetting;
    /**
     * Same list object as the first SKU's batchDetails in the entity when that exists, so clearing
     * it also empties the entity's batch details.
     */
    private List<TransferOrderProduct.TransferBatchSku> batchSkuList;

    /**
     * Set true by bindProduct when the product had no entity; nothing here sets it back to false.
     */
    private boolean isNewOrder;

    /**
     * Index of batchSkuList by batchId; two entries with the same batchId leave only the later one
     * in the map.
     */
    private LongSparseArray<TransferOrderProduct.TransferBatchSku> batchSkuMap;
    private TransferBatchesAdapter batchAdapter;
    private Warehouse selectedWarehouse;
    /**
     * Stays null on devices with a hardware keyboard, so direct uses check it first.
     */
    private NumberKeyboardHelper keyboardHelper;


    @Override
    protected FragmentTransferOrderPlacingBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and does not use the container.
        return FragmentTransferOrderPlacingBinding.inflate(getLayoutInflater());
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        return new OrderPlacingScanListener(this);
    }

    /**
     * Warehouse choice for batch-managed products, with no popup: the default out-warehouse is
     * swapped for the matching entry from the stock list, or the sale manager's first warehouse is
     * used when that list is null or empty. Without a default it only shows a toast and leaves
     * selectedWarehouse untouched.
     */
    private void resolveWarehouse() {
        Warehouse defaultWarehouse = warehouseManager.getDefaultOutWarehouse();
        if (defaultWarehouse == null) {
            showToastRes(R.string.plz_select_out_warehouse_first);
            return;
        }
        List<Warehouse> warehouseList = productDetailActivity.getPresenter().getWarehouseStocks(productExtend, screenHeight);

        if (warehouseList == null || warehouseList.isEmpty()) {
            selectedWarehouse = DIProvider.getShopManager().getSaleManager().getFirstWarehouse();
        } else {
            selectedWarehouse = defaultWarehouse;
            // Matching is by warehouseId; if nothing matches, the default object itself stays
            // selected.
            for (Warehouse warehouse : warehouseList) {
                if (warehouse.warehouseId == defaultWarehouse.warehouseId) {
                    selectedWarehouse = warehouse;
                    break;
                }
            }
        }

        // No popup is built in this path, so the drop arrows are hidden.
        binding.ivDrop.setVisibility(View.GONE);
        binding.ivSpecStock.setVisibility(View.GONE);

        // Needs selectedWarehouse to be non-null, which both branches above assign.
        refreshWarehouseView();
    }

    /**
     * Empties both batch structures together so the map never holds batches missing from the list,
     * then zeroes the totals and quantity fields through setQuantities.
     */
    private void clearBatches() {
        batchSkuList.clear();
        batchSkuMap.clear();
        batchAdapter.notifyDataSetChanged();
        setQuantities(0, 0);
    }

    @Override
    protected void initViews() {
        barcode = requireActivity().getIntent().getStringExtra("barcode");
        // The cast requires the host to be TransferProductDetailActivity; any other activity
        // throws ClassCastException here.
        productDetailActivity = (TransferProductDetailActivity) getActivity();
    }

    /**
     * For spec products focus goes to etEmpty, whose soft input initContent disables, so the spec
     * view takes the entry; plain products focus etQty and select its text so the next key
     * overwrites it.
     */
    public void focusInput() {
        if (binding != null) {
            if (binding.spec.hasSpecElements()) {
                binding.etEmpty.requestFocus();
                if (keyboardHelper != null) {
                    keyboardHelper.hideKeyboard();
                }
            } else {
                binding.etQty.requestFocus();
                binding.etQty.selectAll();
            }
        }
    }

    /**
     * Restores the input fields after unit, warehouse and batch setup. A new order applies the
     * launch barcode and, for plain non-batch products, prefills orderSetting.defaultQty. An
     * existing order restores unit, remark and quantities.
     */
    private void fillFromEntity() {
        if (isNewOrder) {
            applyInitialBarcode();
            if (!isBatchManaged && !binding.spec.hasSpecElements()) {
                binding.etQty.setText(String.valueOf(orderSetting.defaultQty));
                binding.etQty.selectAll();
            }
        } else {
            unitIndex = productExtend.transferOrderProductEntity.quantityUnitIndex;
            // 使用比较大小判断商品单位是否有更改
            if (unitIndex >= productExtend.product.unitList.size()) {
                setUnitIndex(0);
                showUnitChangeDialog();
            } else {
                setUnitIndex(unitIndex);
            }

            if (!TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark)) {
                binding.tvRemark.setText(productExtend.transferOrderProductEntity.productRemark);
            }

            boolean hasBarcode = !TextUtils.isEmpty(barcode);
            if (!binding.spec.hasSpecElements()) {
                if (hasAuxUnit) {
                    binding.etAuxQty.setText(NumberFormatUtils.format(productExtend.transferOrderProductEntity.auxiliaryQuantity, screenHeight));
                }

                double totalQty = productExtend.transferOrderProductEntity.quantity;
                // In scanMode 2, reopening with a barcode adds scanAddQty to the stored quantity,
                // e.g. 3 stored plus 1 gives 4.
                if (orderSetting.scanMode == 2 && hasBarcode) {
                    totalQty = DoubleUtil.add2(totalQty, orderSetting.scanAddQty);
                }
                binding.etQty.setText(NumberFormatUtils.format(totalQty, screenHeight));
                binding.etQty.selectAll();
                if (isBatchManaged) {
                    // In batch mode this redraws etQty with the stored quantity, replacing the
                    // value written just above.
                    setQuantities(productExtend.transferOrderProductEntity.quantity, productExtend.transferOrderProductEntity.auxiliaryQuantity);
                }
            }

            if (isSpecMode && hasBarcode) {
                loadSkuByBarcode(barcode, false);
            }
        }

        // For spec products opened with a barcode, scanning stays blocked until the spec view
        // reports a selection through onSpecSelected.
        if (!isSpecMode || TextUtils.isEmpty(barcode)) {
            scanEnabled = true;
        }
    }


    /**
     * The position argument is not used; only the warehouse object matters.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        refreshWarehouseView();
    }

    /**
     * Warehouse choice for non-batch products. It defaults to the first stock entry and is
     * overridden by the user's last saved out-warehouse id when that id is in the list. The popup
     * is built from the same list. With branches disabled, it shows the product's overall stock
     * text instead of a warehouse name.
     */
    private void initWarehouseSelector() {
        List<Warehouse> warehouseList = productDetailActivity.getPresenter().getWarehouseStocks(productExtend, screenHeight);

        if (warehouseList == null || warehouseList.size() == 0) {
            selectedWarehouse = DIProvider.getShopManager().getSaleManager().getFirstWarehouse();
        } else {
            selectedWarehouse = warehouseList.get(0);
            // Only one entry carries the selected flag, because the loop below clears it on the
            // first entry before flagging the match.
            selectedWarehouse.setSelected(true);

            String lastDefaultWarehouseId = DataManager.getInstance().loadUserValue("local.allot.warehouse_out", false);
            if (!TextUtils.isEmpty(lastDefaultWarehouseId)) {
                // The saved value is parsed as a warehouse id and compared with warehouseId.
                long lastDefaultId = Long.valueOf(lastDefaultWarehouseId);
                for (Warehouse warehouse : warehouseList) {
                    if (warehouse.warehouseId == lastDefaultId) {
                        selectedWarehouse.setSelected(false);
                        selectedWarehouse = warehouse;
                        warehouse.setSelected(true);
                        break;
                    }
                }
            }

            warehousePopup = new SelectListPopup<>(getActivity(), warehouseList);
            warehousePopup.setSelectListener((position, data) -> onWarehouseSelected(position, data));
        }

        if (DIProvider.getShopManager().getSaleManager().isBranchEnabled()) {
            refreshWarehouseView();
            binding.ivDrop.setVisibility(View.VISIBLE);
            binding.ivSpecStock.setVisibility(View.VISIBLE);
        } else {
            binding.ivDrop.setVisibility(View.GONE);
            binding.ivSpecStock.setVisibility(View.GONE);
            // 关闭分仓功能
            binding.rlSpecStock.setVisibility(View.GONE);
            // Produces e.g. "Stock:  <stock>(<aux stock><aux unit>)" with the auxiliary part
            // present only when hasAuxUnit.
            String auxiliaryStockStr = "";
            if (hasAuxUnit) {
                auxiliaryStockStr = String.format("(%s%s)", NumberFormatUtils.format(productExtend.product.auxiliaryStock, screenHeight), productExtend.product.auxiliaryUnitName);
            }
            binding.tvTotalStock.setText(String.format("%s:  %s%s", getString(R.string.stock),
                    ProductUtils.getProductStockText(productExtend.product, screenHeight), auxiliaryStockStr));
        }
    }

    /**
     * Shows the warehouse name in both the plain and spec headers; the spec view receives the
     * warehouse to show its own stock, otherwise the plain stock limit is recomputed. Dereferences
     * selectedWarehouse, so it must be set.
     */
    private void refreshWarehouseView() {
        binding.tvTotalStock.setText(selectedWarehouse.warehouseName);
        binding.tvTotalSpecStock.setText(selectedWarehouse.warehouseName);
        if (binding.spec.hasSpecElements()) {
            binding.spec.setWarehouse(selectedWarehouse);
        } else {
            updateStockLimit();
        }
    }

    @Override
    protected void initData() {
        // A single onClick switch handles every listed view.
        bindClickListeners(this, binding.rlStock, binding.rlSpecStock, binding.tvQtyUnit, binding.ivQtyUnit, binding.llAddRemark, binding.ivHistory, binding.tvClearBatch);

        binding.spec.setOnOrderPlacingSpecClickListener(new OrderPlacingSpecView.OnOrderPlacingSpecClickListener() {
            @Override
            public void onSpecSelected(boolean fromScan) {
                // A spec choice, from touch or scan, makes the fragment ready to accept further
                // scans.
                scanEnabled = true;
            }

            @Override
            public void onTotalQtyChanged(double totalQty) {
            }

            @Override
            public void onUnitDropClick() {
                showUnitDialog();
            }

            // The transfer entry keeps no running total, so input, clear and price changes need
            // no handling here (onTotalQtyChanged is ignored for the same reason).
            @Override
            public void onSpecInputDone() {
            }

            @Override
            public void onSpecCleared() {
            }

            @Override
            public void onSpecRefresh() {
            }

            @Override
            public void onSpecReset() {
                // A spec reset reopens the unit choice, as the unit dropdown does.
                showUnitDialog();
            }
        });

        binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
                double value = NumberUtils.parseDouble(text.toString());
                // The listener can outlive the view, so it recolors only while a binding is
                // present.
                if (binding != null) {
                    colorQtyByStock(binding.etQty, value);
                }
            }
        });
    }


    @Override
    protected void initContent() {
        // Must be loaded before bindProduct, which passes it to the spec view and reads
        // defaultQty.
        orderSetting = CorporationManager.getScanSettings();
        TextInputHelper.disableSoftInput(binding.etEmpty);
        // With a hardware keyboard, soft input is disabled on both quantity fields; otherwise the
        // in-app number keyboard is created and kept visible.
        if (DeviceUtils.FeatureFlags.hasHardwareKeyboard()) {
            TextInputHelper.disableSoftInput(binding.etQty);
            TextInputHelper.disableSoftInput(binding.etAuxQty);
        } else {
            keyboardHelper = new NumberKeyboardHelper(getActivity());
            keyboardHelper.setKeepVisible(true);
            keyboardHelper.setAutoShow(true);
        }
        // Caps quantity input with a decimal filter; the same filter is applied to etAuxQty in
        // bindProduct.
        TextInputHelper.setDecimalInputFilter(binding.etQty, 8, screenHeight);
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
                super.onTextChanged(text, start, lengthBefore, lengthAfter);
            }
        });
        binding.etQty.setSelectAllOnFocus(true);
    }

    /**
     * Receives the batch stock rows for the list built in initBatchList, so batchAdapter must
     * exist. Manual quantity entry is disabled, leaving the adapter's quantity callback as the
     * only source of totals.
     */
    public void onBatchStockLoaded(List<ProBatchStockEntity> batchStockList) {
        binding.etQty.setEnabled(false);
        binding.etAuxQty.setEnabled(false);
        if (keyboardHelper != null) {
            keyboardHelper.hideKeyboard();
        }
        batchAdapter.setNewData(batchStockList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_remark:
                // 添加备注
                Intent remarkIntent = new Intent(getActivity(), AddRemarkActivity.class);
                // The remark screen gets the current remark text so it can be edited; the result
                // comes back through onRemarkResult.
                remarkIntent.putExtra("add_remark_type", 27);
                remarkIntent.putExtra("productRemark", binding.tvRemark.getText().toString());
                ActivityLauncher.forFragment(this).launch(remarkIntent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(getActivity(), screenWidth);
                remarkDialog.setOnRemarkSelectedListener((key, value) -> onRemarkEdited(key, value));
                // The key selects which stored remark history the dialog lists.
                remarkDialog.setTitleAndKey(getString(R.string.remark), "local.order.transfer.placing.productRemark");
                remarkDialog.showHistory();
                break;
            case R.id.tv_qty_unit:
            case R.id.iv_qty_unit:
                showUnitDialog();
                break;
            case R.id.rl_stock:
                // The popup is absent for batch-managed products or an empty stock list, so
                // tapping the stock row then does nothing.
                if (warehousePopup != null) {
                    warehousePopup.show(getActivity(), binding.rlStock);
                }
                break;
            case R.id.rl_spec_stock:
                if (warehousePopup != null) {
                    warehousePopup.show(getActivity(), binding.rlSpecStock);
                }
                break;
            case R.id.tv_clear_batch:
                clearBatches();
                break;
            default:
                break;
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // Cancelling, or a result without data, leaves the remark unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(remark);
        }
    }

    private void onRemarkEdited(String key, String value) {
        binding.tvRemark.setText(value);
    }

    private void onUnitNameChanged(String unitName) {
        // Shows selectedUnit's name, which bindProduct sets just before calling this.
        binding.tvQtyUnit.setText(selectedUnit.unitName);
    }

    /**
     * Updates the spec view too, unlike setUnitIndex; in batch mode the stored totals are redrawn
     * so the total label uses the new unit name.
     */
    private void onUnitSelected(int position, SelectableItem data) {
        setUnit(position, true);
        if (isBatchManaged) {
            setQuantities(qty, auxQty);
        }
    }

    /**
     * Does nothing with one unit or none. The list is deep-copied so that flagging the current
     * unit as selected does not change the product's own unit objects, e.g. 3 units with unitIndex
     * 1 shows the second unit marked.
     */
    private void showUnitDialog() {
        if (productExtend.product.unitList.size() <= 1) {
            return;
        }
        List<Product.Unit> newUnitList = new ArrayList<>(SerializeUtils.deepCopy(productExtend.product.unitList));
        newUnitList.get(unitIndex).setSelected(true);
        BottomListDialog<Product.Unit> dialog = new BottomListDialog<>(getContext(), newUnitList, getString(R.string.choose_order_product_unit), R.style.BottomDialog);
        dialog.setOnItemSelectListener((position, data) -> onUnitSelected(position, data));
        dialog.show();
    }

    /**
     * Shows the batch section and takes the existing batch details from the entity's first SKU, or
     * starts an empty list. It indexes them by batchId and routes the adapter's quantity changes
     * into setQuantities, then asks the presenter to load batch stock for the product.
     */
    private void initBatchList() {
        binding.llBatchCount.setVisibility(View.VISIBLE);
        binding.batchRecyclerView.setVisibility(View.VISIBLE);
        binding.batchRecyclerView.setHasFixedSize(true);
        binding.batchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.batchRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        batchAdapter = new TransferBatchesAdapter(productExtend.product, keyboardHelper);
        binding.batchRecyclerView.setAdapter(batchAdapter);

        List<TransferOrderProduct.TransferSku> skuList = productExtend.transferOrderProductEntity.skuList;

        if (skuList != null && !skuList.isEmpty()) {
            batchSkuList = productExtend.transferOrderProductEntity.skuList.get(0).batchDetails;
        }

        if (batchSkuList == null) {
            batchSkuList = new ArrayList<>();
        }

        batchSkuMap = new LongSparseArray<>();

        // Built after batchSkuList is final so the map and list share the same entries.
        for (TransferOrderProduct.TransferBatchSku skuBatch : batchSkuList) {
            batchSkuMap.put(skuBatch.batchId, skuBatch);
        }
        batchAdapter.setSkuBatchs(batchSkuList, batchSkuMap);
        batchAdapter.setOnQtyChangedListener((newQty, newAuxQty) -> setQuantities(newQty, newAuxQty));
        productDetailActivity.getPresenter().loadBatchStock(productExtend);
    }

    /**
     * Configures the whole screen for one product; null product, or a missing ivQtyUnit view,
     * leaves everything as it was. Example: batchStatus 3 has bit 1 set, so the product is
     * batch-managed; productStatus 0x101 has bit 0x100 set, so it is spec mode.
     */
    public void bindProduct(ProductExtend productExtend) {
        this.productExtend = productExtend;
        if (productExtend != null && binding.ivQtyUnit != null) {
            hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
            isBatchManaged = (productExtend.product.batchStatus & 1L) != 0L;
            isSpecMode = (productExtend.product.productStatus & 0x100L) != 0L;

            // A product without an entity is treated as new and gets a fresh entity so later steps
            // can read and write it.
            if (isNewOrder || productExtend.transferOrderProductEntity == null) {
                isNewOrder = true;
                if (productExtend.transferOrderProductEntity == null) {
                    productExtend.transferOrderProductEntity = DataManager.getInstance().createTransferOrderProduct();
                }
            }

            // 使用比较大小判断商品单位是否有更改
            if (productExtend.product.productDefaultUnitIndex >= productExtend.product.unitList.size()) {
                // Clamps a stale default index into range, changing the product object itself,
                // e.g. 5 with 3 units becomes 0.
                productExtend.product.productDefaultUnitIndex = 0;
            }
            unitIndex = productExtend.product.productDefaultUnitIndex;

            if (productExtend.product.unitList.size() <= 1) {
                binding.ivQtyUnit.setVisibility(View.GONE);
            }

            selectedUnit = productExtend.product.unitList.get(productExtend.product.productDefaultUnitIndex);
            binding.tvQtyTitle.setText(R.string.quantity);
            CallbackUtils.ifNotEmpty(selectedUnit.unitName, name -> onUnitNameChanged(name));

            // The spec view is bound to the quantity row and keyboard so it can take over entry
            // when the product has spec elements.
            binding.spec.bindDefault(productExtend, screenWidth, screenHeight, binding.llQty, binding.etQty, keyboardHelper, 2);
            binding.spec.setOrderSettingBean(orderSetting);
            binding.spec.setUnitOnly(selectedUnit, false);

            binding.llRoot.setVisibility(View.VISIBLE);

            if (binding.spec.hasSpecElements()) {
                binding.rlStock.setVisibility(View.GONE);
                if (DIProvider.getShopManager().getSaleManager().isBranchEnabled()) {
                    binding.rlSpecStock.setVisibility(View.VISIBLE);
                }
                // For spec products the placeholder field takes focus unless a spec-mode barcode
                // is about to choose the SKU.
                if (!isSpecMode || TextUtils.isEmpty(barcode)) {
                    binding.etEmpty.setVisibility(View.VISIBLE);
                    binding.etEmpty.requestFocus();
                }
            } else {
                binding.rlStock.setVisibility(View.VISIBLE);
                binding.rlSpecStock.setVisibility(View.GONE);
                if (keyboardHelper != null) {
                    keyboardHelper.attach(binding.etQty);
                    if (!isBatchManaged) {
                        keyboardHelper.refreshKeyboard();
                    }
                }
                // Does nothing while selectedWarehouse is still null; the warehouse setup below
                // runs refreshWarehouseView in most paths, which repeats the check.
                updateStockLimit();
                if (hasAuxUnit) {
                    binding.llAuxQty.setVisibility(View.VISIBLE);
                    if (keyboardHelper != null) {
                        keyboardHelper.attach(binding.etAuxQty);
                    }
                    binding.etAuxQty.setSelectAllOnFocus(true);
                    binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
                    TextInputHelper.setDecimalInputFilter(binding.etAuxQty, 8, screenHeight);
                    binding.tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
                }
                if (isBatchManaged) {
                    initBatchList();
                }
            }

            // Batch-managed products use the fixed default out-warehouse; others get a choosable
            // list.
            if (!isBatchManaged) {
                initWarehouseSelector();
            } else {
                resolveWarehouse();
            }
            // Runs last because it depends on the unit, warehouse and batch list set above.
            fillFromEntity();
        }
    }

    /**
     * Shown when a stored unit index no longer fits the product. Confirming keeps the reset unit
     * (index 0, already applied by the caller); cancelling leaves the screen through the back
     * action.
     */
    private void showUnitChangeDialog() {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.product_unit_change))
                .build(getActivity());
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                if (unitIndex >= productExtend.product.unitList.size()) {
                    unitIndex = 0;
                }
                setUnitIndex(unitIndex);
            }

            @Override
            public void onCancel(View view) {
                requireActivity().onBackPressed();
            }
        });

        twoButtonDialog.show();
    }

    /**
     * Changes the unit without pushing it into the spec view's selection logic.
     */
    private void setUnitIndex(int index) {
        setUnit(index, false);
    }

    /**
     * The index must be within product.unitList or get throws IndexOutOfBoundsException; callers
     * clamp or take it from a lookup first.
     */
    private void setUnit(int index, boolean updateSpec) {
        selectedUnit = productExtend.product.unitList.get(index);
        unitIndex = index;

        binding.tvQtyUnit.setText(selectedUnit.unitName);
        binding.spec.setUnitOnly(selectedUnit, updateSpec);
        updateStockLimit();
    }

    /**
     * Stores and displays the totals, e.g. 2.5 with unit "box" shows "2.5box", and aux 10 "pcs"
     * shows "(10pcs)". Writing etQty triggers its text watchers, so the stock color is refreshed
     * as well.
     */
    private void setQuantities(double quantity, double auxiliaryQuantity) {
        this.qty = quantity;
        this.auxQty = auxiliaryQuantity;

        String qtyStr = NumberFormatUtils.format(quantity, screenHeight);
        binding.etQty.setText(qtyStr);
        binding.tvTotalQty.setText(String.format("%s%s", qtyStr, productExtend.product.unitList.get(unitIndex).unitName));

        if (hasAuxUnit) {
            String auxQtyStr = NumberFormatUtils.format(auxiliaryQuantity, screenHeight);
            binding.etAuxQty.setText(auxQtyStr);
            binding.tvTotalAuxQty.setText(String.format("(%s%s)", auxQtyStr, productExtend.product.auxiliaryUnitName));
        }
    }

    /**
     * Sums, across every SKU, the first stock entry for the selected warehouse, e.g. SKUs holding
     * 5 and 7 there give 12, then recolors the current input against it. Starts from zero each
     * time so switching warehouses leaves no stale total.
     */
    private void updateStockLimit() {
        if (selectedWarehouse != null) {
            warehouseStock = 0;
            for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                    if (stocks.warehouseId == selectedWarehouse.warehouseId) {
                        warehouseStock = DoubleUtil.add2(warehouseStock, stocks.stock);
                        break;
                    }
                }
            }

            colorQtyByStock(binding.etQty, NumberUtils.parseDouble(binding.etQty.getText().toString()));
        }
    }

    /**
     * Input is multiplied by the unit ratio before comparing, e.g. 3 boxes with ratio 12 is 36,
     * above stock 30, so it turns red; equal to stock stays black.
     */
    private void colorQtyByStock(EditText etQty, double qty) {
        if (selectedUnit != null) {
            qty *= selectedUnit.unitRatio;
        }
        if (qty > warehouseStock) {
            //数量输入超过仓库库存控制
            etQty.setTextColor(getResources().getColor(R.color.color_EB5D5D));
        } else {
            etQty.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * result holds the SKU model at index 0 and its unit index at index 1. A null result still
     * reaches the spec view with a null SKU. Batch-managed products skip the spec view entirely.
     */
    private void applySku(Object[] result, boolean applyUnit) {
        ProductSkuModel skuModel = null;
        if (result != null) {
            skuModel = (ProductSkuModel) result[0];
            if (applyUnit) {
                setUnitIndex((int) result[1]);
            }
        }

        if (!isBatchManaged) {
            binding.spec.setSkuModel(skuModel, false);
        }
    }

    /**
     * For non-spec products the barcode picks a unit, and -1 (no match) keeps the current one;
     * spec products resolve it to a SKU asynchronously and also adopt that SKU's unit.
     */
    private void applyInitialBarcode() {
        if (!TextUtils.isEmpty(barcode)) {
            if (!isSpecMode) {
                int index = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product);
                if (index != -1) {
                    setUnitIndex(index);
                }
            } else {
                loadSkuByBarcode(barcode, true);
            }
        }
    }

    /**
     * The lookup runs on the IO scheduler and applies on the main thread. The result is wrapped in
     * an outer array because RxJava 2 does not allow a Callable to return null, and a failed
     * lookup returns null. Errors go to AppLog and the subscription is registered through
     * addDisposable.
     */
    private void loadSkuByBarcode(final String barcode, final boolean applyUnit) {
        addDisposable(
                Observable.fromCallable(() -> new Object[][]{findSkuByBarcode(barcode)})
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(os -> onSkuFound(applyUnit, os[0]), AppLog::logException));
    }

    private void onSkuFound(boolean applyUnit, Object[] os) throws Exception {
        applySku(os, applyUnit);
    }

    private Object[] findSkuByBarcode(String barcode) throws Exception {
        return ProductUtils.findSkuByBarcode(barcode, productExtend.product);
    }

    /**
     * Builds the order line from a deep copy, so the bound productExtend is not changed. A zero
     * total returns null after either showing stock through the activity (when exclude is given)
     * or a toast. A plain product gets one SKU carrying the totals and batch list; spec-table mode
     * rebuilds SKUs from non-total, non-zero rows. SKUs left at zero are dropped.
     */
    public ProductExtend buildOrderItem(ProductExtend exclude, String str) {
        ProductExtend newRecord = SerializeUtils.deepCopy(productExtend);

        TransferOrderProduct entity = newRecord.transferOrderProductEntity;

        double qty = 0;
        double auxQty = 0;
        if (hasAuxUnit) {
            auxQty = NumberUtils.parseDouble(binding.etAuxQty.getText().toString());
        }

        if (!binding.spec.hasSpecElements()) {
            qty = NumberUtils.parseDouble(binding.etQty.getText().toString());
        } else {
            qty = binding.spec.getTotalQty();
        }

        // For spec products a zero total is accepted only if some individual SKU or table row
        // still has a non-zero quantity.
        if (qty == 0) {
            boolean hasSpecQty = false;

            if (!binding.spec.hasSpecElements()) {
                if (exclude != null) {
                    productDetailActivity.showProductStock(exclude, str);
                } else {
                    showToastRes(R.string.input_order_qty_hint);
                    binding.etQty.selectAll();
                }
                return null;
            } else {
                if (!binding.spec.isSpecTableMode()) {
                    for (TransferOrderProduct.TransferSku skuOrderProductEntity : newRecord.transferOrderProductEntity.skuList) {
                        if (skuOrderProductEntity.quantity != 0) {
                            hasSpecQty = true;
                            break;
                        }
                    }
                } else {
                    for (OrderDetailSku detailSku : binding.spec.getItemDetailList()) {
                        if (!detailSku.isTotal() && detailSku.getValue() != 0 && detailSku.getValue() != 0) {
                            hasSpecQty = true;
                            break;
                        }
                    }
                }

                if (!hasSpecQty) {
                    if (exclude != null) {
                        productDetailActivity.showProductStock(exclude, str);
                    } else {
                        showToastRes(R.string.input_order_qty_hint);
                    }
                    return null;
                }
            }
        }

        entity.productId = newRecord.product.productId;
        entity.quantity = qty;

        // Unit data is read from the copy at unitIndex, so the stored ratio and name match the
        // unit on screen.
        Product.Unit selectedUnit = newRecord.product.unitList.get(unitIndex);
        entity.quantityUnitIndex = unitIndex;
        entity.quantityUnitRatio = selectedUnit.unitRatio;
        entity.quantityUnitName = selectedUnit.unitName;

        entity.productRemark = binding.tvRemark.getText().toString().trim();

        if (hasAuxUnit) {
            entity.auxiliaryUnitName = newRecord.product.auxiliaryUnitName;
        }

        if (!binding.spec.hasSpecElements()) {
            // An existing SKU list is kept; its element-less SKUs receive the totals in the loop
            // below.
            if (entity.skuList.isEmpty()) {
                TransferOrderProduct.TransferSku sku = new TransferOrderProduct.TransferSku();
                sku.quantity = qty;
                sku.auxiliaryQuantity = auxQty;
                if (!newRecord.product.productSkuModels.isEmpty()) {
                    sku.skuId = newRecord.product.productSkuModels.get(0).skuId;
                }
                // The record shares the fragment's batch list object instead of getting its own
                // copy.
                sku.batchDetails = batchSkuList;
                entity.skuList.add(sku);
            }
        } else {
            if (binding.spec.isSpecTableMode()) {
                entity.skuList.clear();
                for (OrderDetailSku detailSku : binding.spec.getItemDetailList()) {
                    if (detailSku.isTotal() || detailSku.getValue() == 0) {
                        continue;
                    }
                    detailSku.quantity = detailSku.getValue();
                    // Each row must actually be a TransferSku, or the cast throws
                    // ClassCastException.
                    entity.skuList.add((TransferOrderProduct.TransferSku) detailSku);
                }
            }
        }

        Iterator<TransferOrderProduct.TransferSku> iter = entity.skuList.iterator();

        while (iter.hasNext()) {
            TransferOrderProduct.TransferSku sku = iter.next();
            // SKUs without spec elements stand for the whole product, so they take the overall
            // totals, e.g. qty 4 and aux 0.
            if (sku.elements.isEmpty()) {
                sku.quantity = qty;
                sku.auxiliaryQuantity = auxQty;
            }

            // Removing through the iterator avoids ConcurrentModificationException while dropping
            // zero-quantity SKUs.
            if (sku.quantity == 0) {
                iter.remove();
            } else if (hasAuxUnit) {
                sku.auxiliaryUnitName = newRecord.product.auxiliaryUnitName;
            }
        }
        return newRecord;
    }

    /**
     * Ignores empty codes, a hidden fragment or an unbound product, and refuses with a hint while
     * scanning is disabled. A barcode that matches this product is handled here; any other is
     * passed to the activity after scanning is disabled.
     */
    private void onBarcodeScanned(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        if (productExtend == null || productExtend.transferOrderProductEntity == null) {
            return;
        }
        if (!scanEnabled) {
            showToastRes(R.string.scan_barcode_hint);
            return;
        }

        if (!isSpecMode) {
            int index = ProductUtils.findUnitIndexByBarcode(barcode, productExtend.product);
            if (index != -1) {
                if (!isBatchManaged && !binding.spec.hasSpecElements()) {
                    double qty = NumberUtils.parseDouble(binding.etQty.getText().toString());
                    // A matching unit barcode adds defaultQty to the current plain quantity, e.g.
                    // 2 plus 1 gives 3, without switching the unit; batch and spec products ignore
                    // it.
                    qty = DoubleUtil.add2(qty, orderSetting.defaultQty);
                    binding.etQty.setText(NumberFormatUtils.format(qty, screenHeight));
                    TextInputHelper.moveCursorToEnd(binding.etQty);
                }
                return;
            }
        } else {
            Object[] result = ProductUtils.findSkuByBarcode(barcode, productExtend.product);
            if (result != null) {
                if (!isBatchManaged) {
                    // A matching SKU barcode selects that SKU in the spec view with the scan flag
                    // set.
                    binding.spec.setSkuModel((ProductSkuModel) result[0], true);
                }
                return;
            }
        }

        setScanEnabled(false);
        productDetailActivity.scanBarcode(barcode);
    }

    public void setScanEnabled(boolean enabled) {
        scanEnabled = enabled;
    }

    /**
     * Static entry point for delivering a scanned barcode to a given fragment instance.
     */
    public static void scanBarcode(TransferOrderPlacingFragment fragment, String barcode) {
        fragment.onBarcodeScanned(barcode);
    }
}
