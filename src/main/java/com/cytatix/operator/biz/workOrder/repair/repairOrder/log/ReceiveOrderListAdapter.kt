/*
 * Binds one receive order per row. Each row shows the order number joined with the staff name, the
 * relative creation time, the product count, and the total, qualified and unqualified quantities,
 * each built from a main and an auxiliary amount at qtyPrecision. It also toggles the obsolete
 * marker and the remark area. No list is passed at construction; the fragment supplies data
 * through setNewData.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ReceiveOrderEntity
import com.cytatix.operator.utils.DateUtils
import app.core.view.setVisibleOrGone

class ReceiveOrderListAdapter(
    private val qtyPrecision: Int
) : BaseQuickAdapter<ReceiveOrderEntity, BaseViewHolder>(R.layout.adapter_receive_order_list_item) {

    override fun convert(helper: BaseViewHolder, item: ReceiveOrderEntity) {
        helper.setText(R.id.tv_order_no, String.format(mContext.getString(R.string.space_format), item.orderNo, item.staffName))
        helper.setText(R.id.tv_order_time, DateUtils.formatRelativeTime(item.createTime))
        helper.setText(R.id.tv_product_count, item.productCount.toString())
        helper.setText(R.id.tv_qty, PriceFormatter.formatPrice(item.totalQty, item.totalAuxQty, qtyPrecision))
        helper.setText(
            R.id.tv_qualified_qty,
            mContext.getString(
                R.string.repair_receive_qualified_format,
                PriceFormatter.formatPrice(item.totalQualifiedQty, item.totalQualifiedAuxQty, qtyPrecision)
            )
        )
        helper.setText(
            R.id.tv_unqualified_qty,
            mContext.getString(
                R.string.repair_receive_unqualified_format,
                PriceFormatter.formatPrice(item.totalUnqualifiedQty, item.totalUnqualifiedAuxQty, qtyPrecision)
            )
        )
        // Visibility is set both ways on every bind, so a recycled row drops the marker for a
        // non-obsolete order.
        helper.getView<View>(R.id.iv_obsolete).setVisibleOrGone(item.isObsolete)

        // The remark divider and text show when there is either text or images, so an order with
        // only images gets a visible but empty remark text.
        val hasRemark = !item.remark.isNullOrBlank() || !item.remarkImages.isNullOrBlank()
        helper.getView<View>(R.id.line_remark).setVisibleOrGone(hasRemark)
        helper.getView<TextView>(R.id.tv_remark).apply {
            setVisibleOrGone(hasRemark)
            text = item.remark
        }
        // The image icon depends on remarkImages alone.
        helper.getView<View>(R.id.iv_remark_image).setVisibleOrGone(!item.remarkImages.isNullOrBlank())
    }
}
