/*
 * Binds each StockFlow row: it picks a label, quantity text and colour from flowAliasType and
 * builds a warehouse and customer line. It also toggles optional views for profit or loss, residue
 * stock, order number and remark. The warehouse line is stored back into item.warehouseInfo.
 * Together with item.showWarehouseInfo, which the activity flips on a tv_warehouse_info click, it
 * decides whether the expanded row shows. Settings read in the constructor apply to every row
 * bound afterward.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;

import java.util.List;

public class CombineStockFlowAdapter extends BaseQuickAdapter<StockFlow, BaseViewHolder> {
    /**
     * These three values are read once at construction, so later changes to scale, customer
     * permission or multi-warehouse mode do not reach this adapter.
     */
    private final int mQtyScale;
    private final boolean mHasCustomerAuthority;

    private final boolean mMultipleWarehouse;

    public CombineStockFlowAdapter(int layoutResId, List<StockFlow> data) {
        super(layoutResId, data);
        mQtyScale = DIProvider.getShopManager().getSaleManager().getPageSize();
        mHasCustomerAuthority = PermissionUtils.canViewStockFlowCustomer();
        mMultipleWarehouse = DIProvider.getShopManager().getSaleManager().isBranchEnabled();
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlow item) {
        String flowTypeName;
        String flowQuantity;

        // The main unit is the entry at unitIndex; in and out flows divide quantity by its ratio,
        // e.g. quantity 24 with ratio 12 shows 2 followed by the unit name.
        double mainUnitRatio = item.unitList.get(item.unitIndex).unitRatio;
        String mainUnitName = item.unitList.get(item.unitIndex).unitName;

        // Reset on every bind because rows are recycled; only case 3 turns it back on.
        helper.setGone(R.id.tv_profit_or_loss, false);

        // 是否展示赠品标签
        helper.setGone(R.id.tv_free_product, item.isFreeProduct());
        // Each known alias writes item.warehouseInfo here; an unknown alias clears the label,
        // quantity and info.
        switch (item.flowAliasType) {
            case 0:
                flowTypeName = mContext.getString(R.string.init_stock);
                // Initial stock is spread across all units rather than shown in the main unit
                // alone.
                flowQuantity = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);

                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;

            case 1:
                flowTypeName = mContext.getString(R.string.flow_type_in_stock_format, item.flowAliasName);
                flowQuantity = NumberFormatUtils.format(item.quantity / mainUnitRatio, mQtyScale) + mainUnitName;

                // For in-stock flows with flowType 6 the warehouse is left out.
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName) && item.flowType != 6) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }

                // 有供应商就附加上，优先级低于分仓
                if (!TextUtils.isEmpty(item.customerName) && mHasCustomerAuthority) {
                    // The customer needs both a non-empty name and the permission; it follows the
                    // warehouse text after two spaces, or stands alone when there is none.
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo = item.warehouseInfo + "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                break;
            case 2:
                flowTypeName = mContext.getString(R.string.flow_type_out_stock_format, item.flowAliasName);
                flowQuantity = NumberFormatUtils.format(item.quantity / mainUnitRatio, mQtyScale) + mainUnitName;

                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = item.warehouseName;
                } else {
                    item.warehouseInfo = "";
                }
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }

                // 有客户就附加上，优先级低于分仓
                if (!TextUtils.isEmpty(item.customerName) && mHasCustomerAuthority) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo = item.warehouseInfo + "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                break;
            case 3:
                // The tag appears only when quantity is non-zero at mQtyScale; selected is true
                // only for a positive quantity.
                helper.setGone(R.id.tv_profit_or_loss, !NumberParser.isZeroWithinPrecision(item.quantity, mQtyScale));
                helper.setText(R.id.tv_profit_or_loss, item.quantity > 0.0 ? R.string.simple_profit : R.string.simple_loss);
                helper.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0.0);

                flowTypeName = mContext.getString(R.string.modify_stock);
                flowQuantity = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);

                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;

            default:
                flowTypeName = "";
                flowQuantity = "";

                item.warehouseInfo = "";
                break;
        }

        helper.setText(R.id.tv_flow_type, flowTypeName);
        // Colour is green when positive, black when zero within mQtyScale and red otherwise; only
        // positive quantities get a leading "+".
        helper.setTextColor(R.id.tv_quantity, ContextCompat.getColor(mContext, item.quantity > 0.0 ? R.color.color_07C160 : (NumberParser.isZeroWithinPrecision(item.quantity, mQtyScale) ? R.color.black : R.color.kpRed)));
        helper.setText(R.id.tv_quantity, item.quantity > 0.0 ? "+" + flowQuantity : flowQuantity);

        // setVisible leaves the view's space in place when hidden, unlike the setGone calls around
        // it.
        if (TextUtils.isEmpty(item.warehouseInfo)) {
            helper.setVisible(R.id.tv_warehouse_info, false);
        } else {
            helper.setVisible(R.id.tv_warehouse_info, true);
            helper.setText(R.id.tv_warehouse_info, item.warehouseInfo);
        }

        // The expanded row needs both non-empty info and showWarehouseInfo, which the activity
        // toggles.
        if (TextUtils.isEmpty(item.warehouseInfo) || !item.showWarehouseInfo) {
            helper.setGone(R.id.ll_extend_warehouse_info, false);
        } else {
            helper.setGone(R.id.ll_extend_warehouse_info, true);
            helper.setText(R.id.tv_extend_warehouse_info, item.warehouseInfo);
        }

        // A null leftTotalStock hides the residue line; otherwise it is formatted across all
        // units.
        if (item.leftTotalStock == null) {
            helper.setGone(R.id.tv_residue_stock, false);
        } else {
            helper.setGone(R.id.tv_residue_stock, true);
            helper.setText(R.id.tv_residue_stock, mContext.getString(R.string.residue_format, ProductUtils.formatQuantityWithUnits(item.leftTotalStock.doubleValue(), item.unitList, mQtyScale)));
        }

        // Shows createTime as hours and minutes, then the follow name after a bar.
        helper.setText(R.id.tv_follow, String.format("%s | %s", DateUtils.formatTime(item.createTime, "HH:mm"), item.followName));
        if (TextUtils.isEmpty(item.orderNo)) {
            helper.setGone(R.id.tv_order_num, false);
        } else {
            helper.setGone(R.id.tv_order_num, true);
            helper.setText(R.id.tv_order_num, item.orderNo);
        }

        if (TextUtils.isEmpty(item.orderMark)) {
            helper.setGone(R.id.ll_remark, false);
        } else {
            helper.setGone(R.id.ll_remark, true);
            helper.setText(R.id.tv_order_remark, item.orderMark);
        }

        // Registers the child click that the activity's onFlowChildClick handles to toggle the
        // expanded row.
        helper.addOnClickListener(R.id.tv_warehouse_info);
    }
}
