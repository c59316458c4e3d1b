/*
 * Binds one supplier sub-order row in a multi-supply order detail list. convert fills the header,
 * order number and count/price line, then calls bindStatus. bindStatus picks the status text and
 * colour from the parent order or from the sub-order, depending on subOrderTag, and returns that
 * status bit set. convert then reuses bit 8 of the returned value to mask the row and strike
 * through its number.
 */
package com.cytatix.operator.biz.order;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleSubOrder;
import com.cytatix.operator.utils.NumberFormatUtils;

/**
 * 多供应关联订单列表，供应商子订单
 */
public class SupplierSubOrderProvider extends BaseItemProvider<OrderItemBuilder, BaseViewHolder> {
    @SuppressLint("StringFormatInvalid")
    @Override
    public void convert(BaseViewHolder helper, OrderItemBuilder item, int position) {
        ViewGroup viewRoot = helper.getView(R.id.root);
        if (viewRoot != null) {
            // The first row gets the dp_0 top padding and every later row dp_10, giving a gap
            // between sub-order cards.
            viewRoot.setPadding(0, mContext.getResources().getDimensionPixelSize(position == 0 ? R.dimen.dp_0 : R.dimen.dp_10), 0, 0);
        }
        // Tag 0 shows the supplier's name; any other tag, including unknown ones, shows the
        // self-support flag instead.
        if (item.saleSubOrder.subOrderTag == 0) {
            //多供应关联供应商订单
            helper.setVisible(R.id.tv_self_support_flag, false);
            helper.setVisible(R.id.tv_supplier_name, true);
            helper.setText(R.id.tv_supplier_name, item.saleSubOrder.supplierCorpName);
        } else {
            //订单主体是本公司
            helper.setVisible(R.id.tv_self_support_flag, true);
            helper.setVisible(R.id.tv_supplier_name, false);
        }
        TextView tvNo = helper.getView(R.id.tv_order_no);
        tvNo.setText(item.saleSubOrder.subOrderNum);
        // The format string takes the product count and the price rounded to two decimals, in that
        // order.
        helper.setText(R.id.tv_order_statics,
                String.format(mContext.getString(R.string.order_detail_product_list_statics),
                        item.saleSubOrder.orderProductNum, NumberFormatUtils.format(item.saleSubOrder.orderPrice, 2)));
        // Mask and strike-through are cleared first so a recycled view from a voided row does not
        // carry them into a normal one.
        FrameLayout mask = helper.getView(R.id.ly_mask);
        mask.setVisibility(View.GONE);
        tvNo.setPaintFlags(tvNo.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // Example: a returned status of 10 (8 | 2) has bit 8 set, so the row is masked and struck
        // through; 2 alone leaves it plain.
        if ((bindStatus(helper, item) & 8) != 0) {//已作废显示遮罩
            mask.setVisibility(View.VISIBLE);
            tvNo.getPaint().setAntiAlias(true);
            tvNo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    @SuppressLint("StringFormatInvalid")
    private int bindStatus(BaseViewHolder helper, OrderItemBuilder orderItem) {
        // Defaults are empty text, orange and status 0; a tag other than 0 or 1 keeps status 0 and
        // turns black, so such a row is never masked.
        String status = "";
        int colorId = R.color.kpOrange;
        int orderStatus = 0;
        TextView tvStatus = helper.getView(R.id.tv_order_status);
        if (orderItem.saleSubOrder.subOrderTag == 1) {
            //订单主体是本公司
            Order order = orderItem.order;
            orderStatus = order.orderStatus;
            // Bits are tested in priority order: 8 (invalid) beats 1 (draft), which beats 2; for
            // example, status 9 shows the invalid text.
            if ((orderStatus & 8) != 0) {
                status = mContext.getString(R.string.order_invalid);
                colorId = R.color.black;
            } else if ((orderStatus & 1) != 0) {
                status = mContext.getString(R.string.order_draft);
                colorId = R.color.black;
            } else if ((orderStatus & 2) != 0 || order.source == 1) {
                int deliverStatus = order.deliveryStatus;
                if (deliverStatus == 2) {
                    status = mContext.getString(R.string.delivery_sent);
                } else if (deliverStatus == 1) {
                    status = mContext.getString(R.string.delivery_sending);
                } else {
                    status = mContext.getString(R.string.delivery_wait);
                }
            } else {
                colorId = R.color.black;
            }
        } else if (orderItem.saleSubOrder.subOrderTag == 0) {
            //多供应关联供应商订单
            SaleSubOrder order = orderItem.saleSubOrder;
            orderStatus = order.orderStatus;
            if ((orderStatus & 8) != 0) {
                status = mContext.getString(R.string.order_invalid);
                colorId = R.color.black;
            } else if ((orderStatus & 1) != 0) {
                status = mContext.getString(R.string.order_draft);
                colorId = R.color.black;
            } else if ((orderStatus & 2) != 0) {
                int deliverStatus = order.deliveryStatus;
                if (deliverStatus == 2) {
                    status = mContext.getString(R.string.delivery_sent);
                } else if (deliverStatus == 1) {
                    status = mContext.getString(R.string.delivery_sending);
                } else {
                    status = mContext.getString(R.string.delivery_wait);
                }
            } else {
                colorId = R.color.black;
            }
        } else {
            colorId = R.color.black;
        }
        if (tvStatus != null) {
            tvStatus.setText(status);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, colorId));
        }
        return orderStatus;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_of_order_detail_supplier;
    }
}
