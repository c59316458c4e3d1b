/*
 * Binds each StockFlow record to a list row: the flow label, signed and colored quantity, cost,
 * warehouse or trading party, combination remark, remaining stock, batch dates, time, handler and
 * order. Shop scales, permissions and the multi-warehouse flag are read once in the constructor.
 * convert branches on flowAliasType to choose the label, the quantity format and warehouseInfo,
 * and stores warehouseInfo on the item before the shared steps read it. Every optional view is
 * shown or hidden explicitly on each bind because rows are recycled.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BatchDateView;

import java.util.List;

public class StockFlowAdapter extends BaseQuickAdapter<StockFlow, BaseViewHolder> {

    /**
     * Decimal places for quantities and money are taken from the sale manager when the adapter is
     * built, so this instance does not see later changes to shop settings.
     */
    private final int mQtyScale;
    private final int mMoneyScale;
    /**
     * Permission flags are also fixed at construction. Cost uses the product permission checked
     * with 32L, and the trading parties use the stock-flow customer and supplier permissions.
     */
    private final boolean mHasCostAuthority;
    private final boolean mHasCustomerAuthority;
    private final boolean mHasSupplierAuthority;
    private boolean mShowCost = true;
    /**
     * When false, only the transfer cases put warehouse names into warehouseInfo. The other cases
     * leave it empty or fill it with the trading party.
     */
    private final boolean mMultipleWarehouse;

    public StockFlowAdapter(int layoutResId, List<StockFlow> data) {
        super(layoutResId, data);
        mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
        mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
        mHasCostAuthority = AuthorityUtils.hasProductPermission(32L);
        mHasCustomerAuthority = AuthorityUtils.canViewStockFlowCustomer();
        mHasSupplierAuthority = AuthorityUtils.canViewStockFlowSupplier();
        mMultipleWarehouse = DIProvider.getShopManager().getSaleManager().isOnlineFlagSet();
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlow item) {
        String quantityText;
        String flowName;
        // unitIndex must be a valid index into unitList. The selected unit's ratio converts the
        // base quantity in the in-stock and out-stock cases; for example, quantity 24 with ratio
        // 12 is shown as 2 followed by that unit's name.
        double convertValue = item.unitList.get(item.unitIndex).unitRatio;
        String unitName = item.unitList.get(item.unitIndex).unitName;
        // Resets views that only some cases show, since a recycled row may still display them from
        // a previous item.
        helper.setGone(R.id.tv_profit_or_loss, false);
        helper.setGone(R.id.tv_customer_info, false);
        helper.setGone(R.id.tv_free_product, item.isFreeProduct());
        // Cost appears only when permitted, enabled through setShowCost and above zero; a cost of
        // zero or less hides the view.
        if (mHasCostAuthority && mShowCost && item.cost > 0) {
            helper.setGone(R.id.tv_cost, true);
            // The suffix uses unit1Name, so with unit1Name box the text ends with the formatted
            // cost plus /box; without a name no suffix is added.
            String costUnit = "";
            if (!TextUtils.isEmpty(item.unit1Name)) {
                costUnit = "/" + item.unit1Name;
            }
            helper.setText(R.id.tv_cost, String.format("%s：%s%s", mContext.getString(R.string.cost_of_goods), NumberFormatUtils.formatMoney(item.cost, mMoneyScale), costUnit));
        } else {
            helper.setGone(R.id.tv_cost, false);
        }
        // Each flowAliasType sets flowName, quantityText and item.warehouseInfo. Cases 1 and 2
        // show the quantity in the selected unit, while the other cases spread the raw quantity
        // across all units with formatQuantityWithUnits.
        switch (item.flowAliasType) {
            case 0: {
                flowName = mContext.getString(R.string.init_stock);
                quantityText = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            }
            case 1: {
                flowName = mContext.getString(R.string.flow_type_in_stock_format, item.flowAliasName);
                quantityText = NumberFormatUtils.formatNumber(item.quantity / convertValue, mQtyScale) + unitName;
                // Flows with flowType 6 get no warehouse text here, even when several warehouses
                // are in use.
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName) && item.flowType != 6) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                // The party text goes into warehouseInfo while that is still empty, and otherwise
                // into the separate tv_customer_info view. The supplier is chosen only when
                // flowType is 1 and the supplier permission is held; otherwise a permitted
                // customer name is used.
                String customerInfo = "";
                if (!TextUtils.isEmpty(item.supplierCompany)
                        && (item.flowType == 1)
                        && mHasSupplierAuthority) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                    } else {
                        customerInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                    }
                } else if (!TextUtils.isEmpty(item.customerName) && mHasCustomerAuthority) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        customerInfo = mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                helper.setText(R.id.tv_customer_info, customerInfo);
                helper.setGone(R.id.tv_customer_info, !TextUtils.isEmpty(customerInfo));
                break;
            }
            case 2: {
                flowName = mContext.getString(R.string.flow_type_out_stock_format, item.flowAliasName);
                quantityText = NumberFormatUtils.formatNumber(item.quantity / convertValue, mQtyScale) + unitName;
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                String customerInfo = "";
                // Mirrors the in-stock case with the roles swapped: the customer is chosen when
                // flowType is 2, and otherwise a permitted supplier is shown.
                if (!TextUtils.isEmpty(item.customerName)
                        && (item.flowType == 2)
                        && mHasCustomerAuthority) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        customerInfo = mContext.getString(R.string.customer_format, item.customerName);
                    }
                } else if (!TextUtils.isEmpty(item.supplierCompany)
                        && mHasSupplierAuthority) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                    } else {
                        customerInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                    }
                }
                helper.setText(R.id.tv_customer_info, customerInfo);
                helper.setGone(R.id.tv_customer_info, !TextUtils.isEmpty(customerInfo));
                break;
            }
            case 6: {
                flowName = mContext.getString(R.string.flow_type_combine_stock_format, item.flowAliasName);
                quantityText = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            }
            case 3: {
                // The profit or loss badge shows only when the quantity is not zero at the
                // quantity scale, and its selected state follows whether the quantity is positive.
                helper.setGone(R.id.tv_profit_or_loss, !NumberParser.isZeroWithinPrecision(item.quantity, mQtyScale));
                helper.setText(R.id.tv_profit_or_loss, item.quantity > 0 ? R.string.simple_profit : R.string.simple_loss);
                helper.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0);
                flowName = mContext.getString(R.string.modify_stock);
                quantityText = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            }
            case 7: {
                // Uses the same badge logic as case 3, here for stock counts.
                helper.setGone(R.id.tv_profit_or_loss, !NumberParser.isZeroWithinPrecision(item.quantity, mQtyScale));
                helper.setText(R.id.tv_profit_or_loss, item.quantity > 0 ? R.string.simple_profit : R.string.simple_loss);
                helper.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0);
                quantityText = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                flowName = mContext.getString(R.string.stock_count);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            }
            case 4: {
                flowName = mContext.getString(R.string.transfer_in);
                quantityText = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                // Transfers always show the source and target warehouse joined by an arrow,
                // whatever the value of mMultipleWarehouse.
                item.warehouseInfo = item.fromWarehouseName + "→" + item.toWarehouseName;
                break;
            }
            case 5: {
                flowName = mContext.getString(R.string.transfer_out);
                quantityText = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                item.warehouseInfo = item.fromWarehouseName + "→" + item.toWarehouseName;
                break;
            }
            default: {
                // Unknown types are shown with an empty label and quantity.
                flowName = "";
                quantityText = "";
                item.warehouseInfo = "";
            }
        }
        // The auxiliary quantity is appended in brackets. A positive value gets a plus sign,
        // giving (+n unit), while zero or negative values give (n unit).
        if (!TextUtils.isEmpty(item.auxiliaryUnitName)) {
            if (item.auxiliaryQuantity > 0) {
                quantityText += "(+" + NumberFormatUtils.formatNumber(item.auxiliaryQuantity, mQtyScale) + item.auxiliaryUnitName + ")";
            } else {
                quantityText += "(" + NumberFormatUtils.formatNumber(item.auxiliaryQuantity, mQtyScale) + item.auxiliaryUnitName + ")";
            }
        }
        // Specification elements are joined with commas, and a null or empty list hides the view.
        if (item.elements != null && !item.elements.isEmpty()) {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, TextUtils.join(",", item.elements));
        } else {
            helper.setGone(R.id.tv_spec, false);
        }
        helper.setText(R.id.tv_flow_type, flowName);
        // Positive quantities use color_07C160, quantities that are zero at the quantity scale use
        // black, and negative ones use kpRed. A tiny positive amount still takes the positive
        // color because the > 0 test is checked first.
        helper.setTextColor(R.id.tv_quantity, ContextCompat.getColor(mContext, item.quantity > 0 ? R.color.color_07C160 : NumberParser.isZeroWithinPrecision(item.quantity, mQtyScale) ? R.color.black : R.color.kpRed));
        // Only positive quantities get an explicit plus; other values are shown as formatted.
        helper.setText(R.id.tv_quantity, item.quantity > 0 ? "+" + quantityText : quantityText);
        if (TextUtils.isEmpty(item.combineProductRemark)) {
            helper.setGone(R.id.ll_combine, false);
        } else {
            helper.setGone(R.id.ll_combine, true);
            // The remark is split on the full-width colon, and only its first part is cut to four
            // characters plus an ellipsis, so ABCDEFG：xyz becomes ABCD...：xyz. split drops
            // trailing empty parts, so a trailing colon is not joined back.
            String[] subTitle = item.combineProductRemark.split("：");
            if (subTitle.length > 0 && subTitle[0].length() > 4) {
                subTitle[0] = subTitle[0].substring(0, 4) + "...";
            }
            helper.setText(R.id.tv_combine_info, TextUtils.join("：", subTitle));
        }
        // setVisible keeps the view's space when it is hidden, unlike the setGone used for the
        // extended row below.
        if (TextUtils.isEmpty(item.warehouseInfo)) {
            helper.setVisible(R.id.tv_warehouse_info, false);
        } else {
            helper.setVisible(R.id.tv_warehouse_info, true);
            helper.setText(R.id.tv_warehouse_info, item.warehouseInfo);
        }
        // The extended row also needs the item's showWarehouseInfo flag to be set.
        if (TextUtils.isEmpty(item.warehouseInfo) || !item.showWarehouseInfo) {
            helper.setGone(R.id.ll_extend_warehouse_info, false);
        } else {
            helper.setGone(R.id.ll_extend_warehouse_info, true);
            helper.setText(R.id.tv_extend_warehouse_info, item.warehouseInfo);
        }
        // Remaining stock shows when either balance is known. The text goes to tv_residue_stock1
        // when a combination remark is present and to tv_residue_stock2 otherwise.
        if (item.leftTotalStock != null || item.leftAuxiliaryStock != null) {
            helper.setGone(R.id.tv_residue_stock1, !TextUtils.isEmpty(item.combineProductRemark));
            helper.setGone(R.id.tv_residue_stock2, TextUtils.isEmpty(item.combineProductRemark));
            String stockStr = mContext.getString(R.string.residue_format, NumberFormatUtils.formatNumber(item.leftTotalStock, mQtyScale));
            // The base amount takes the first unit's name. With more than one unit, a bracketed
            // breakdown across units follows, treating a null total as 0, and then the auxiliary
            // balance if there is an auxiliary unit.
            if (!item.unitList.isEmpty()) {
                stockStr = stockStr + item.unitList.get(0).unitName;
            }
            if (item.unitList.size() > 1) {
                stockStr = stockStr + " (" + ProductUtils.formatQuantityWithUnits(item.leftTotalStock == null ? 0 : item.leftTotalStock, item.unitList, mQtyScale) + ")";
            }
            if (!TextUtils.isEmpty(item.auxiliaryUnitName)) {
                stockStr = stockStr + "(" + NumberFormatUtils.formatNumber(item.leftAuxiliaryStock == null ? 0 : item.leftAuxiliaryStock, mQtyScale) + item.auxiliaryUnitName + ")";
            }
            helper.setText(R.id.tv_residue_stock1, stockStr);
            helper.setText(R.id.tv_residue_stock2, stockStr);

        } else {
            helper.setGone(R.id.tv_residue_stock1, false);
            helper.setGone(R.id.tv_residue_stock2, false);
        }
        // Bit 1 of batchStatus decides whether the batch view appears at all.
        if ((item.batchStatus & 1) != 0) {
            helper.setGone(R.id.batchDateView, true);
            BatchDateView batchDateView = helper.getView(R.id.batchDateView);
            boolean canAddIfInvalid = (item.batchStatus & 4) != 0;
            boolean canAddIfDateless = (item.batchStatus & 2) != 0;
            // bits 4 and 2 both set -> 0, only bit 4 -> 1, otherwise -> 2
            batchDateView.setState(canAddIfInvalid && canAddIfDateless ? 0 : canAddIfInvalid ? 1 : 2).setBatchNum(item.batchNo)
                    .setExpiryDate(item.failureTime)
                    .setDateInProduced(item.manufactureTime);
        } else {
            helper.setGone(R.id.batchDateView, false);
        }
        // Only the hour and minute of createTime are shown.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm"));
        helper.setText(R.id.tv_follow, item.followName);
        // Without an order number, both the number and the next arrow are hidden. With one, the
        // arrow appears only for flow types 1, 2, 4 and 5.
        if (TextUtils.isEmpty(item.orderNo)) {
            helper.setGone(R.id.tv_order_num, false);
            helper.setGone(R.id.iv_next, false);
        } else {
            helper.setGone(R.id.tv_order_num, true);
            helper.setText(R.id.tv_order_num, item.orderNo);
            helper.setGone(R.id.iv_next,
                    item.flowAliasType == 1
                            || item.flowAliasType == 2
                            || item.flowAliasType == 4
                            || item.flowAliasType == 5);
        }
        // The remark row is hidden when orderMark is null or empty.
        if (TextUtils.isEmpty(item.orderMark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_order_remark, item.orderMark);
        }
        // Registers the warehouse text as a child click target, so taps reach the adapter's child
        // click listener.
        helper.addOnClickListener(R.id.tv_warehouse_info);
    }

    /**
     * Affects rows bound after the call; rows already on screen keep their cost view until they
     * are bound again.
     */
    public void setShowCost(boolean showCost) {
        mShowCost = showCost;
    }
}
