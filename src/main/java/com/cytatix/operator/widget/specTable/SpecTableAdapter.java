/*
 * Binds order-line quantities (OrderDetailSku) to a grid whose slots hold spec Elements, with a
 * third element optionally fixed by setSpec3Element. configure sets the sale type, which then
 * selects the model class, input format, hint and highlight behaviour, and how typed values are
 * checked against stock or received quantity. createSku reuses an existing item whose element ids
 * match the cell, or creates one and appends it to the shared items list. updateSku arms a
 * one-time default fill for its matching cell, applied on the next bind after a short delay.
 * configure should run before the grid binds, because createSku and the stock lookups read
 * saleType and productExtend.
 */
package com.cytatix.operator.widget.specTable;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecOperationCallback;

import app.callback.TaskDispatcher;
import selection.ElementHolder;
import menu.OrderSettingBean;

import java.util.ArrayList;
import java.util.List;

public class SpecTableAdapter extends BaseSpecTableAdapter<Element, OrderDetailSku> implements SpecOperationCallback {
    private ProductSkuModel skuModel;
    private int saleType;
    /**
     * Enables the per-model cap enforced in clampValue for saleType 0.
     */
    private boolean limitQuantity = false;
    private Warehouse warehouse;
    /**
     * Appended to every cell's element list; its elementId also becomes the selected id.
     */
    private Element spec3Element;
    private Product.Unit unit;
    /**
     * Null until first resolved from the scan settings in onFocusedChanged; after that it is
     * reused for the rest of the adapter's life.
     */
    private Integer defaultValue;
    private boolean priceByBase;
    private ProductExtend productExtend;

    /**
     * Hints and overflow highlighting start on; configure turns them off for some sale types.
     */
    public SpecTableAdapter() {
        setHighlightOverflow(true);
        setHintEnabled(true);
    }

    @Override
    public void updatePrice(Product.Unit.Price price, boolean evenUnit, boolean batch) {
    }

    @Override
    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {

    }

    @Override
    public void updateSku(ProductSkuModel skuModel, List<Element> selectedElements, boolean priceByBase) {
        this.priceByBase = priceByBase;
        this.skuModel = skuModel;
        refresh();
    }

    @Override
    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        notifyDataSetChanged();
    }

    @Override
    public void setUnitSelected(Product.Unit unit, boolean forceChange) {

    }

    @Override
    public void setBatchDeliveryType(int deliveryType) {

    }

    @Override
    public void setGift(boolean gift) {

    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void updateUnit(Product.Unit unit, boolean update) {
        this.unit = unit;
        notifyDataSetChanged();
    }

    @Override
    public void setShowBatch(boolean showBatch) {

    }

    /**
     * Maps the first three elements to fixed positions and leaves missing ones null; for example,
     * [a, b] gives [a, b, null] and any beyond three are dropped.
     */
    private Element[] toElementArray(List<Element> elements) {
        Element spec1 = null, spec2 = null, spec3 = null;
        for (int i = 0; i < elements.size(); i++) {
            if (i == 0) {
                spec1 = elements.get(i);
            } else if (i == 1) {
                spec2 = elements.get(i);
            } else if (i == 2) {
                spec3 = elements.get(i);
            }
        }
        return new Element[]{spec1, spec2, spec3};
    }

    @Override
    protected double getDefaultValue(OrderDetailSku sku) {
        if (saleType == 0) {
            boolean isVirtualStock = DIProvider.getSettingsHelper().hasAvailableStockPermission();
            return ProductUtils.getStocksByElementArray(productExtend, warehouse, toElementArray(sku.setUpItemObject()), isVirtualStock)[0];
        }
        return super.getDefaultValue(sku);
    }

    @Override
    protected void clearQuantity(OrderDetailSku sku) {
        // createSku moves quantity into value when value is 0. Zeroing it here keeps a cleared
        // cell from being refilled on the next bind.
        sku.quantity = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spec_table_item;
    }

    @Override
    protected double adjustInputValue(SuperEditText editText, OrderDetailSku sku, double newValue) {
        if (saleType == 0 && unit != null) {
            if (limitQuantity && (newValue != 0)) {
                newValue = clampValue(sku, newValue);
            }
            if (AuthorityUtils.canMinusStock()) {
                return super.adjustInputValue(editText, sku, newValue);
            }
            boolean isVirtualStock = DIProvider.getSettingsHelper().hasAvailableStockPermission();
            double origin = OrderProductUtils.getExtendDetailQuantity(productExtend, (SaleOrderData.Detail) sku);
            double stock = ProductUtils.getStocksByElementArray(productExtend, warehouse, toElementArray(sku.setUpItemObject()), isVirtualStock)[0];
            double clampValue = ProductUtils.clampToStock(newValue, origin, stock, productExtend.product.unitList.get(unit.unitIndex));
            return clampValue;
        } else if (saleType == 1 && unit != null) {
            StockOrderProduct.Detail specDetail = (StockOrderProduct.Detail) sku;
            // For saleType 1 the limit is realQuantity × unitRatio. Input that falls between zero
            // and that limit is refused with a toast, and the model's current value is kept.
            // Example: limit 5 refuses 3 but accepts 7; limit -5 refuses -3. A zero limit imposes
            // nothing.
            double stock = DoubleUtil.multiply2(specDetail.realQuantity, unit.unitRatio);
            if (stock != 0 && ((stock > 0 && newValue < stock) || (stock < 0 && newValue > stock))) {
                ToastUtil.showShortToastText(KpApp.getInstance().getString(R.string.edit_shopping_cart_product_error2, NumberFormatUtils.formatNumber(stock, getDecimalPlaces())));
                return specDetail.getValue();
            }
            return super.adjustInputValue(editText, sku, newValue);
        } else {
            return super.adjustInputValue(editText, sku, newValue);
        }
    }

    @Override
    protected double clampValue(OrderDetailSku sku, double value) {
        // With limiting on for saleType 0, the cap is taken from the model's current value while
        // still zero. A cap of zero or below, a negative value, or a value above the cap shows a
        // reason toast and resets to the cap; for example, cap 8 and input 10 gives 8.
        if (limitQuantity && saleType == 0) {
            if (sku.saleOrderSkuQuantity == 0) {
                sku.saleOrderSkuQuantity = sku.getValue();
            }
            // 超出允许范围,重置为最大可操作量
            if (sku.saleOrderSkuQuantity <= 0 || value < 0 || value > sku.saleOrderSkuQuantity) {
                if (sku.saleOrderSkuQuantity < 0) {
                    ToastUtil.showShortToast(R.string.add_product_error2);
                } else if (value < 0) {
                    ToastUtil.showShortToast(R.string.add_product_error1);
                } else {
                    ToastUtil.showShortToast(R.string.add_product_error);
                }
                value = sku.saleOrderSkuQuantity;
            }
        }
        return super.clampValue(sku, value);
    }

    @Override
    protected void onItemBound(int row, int rank, SuperEditText editText, OrderDetailSku sku) {
        if (skuModel != null && ElementUtils.haveSameElementIds(skuModel.elements, sku.elements)) {
            OrderSettingBean orderSettingBean = CorporationManager.getScanSettings();
            double value = sku.getValue();
            switch (saleType) {
                case 0:
                case 3:
                    if (!priceByBase) {
                        if (orderSettingBean.saleMode != 1) {
                            value = DoubleUtil.add2(value, orderSettingBean.saleDefault);
                        }
                    } else {
                        value = DoubleUtil.add2(value, orderSettingBean.getDefaultSaleValue());
                    }
                    if (value == 0) {
                        value = orderSettingBean.saleDefault;
                    }
                    break;
                case 1:
                    if (priceByBase || orderSettingBean.qtyMode != 1) {
                        value = DoubleUtil.add2(value, orderSettingBean.purchaseDefault);
                    }
                    if (value == 0) {
                        value = orderSettingBean.purchaseDefault;
                    }
                    break;
                case 2:
                    if (priceByBase || orderSettingBean.qtyMode != 1) {
                        value = DoubleUtil.add2(value, orderSettingBean.returnDefault);
                    }
                    if (value == 0) {
                        value = orderSettingBean.returnDefault;
                    }
                    break;
                default:
                    break;
            }
            double finalValue = value;
            // The fill is applied 150 ms later on the main thread. Clearing skuModel right after
            // means only the first matching bind schedules it.
            TaskDispatcher.getInstance().scheduleOnMain(() -> {
                applyTextAndNotify(sku, editText, finalValue, row, rank);
            }, 150L);
            skuModel = null;
        }
    }

    private void applyTextAndNotify(OrderDetailSku sku, SuperEditText editText, double value, int row, int rank) {
        // Prefers the view currently registered for the cell, since the grid may have re-inflated
        // it during the delay.
        SuperEditText et = getItemViews().get(itemKey(sku.getRow(), sku.getRank()));
        if (et != null) {
            editText = et;
        }
        // setText runs through ValueWatcher, so the model and totals update by the normal path
        // before focus, selection and the listeners are notified.
        editText.setText(NumberFormatUtils.formatNumber(value, decimalPlaces));
        editText.requestFocus();
        editText.selectAll();
        if (editHelper != null) {
            editHelper.refreshKeyboard();
        }
        if (changeListener != null) {
            changeListener.onItemChanged(row, rank, editText);
        }

        if (totalListener != null) {
            totalListener.onBatchModeChanged(true);
        }
    }

    @Override
    protected OrderDetailSku createSku(ElementHolder<Element> rowSlot, ElementHolder<Element> columnSlot) {
        List<Element> elements = new ArrayList<>();
        List<OrderDetailSku> items = getItems();
        OrderDetailSku sku = null;
        if (rowSlot.getObject() != null && columnSlot.getObject() != null) {
            elements.add(rowSlot.getObject());
            if (columnSlot.getObject().elementId != 0) {
                elements.add(columnSlot.getObject());
            }
            if (spec3Element != null) {
                elements.add(spec3Element);
            }
            for (OrderDetailSku item : items) {
                // On a match, the existing item is stamped with the selected id. A zero value
                // takes the stored quantity, which is then zeroed so a later bind does not apply
                // it again. Example: value 0, quantity 4 gives value 4, quantity 0.
                if (ElementUtils.haveSameElementIds(elements, item.setUpItemObject())) {
                    sku = item;
                    sku.setId(getSelectedId());
                    sku.setValue(sku.getValue() == 0 ? sku.quantity : sku.getValue());
                    sku.quantity = 0;
                    updateHintValue(sku, rowSlot, columnSlot);
                    break;
                }
            }
        }
        // With no match, including every total cell, a new model is made whose class depends on
        // saleType; any type not listed gets TransferOrderProduct.TransferSku.
        if (sku == null) {
            switch (saleType) {
                case 1:
                    sku = new StockOrderProduct.Detail();
                    break;
                case 0:
                case 3:
                    sku = new SaleOrderData.Detail();
                    break;
                case 7:
                    sku = new OrderDetailSku();
                    break;
                case 4:
                    sku = new SubProduct();
                    break;
                default:
                    sku = new TransferOrderProduct.TransferSku();
                    break;
            }
            if (!elements.isEmpty()) {
                sku = ProductUtils.fillSkuElements(sku, productExtend, toElementArray(elements));
            }
            sku.setId(getSelectedId());
            updateHintValue(sku, rowSlot, columnSlot);
            // New models, total cells included, join the shared items; the sums skip them through
            // isTotal, which the base sets after this returns.
            items.add(sku);
            // Binding the corner cell while an updateSku model is pending reports batch mode off.
            if (skuModel != null && rowSlot.getObject() == null && columnSlot.getObject() == null) {
                if (totalListener != null) {
                    totalListener.onBatchModeChanged(false);
                }
            }
        }
        return sku;
    }

    private void updateHintValue(OrderDetailSku sku, ElementHolder<Element> rowSlot, ElementHolder<Element> columnSlot) {
        if (isShowHint() && rowSlot.getObject() != null && columnSlot.getObject() != null) {
            sku.setHintValue(computeHintValue(rowSlot.getObject(), columnSlot.getObject()));
        }
    }

    /**
     * Stock for [row, column, spec3], where a column with elementId 0 counts as absent. Virtual
     * stock is used only for saleType 0, and the figure is converted by unitRatio when a unit is
     * set; for example, 24 with ratio 12 gives 2.
     */
    private double computeHintValue(Element row, Element column) {
        if (column.elementId == 0) {
            column = null;
        }
        boolean isVirtualStock = saleType == 0 && DIProvider.getSettingsHelper().hasAvailableStockPermission();
        double[] stocks = ProductUtils.getStocksByElementArray(productExtend, warehouse, new Element[]{row, column, spec3Element}, isVirtualStock);
        double actual = stocks[0];
        if (unit == null) {
            return actual;
        }
        return DoubleUtil.divide2(actual, unit.unitRatio);
    }

    @Override
    public void setSpec3Element(SpecElement spec3Element) {
        this.spec3Element = spec3Element;
        setSelectedId(spec3Element != null ? spec3Element.elementId : 0L);
        notifyDataSetChanged();
    }

    @Override
    protected void onFocusedChanged(SuperEditText editText, boolean hasFocus, OrderDetailSku sku) {
        // Only in focus-action mode, and only for an empty cell, does focusing prefill the sale
        // type's default. Types with no case leave it null, so nothing is filled and the lookup
        // repeats on the next focus.
        if (hasFocus && usesFocusAction() && sku.getValue() == 0) {
            if (defaultValue == null) {
                OrderSettingBean orderSettingBean = CorporationManager.getScanSettings();
                switch (saleType) {
                    case 0:
                    case 3:
                        defaultValue = orderSettingBean.saleDefault;
                        break;
                    case 1:
                        defaultValue = orderSettingBean.purchaseDefault;
                        break;
                    case 2:
                        defaultValue = orderSettingBean.returnDefault;
                        break;
                    case 5:
                    case 7:
                        defaultValue = 1;
                        break;
                    default:
                        break;
                }
            }
            if (defaultValue != null) {
                // Setting the text triggers ValueWatcher, so the default updates the model and
                // totals just as typing would.
                editText.setText(String.valueOf(defaultValue));
                editText.selectAll();
            }
        }
    }

    public void configure(ProductExtend productExtend, int orderState, boolean limitQuantity) {
        // Stores the sale type, the limit flag and the product, then adjusts decimal input,
        // highlighting and hints per type; types without a case keep the constructor defaults.
        this.saleType = orderState;
        this.limitQuantity = limitQuantity;
        this.productExtend = productExtend;

        switch (orderState) {
            case 1:
            case 3:
                setHighlightOverflow(false);
                setHintEnabled(false);
                break;
            case 2:
                setDecimalInput(true);
                break;
            case 4:
                setDecimalInput(true);
                setHighlightOverflow(false);
                break;
            case 7:
                setDecimalInput(true);
                setHighlightOverflow(false);
                setHintEnabled(false);
                break;
            default:
                break;
        }
    }
}
