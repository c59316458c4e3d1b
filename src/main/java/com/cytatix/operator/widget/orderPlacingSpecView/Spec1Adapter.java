/*
 * Binds one row per first-level spec element of a product on an order-entry screen. Each row lets
 * the user type or step a quantity, an auxiliary quantity, a price, a repair price or batches for
 * the SKU formed by that element plus the chosen second and third elements. The int type picks
 * which detail list inside ProductExtend the rows read and write. Every edit goes through a setter
 * that finds the matching detail, or creates and appends one, stores the value and usually
 * recomputes totals through setQty. setData must run before rows bind, since convert reads
 * productExtend and type on every bind; the order settings, units and price type come from the
 * other setters. Results flow back through SpecViewListener and OnSpecQtyListener, while price and
 * batch edits open dialogs whose callbacks write into the same detail objects.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.TaskDispatcher;
import app.keyboard.NumberKeyboardHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.common.imagepicker.ProductSkuImagePreviewActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.OrderProductUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.HintPopup;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SpecUpdatePriceDialog;
import com.cytatix.operator.widget.StockSpecUpdateDialog;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.cytatix.operator.widget.specificBatches.TransferBatchesDialog;
import image.ImageLoadManager;
import menu.OrderSettingBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @describe 一级属性
 */

public class Spec1Adapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    // 0/3 sale details, 1 stock order, 2 transfer, 4 combo, 5 print label, 6 stock part task, 7 work order, 8 repair
    private int type;

    /**
     * Supplies default and step quantities and the last-price switches. Only the aux step buttons
     * check it for null; every other read dereferences it directly, so it must be set before rows
     * bind or buttons are pressed.
     */
    private OrderSettingBean orderSettingBean;
    /**
     * Shared product state for the whole adapter. Each detail the rows create is appended to one
     * of its lists, so any other holder of this object sees the edits at once.
     */
    private ProductExtend productExtend;
    /**
     * Compared with 5 in the sale batch dialog; 5 together with a nonzero warehouse id locks that
     * dialog to this adapter's warehouse.
     */
    private int batchDeliveryType;

    /**
     * Decimal places for quantities and money, used both by input filters and when formatting
     * values; setData replaces these defaults of 2.
     */
    private int mQtyScale = 2;
    private int mMoneyScale = 2;
    /**
     * While true, setGift_ forces sale select prices and stock purchase prices to 0, and any
     * nonzero manual price turns it off again.
     */
    private boolean isGift = false;
    private boolean isOpenAux = false;
    private boolean openBatch = false;
    private boolean showBatch = false;
    private boolean setDefaultQty = false;
    private boolean multiSpecPrice = false;
    private boolean hasPurchasePrice = false;
    private boolean hasChangePriceType = false;
    private boolean specialPrice = false;
    private boolean openFreight = false;
    private boolean isKpPay = false;
    private boolean havePictures = false;
    /**
     * Second and third elements chosen outside this list. Together with a row's own element they
     * identify the SKU that row edits; null means that level takes no part in the match.
     */
    private SpecElement spec2Element = null;
    private SpecElement spec3Element = null;
    /**
     * Full row list captured on the first type 6 filter. Later filters start from this snapshot
     * rather than from the already narrowed rows.
     */
    private List<SpecElement> specElementList = null;
    private OnSpecQtyListener onSpecQtyListener;
    private NumberKeyboardHelper keyboardUtil;
    private NormalSpecView.SpecViewListener onNormalSpecViewListener;
    /**
     * The quantity unit drives the stock comparison, the aux ratio and the combo cost. Its
     * unitIndex indexes the product's unit list.
     */
    private Product.Unit selectQtyUnit;
    /**
     * The price unit's unitIndex selects the list inside a SKU's price maps and is matched against
     * the unit index stored on last-price records.
     */
    private Product.Unit selectPriceUnit;
    /**
     * Price type chosen for sale prices; its priceTypeId picks the entry in a SKU's price list.
     */
    private Product.Unit.Price selectedPrice;
    private Warehouse warehouse;
    /**
     * Both dialogs are built lazily and then reused for every row, so per-row data and callbacks
     * are re-pointed before each show.
     */
    private SpecUpdatePriceDialog updateOrderSpecPriceBottomDialog;
    private StockSpecUpdateDialog updateStockSpecOrderDialog;
    /**
     * Uptime before which the auxiliary quantity is not filled from the base quantity;
     * set when an existing sale product is loaded.
     */
    private long auxQtyRatioFillEnableTime = 0L;

    Spec1Adapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    /**
     * Clears whichever view inside the list holds focus. Every rebind in this class calls it
     * first, before notifying the adapter.
     */
    public void clearListFocus() {
        View focusedView;
        if (getRecyclerView() != null && (focusedView = getRecyclerView().findFocus()) != null) {
            focusedView.clearFocus();
        }
    }

    /**
     * For type 6 the rows shrink to the elements that already have a stock part detail for the
     * current spec2 and spec3. Example: with details only for Red/L and spec2 L, the Blue row is
     * dropped. Choosing another spec2 filters again from the snapshot, so Blue can return. Other
     * types just rebind every row.
     */
    private void filterSpecElement() {
        if (type == 6) {

            // Captured on the first call only, so the snapshot keeps the rows as they were before
            // any filtering.
            if (specElementList == null) {
                specElementList = getData();
            }
            List<SpecElement> specElements = new ArrayList<>(specElementList);
            Iterator<SpecElement> iterator = specElements.iterator();
            while (iterator.hasNext()) {
                SpecElement element = iterator.next();
                OrderDetailSku sku = getDataDetail(element, getOrderDetailSkuList());
                if (sku == null) {
                    iterator.remove();
                }
            }
            clearListFocus();
            // setNewData is the override in this class, so the filtered list also refreshes
            // havePictures.
            setNewData(specElements);
        } else {
            clearListFocus();
            notifyDataSetChanged();
        }
    }

    /**
     * Linear search that returns the first detail ElementUtils.hasThreeDistinctElements accepts
     * for this row element and the current spec2 and spec3. It returns null when none matches. The
     * list itself must be non-null, since it is iterated directly.
     */
    private <T extends OrderDetailSku> T getDataDetail(SpecElement specElement, List<T> details) {
        T dataDetail = null;
        for (T detail : details) {
            if (ElementUtils.hasThreeDistinctElements(detail.elements, specElement, spec2Element, spec3Element)) {
                dataDetail = detail;
                break;
            }
        }
        return dataDetail;
    }

    /**
     * Maps type to the list of details it edits. An unknown type gets a fresh empty list, so
     * lookups through it find nothing.
     */
    private List<? extends OrderDetailSku> getOrderDetailSkuList() {
        List<? extends OrderDetailSku> list = new ArrayList<>();
        switch (type) {
            case 0:
            case 3:
                list = productExtend.saleProduct.details;
                break;
            case 1:
                list = productExtend.stockOrderProduct.skuList;
                break;
            case 2:
                list = productExtend.transferOrderProductEntity.skuList;
                break;
            case 4:
                list = productExtend.comboProductData.details;
                break;
            case 5:
                list = productExtend.productLabel.details;
                break;
            case 6:
                list = productExtend.stockPartProductDto.skuDetails;
                break;
            case 7:
                list = productExtend.workOrderPlacing.getDetails();
                break;
            case 8:
                list = productExtend.repairProduct.getDetails();
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * Joins the element names with "/": row Red, spec2 L and spec3 Cotton give "Red/L/Cotton". A
     * missing level is skipped, so Red with only spec2 L gives "Red/L".
     */
    private String getSpecName(SpecElement element) {
        String specName = element.elementName;
        if (spec2Element != null) {
            specName += "/" + spec2Element.elementName;
        }
        if (spec3Element != null) {
            specName += "/" + spec3Element.elementName;
        }
        return specName;
    }

    /**
     * Returns the first non-empty image uri, checking the row element, then spec2, then spec3. It
     * returns an empty string when none has one.
     */
    private String getSpecUrl(SpecElement element) {
        if (!TextUtils.isEmpty(element.uri)) {
            return element.uri;
        }
        if (spec2Element != null && !TextUtils.isEmpty(spec2Element.uri)) {
            return spec2Element.uri;
        }
        if (spec3Element != null && !TextUtils.isEmpty(spec3Element.uri)) {
            return spec3Element.uri;
        }
        return "";
    }

    /**
     * Forwards both flags to the listener's setOperateEnabled. The step buttons pass (true, true)
     * and the batch and stock dialogs pass (true, false).
     */
    private void hideKeyboard(boolean clearFocus, boolean showOverlay) {
        if (onNormalSpecViewListener != null) {
            onNormalSpecViewListener.setOperateEnabled(clearFocus, showOverlay);
        }
    }

    /**
     * Sets up one row's aux quantity field: its unit label, input type, keyboard, step buttons and
     * watchers. When totalStockVisible is false the stock label becomes INVISIBLE, and with
     * showBatch off so does the batch label, so both keep their layout space.
     */
    private void initAuxView(BaseViewHolder helper, SpecElement specElement, OrderDetailSku sku, boolean totalStockVisible) {
        TextView tvAuxUnit = helper.getView(R.id.tv_aux_qty_unit);
        LinearLayout llAuxQty = helper.getView(R.id.ll_aux_qty);
        NumberEditTextView etAuxQty = helper.getView(R.id.et_aux_qty);
        ImageView ivAuxAdd = helper.getView(R.id.iv_aux_add);
        ImageView ivAuxSubduction = helper.getView(R.id.iv_aux_subduction);
        etAuxQty.setSelectAllOnFocus(true);
        llAuxQty.setVisibility(View.VISIBLE);
        tvAuxUnit.setVisibility(View.VISIBLE);
        if (!showBatch) {
            helper.getView(R.id.tv_batch).setVisibility(View.INVISIBLE);
        }
        if (!totalStockVisible) {
            helper.getView(R.id.tv_total_stock2).setVisibility(View.INVISIBLE);
        }

        tvAuxUnit.setText(productExtend.product.auxiliaryUnitName);
        // Transfer and combo rows switch the aux field to a plain decimal number input type.
        if ((type == 2)
                || (type == 4)) {
            etAuxQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        TextInputHelper.setDecimalInputFilter(etAuxQty, 8, mQtyScale);


        // Devices with hardware input get no soft keyboard. Otherwise the shared number keyboard
        // is attached, but only when one was passed to setData.
        if (DeviceUtils.FeatureFlags.isHardwareInput()) {
            TextInputHelper.disableSoftInput(etAuxQty);
        } else if (keyboardUtil != null) {
            keyboardUtil.attach(etAuxQty);
        }


        // Steps down by the order setting's aux step, or by 1 without settings. Only transfer rows
        // clamp at 0: 0.5 minus 1 gives 0 there but -0.5 elsewhere. The setText then fires the
        // watchers added below, which store the value.
        ivAuxSubduction.setOnClickListener(view -> {
            hideKeyboard(true, true);
            double qty = NumberParser.parseDouble(etAuxQty.getText().toString().trim());
            qty = DoubleUtil.subtract2(qty, orderSettingBean != null ? orderSettingBean.getAuxQtyStep() : 1D);
            qty = type == 2 && qty < 0 ? 0 : qty;
            etAuxQty.setText(NumberFormatUtils.formatValue(qty, mQtyScale));
        });
        // Steps up by the same step, with no upper limit. As with step down, storing is left to
        // the text watchers.
        ivAuxAdd.setOnClickListener(view -> {
            hideKeyboard(true, true);
            double qty = NumberParser.parseDouble(etAuxQty.getText().toString().trim());
            qty = DoubleUtil.add2(qty, orderSettingBean != null ? orderSettingBean.getAuxQtyStep() : 1D);
            etAuxQty.setText(NumberFormatUtils.formatValue(qty, mQtyScale));
        });

        // Old watchers are removed and the bound value written before the new watchers are added.
        // Showing the stored value therefore does not run the store logic again. A zero value or a
        // missing detail shows empty text.
        etAuxQty.clearWatchers();
        if (type != 6) {
            if ((sku != null) && (sku.auxiliaryQuantity != 0.0)) {
                etAuxQty.setText(NumberFormatUtils.formatValue(sku.auxiliaryQuantity, mQtyScale));
            } else {
                etAuxQty.setText("");
            }
        } else {
            // Stock part rows show the used aux quantity from the bean instead of
            // auxiliaryQuantity.
            StockPartTaskProductExtend.SkuDetailsBean detailsBean = (StockPartTaskProductExtend.SkuDetailsBean) sku;
            if ((detailsBean != null) && (detailsBean.getUseAuxQuantity() != 0.0)) {
                etAuxQty.setText(NumberFormatUtils.formatValue(detailsBean.getUseAuxQuantity(), mQtyScale));
            } else {
                etAuxQty.setText("");
            }
        }
        etAuxQty.addTextChangedListener(etAuxQty.textWatcher);
        // Each edit falls back to a fresh lookup when bind found no detail, since a setter may
        // have created one after bind. The value is then routed by type; combo and print label
        // rows have no aux branch, so their edits are not stored here.
        etAuxQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double auxQuantity = NumberParser.parseDouble(s.toString());
                OrderDetailSku orderDetailSku = getOrderDetailSku(specElement, sku);
                switch (type) {
                    case 0:
                    case 3:
                        setSaleAuxQty(true, auxQuantity, specElement, (SaleOrderData.Detail) orderDetailSku);
                        break;
                    case 1:
                        setStockQty(true, auxQuantity, specElement, (StockOrderProduct.Detail) orderDetailSku);
                        break;
                    case 2:
                        setTransferQty(true, true, auxQuantity, specElement, (TransferOrderProduct.TransferSku) orderDetailSku);
                        break;
                    case 6:
                        setInStockQty(true, auxQuantity, etAuxQty, (StockPartTaskProductExtend.SkuDetailsBean) orderDetailSku);
                        break;
                    case 7:
                        setWorkOrderAuxQty(true, auxQuantity, specElement, orderDetailSku);
                        break;
                    case 8:
                        setRepairAuxQty(true, auxQuantity, specElement, orderDetailSku);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The batch button shows only while showBatch is true. Sale rows label it "selected (n)" when
     * the detail already has batch details; stock and stock part rows hand off to their own setup.
     */
    private void initBatch(BaseViewHolder helper, SpecElement specElement, OrderDetailSku sku) {
        TextView tvInBatch = helper.getView(R.id.tv_batch);
        tvInBatch.setVisibility(showBatch ? View.VISIBLE : View.GONE);
        if (showBatch) {
            switch (type) {
                case 3:
                case 0:
                    String title = mContext.getString(R.string.select_batch);
                    if ((sku != null) && !((SaleOrderData.Detail) sku).batchDetails.isEmpty()) {
                        title = String.format("%s(%s)", mContext.getString(R.string.selected_), ((SaleOrderData.Detail) sku).batchDetails.size());
                    }
                    tvInBatch.setText(title);
                    tvInBatch.setOnClickListener(view -> {
                        // Ensures a detail exists, creating and appending one if needed, before
                        // the dialog binds to it. The row's SKU model is also resolved lazily
                        // here.
                        SaleOrderData.Detail detail = initSaleOrderDataDetail(specElement, (SaleOrderData.Detail) sku);
                        if (specElement.productSkuModel == null) {
                            for (ProductSkuModel model : productExtend.product.productSkuModels) {
                                if (ElementUtils.hasThreeDistinctElements(model.elements, specElement, spec2Element, spec3Element)) {
                                    specElement.productSkuModel = model;
                                    break;
                                }
                            }
                        }
                        // When checkSaleOrderBatchEnabled says no, the dialog is tied to the
                        // cart's warehouse and its warehouse arrow is hidden.
                        boolean showStock = checkSaleOrderBatchEnabled();
                        Warehouse selfWarehouse = null;
                        if (!showStock) {
                            ShoppingCart shoppingCart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
                            selfWarehouse = new Warehouse();
                            selfWarehouse.warehouseId = shoppingCart.warehouseId;
                            selfWarehouse.warehouseName = shoppingCart.warehouseName;
                        }

                        // Delivery type 5 with a chosen warehouse overrides both choices. This
                        // path needs warehouse to be non-null.
                        if (batchDeliveryType == 5 && warehouse.warehouseId != 0) {
                            showStock = false;
                            selfWarehouse = warehouse;
                        }

                        SpecificBatchesDialog specificBatchesDialog = new SpecificBatchesDialog(KpActivityManager.getInstance().getTopActivity(), false,
                                detail.skuId, productExtend.product, selfWarehouse);
                        specificBatchesDialog.bindDetail(detail, specElement.productSkuModel, selectQtyUnit, selfWarehouse);
                        // The chosen batches replace the detail's list, and the label is updated
                        // in place without rebinding the row.
                        specificBatchesDialog.setSelectListener(value -> {
                            detail.batchDetails = value;
                            tvInBatch.setText(!value.isEmpty() ? String.format("%s(%s)",
                                    mContext.getString(R.string.selected_), value.size()) : mContext.getString(R.string.select_batch));
                        });
                        specificBatchesDialog.setWarehouseArrowVisible(showStock);
                        specificBatchesDialog.showDialog();
                    });
                    break;
                case 1:
                    initStockBatch(helper, specElement, (StockOrderProduct.Detail) sku);
                    break;
                case 6:
                    initInStockBatch(helper, specElement, (StockPartTaskProductExtend.SkuDetailsBean) sku);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the stored batch info for stock part rows. Bit 4 of batchStatus adds expiry and
     * production dates and bit 2 the batch number. State is 0 for both, 1 for dates only and 2
     * otherwise: status 6 gives 0, 4 gives 1, 2 gives 2. With no detail the date view is hidden
     * and no click is wired.
     */
    private void initInStockBatch(BaseViewHolder helper, SpecElement specElement, StockPartTaskProductExtend.SkuDetailsBean detail) {
        helper.setGone(R.id.bd_batch_date, detail != null);
        TextView tvInBatch = helper.getView(R.id.tv_batch);
        tvInBatch.setText(R.string.update_batch);
        tvInBatch.setVisibility(View.VISIBLE);
        if (detail != null) {
            BatchDateView batchDateView = helper.getView(R.id.bd_batch_date);
            long batchStatus = productExtend.product.batchStatus;
            boolean hasValidityPeriod = (batchStatus & 4L) != 0;
            boolean hasBatchNumber = (batchStatus & 2L) != 0;
            if (hasValidityPeriod) {
                batchDateView.setExpiryDate(detail.failureTime);
                batchDateView.setDateInProduced(detail.manufactureTime);
            }
            if (hasBatchNumber) {
                batchDateView.setBatchNum(detail.batchNo);
            }
            batchDateView.setState(hasValidityPeriod && hasBatchNumber ? 0 : hasValidityPeriod ? 1 : 2);
            batchDateView.setMoreVisible(false);
            tvInBatch.setOnClickListener(v -> {
                hideKeyboard(true, false);
                showUpdateStockSpecBottomDialog(helper, specElement, detail);
            });
            batchDateView.setOnClickListener(v -> {
                hideKeyboard(true, false);
                showUpdateStockSpecBottomDialog(helper, specElement, detail);
            });
        }
    }

    /**
     * Shows the row price when per-SKU prices are on (never for combo rows), finding the SKU model
     * lazily. Sale rows may take the last sale price and stock rows the last purchase price. The
     * authority cache is reset on every bind so the result is never carried over between rows.
     */
    private void initMultiSpecPrice(BaseViewHolder helper, SpecElement specElement, OrderDetailSku sku) {
        hasLasePriceTypeAuthority = null;
        NumberTextView tvSpecPrice = helper.getView(R.id.tv_spec_price);
        tvSpecPrice.setVisibility(multiSpecPrice && type != 4 ? View.VISIBLE : View.GONE);
        if (multiSpecPrice) {
            TextView tvDiscount = helper.getView(R.id.tv_spec_discount);
            if (specElement.productSkuModel == null) {
                for (ProductSkuModel model : productExtend.product.productSkuModels) {
                    if (ElementUtils.hasThreeDistinctElements(model.elements, specElement, spec2Element, spec3Element)) {
                        specElement.productSkuModel = model;
                        break;
                    }
                }
            }

            if (specElement.productSkuModel != null) {
                switch (type) {
                    case 0:
                    case 3:
                        LinearLayout llPriceWarning = helper.getView(R.id.ll_price_warning);
                        tvSpecPrice.setOnClickListener(view -> showUpdateOrderSpecPriceBottomDialog(tvSpecPrice, tvDiscount, llPriceWarning, specElement, sku));
                        // A special price, a manually updated line, a changed price type or gift
                        // mode all keep the stored or list-derived price. Only in the remaining
                        // case is the last sale record tried.
                        if (specialPrice || (sku != null && sku.hasUpdatePrice) || isHasChangePriceType() || isGift) {
                            setOrderSpecPriceData(tvSpecPrice, tvDiscount, llPriceWarning, specElement, sku);
                        } else {
                            boolean isFindLastPrice = false;
                            // Only the first last-sale record with this skuId and the price unit's
                            // index is examined. The break after the inner loop ends the search
                            // whether or not a price type matched.
                            for (ProductLastPrice.SkuProductSale skuProductSale : productExtend.productLastPrice.skuSales) {
                                if (specElement.productSkuModel.skuId != skuProductSale.skuId || skuProductSale.lastPriceUnitIndex != selectPriceUnit.unitIndex) {
                                    continue;
                                }
                                List<ProductSkuModel.PriceList> prices = specElement.productSkuModel.skuUnitPriceMaps.get(selectPriceUnit.unitIndex);
                                if (prices != null) {
                                    for (ProductSkuModel.PriceList price : prices) {
                                        // Authority is computed once, from the price type code of
                                        // the first entry examined, and reused for the rest of
                                        // this bind.
                                        if(hasLasePriceTypeAuthority == null){
                                            hasLasePriceTypeAuthority = AuthorityUtils.hasExtendedAuthorityByIndex(price.priceTypeCode);
                                        }
                                        if (!hasLasePriceTypeAuthority) {                                                   // no authority: use the selected price type instead
                                            // Writes the selected price type id into the shared
                                            // last-sale record itself, so later lookups in this
                                            // adapter see the changed id.
                                            if (selectedPrice != null) {
                                                skuProductSale.lastPriceTypeId = selectedPrice.priceTypeId;
                                            }
                                        }
                                        if (price.priceTypeId != skuProductSale.lastPriceTypeId) {
                                            continue;
                                        }
                                        // Warns when the last recorded cost differs from the model
                                        // cost, or failing that when the last list price differs
                                        // from the current one. A line already saved, with a
                                        // nonzero saleProductId, never warns.
                                        specElement.isShowLastPriceWaring = skuProductSale.lastCost != specElement.productSkuModel.cost;
                                        if (!specElement.isShowLastPriceWaring) {
                                            specElement.isShowLastPriceWaring = skuProductSale.lastSalePrice != price.price;
                                        }
                                        if (sku != null && ((SaleOrderData.Detail) sku).saleProductId != 0) {
                                            specElement.isShowLastPriceWaring = false;
                                        }
                                        // When hideLastPriceOnWarning is true the bracket reduces
                                        // to the warning flag. So this falls back to the list
                                        // price exactly when the setting is on and a warning
                                        // applies.
                                        if (orderSettingBean.hideLastPriceOnWarning && (specElement.isShowLastPriceWaring || !orderSettingBean.hideLastPriceOnWarning)) {
                                            isFindLastPrice = false;
                                            break;
                                        }
                                        // Binding creates and appends a sale detail here and
                                        // writes the list price and last selected price into it.
                                        // The discount ratio is last over list: 90 over 100 gives
                                        // 0.9, shown as "name x 90%".
                                        SaleOrderData.Detail detail = initSaleOrderDataDetail(specElement, (SaleOrderData.Detail) sku);
                                        detail.priceName = price.name;
                                        detail.priceTypeId = price.priceTypeId;
                                        double ratio = price.price;
                                        detail.price = ratio;
                                        double lastSelectPrice = skuProductSale.lastSaleSelectPrice;
                                        detail.selectPrice = lastSelectPrice;
                                        setSpecDiscount(tvDiscount, DoubleUtil.divide2(lastSelectPrice, ratio), detail.priceName);
                                        tvSpecPrice.setText(NumberFormatUtils.formatValue(detail.selectPrice, mMoneyScale));
                                        llPriceWarning.setVisibility(specElement.isShowLastPriceWaring ? View.VISIBLE : View.GONE);
                                        isFindLastPrice = true;
                                        break;
                                    }
                                }
                                break;
                            }
                            if (!isFindLastPrice) {
                                setOrderSpecPriceData(tvSpecPrice, tvDiscount, llPriceWarning, specElement, sku);
                            }
                        }
                        break;
                    case 1:
                        if (!hasPurchasePrice) {
                            break;
                        }
                        tvSpecPrice.setOnClickListener(view -> showUpdateStockSpecBottomDialog(helper, specElement, sku));
                        boolean isFindLastPrice = false;
                        // The last purchase price is used only for lines not priced by hand, with
                        // the setting on, the data loaded and gift mode off. If no record matches
                        // the price unit, the detail's or the model's price is shown instead.
                        if ((sku == null || !sku.hasUpdatePrice) && orderSettingBean.useLastPurchasePrice
                                && productExtend.stockOrderProductLastPrice != null && !isGift) {
                            for (StockOrderProductLastPrice.StockSkuProductSale skuProductSale : productExtend.stockOrderProductLastPrice.skuSales) {
                                if (skuProductSale.skuId != specElement.productSkuModel.skuId
                                        || skuProductSale.lastPriceUnitIndex != selectPriceUnit.unitIndex) {
                                    continue;
                                }
                                StockOrderProduct.Detail detail = initStockOrderDataDetail(specElement, (StockOrderProduct.Detail) sku);
                                // Original and purchase price are set equal, so the ratio is 1 and
                                // setSpecDiscount hides the discount label.
                                detail.purchasePrice = skuProductSale.lastPurchasePrice;
                                detail.purchaseOrigionPrice = detail.purchasePrice;
                                tvSpecPrice.setText(NumberFormatUtils.formatValue(detail.purchasePrice, mMoneyScale));
                                setSpecDiscount(tvDiscount, DoubleUtil.divide2(detail.purchasePrice, detail.purchaseOrigionPrice), mContext.getString(R.string.origin_price));
                                isFindLastPrice = true;
                                break;
                            }

                            if (!isFindLastPrice) {
                                setStockOrderSpecPriceData(tvSpecPrice, tvDiscount, specElement, (StockOrderProduct.Detail) sku);
                            }
                        } else {
                            setStockOrderSpecPriceData(tvSpecPrice, tvDiscount, specElement, (StockOrderProduct.Detail) sku);
                        }

                        // With freight costing (cost calculation type 4) a cost line also shows
                        // the model cost. It is followed by "/" and the first unit's name when
                        // that name is non-empty.
                        if (openFreight && hasPurchasePrice) {
                            TextView tvCost = helper.getView(R.id.tv_spec_cost);
                            tvCost.setVisibility(View.VISIBLE);
                            String cost = mContext.getString(R.string.cost) + ": " + NumberFormatUtils.formatValue(specElement.productSkuModel.cost, mMoneyScale);
                            Product.Unit unit = productExtend.product.unitList.get(0);
                            if (!TextUtils.isEmpty(unit.unitName)) {
                                tvCost.setText(cost + "/" + unit.unitName);
                            } else {
                                tvCost.setText(cost);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // With no SKU model matching this element combination, the price text shows 0.
                tvSpecPrice.setText("0");
            }
        }
    }

    /**
     * Repair rows (type 8) get an editable price; other types hide it, and layouts without the
     * field skip all of this. Each edit stores repairPrice on the detail, creating one if needed,
     * and calls onPriceChanged.
     */
    private void initRepairPriceView(BaseViewHolder helper, SpecElement specElement, OrderDetailSku sku) {
        NumberEditTextView etSpecPrice = helper.getView(R.id.et_spec_price);
        if (etSpecPrice == null) {
            return;
        }
        boolean visible = type == 8;
        helper.setGone(R.id.et_spec_price, visible);
        if (!visible) {
            return;
        }
        etSpecPrice.setSelectAllOnFocus(true);
        TextInputHelper.setDecimalInputFilter(etSpecPrice, 8, mMoneyScale);

        if (DeviceUtils.FeatureFlags.isHardwareInput()) {
            TextInputHelper.disableSoftInput(etSpecPrice);
        } else if (keyboardUtil != null) {
            keyboardUtil.attach(etSpecPrice);
        }

        // Watchers are cleared before the stored price is written, so binding does not re-store
        // it. A zero price shows empty text.
        etSpecPrice.clearWatchers();
        double repairPrice = sku != null ? sku.repairPrice : 0.0;
        etSpecPrice.setText(repairPrice == 0.0 ? "" : NumberFormatUtils.formatValue(repairPrice, mMoneyScale));
        etSpecPrice.addTextChangedListener(etSpecPrice.textWatcher);
        etSpecPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double repairPrice = NumberParser.parseDouble(s.toString());
                setRepairPrice(specElement, repairPrice, getOrderDetailSku(specElement, sku));
                if (onNormalSpecViewListener != null) {
                    onNormalSpecViewListener.onPriceChanged();
                }
            }
        });
    }

    /**
     * Cached result of the authority check for the first price type examined in the last-sale
     * loop; initMultiSpecPrice resets it to null on every bind.
     */
    Boolean hasLasePriceTypeAuthority = null;

    /**
     * Returns the given detail, else the matching one, else a new one that is appended to the sale
     * details. A new detail gets the SKU id, cost and the selected price type's list price.
     * selectPriceUnit and selectedPrice must be set when the SKU has price maps. If the selected
     * type is missing from the map, the price keeps its default and selectPrice is derived from
     * that.
     */
    private SaleOrderData.Detail initSaleOrderDataDetail(SpecElement specElement, SaleOrderData.Detail sku) {
        if (sku == null) {
            sku = getDataDetail(specElement, productExtend.saleProduct.details);
            if (sku == null) {
                SaleOrderData.Detail data = new SaleOrderData.Detail();
                data.hasUpdatePrice = false;
                sku = ProductUtils.fillSkuElements(data, productExtend, getSpecElements(specElement));
                if (multiSpecPrice) {
                    if (specElement.productSkuModel == null) {
                        for (ProductSkuModel model : productExtend.product.productSkuModels) {
                            if (ElementUtils.hasThreeDistinctElements(model.elements, specElement, spec2Element, spec3Element)) {
                                specElement.productSkuModel = model;
                                break;
                            }
                        }
                    }

                    if (specElement.productSkuModel != null) {
                        sku.skuId = specElement.productSkuModel.skuId;
                        sku.cost = specElement.productSkuModel.cost;
                        if (!specElement.productSkuModel.skuUnitPriceMaps.isEmpty()) {
                            for (ProductSkuModel.PriceList price : specElement.productSkuModel.skuUnitPriceMaps.get(selectPriceUnit.unitIndex)) {
                                if (price.priceTypeId == selectedPrice.priceTypeId) {
                                    sku.price = price.price;
                                    sku.priceName = price.name;
                                    sku.priceTypeId = price.priceTypeId;
                                    break;
                                }
                            }
                            // Gift lines are priced 0, and a changed price type takes the list
                            // price as is. Otherwise the list price is scaled by the product's
                            // price tag ratio, e.g. 100 × 0.9 = 90.
                            sku.selectPrice = isGift ? 0.0 : (hasChangePriceType ?
                                    sku.price : DoubleUtil.multiply2(sku.price, ProductUtils.getPriceTagRatio(productExtend.product)));
                        }
                    }
                }
                productExtend.saleProduct.details.add(sku);
            }
        }
        // The image and aux unit name are refreshed on every call, existing details included.
        sku.image = getSpecUrl(specElement);
        sku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        return sku;
    }

    /**
     * Stock order version of the batch date display. Unlike the stock part version, the button is
     * wired even without a detail; the dialog then creates one through initStockOrderDataDetail.
     */
    private void initStockBatch(BaseViewHolder helper, SpecElement specElement, StockOrderProduct.Detail detail) {
        TextView tvInBatch = helper.getView(R.id.tv_batch);
        tvInBatch.setText(R.string.update_batch);
        tvInBatch.setVisibility(View.VISIBLE);
        helper.setGone(R.id.bd_batch_date, detail != null);
        if (detail != null) {
            BatchDateView batchDateView = helper.getView(R.id.bd_batch_date);
            long batchStatus = productExtend.product.batchStatus;
            boolean hasValidityPeriod = (batchStatus & 4L) != 0;
            boolean hasBatchNumber = (batchStatus & 2L) != 0;
            if (hasValidityPeriod) {
                batchDateView.setExpiryDate(detail.failureTime);
                batchDateView.setDateInProduced(detail.manufactureTime);
            }
            if (hasBatchNumber) {
                batchDateView.setBatchNum(detail.batchNo);
            }
            batchDateView.setState(hasValidityPeriod && hasBatchNumber ? 0 : hasValidityPeriod ? 1 : 2);
            batchDateView.setMoreVisible(false);
        }
        tvInBatch.setOnClickListener(view -> {
            hideKeyboard(true, false);
            showUpdateStockSpecBottomDialog(helper, specElement, detail);
        });
    }

    /**
     * Returns the given, matching or newly appended stock detail. With per-SKU prices the original
     * price and skuCost come from the model (purchasePrice under freight costing, cost otherwise).
     * With purchase permission, purchasePrice is that cost scaled to the price unit, or 0 for
     * gifts.
     */
    private StockOrderProduct.Detail initStockOrderDataDetail(SpecElement specElement, StockOrderProduct.Detail sku) {
        if (sku == null) {
            sku = getDataDetail(specElement, productExtend.stockOrderProduct.skuList);
            if (sku == null) {
                sku = new StockOrderProduct.Detail();
                sku.hasUpdatePrice = false;
                sku = ProductUtils.fillSkuElements(sku, productExtend, getSpecElements(specElement));
                if (multiSpecPrice && specElement.productSkuModel != null) {
                    sku.skuId = specElement.productSkuModel.skuId;
                    sku.purchaseOrigionPrice = getStockSkuModelCost(specElement.productSkuModel);
                    sku.skuCost = sku.purchaseOrigionPrice;
                    if (hasPurchasePrice) {
                        sku.purchasePrice = isGift ? 0.0 : getStockSkuModelUnitCost(specElement.productSkuModel);
                    }
                }
                productExtend.stockOrderProduct.skuList.add(sku);
            }
        }
        sku.image = getSpecUrl(specElement);
        sku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        return sku;
    }

    /**
     * With batch tracking on, transfer quantity fields accept no typing (TYPE_NULL, no focus
     * listener). Tapping them or their step buttons opens the batch dialog. convert calls this
     * after wiring the steppers, so these listeners replace the stepping ones.
     */
    private void initTransferBatch(BaseViewHolder helper, SpecElement specElement, OrderDetailSku sku) {
        if (openBatch) {
            TransferBatchClickListener listener = new TransferBatchClickListener(specElement, (TransferOrderProduct.TransferSku) sku, helper.getAdapterPosition());
            ImageView ivAdd = helper.getView(R.id.iv_add);
            ImageView ivSubduction = helper.getView(R.id.iv_subduction);
            NumberEditTextView etQty = helper.getView(R.id.et_qty);
            etQty.setSelectAllOnFocus(false);
            etQty.setOnFocusChangeListener(null);
            etQty.setInputType(InputType.TYPE_NULL);
            etQty.setOnClickListener(listener);
            ivAdd.setOnClickListener(listener);
            ivSubduction.setOnClickListener(listener);

            if (openBatch) {
                ImageView ivAuxAdd = helper.getView(R.id.iv_aux_add);
                ImageView ivAuxSubduction = helper.getView(R.id.iv_aux_subduction);
                NumberEditTextView etAuxQty = helper.getView(R.id.et_aux_qty);
                etAuxQty.setSelectAllOnFocus(false);
                etAuxQty.setOnFocusChangeListener(null);
                etAuxQty.setInputType(InputType.TYPE_NULL);
                etAuxQty.setOnClickListener(listener);
                ivAuxAdd.setOnClickListener(listener);
                ivAuxSubduction.setOnClickListener(listener);
            }
        }
    }

    /**
     * Fills a sale row price and clears any last-price warning. With no detail it shows the
     * selected type's price times the tag ratio (1 after a price type change): 100 × 0.9 shows 90
     * with a discount of 0.9. A price of 0 passes a discount of 0, which hides the label. Gift
     * mode or empty price maps show "0".
     */
    private void setOrderSpecPriceData(NumberTextView tvSpecPrice, TextView tvDiscount, LinearLayout llPriceWarning, SpecElement specElement, OrderDetailSku detail) {
        llPriceWarning.setVisibility(View.GONE);
        specElement.isShowLastPriceWaring = false;
        if (detail == null) {
            if (!isGift && !specElement.productSkuModel.skuUnitPriceMaps.isEmpty()) {
                for (ProductSkuModel.PriceList price : specElement.productSkuModel.skuUnitPriceMaps.get(selectPriceUnit.unitIndex)) {
                    if (price.priceTypeId == selectedPrice.priceTypeId) {
                        double ratio = hasChangePriceType ? 1.0 : ProductUtils.getPriceTagRatio(productExtend.product);
                        double sum = DoubleUtil.multiply2(price.price, ratio);
                        double discount = price.price == 0.0 ? 0.0 : ratio;
                        setSpecDiscount(tvDiscount, discount, selectedPrice.getTitle());
                        tvSpecPrice.setText(NumberFormatUtils.formatValue(sum, mMoneyScale));
                        break;
                    }
                }
            } else {
                tvSpecPrice.setText("0");
            }
        } else {
            // An existing detail shows its selectPrice, with the discount as selectPrice over
            // price, e.g. 45 / 50 = 0.9.
            SaleOrderData.Detail price = (SaleOrderData.Detail) detail;
            setSpecDiscount(tvDiscount, DoubleUtil.divide2(price.selectPrice, price.price), price.priceName);
            tvSpecPrice.setText(NumberFormatUtils.formatValue(price.selectPrice, mMoneyScale));
        }
    }

    /**
     * Ratios of exactly 1 or 0 hide the label. Otherwise the ratio becomes a percentage and the
     * name is cut to four characters plus "...": 0.85 with "Wholesale" shows "Whol... x 85%". A
     * label that formats to exactly "100" is hidden as well.
     */
    private void setSpecDiscount(TextView tvDiscount, double ratio, String priceName) {
        if ((ratio == 1.0) || (ratio == 0.0)) {
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvDiscount.setVisibility(View.VISIBLE);
            ratio = DoubleUtil.multiply2(ratio, 100);
            String label = NumberFormatUtils.format(ratio, 2);
            if (label.equals("100")) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                priceName = !TextUtils.isEmpty(priceName) && (priceName.length() > 4) ? String.format("%s...", priceName.substring(0, 4)) : priceName;
                tvDiscount.setText(String.format("%s x %s%s", priceName, label, "%"));
            }
        }
    }

    /**
     * With no detail the price is the model's unit cost, or 0 for gifts, and no discount shows. An
     * existing detail shows purchasePrice with its ratio to the original price.
     */
    private void setStockOrderSpecPriceData(NumberTextView tvSpecPrice, TextView tvDiscount, SpecElement specElement, StockOrderProduct.Detail detail) {
        if (detail == null) {
            tvSpecPrice.setText(NumberFormatUtils.formatValue(isGift ? 0.0 : getStockSkuModelUnitCost(specElement.productSkuModel), mMoneyScale));
            tvDiscount.setVisibility(View.GONE);
        } else {
            tvSpecPrice.setText(NumberFormatUtils.formatValue(detail.purchasePrice, mMoneyScale));
            setSpecDiscount(tvDiscount, DoubleUtil.divide2(detail.purchasePrice, detail.purchaseOrigionPrice), mContext.getString(R.string.origin_price));
        }
    }

    private void setTotalQty(double totalQty) {
        if (onNormalSpecViewListener != null) {
            onNormalSpecViewListener.onTotalQtyChanged(totalQty);
        }
    }

    /**
     * The click of a row's spec price, as SpecClickListener forwards it: opens the price dialog
     * for that row.
     */
    static void handleMultiSpecPriceClick(Spec1Adapter adapter, NumberTextView tvSpecPrice, TextView tvDiscount,
                                          LinearLayout llPriceWarning, SpecElement specElement, OrderDetailSku detail, View view) {
        adapter.showUpdateOrderSpecPriceBottomDialog(tvSpecPrice, tvDiscount, llPriceWarning, specElement, detail);
    }

    /**
     * KpPay lines and special prices return silently, and users without order permission 512 only
     * get a toast. Otherwise the shared price dialog opens with the row's current prices and any
     * last-sale record.
     */
    private void showUpdateOrderSpecPriceBottomDialog(NumberTextView tvSpecPrice, TextView tvDiscount, LinearLayout llPriceWarning, SpecElement specElement, OrderDetailSku detail) {
        if (isKpPay) {
            return;
        }
        boolean canUpdatePrice = AuthorityUtils.isOrderAllowed(512L);
        if (!canUpdatePrice) {
            ToastUtil.showShortToast(R.string.no_sale_update_order_price);
            return;
        }

        if (specialPrice) {
            return;
        }
        if (updateOrderSpecPriceBottomDialog == null) {
            updateOrderSpecPriceBottomDialog = new SpecUpdatePriceDialog(KpActivityManager.getInstance().getTopActivity(), type, mMoneyScale, mQtyScale);
        }
        // The callback is set on every show so the reused dialog writes into this row's views and
        // detail. discount=true stores the entered price unchanged.
        updateOrderSpecPriceBottomDialog.setCallback(price -> {
            tvSpecPrice.setText(NumberFormatUtils.formatValue(price, mMoneyScale));
            llPriceWarning.setVisibility(View.GONE);
            SaleOrderData.Detail detail1 = setSaleSpecPrice(price, specElement, (SaleOrderData.Detail) getOrderDetailSku(specElement, detail), false, true);
            setSpecDiscount(tvDiscount, DoubleUtil.divide2(detail1.selectPrice, detail1.price), detail1.priceName);
        });

        // Creates and appends the detail when none exists, so the dialog always has prices to
        // read.
        SaleOrderData.Detail orderDetail = initSaleOrderDataDetail(specElement, (SaleOrderData.Detail) getOrderDetailSku(specElement, detail));
        boolean detailHasAuthority = AuthorityUtils.hasAllExtendedAuthority();
        // Without full extended authority, the detail's own price type is allowed only if the corp
        // price type list marks it so. Otherwise the base price is swapped for the selected price
        // type's entry in the price unit's list.
        if (!detailHasAuthority) {
            ProductSetting setting = CorpSettingUtils.getProductSetting();
            for (ProductSetting.PriceType type : setting.priceTypeAuthorityList()) {
                if (type.priceTypeId == orderDetail.priceTypeId) {
                    detailHasAuthority = type.priceTypeStatus;
                    break;
                }
            }
            if (!detailHasAuthority && selectedPrice != null && !specElement.productSkuModel.skuUnitPriceMaps.isEmpty()) {
                for (ProductSkuModel.PriceList price : specElement.productSkuModel.skuUnitPriceMaps.get(selectPriceUnit.unitIndex)) {
                    if (price.priceTypeId == selectedPrice.priceTypeId) {
                        orderDetail.price = price.price;
                        orderDetail.priceName = price.name;
                        orderDetail.priceTypeId = price.priceTypeId;
                        break;
                    }
                }
            }
        }

        double detailSelectPrice = orderDetail.selectPrice;
        double detailPrice = orderDetail.price;
        // The last-price hint shows only on a new line whose price was never edited and whose row
        // was flagged by the last-sale check.
        boolean showHint = (!orderDetail.hasUpdatePrice) && specElement.isShowLastPriceWaring
                && orderDetail.saleProductId == 0;

        ProductLastPrice lastPriceModel = productExtend.productLastPrice;
        ProductLastPrice.SkuProductSale skuProductSale = null;
        // Takes the first record with the detail's skuId and passes it only when its unit index
        // equals the price unit's; otherwise it passes null.
        if (lastPriceModel != null) {
            for (ProductLastPrice.SkuProductSale skuSale : lastPriceModel.skuSales) {
                if (skuSale.skuId == orderDetail.skuId) {
                    if (skuSale.lastPriceUnitIndex == selectPriceUnit.unitIndex) {
                        skuProductSale = skuSale;
                    }
                    break;
                }
            }
        }
        updateOrderSpecPriceBottomDialog.setSpecInfo(orderDetail.priceName, getSpecName(specElement), selectPriceUnit, detailPrice, detailSelectPrice, showHint, skuProductSale);
        updateOrderSpecPriceBottomDialog.showDialog();
    }

    /**
     * Opens the shared stock line dialog for this row. The save listener is installed only once,
     * so it reads adapter fields rather than values captured from this row.
     */
    private void showUpdateStockSpecBottomDialog(BaseViewHolder helper, SpecElement specElement, OrderDetailSku sku) {
        if (updateStockSpecOrderDialog == null) {
            updateStockSpecOrderDialog = new StockSpecUpdateDialog(KpActivityManager.getInstance().getTopActivity(), type, mMoneyScale, mQtyScale);
            updateStockSpecOrderDialog.setSaveListener((adapterPosition, editUpdatePriceEmpty, detail) -> {

                // setGift(false) would reset every purchasePrice, so the price the dialog saved is
                // kept and put back afterwards. Gift mode ends only when the dialog reports a
                // non-empty price.
                if (isGift && !editUpdatePriceEmpty) {
                    // 如果此前设置了赠品，需要重置
                    double price = detail.purchasePrice;
                    setGift(false);
                    detail.purchasePrice = price;
                    if (onNormalSpecViewListener != null) {
                        onNormalSpecViewListener.onReset();
                    }
                } else {
                    clearListFocus();
                    notifyDataSetChanged();
                }

                if (isOpenAux && onNormalSpecViewListener != null) {
                    onNormalSpecViewListener.onAuxQtyChanged();
                }

                // Stock order and stock part totals are recomputed from their own detail lists
                // after each save.
                if (type == 1) {
                    setQty(productExtend.stockOrderProduct.skuList);
                } else if (type == 6) {
                    setQty(productExtend.stockPartProductDto.skuDetails);
                }
            });
        }

        StockOrderProduct.Detail orderDetail = initStockOrderDataDetail(specElement, (StockOrderProduct.Detail) sku);
        StockOrderProductLastPrice.StockSkuProductSale skuSale = null;
        if (productExtend.stockOrderProductLastPrice != null) {
            for (StockOrderProductLastPrice.StockSkuProductSale sale : productExtend.stockOrderProductLastPrice.skuSales) {
                if (sale.skuId == orderDetail.skuId) {
                    if (sale.lastPriceUnitIndex == selectPriceUnit.unitIndex) {
                        skuSale = sale;
                    }
                    break;
                }
            }
        }
        // Stays null unless freight costing, per-SKU prices and a SKU model are all present.
        Double defaultSkuCost = openFreight && multiSpecPrice && specElement.productSkuModel != null ? specElement.productSkuModel.cost : null;
        updateStockSpecOrderDialog.bindData(helper.getAdapterPosition(),
                getSpecName(specElement),
                specElement.uri,
                isGift,
                productExtend,
                selectPriceUnit,
                selectQtyUnit,
                orderDetail,
                skuSale,
                defaultSkuCost);
        updateStockSpecOrderDialog.showDialog();
    }

    /**
     * Returns the given, matching or newly appended transfer detail, and refreshes its aux unit
     * name in every case.
     */
    TransferOrderProduct.TransferSku initTransferOrderDataDetail(SpecElement specElement, TransferOrderProduct.TransferSku sku) {
        if (sku == null) {
            sku = getDataDetail(specElement, productExtend.transferOrderProductEntity.skuList);
            if (sku == null) {
                sku = ProductUtils.fillSkuElements(new TransferOrderProduct.TransferSku(), productExtend, getSpecElements(specElement));
                productExtend.transferOrderProductEntity.skuList.add(sku);
            }
        }
        sku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        return sku;
    }

    /**
     * Stores a combo component quantity. A new detail copies every price of the quantity unit's
     * list from the SKU price map, which must exist for that unit when a model is set. costPrice
     * is model cost times unit ratio, e.g. 3 × 6 = 18. With isSetTotalQty the combo total is
     * recomputed.
     */
    void setComBoQty(boolean isSetTotalQty, double qty, SpecElement specElement, SubProduct detail) {
        if (detail == null) {
            detail = getDataDetail(specElement, productExtend.comboProductData.details);
            if (detail == null) {
                detail = ProductUtils.fillSkuElements(new SubProduct(), productExtend, getSpecElements(specElement));
                detail.quantity = qty;
                if (multiSpecPrice && specElement.productSkuModel != null) {
                    for (ProductSkuModel.PriceList price : specElement.productSkuModel.skuUnitPriceMaps.get(selectQtyUnit.unitIndex)) {
                        Product.Unit.Price costPrice = new Product.Unit.Price();
                        costPrice.price = price.price;
                        costPrice.unitIndex = price.unitIndex;
                        costPrice.priceTypeId = price.priceTypeId;
                        detail.priceList.add(costPrice);
                    }
                }
                productExtend.comboProductData.details.add(detail);
            }
        }
        detail.quantity = qty;
        if (multiSpecPrice && specElement.productSkuModel != null) {
            detail.costPrice = DoubleUtil.multiply2(specElement.productSkuModel.cost, selectQtyUnit.unitRatio);
        }
        if (isSetTotalQty) {
            productExtend.comboProductData.totalQty = setQty(productExtend.comboProductData.details);
        }
    }

    /**
     * Takes the product, mode and formats, and derives the per-mode switches used by every bind.
     */
    public void setData(ProductExtend productExtend, boolean multiSpecPrice, boolean isKpPay, int moneyScale, int qtyScale, NumberKeyboardHelper keyboardUtil, int type) {
        this.type = type;
        this.isKpPay = isKpPay;
        this.productExtend = productExtend;
        boolean sale = productExtend.saleProduct != null && productExtend.saleProduct.saleProductId != 0;
        auxQtyRatioFillEnableTime = sale ? SystemClock.uptimeMillis() + 500 : 0L;
        this.mQtyScale = qtyScale;
        this.mMoneyScale = moneyScale;
        this.keyboardUtil = keyboardUtil;

        // Purchase price permission is evaluated only for type 1; other types keep the previous
        // value, which starts false.
        if (type == 1) {
            hasPurchasePrice = AuthorityUtils.hasProductPermission(32L)
                    && DIProvider.getSettingsHelper().isModuleFlag2Enabled();
        }

        this.multiSpecPrice = multiSpecPrice;
        // Per-SKU prices stay on only for types 0, 3 and 4, and for type 1 when purchase price is
        // allowed.
        if (((type == 1) && !hasPurchasePrice)
                || ((type != 0) && (type != 3)
                && (type != 1) && (type != 4))) {
            this.multiSpecPrice = false;
        }
        // Transfers track batches when bit 1 of batchStatus is set.
        if (type == 2) {
            openBatch = (productExtend.product.batchStatus & 1L) != 0;
        }
        // Aux units follow the corp setting, are forced off for combo and print label, and follow
        // the product's own aux unit for work orders (type 7) and repairs (type 8).
        isOpenAux = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
        isOpenAux = (type == 4) || (type == 5) ? false : isOpenAux;
        isOpenAux = (type == 7)
                ? !TextUtils.isEmpty(productExtend.product.auxiliaryUnitName) : isOpenAux;
        isOpenAux = (type == 8) ? CorpSettingUtils.hasAuxiliaryUnit(productExtend.product) : isOpenAux;

        // Product status flag 1024 sets specialPrice, and cost calculation type 4 turns on
        // openFreight.
        specialPrice = productExtend.product.checkProductStatus(1024);
        openFreight = CorpSettingUtils.getCorpSettingRead().getCostCalculationType() == 4;
    }

    /**
     * Recomputes prices for every detail of the current mode without rebinding any rows. Entering
     * gift mode zeroes them all. Leaving it restores each line from its last sale or last purchase
     * record when allowed, and falls back to the list price or skuCost otherwise.
     */
    public void setGift_(boolean gift) {
        this.isGift = gift;
        switch (type) {
            case 3:
            case 0: {
                if (isGift) {
                    for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                        detail.selectPrice = 0.0;
                    }
                } else {
                    for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                        //添加最近销售价
                        boolean isFindLastPrice = false;
                        // The last sale price is restored only without a special price and while
                        // isHasChangePriceType is false. The list price and name are taken from
                        // the SKU model whose element ids match, using its priceList.
                        if (!specialPrice && (!isHasChangePriceType())) {
                            for (ProductLastPrice.SkuProductSale skuProductSale : productExtend.productLastPrice.skuSales) {
                                if (detail.skuId != skuProductSale.skuId || skuProductSale.lastPriceUnitIndex != selectPriceUnit.unitIndex) {
                                    continue;
                                }
                                detail.selectPrice = skuProductSale.lastSaleSelectPrice;
                                detail.priceTypeId = skuProductSale.lastPriceTypeId;
                                for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                                    if (ElementUtils.haveSameElementIds(skuModel.elements, detail.elements)) {
                                        for (ProductSkuModel.PriceList price : skuModel.priceList) {
                                            if (price.priceTypeId == skuProductSale.lastPriceTypeId) {
                                                detail.price = price.price;
                                                detail.priceName = price.name;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                                isFindLastPrice = true;
                                break;
                            }
                        }

                        // Without a usable last-sale record, a changed price type uses the list
                        // price; otherwise the list price is scaled by the tag ratio.
                        if (!isFindLastPrice) {
                            detail.selectPrice = hasChangePriceType ? detail.price :
                                    DoubleUtil.multiply2(detail.price, ProductUtils.getPriceTagRatio(productExtend.product));
                        }
                    }
                }
                break;
            }
            case 1:
                if (isGift) {
                    for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                        detail.purchasePrice = 0.0;
                    }
                } else {
                    for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                        boolean isFindLastPrice = false;
                        // Uses the first record for this skuId and price unit when the setting is
                        // on and the data was loaded; otherwise purchasePrice goes back to
                        // skuCost.
                        if (orderSettingBean.useLastPurchasePrice && productExtend.stockOrderProductLastPrice != null) {
                            for (StockOrderProductLastPrice.StockSkuProductSale skuProductSale : productExtend.stockOrderProductLastPrice.skuSales) {
                                if (detail.skuId != skuProductSale.skuId || skuProductSale.lastPriceUnitIndex != selectPriceUnit.unitIndex) {
                                    continue;
                                }
                                detail.purchasePrice = skuProductSale.purchaseOrigionPrice;
                                isFindLastPrice = true;
                                break;
                            }
                        }
                        if (!isFindLastPrice) {
                            detail.purchasePrice = detail.skuCost;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates a stock part quantity against the remaining quantity. Sign mismatches are
     * rejected: remain -5 with input 3 shows a toast and puts the used quantity back, or the
     * remain if that also mismatches. A value larger than remain in magnitude is rejected too:
     * remain 5 with input 7 shows a toast naming 5. Rejected input is never stored.
     */
    void setInStockQty(boolean isAuxQty, double qty, SuperEditText editText, StockPartTaskProductExtend.SkuDetailsBean model) {
        if (model != null) {
            if (qty > 0 && model.remainQuantity < 0 || qty < 0 && model.remainQuantity > 0) {
                ToastUtil.showShortToast(R.string.input_number_remain_number_abs_same);
                if (editText != null) {
                    double innerQty = !isAuxQty ? model.getUseQuantity() : model.getUseAuxQuantity();
                    if (innerQty > 0 && model.remainQuantity < 0 || innerQty < 0 && model.remainQuantity > 0) {
                        innerQty = model.remainQuantity;
                    }
                    editText.setText(NumberFormatUtils.formatValue(innerQty, mQtyScale));
                    TextInputHelper.moveCursorToEnd(editText);
                }
                return;
            }
            if ((!isAuxQty && Math.abs(qty) > Math.abs(model.remainQuantity)) || (isAuxQty && Math.abs(qty) > Math.abs(model.remainAuxiliaryQuantity))) {
                String remain = NumberFormatUtils.format(!isAuxQty ? model.remainQuantity : model.remainAuxiliaryQuantity, mQtyScale);
                ToastUtil.showShortToastText(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format, remain));
                if (editText != null) {
                    double innerQty = !isAuxQty ? model.getUseQuantity() : model.getUseAuxQuantity();
                    if ((!isAuxQty && Math.abs(innerQty) > Math.abs(model.remainQuantity))) {
                        innerQty = model.remainQuantity;
                    } else if ((isAuxQty && Math.abs(innerQty) > Math.abs(model.remainAuxiliaryQuantity))) {
                        innerQty = model.remainAuxiliaryQuantity;
                    }
                    editText.setText(NumberFormatUtils.formatValue(innerQty, mQtyScale));
                    TextInputHelper.moveCursorToEnd(editText);
                }
                return;
            }
            // A valid value clears the product level selectAll and outStockConflict flags. A row
            // still in selectAll mode first has both inputs set to the full remaining quantities
            // before one of them is overwritten below.
            StockPartTaskProductExtend.StockPartProductDto dto = productExtend.stockPartProductDto;
            dto.selectAll = false;
            dto.outStockConflict = false;
            if (model.selectAll) {
                model.selectAll = false;
                model.inputQuantity = model.remainQuantity;
                model.inputAuxQuantity = model.remainAuxiliaryQuantity;
                if (onNormalSpecViewListener != null) {
                    onNormalSpecViewListener.onAuxQtyChanged();
                }
            }

            if (!isAuxQty) {
                model.inputQuantity = qty;
            } else {
                model.inputAuxQuantity = qty;
            }

            // A base quantity updates the product's input total; an aux quantity only notifies the
            // listener.
            if (!isAuxQty) {
                dto.inputQuantity = setQty(productExtend.stockPartProductDto.skuDetails);
            } else {
                if (onNormalSpecViewListener != null) {
                    onNormalSpecViewListener.onAuxQtyChanged();
                }
            }
        }
    }

    /**
     * Sets havePictures as soon as any element has an image uri. Nothing here resets it to false.
     * The list must be non-null because it is iterated first.
     */
    @Override
    public void setNewData(@Nullable List<SpecElement> data) {
        for (SpecElement element : data) {
            if (!TextUtils.isEmpty(element.uri)) {
                havePictures = true;
                break;
            }
        }
        super.setNewData(data);
    }

    /**
     * Stores a print label quantity on the given, matching or new detail. The total is stored as
     * an int, so the cast drops any fraction, e.g. 2.5 becomes 2.
     */
    void setPrintLabelQty(boolean isSetTotalQty, double qty, SpecElement specElement, OrderDetailSku detail) {
        if (detail == null) {
            detail = getDataDetail(specElement, productExtend.productLabel.details);
            if (detail == null) {
                detail = ProductUtils.fillSkuElements(new OrderDetailSku(), productExtend, getSpecElements(specElement));
                productExtend.productLabel.details.add(detail);
            }
        }
        detail.quantity = qty;
        if (isSetTotalQty) {
            productExtend.productLabel.totalQty = (int) setQty(productExtend.productLabel.details);
        }
    }

    /**
     * Sums the quantities of all details (the used quantity for stock part rows), reports the
     * total to the listener and returns it. With spec3 set, only details containing spec3's
     * element id count: details 2 (Red/L/Cotton) and 3 (Red/L/Silk) total 2 when spec3 is Cotton.
     * An empty list reports and returns 0.
     */
    public double setQty(List<? extends OrderDetailSku> details) {
        double qty = 0;
        double qtyOnElementIds = 0;
        for (OrderDetailSku detail : details) {
            double innerQty;
            if (type != 6) {
                innerQty = detail.quantity;
            } else {
                innerQty = ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseQuantity();
            }
            if (spec3Element != null) {
                boolean hasThirdElemnt = false;
                for (Element element : detail.elements) {
                    if (element.elementId == spec3Element.elementId) {
                        hasThirdElemnt = true;
                        break;
                    }
                }
                if (hasThirdElemnt) {
                    qty = DoubleUtil.add2(qty, innerQty);
                }
            } else {
                qty = DoubleUtil.add2(qty, innerQty);
            }

            // The quantity listener is called once per detail with a running sum over details
            // matching any row, so the last call carries the full sum.
            if (onSpecQtyListener != null) {
                for (SpecElement element : getData()) {
                    if (ElementUtils.hasThreeDistinctElements(detail.elements, element, spec2Element, spec3Element)) {
                        qtyOnElementIds = DoubleUtil.add2(qtyOnElementIds, innerQty);
                    }
                }
                onSpecQtyListener.onQtyChanged(qtyOnElementIds);
            }
        }
        setTotalQty(qty);
        return qty;
    }

    /**
     * Stores the aux quantity on the given, matching or new repair detail. The total is recomputed
     * from base quantities before aux listeners are told.
     */
    void setRepairAuxQty(boolean isSetTotalQty, double auxQty, SpecElement specElement, OrderDetailSku sku) {
        if (sku == null) {
            sku = getDataDetail(specElement, productExtend.repairProduct.getDetails());
            if (sku == null) {
                sku = ProductUtils.fillSkuElements(new OrderDetailSku(), productExtend, getSpecElements(specElement));
                productExtend.repairProduct.getDetails().add(sku);
            }
        }
        sku.auxiliaryQuantity = auxQty;
        sku.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        if (isSetTotalQty) {
            productExtend.repairProduct.setTotalQty(setQty(productExtend.repairProduct.getDetails()));
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onAuxQtyChanged();
            }
        }
    }

    /**
     * Updates an existing repair detail's price, or appends a new detail carrying only that price.
     */
    void setRepairPrice(SpecElement element, double repairPrice, OrderDetailSku sku) {
        if (sku == null) {
            sku = getDataDetail(element, productExtend.repairProduct.getDetails());
        }
        if (sku != null) {
            sku.repairPrice = repairPrice;
            return;
        }
        sku = ProductUtils.fillSkuElements(new OrderDetailSku(), productExtend, getSpecElements(element));
        sku.repairPrice = repairPrice;
        productExtend.repairProduct.getDetails().add(sku);
    }

    /**
     * Stores a repair quantity and refreshes the detail's aux unit name and image before any total
     * is recomputed.
     */
    void setRepairQty(boolean isSetTotalQty, double qty, SpecElement specElement, OrderDetailSku detail) {
        if (detail == null) {
            detail = getDataDetail(specElement, productExtend.repairProduct.getDetails());
            if (detail == null) {
                detail = ProductUtils.fillSkuElements(new OrderDetailSku(), productExtend, getSpecElements(specElement));
                productExtend.repairProduct.getDetails().add(detail);
            }
        }
        detail.quantity = qty;
        detail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
        detail.image = getSpecUrl(specElement);
        if (isSetTotalQty) {
            productExtend.repairProduct.setTotalQty(setQty(productExtend.repairProduct.getDetails()));
        }
    }

    /**
     * Only the aux value is stored; no total is recomputed, and listeners are told only when
     * isSetTotalQty is true.
     */
    void setSaleAuxQty(boolean isSetTotalQty, double auxQty, SpecElement specElement, SaleOrderData.Detail detail) {
        detail = initSaleOrderDataDetail(specElement, detail);
        detail.auxiliaryQuantity = auxQty;
        if (isSetTotalQty) {
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onAuxQtyChanged();
            }
        }
    }

    /**
     * Convenience overload with no edit text to correct and no known detail.
     */
    SaleOrderData.Detail setSaleQty(boolean isSetTotalQty, double qty, SpecElement specElement) {
        return setSaleQty(isSetTotalQty, qty, specElement, null, null);
    }

    /**
     * Stores a manual sale price and flags the line as updated. With discount false the value is a
     * percentage of the list price: list 50 with 80 gives 50 × 80 / 100 = 40. isMulti true skips
     * the onPriceChanged call.
     */
    SaleOrderData.Detail setSaleSpecPrice(double price, SpecElement specElement, SaleOrderData.Detail detail, boolean isMulti, boolean discount) {
        detail = initSaleOrderDataDetail(specElement, detail);
        if (!discount) {
            price = DoubleUtil.divide2(DoubleUtil.multiply2(detail.price, price), 100);
        }
        // Leaving gift mode recomputes every sale price, so it runs before this detail's
        // selectPrice is written and cannot overwrite it.
        if (isGift && price != 0.0) {
            setGift(false);
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onReset();
            }
        }
        detail.selectPrice = price;
        detail.hasUpdatePrice = true;
        if (!isMulti) {
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onPriceChanged();
            }
        }
        return detail;
    }

    /**
     * Triggers no rebind; the new type takes effect at the next bind or price computation.
     */
    public void setSelectPriceType(Product.Unit.Price price, boolean isSelectPriceType) {
        this.selectedPrice = price;
        this.hasChangePriceType = isSelectPriceType;
    }

    public void setSelectPriceUnit(Product.Unit priceUnit) {
        this.selectPriceUnit = priceUnit;
        clearListFocus();
        notifyDataSetChanged();
    }

    public void setSelectQtyUnit(Product.Unit qtyUnit) {
        this.selectQtyUnit = qtyUnit;
        clearListFocus();
        notifyDataSetChanged();
    }

    public void setShowBatch(boolean showBatch) {
        this.showBatch = showBatch;
        clearListFocus();
        notifyDataSetChanged();
    }

    /**
     * Moves to the row whose element id matches a located SKU and fills its quantity field. Only
     * the first match is handled. When no row or field is found, the listener is told at once that
     * batch mode is off.
     */
    public void setSkuLocationData(Element index, final boolean isSetTotalQty) {
        hideKeyboard(true, true);
        boolean isHaveTwo = false;
        if (index != null) {
            for (int i = 0; i < getData().size(); i++) {
                SpecElement element = getData().get(i);
                if (element.elementId == index.elementId) {
                    NumberEditTextView et1 = (NumberEditTextView) getViewByPosition(i, R.id.et_qty);
                    if (et1 != null) {
                        int finalI = i;
                        // Runs 150 ms later and looks the field up again by position, since the
                        // holder may have been rebound in the meantime.
                        et1.postDelayed(() -> {
                            NumberEditTextView et = (NumberEditTextView) getViewByPosition(finalI, R.id.et_qty);
                            if (et != null) {
                                OrderDetailSku detail = getDataDetail(element, getOrderDetailSkuList());
                                double value = 0.0;
                                switch (type) {
                                    case 0:
                                    case 3:
                                        // Sale example: with isSetTotalQty, an existing 3 plus add
                                        // quantity 1 gives 4, and a new line gets the default.
                                        // Otherwise add mode 1 or a new line keeps the value,
                                        // filling the default only for 0, while other modes add
                                        // the default: 3 + 1 = 4.
                                        value = detail != null ? detail.quantity : orderSettingBean.saleDefaultQty;
                                        if (isSetTotalQty) {
                                            if (detail != null) {
                                                value = DoubleUtil.add2(value, orderSettingBean.getSaleAddQty());
                                            }
                                        } else if (detail == null || orderSettingBean.saleScanAddMode == 1) {
                                            if (value == 0.0) {
                                                value = orderSettingBean.saleDefaultQty;
                                            }
                                        } else {
                                            value = DoubleUtil.add2(value, orderSettingBean.saleDefaultQty);
                                        }
                                        break;
                                    case 1:
                                        // Stock and transfer follow the same rules with their own
                                        // default quantity, which is also the step when
                                        // isSetTotalQty is set. Both read stockScanAddMode.
                                        value = detail != null ? detail.quantity : orderSettingBean.stockDefaultQty;
                                        if (isSetTotalQty) {
                                            if (detail != null) {
                                                value = DoubleUtil.add2(value, orderSettingBean.stockDefaultQty);
                                            }
                                        } else if (detail == null || orderSettingBean.stockScanAddMode == 1) {
                                            if (value == 0.0) {
                                                value = orderSettingBean.stockDefaultQty;
                                            }
                                        } else {
                                            value = DoubleUtil.add2(value, orderSettingBean.stockDefaultQty);
                                        }
                                        break;
                                    case 2:
                                        value = detail != null ? detail.quantity : orderSettingBean.transferDefaultQty;
                                        if (isSetTotalQty) {
                                            if (detail != null) {
                                                value = DoubleUtil.add2(value, orderSettingBean.transferDefaultQty);
                                            }
                                        } else if (detail == null || orderSettingBean.stockScanAddMode == 1) {
                                            if (value == 0.0) {
                                                value = orderSettingBean.transferDefaultQty;
                                            }
                                        } else {
                                            value = DoubleUtil.add2(value, orderSettingBean.transferDefaultQty);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                // While isSetTotalQty is set the keyboard is disabled during the
                                // text write and hidden afterwards. Otherwise it is shown for the
                                // field; both paths end with it enabled.
                                if (keyboardUtil != null && isSetTotalQty) {
                                    keyboardUtil.setEnabledState(false);
                                }
                                et.setText(NumberFormatUtils.formatValue(value, mQtyScale));
                                et.requestFocus();
                                et.selectAll();
                                if (keyboardUtil != null) {
                                    if (!isSetTotalQty) {
                                        keyboardUtil.showFor(et);
                                    } else {
                                        keyboardUtil.hideKeyboard();
                                    }
                                    keyboardUtil.setEnabledState(true);
                                }
                            }
                            // Reports batch mode as on only when the field still existed after the
                            // delay.
                            if (onNormalSpecViewListener != null) {
                                onNormalSpecViewListener.onBatchModeChanged(et != null);
                            }
                        }, 150);
                        isHaveTwo = true;
                    }
                    break;
                }
            }
        }
        if (!isHaveTwo) {
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onBatchModeChanged(false);
            }
        }
    }

    /**
     * Cached SKU models depend on spec2, so they are dropped before the rows are filtered or
     * rebound.
     */
    public void setSpec2Element(SpecElement spec2Element) {
        this.spec2Element = spec2Element;
        if (multiSpecPrice) {
            for (SpecElement element : getData()) {
                element.productSkuModel = null;
            }
        }
        filterSpecElement();
    }

    /**
     * Same as for spec2: cached SKU models depend on spec3, so they are dropped before filtering.
     */
    public void setSpec3Element(SpecElement spec3Element) {
        this.spec3Element = spec3Element;
        if (multiSpecPrice) {
            for (SpecElement element : getData()) {
                element.productSkuModel = null;
            }
        }
        filterSpecElement();
    }

    /**
     * Stores a stock quantity, or an aux quantity when isAuxQty is true. Going below the recorded
     * real quantity in the same direction only warns: real 5 with input 3 shows a toast naming 5,
     * but 3 is still stored. Only base quantities recompute priceQuantity.
     */
    void setStockQty(boolean isAuxQty, double qty, SpecElement specElement, StockOrderProduct.Detail detail) {
        detail = initStockOrderDataDetail(specElement, detail);
        if (!isAuxQty) {
            double realQuantity = detail.realQuantity;
            if ((realQuantity != 0.0)
                    && (((realQuantity > 0) && (qty < realQuantity))
                    || ((realQuantity < 0) && (qty > realQuantity)))) {
                ToastUtil.showShortToastText(mContext.getString(R.string.edit_shopping_cart_product_error2,
                        NumberFormatUtils.formatValue(realQuantity, mQtyScale)));
            }
            detail.quantity = qty;
        } else {
            double realQuantity = detail.realAuxiliaryQuantity;
            if ((realQuantity != 0.0)
                    && (((realQuantity > 0) && (qty < realQuantity))
                    || ((realQuantity < 0) && (qty > realQuantity)))) {
                ToastUtil.showShortToastText(mContext.getString(R.string.edit_shopping_cart_product_error2,
                        NumberFormatUtils.formatValue(realQuantity, mQtyScale)));
            }
            detail.auxiliaryQuantity = qty;
        }

        if (!isAuxQty) {
            productExtend.stockOrderProduct.priceQuantity = setQty(productExtend.stockOrderProduct.skuList);
        } else {
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onAuxQtyChanged();
            }
        }
    }

    /**
     * Stores a manual purchase price, leaving gift mode first for a nonzero price. It also marks
     * the line as updated and notifies onPriceChanged.
     */
    StockOrderProduct.Detail setStockSpecPrice(double price, SpecElement specElement, StockOrderProduct.Detail detail) {
        if (isGift && price != 0.0) {
            setGift(false);
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onReset();
            }
        }
        detail = initStockOrderDataDetail(specElement, detail);
        detail.purchasePrice = price;
        detail.hasUpdatePrice = true;
        if (onNormalSpecViewListener != null) {
            onNormalSpecViewListener.onPriceChanged();
        }
        return detail;
    }

    /**
     * Stores a transfer quantity or aux quantity on the given, matching or new detail. With
     * isSetTotalQty, a base quantity recomputes the transfer total and an aux quantity notifies
     * the listener.
     */
    TransferOrderProduct.TransferSku setTransferQty(boolean isSetTotalQty, boolean isAuxQty, double qty, SpecElement specElement, TransferOrderProduct.TransferSku detail) {
        detail = initTransferOrderDataDetail(specElement, detail);
        if (!isAuxQty) {
            detail.quantity = qty;
        } else {
            detail.auxiliaryQuantity = qty;
        }

        if (isSetTotalQty) {
            if (!isAuxQty) {
                productExtend.transferOrderProductEntity.quantity = setQty(productExtend.transferOrderProductEntity.skuList);
            } else {
                if (onNormalSpecViewListener != null) {
                    onNormalSpecViewListener.onAuxQtyChanged();
                }
            }
        }
        return detail;
    }

    /**
     * Stock labels and over-stock colors depend on the warehouse, so every row is rebound.
     */
    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        clearListFocus();
        notifyDataSetChanged();
    }

    /**
     * Aux edits on work orders recompute the int total from base quantities, dropping any
     * fraction, and then notify the listener.
     */
    void setWorkOrderAuxQty(boolean isSetTotalQty, double qty, SpecElement specElement, OrderDetailSku detail) {
        if (detail == null) {
            detail = getDataDetail(specElement, productExtend.workOrderPlacing.getDetails());
            if (detail == null) {
                detail = ProductUtils.fillSkuElements(new OrderDetailSku(), productExtend, getSpecElements(specElement));
                productExtend.workOrderPlacing.getDetails().add(detail);
            }
        }
        detail.auxiliaryQuantity = qty;
        if (isSetTotalQty) {
            productExtend.workOrderPlacing.setTotalQty((int) setQty(productExtend.workOrderPlacing.getDetails()));
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onAuxQtyChanged();
            }
        }
    }

    void setWorkOrderQty(boolean isSetTotalQty, double qty, SpecElement specElement, OrderDetailSku detail) {
        if (detail == null) {
            detail = getDataDetail(specElement, productExtend.workOrderPlacing.getDetails());
            if (detail == null) {
                detail = ProductUtils.fillSkuElements(new OrderDetailSku(), productExtend, getSpecElements(specElement));
                productExtend.workOrderPlacing.getDetails().add(detail);
            }
        }
        detail.quantity = qty;
        detail.image = getSpecUrl(specElement);
        if (isSetTotalQty) {
            productExtend.workOrderPlacing.setTotalQty((int) setQty(productExtend.workOrderPlacing.getDetails()));
        }
    }

    /**
     * Prefers the detail captured at bind time and otherwise looks one up in the current list.
     */
    private OrderDetailSku getOrderDetailSku(SpecElement element, OrderDetailSku sourceSku) {
        return sourceSku == null ? getDataDetail(element, getOrderDetailSkuList()) : sourceSku;
    }

    /**
     * Always three entries; a missing second or third level stays null in the array.
     */
    private Element[] getSpecElements(Element skuElement) {
        return new Element[]{skuElement, spec2Element, spec3Element};
    }

    StockPartTaskProductExtend.SkuDetailsBean getInStockProductDetail(SpecElement element) {
        return getDataDetail(element, productExtend.stockPartProductDto.skuDetails);
    }

    public Product.Unit getSelectPriceUnit() {
        return selectPriceUnit;
    }

    public Product.Unit getSelectQtyUnit() {
        return selectQtyUnit;
    }

    public Product.Unit.Price getSelectedPrice() {
        return selectedPrice;
    }

    /**
     * Creates and appends a stock detail when none matches, so it never returns null.
     */
    StockOrderProduct.Detail getStockOrderProductDetail(SpecElement specElement) {
        return initStockOrderDataDetail(specElement, null);
    }

    public boolean isGift() {
        return isGift;
    }

    /**
     * True unless a type 0 order uses last sale prices, has non-empty last-sale data and no manual
     * price type change. So a type 3 order is always true, and last sale prices are then never
     * applied.
     */
    public boolean isHasChangePriceType() {
        return hasChangePriceType || type != 0 || !orderSettingBean.useLastSalePrice
                || productExtend.productLastPrice == null || productExtend.productLastPrice.skuSales.isEmpty();
    }

    public boolean isOpenAux() {
        return isOpenAux;
    }

    public boolean isOpenBatch() {
        return openBatch;
    }

    /**
     * Drafts always allow it; otherwise the order needs a delivery type and no detail may be delivered yet.
     *
     * @return false when the batch dialog is limited to the cart's warehouse
     */
    private boolean checkSaleOrderBatchEnabled() {
        final ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
        if (cart.isDraft()) {
            return true;
        }

        if (cart.deliveryType == 0) {
            return false;
        }

        for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
            if (detail.realDeliverQuantity != 0.0) {
                return false;
            }
        }

        return true;
    }

    public void setBatchDeliveryType(int batchDeliveryType) {
        this.batchDeliveryType = batchDeliveryType;
    }

    /**
     * The prices are recomputed at once on the caller's thread, so a price the caller stores
     * right after is kept; the rebind is posted to the main thread.
     */
    public void setGift(boolean gift) {
        setGift_(gift);
        TaskDispatcher.getInstance().runOnMain(() -> {
            clearListFocus();
            notifyDataSetChanged();
        });
    }

    public void setOnNormalSpecViewListener(NormalSpecView.SpecViewListener onNormalSpecViewListener) {
        this.onNormalSpecViewListener = onNormalSpecViewListener;
    }

    public void setOnSpecQtyListener(OnSpecQtyListener onSpecQtyListener) {
        this.onSpecQtyListener = onSpecQtyListener;
    }

    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
        this.orderSettingBean = orderSettingBean;
    }

    /**
     * convert sets this to true 100 ms after the last row binds. Before that, focusing an empty
     * quantity does not fill the default.
     */
    public void setSetDefaultQty(boolean setDefaultQty) {
        this.setDefaultQty = setDefaultQty;
    }

    //主要用于自动 输入 基准单位相关赋值 辅助单位
    private void fillAuxQtyByRatio(BaseViewHolder helper, NumberEditTextView selectedQtyEditText) {
        //每次 元素输入联动 辅助单位 都要 判定 isOpenAux
        if (!isOpenAux || helper == null || selectedQtyEditText == null) {
            return;
        }

        // Existing sale products have a 500 ms window after setData. Quantity edits in that window
        // do not overwrite the stored aux value.
        if (SystemClock.uptimeMillis() < auxQtyRatioFillEnableTime) {
            return;
        }

        if (productExtend == null || productExtend.product == null || productExtend.product.unitList == null) {
            return;
        }

        // A ratio of 0 or below cannot convert quantities, so the aux field is left untouched.
        final double auxiliaryUnitRatio = productExtend.product.getAuxiliaryUnitRatio();  //辅助单位的比例
        if (auxiliaryUnitRatio <= 0) {
            //不能计算比例的 情况
            return;
        }

        final Product.Unit selectQtyUnit = this.selectQtyUnit; //选择的基准单位
        if (selectQtyUnit == null || selectQtyUnit.unitIndex < 0
                || selectQtyUnit.unitIndex >= productExtend.product.unitList.size()) {
            return;
        }

        NumberEditTextView auxView = helper.getView(R.id.et_aux_qty);
        if (auxView == null) {
            return;
        }

        final double selectedQuantity = NumberParser.parseDouble(selectedQtyEditText.getText().toString());
        final double unitRatio = productExtend.product.unitList.get(selectQtyUnit.unitIndex).unitRatio;

        // The aux value is the quantity times the unit's ratio times the aux ratio: 2 in a unit of
        // ratio 12 with aux ratio 0.5 gives 12. A result of 0 shows empty text.
        double auxQuantity = DoubleUtil.multiply2(DoubleUtil.multiply2(selectedQuantity, unitRatio), auxiliaryUnitRatio);
        String nextAuxText = auxQuantity == 0 ? "" : NumberFormatUtils.format(auxQuantity, mQtyScale);

        // Skipping identical text avoids a setText that would run the aux watchers again.
        if (TextUtils.equals(nextAuxText, auxView.getText().toString())) {
            return;
        }

        // set the text with cursor-last off, then restore the previous mode
        boolean isCursorLast = auxView.isCursorLast();
        auxView.setCursorLast(false);
        auxView.setText(nextAuxText);
        auxView.setCursorLast(isCursorLast);
    }

    /**
     * Freight costing uses the SKU's purchase price as its cost, otherwise the plain cost.
     */
    private double getStockSkuModelCost(ProductSkuModel model) {
        return openFreight ? model.purchasePrice : model.cost;
    }

    /**
     * Scales the cost to the price unit: cost 2.5 with a unit ratio of 10 gives 25. The price unit
     * must be set.
     */
    private double getStockSkuModelUnitCost(ProductSkuModel model) {
        return DoubleUtil.multiply2(getStockSkuModelCost(model), getSelectPriceUnit().unitRatio);
    }

    /**
     * Binds one row: title, quantity field, price, repair price, batch and aux views, step
     * buttons, stock label, watchers and image. Any view state set on a path must be reset on the
     * others, because holders are reused across elements.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecElement specElement) {
        TextView tvSpecName = helper.getView(R.id.tv_spec_title);
        tvSpecName.setText(specElement.elementName);
        tvSpecName.setOnClickListener(v -> {
            if (TextInputHelper.isEllipsized(tvSpecName)) {
                HintPopup.showHint(tvSpecName, specElement.elementName, false, true);
            }
        });
        NumberEditTextView qty = helper.getView(R.id.et_qty);
        qty.setSelectAllOnFocus(true);
        if ((type == 2)
                || (type == 4)
                || (type == 7)
                || (type == 8)) {
            qty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (type == 5) {
            qty.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            TextInputHelper.setDecimalInputFilter(qty, 8, mQtyScale);
        }

        OrderDetailSku detail = getDataDetail(specElement, getOrderDetailSkuList());
        boolean stockVisible;
        // Stock shows only for modes 0, 2 and 4 on the edition isUltimate reports, and never when
        // the product hides stock.
        stockVisible = type != 3 && type != 1
                && type != 6 && DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate();
        stockVisible = type == 5 || type == 7
                || type == 8 ? false : stockVisible;
        stockVisible = productExtend.product.isHiddenStock() ? false : stockVisible;
        helper.setGone(R.id.tv_total_stock2, stockVisible);


        // Price, repair price, batch and aux views are set up before the quantity watchers are
        // attached, so their own setText calls cannot trigger quantity stores.
        initMultiSpecPrice(helper, specElement, detail);
        initRepairPriceView(helper, specElement, detail);

        initBatch(helper, specElement, detail);

        if (isOpenAux) {
            initAuxView(helper, specElement, detail, stockVisible);
        }
        if (DeviceUtils.FeatureFlags.isHardwareInput()) {
            TextInputHelper.disableSoftInput(qty);
            // On hardware-input devices, focusing an empty or zero quantity fills the mode's
            // default once setDefaultQty is true. Combo, label, work order and repair rows are
            // cleared instead.
            qty.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && setDefaultQty && (NumberParser.parseDouble(qty.getText().toString()) == 0.0)) {
                    switch (type) {
                        case 3:
                        case 0:
                            qty.setText(String.valueOf(orderSettingBean.saleDefaultQty));
                            break;
                        case 1:
                            qty.setText(String.valueOf(orderSettingBean.stockDefaultQty));
                            break;
                        case 2:
                            qty.setText(String.valueOf(orderSettingBean.transferDefaultQty));
                            break;
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                            qty.setText("");
                            break;
                        default:
                            break;
                    }
                    qty.selectAll();
                }
            });
        } else if (keyboardUtil != null) {
            keyboardUtil.attach(qty);
        }

        ImageView ivSubduction = helper.getView(R.id.iv_subduction);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        // Steps down by the mode's step: sale uses its default or 1 when that is 0, stock its
        // default without a floor, stock part 1 without a floor. Transfer, combo, label, work
        // order and repair all stop at 0.
        ivSubduction.setOnClickListener(view -> {
            hideKeyboard(true, true);
            double qtyValue = 0;
            switch (type) {
                case 3:
                case 0:
                    qtyValue = NumberParser.parseDouble(qty.getText().toString().trim());
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.subtract2(qtyValue, orderSettingBean.saleDefaultQty != 0 ?
                            orderSettingBean.saleDefaultQty : 1D), mQtyScale));
                    break;
                case 1:
                    qtyValue = NumberParser.parseDouble(qty.getText().toString().trim());
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.subtract2(qtyValue, orderSettingBean.stockDefaultQty), mQtyScale));
                    break;
                case 6:
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.subtract2(
                            NumberParser.parseDouble(qty.getText().toString().trim()), 1), mQtyScale));
                    break;
                case 2:
                    qtyValue = NumberParser.parseDouble(qty.getText().toString().trim());
                    qtyValue = DoubleUtil.subtract2(qtyValue, orderSettingBean.transferDefaultQty);
                    qtyValue = qtyValue < 0 ? 0 : qtyValue;
                    qty.setText(NumberFormatUtils.formatValue(qtyValue, mQtyScale));
                    break;
                case 4:
                    qtyValue = NumberParser.parseDouble(qty.getText().toString().trim());
                    qtyValue = DoubleUtil.subtract2(qtyValue, orderSettingBean.comboDefaultQty);
                    qtyValue = qtyValue < 0 ? 0 : qtyValue;
                    qty.setText(NumberFormatUtils.formatValue(qtyValue, mQtyScale));
                    break;
                case 5:
                    qtyValue = NumberParser.parseDouble(qty.getText().toString().trim());
                    qtyValue = DoubleUtil.subtract2(qtyValue, 1);
                    qtyValue = qtyValue < 0 ? 0 : qtyValue;
                    qty.setText(NumberFormatUtils.formatValue(qtyValue, mQtyScale));
                    break;
                case 7:
                case 8:
                    qtyValue = NumberParser.parseDouble(qty.getText().toString().trim());
                    qtyValue = DoubleUtil.subtract2(qtyValue, 1);
                    qtyValue = qtyValue < 0 ? 0 : qtyValue;
                    qty.setText(NumberFormatUtils.formatValue(qtyValue, mQtyScale));
                    break;
                default:
                    break;
            }

        });

        // Steps up: sale by its add quantity, stock, transfer and combo by their defaults, and the
        // other modes by 1.
        ivAdd.setOnClickListener(view -> {
            hideKeyboard(true, true);
            switch (type) {
                case 3:
                case 0:
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.add2(NumberParser.parseDouble(qty.getText().toString().trim()), orderSettingBean.getSaleAddQty()), mQtyScale));
                    break;
                case 1:
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.add2(NumberParser.parseDouble(qty.getText().toString().trim()), orderSettingBean.stockDefaultQty), mQtyScale));
                    break;
                case 2:
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.add2(NumberParser.parseDouble(qty.getText().toString().trim()), orderSettingBean.transferDefaultQty), mQtyScale));
                    break;
                case 4:
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.add2(NumberParser.parseDouble(qty.getText().toString().trim()), orderSettingBean.comboDefaultQty), mQtyScale));
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    qty.setText(NumberFormatUtils.formatValue(DoubleUtil.add2(NumberParser.parseDouble(qty.getText().toString().trim()), 1), mQtyScale));
                    break;
                default:
                    break;
            }
        });

        // Sale rows with the permission show available stock, the others real stock, with aux
        // stock in brackets when aux units are on. Tapping shows the full text only when it is cut
        // off.
        if (!productExtend.product.isHiddenStock()) {
            if ((type != 1) && (type != 6)
                    && (type != 5) && (type != 7)
                    && (type != 8)) {
                boolean isStockAvailable = (type == 0) && DIProvider.getSettingsHelper().hasAvailableStockPermission();
                int format = isStockAvailable ? R.string.available_format : R.string.reality_format;
                double[] stocks = ProductUtils.getStocksByElementArray(productExtend, warehouse, getSpecElements(specElement), isStockAvailable);
                String auxQty = "";

                if (isOpenAux) {
                    auxQty = String.format("(%s%s)", NumberFormatUtils.formatValue(stocks[1], mQtyScale),
                            productExtend.product.auxiliaryUnitName);
                }
                String stockText = ProductUtils.formatProductQuantity(stocks[0], productExtend.product, mQtyScale);
                stockText = String.format(mContext.getString(format), stockText, auxQty);
                TextView tvTotalStock = helper.getView(R.id.tv_total_stock2);
                tvTotalStock.setText(stockText);
                String finalStockText = stockText;
                tvTotalStock.setOnClickListener(v -> {
                    if (TextInputHelper.isEllipsized(tvTotalStock)) {
                        HintPopup.showHint(tvTotalStock, finalStockText, false, true);
                    }
                });
            }
        }

        // Writes the stored value before new watchers are added. Sale (type 0) and transfer rows
        // color it red when it exceeds stock.
        qty.clearWatchers();
        if (type != 6) {
            if ((detail != null) && (detail.quantity != 0.0)) {
                qty.setText(NumberFormatUtils.formatValue(detail.quantity, mQtyScale));
                if ((type == 0) || (type == 2)) {
                    changeColor(detail.quantity, specElement, qty);
                }
            } else {
                qty.setText("");
            }
        } else {
            StockPartTaskProductExtend.SkuDetailsBean detailsBean = (StockPartTaskProductExtend.SkuDetailsBean) detail;
            if ((detailsBean != null) && (detailsBean.getUseQuantity() != 0.0)) {
                qty.setText(NumberFormatUtils.formatValue(detailsBean.getUseQuantity(), mQtyScale));
            } else {
                qty.setText("");
            }
        }
        qty.addTextChangedListener(qty.textWatcher);
        // Each edit routes the value by type. Sale rows also recompute the aux field from the unit
        // ratios after storing.
        qty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double quantity = NumberParser.parseDouble(s.toString());
                OrderDetailSku orderDetailSku = getOrderDetailSku(specElement, detail);
                switch (type) {
                    case 1:
                        setStockQty(false, quantity, specElement, (StockOrderProduct.Detail) orderDetailSku);
                        break;
                    case 3:
                    case 0:
                        setSaleQty(true, quantity, specElement, qty, (SaleOrderData.Detail) orderDetailSku);
                        fillAuxQtyByRatio(helper, qty);
                        break;
                    case 2:
                        setTransferQty(true, false, quantity, specElement, (TransferOrderProduct.TransferSku) orderDetailSku);
                        changeColor(quantity, specElement, qty);
                        break;
                    case 4:
                        setComBoQty(true, quantity, specElement, (SubProduct) orderDetailSku);
                        break;
                    case 5:
                        setPrintLabelQty(true, quantity, specElement, orderDetailSku);
                        break;
                    case 6:
                        setInStockQty(false, quantity, qty, (StockPartTaskProductExtend.SkuDetailsBean) orderDetailSku);
                        break;
                    case 7:
                        setWorkOrderQty(true, quantity, specElement, orderDetailSku);
                        break;
                    case 8:
                        setRepairQty(true, quantity, specElement, orderDetailSku);
                        break;
                    default:
                        break;
                }
            }
        });

        // Binding the last row enables default filling and the keyboard 100 ms later.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            qty.postDelayed(() -> {
                setDefaultQty = true;
                if (keyboardUtil != null) {
                    keyboardUtil.setEnabledState(true);
                }
            }, 100);
        }

        // Sale and stock rows warn on mismatched signs. The warning watcher goes on both fields
        // after the store watchers, so it reads the values just stored.
        if (isOpenAux) {
            if ((type != 2) && (type != 4)
                    && (type != 5) && (type != 6)
                    && (type != 7)
                    && (type != 8)) {
                AuxQtyTextWatcher watcher = new AuxQtyTextWatcher(specElement, detail);
                NumberEditTextView etAuxQty = helper.getView(R.id.et_aux_qty);
                qty.addTextChangedListener(watcher);
                etAuxQty.addTextChangedListener(watcher);
            }
        }

        // Runs last so the batch dialog listeners replace the step and focus handling set above.
        if (this.type == 2) {
            initTransferBatch(helper, specElement, detail);
        }

        // Images show on every row once any element has one. Only the row element's own uri is
        // loaded, and tapping opens the product's SKU image preview at this position.
        ImageView spcImage = helper.getView(R.id.iv_spec_image);
        if (havePictures) {
            spcImage.setVisibility(View.VISIBLE);
            spcImage.setOnClickListener(v -> ProductSkuImagePreviewActivity.Companion.startFromProduct(KpActivityManager.getInstance().getTopActivity(),
                    productExtend.product, 0, helper.getAdapterPosition()));
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", specElement.uri, spcImage);
        } else {
            spcImage.setVisibility(View.GONE);
        }
    }

    /**
     * Stores a sale quantity. Without permission to go below stock, a nonzero value is passed
     * through ProductUtils.clampToStock, and a changed result is written back to the field. For
     * KpPay the value must stay between 0 and the original line quantity.
     */
    public SaleOrderData.Detail setSaleQty(boolean isSetTotalQty, double qty, SpecElement specElement, SuperEditText editText, SaleOrderData.Detail detail) {
        detail = initSaleOrderDataDetail(specElement, detail);
        if (qty != 0.0
                && selectQtyUnit != null
                && !AuthorityUtils.canMinusStock()) {
            boolean availableStock = DIProvider.getSettingsHelper().hasAvailableStockPermission();
            double[] stocks = ProductUtils.getStocksByElementArray(productExtend, warehouse, getSpecElements(specElement), availableStock);
            double newQuantity = ProductUtils.clampToStock(qty, OrderProductUtils.getExtendDetailQuantity(productExtend, detail), stocks[0], productExtend.product.unitList.get(selectQtyUnit.unitIndex));

            if (qty != newQuantity) {
                qty = newQuantity;
                if (editText != null) {
                    editText.setTextNotNotify(qty == 0 ? "" : NumberFormatUtils.formatValue(qty, mQtyScale));
                    TextInputHelper.moveCursorToEnd(editText);
                }
            }
        }
        // The allowed maximum is seeded from the detail's current quantity when it is 0. With 5,
        // input 7 shows a toast and reverts to 5. A maximum of 0 rejects every value and empties
        // the field.
        if (isKpPay) {
            if (detail.saleOrderSkuQuantity == 0.0) {
                detail.saleOrderSkuQuantity = detail.quantity;
            }
            final double skuQuantity = detail.saleOrderSkuQuantity;

            if ((skuQuantity <= 0) || (qty < 0) || (qty > skuQuantity)) {
                if (skuQuantity < 0) {
                    ToastUtil.showShortToast(R.string.add_product_error2);
                } else if (qty < 0) {
                    ToastUtil.showShortToast(R.string.add_product_error1);
                } else {
                    ToastUtil.showShortToast(R.string.add_product_error);
                }

                qty = detail.saleOrderSkuQuantity;
                if (editText != null) {
                    editText.setTextNotNotify(qty == 0 ? "" : NumberFormatUtils.formatValue(qty, mQtyScale));
                    TextInputHelper.moveCursorToEnd(editText);
                }
            }
        }
        // Colors the field, stores the quantity and, with isSetTotalQty, recomputes the sale
        // total.
        changeColor(qty, specElement, editText);
        detail.quantity = qty;
        if (isSetTotalQty) {
            productExtend.saleProduct.totalQty = setQty(productExtend.saleProduct.details);
        }
        return detail;
    }

    /**
     * Compares the value in base units with stock: 3 of a unit with ratio 12 is 36, so red when
     * stock is 30, black otherwise. Available stock is used only for type 0 with the permission.
     */
    private void changeColor(double value, SpecElement specElement, EditText editText) {
        if (editText == null) {
            return;
        }
        double qty;
        if (selectQtyUnit != null) {
            qty = DoubleUtil.multiply2(value, selectQtyUnit.unitRatio);
        } else {
            qty = value;
        }
        boolean availableStock = (type == 0) && DIProvider.getSettingsHelper().hasAvailableStockPermission();
        double[] stocks = ProductUtils.getStocksByElementArray(productExtend, warehouse, getSpecElements(specElement), availableStock);
        if (qty > stocks[0]) {
            editText.setTextColor(mContext.getResources().getColor(R.color.kpRed));
        } else {
            editText.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Stores both the purchase price and the original price on the matching or new detail. Unlike
     * the other overload it does not call onPriceChanged.
     */
    StockOrderProduct.Detail setStockSpecPrice(double srcPrice, double price, SpecElement specElement) {
        StockOrderProduct.Detail detail = initStockOrderDataDetail(specElement, null);
        if (isGift && price != 0.0) {
            setGift(false);
            if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onReset();
            }
        }
        detail.purchasePrice = price;
        detail.purchaseOrigionPrice = srcPrice;
        detail.hasUpdatePrice = true;
        return detail;
    }

    public interface OnSpecQtyListener {
        void onQtyChanged(double qty);
    }

    /**
     * Opens the transfer batch dialog for one row. The adapter position is captured at bind time
     * and used to refresh that row.
     */
    private class TransferBatchClickListener implements View.OnClickListener {
        private int position;
        private final SpecElement element;
        private TransferOrderProduct.TransferSku transferSku;

        public TransferBatchClickListener(SpecElement element, TransferOrderProduct.TransferSku transferSku, int position) {
            this.position = position;
            this.element = element;
            this.transferSku = transferSku;
        }

        @Override
        public void onClick(View v) {

            transferSku = initTransferOrderDataDetail(element, transferSku);
            TransferBatchesDialog transferBatchesDialog = new TransferBatchesDialog(KpActivityManager.getInstance().getTopActivity(),
                    transferSku.skuId, productExtend, transferSku);
            // The dialog's batches and both quantities replace the detail's values. Then the row
            // is rebound, the transfer total recomputed and aux listeners told.
            transferBatchesDialog.setSelectListener((batchDetails, quantity, auxQuantity) -> {
                transferSku.batchDetails = batchDetails;
                transferSku.quantity = quantity;
                transferSku.auxiliaryQuantity = auxQuantity;
                notifyItemChanged(position);
                productExtend.transferOrderProductEntity.quantity = setQty(productExtend.transferOrderProductEntity.skuList);
                if (onNormalSpecViewListener != null) {
                    onNormalSpecViewListener.onAuxQtyChanged();
                }
            });
            transferBatchesDialog.showDialog();
        }
    }

    /**
     * Warns when base and aux quantities have opposite signs. It runs after each edit of either
     * field, once the store watchers have stored the new values.
     */
    private class AuxQtyTextWatcher extends SimpleTextWatcher {
        SpecElement element;
        OrderDetailSku sku;

        public AuxQtyTextWatcher(SpecElement element, OrderDetailSku sku) {
            this.element = element;
            this.sku = sku;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Sale and stock rows make sure a detail exists before reading it, creating and
            // appending one if needed.
            switch (type) {
                case 0:
                case 3:
                    sku = initSaleOrderDataDetail(element, (SaleOrderData.Detail) sku);
                    break;
                case 1:
                    sku = initStockOrderDataDetail(element, (StockOrderProduct.Detail) sku);
                    break;
                default:
                    break;
            }
            double qty;
            double auxQty;
            if (type != 6) {
                qty = sku.quantity;
            } else {
                qty = ((StockPartTaskProductExtend.SkuDetailsBean) sku).getUseQuantity();
            }

            if (type != 6) {
                auxQty = sku.auxiliaryQuantity;
            } else {
                auxQty = ((StockPartTaskProductExtend.SkuDetailsBean) sku).getUseAuxQuantity();
            }
            // Example: quantity 2 with aux -1 shows the hint; the values are kept, not changed.
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                ToastUtil.showShortToast(R.string.input_aux_qty_hint);
            }
        }
    }
}
