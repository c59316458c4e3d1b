/*
 * Binds work-order product cards, either in normal mode with swipe actions or in merge mode with
 * multi-select marks. updateMergeState stores the merge flag, the selected ids and the first
 * selected id, and convert reads them on every bind. Bits of orderFlag choose the parent (merged)
 * layout, the sample section and the urgent icon. Taps on the root, on merge detail and on the
 * three swipe-menu buttons all reach the adapter's single item-child click listener, so the host
 * handles every action in one place.
 */
package com.cytatix.operator.biz.workOrder.product

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.WorkOrderProduct
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SupplierFlagUtils
import com.cytatix.operator.widget.SwipeMenuLayout
import image.ImageLoadManager

/**
 * qtyScale is handed to MoneyFormatter.formatQuantity for both the printed and the total quantity.
 */
class WorkOrderProductAdapter(var qtyScale: Int) :
    BaseQuickAdapter<WorkOrderProduct, BaseViewHolder>(R.layout.adapter_work_order_product_item) {

    var isMergeMode = false
    private var selectedIds = emptySet<Long>()
    private var firstSelectedId: Long = 0

    /**
     * This only stores state and does not notify the adapter, so callers must rebind the rows for
     * the change to show.
     */
    fun updateMergeState(isMergeMode: Boolean, selectedIds: Set<Long>, firstSelectedId: Long) {
        this.isMergeMode = isMergeMode
        this.selectedIds = selectedIds
        this.firstSelectedId = firstSelectedId
    }


    override fun convert(helper: BaseViewHolder, item: WorkOrderProduct) {
        helper.addOnClickListener(R.id.root)
        helper.addOnClickListener(R.id.tv_merge_detail)
        val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipe_layout)
        // These buttons sit inside the swipe menu. Each handler closes the menu and then forwards
        // the click by hand. bindingAdapterPosition is read at click time, so it reflects where
        // the row sits now, not where it was bound.
        helper.getView<LinearLayout>(R.id.ll_all_print).setOnClickListener {
            swipeMenuLayout.smoothClose()
            onItemChildClickListener?.onItemChildClick(this, it, helper.bindingAdapterPosition)
        }
        helper.getView<LinearLayout>(R.id.ll_del).setOnClickListener {
            swipeMenuLayout.smoothClose()
            onItemChildClickListener?.onItemChildClick(this, it, helper.bindingAdapterPosition)
        }
        helper.getView<LinearLayout>(R.id.ll_cancel_merge).setOnClickListener {
            swipeMenuLayout.smoothClose()
            onItemChildClickListener?.onItemChildClick(this, it, helper.bindingAdapterPosition)
        }

        // Merged entries: flag 0x80 set on the item
        val isParent = item.orderFlag and 0x80 != 0

        // isPrimary needs both conditions. With selectedIds {5, 7} and firstSelectedId 5, row 5 is
        // primary and row 7 is not. A row with id 5 would also not be primary if 5 were missing
        // from the set.
        val contains = selectedIds.contains(item.orderProductId)
        val isPrimary = firstSelectedId == item.orderProductId && contains
        // Swiping is turned off for all rows in merge mode, so the swipe actions cannot be used
        // while selecting.
        swipeMenuLayout.setSwipeEnable(!isMergeMode)
        helper.setText(R.id.tv_order_number, String.format(mContext.getString(R.string.space_format), item.orderNo, item.staffName))
        helper.setText(
            R.id.tv_order_time,
            if (item.completionTime == 0L) "" else
                DateUtils.formatTime(item.completionTime, "yyyy-MM-dd")
        )

        // 展示客户名
        val tvCustomerName = helper.getView<TextView>(R.id.tv_customer_name)
        if (item.customerName.isNullOrEmpty()) {
            tvCustomerName.hide()
        } else {
            tvCustomerName.show()
            tvCustomerName.text = item.customerName
        }

        helper.setText(R.id.tv_product_name, item.productName)
        // In BaseQuickAdapter, setGone(id, true) shows the view, so the sample section appears
        // only when bit 0x100 is set.
        helper.setGone(R.id.ll_sample_order, item.orderFlag and 0x100 != 0)
        helper.setText(R.id.tv_product_attr, item.getProductAttr())

        // 打印数/总数（可选单位）
        var text = String.format(
            "%s/%s",
            MoneyFormatter.formatQuantity(item.printQuantity, qtyScale),
            MoneyFormatter.formatQuantity(item.quantity, qtyScale)
        )
        // Example: if the formatted values are "3" and "10" and unitName is "pcs", the label is
        // "3/10pcs", with the unit appended directly and no space.
        if (!TextUtils.isEmpty(item.unitName)) {
            text = String.format("%s%s", text, item.unitName)
        }
        helper.setText(R.id.tv_qty, text)
        helper.setText(
            R.id.tv_supplier,
            if (!TextUtils.isEmpty(item.supplierName)) item.supplierName else mContext.getString(R.string.no_factory_hint)
        )
        // The supplier line is shown only when SupplierFlagUtils.isProductSupplier(item) is false.
        helper.setGone(R.id.tv_supplier, !SupplierFlagUtils.isProductSupplier(item))

        // 紧急订单角标 & 备注
        val ivUrgent = helper.getView<ImageView>(R.id.iv_urgent_status)
        ivUrgent.setVisibleOrGone(item.orderFlag and 1 != 0)
        val tvRemark = helper.getView<TextView>(R.id.tv_remark)
        val remarkLine = helper.getView<View>(R.id.line_remark)
        if (item.remark.isNullOrEmpty()) {
            tvRemark.hide()
            remarkLine.hide()
            // The text is cleared as well as hidden, so a recycled view keeps no old remark.
            tvRemark.text = ""
        } else {
            tvRemark.show()
            remarkLine.show()
            tvRemark.text = item.remark
        }

        // 创建时间
        val tvCreate = helper.getView<TextView>(R.id.tv_create_time)
        // Zero or negative create times hide the line.
        if (item.createTime <= 0L) {
            tvCreate.hide()
        } else {
            tvCreate.show()
            tvCreate.text = mContext.getString(
                R.string.work_order_product_create_time_format,
                DateUtils.formatTime(item.createTime, "yyyy-MM-dd")
            )
        }

        // 商品图
        val image = ProductUtils.getWorkOrderProductImages(item).firstOrNull() ?: ""
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, helper.getView(R.id.iv_image))

        // 多选标记
        val ivMultiple = helper.getView<ImageView>(R.id.iv_multiple)
        // Parents never get the check mark, so in merge mode only non-parent rows can be picked.
        ivMultiple.setVisibility(if (isMergeMode && !isParent) View.VISIBLE else View.GONE)
        ivMultiple.setSelected(contains)
        // Every row that is not primary, selected or not, is drawn at 0.85 alpha.
        ivMultiple.setAlpha(if (isPrimary) 1.0f else 0.85f)

        // Combo source tag
        helper.setGone(R.id.tv_combo_source_tag, item.mainProductId > 0)
        // Top strip — collapsed for parent
        helper.setGone(R.id.top, !isParent)

        // 卡片内按钮互斥
        helper.setGone(R.id.ll_all_print, !isMergeMode && !isParent)
        helper.setGone(R.id.ll_del, !isMergeMode && !isParent)
        helper.setGone(R.id.ll_cancel_merge, !isMergeMode && isParent)
        helper.setGone(R.id.tv_merge_detail, isParent)

        // 卡片选中背景
        val cardRoot = helper.getView<View>(R.id.card_root)
        cardRoot.setSelected(contains)
        // Parents fade to 0.6 only in merge mode, marking them as not selectable.
        cardRoot.setAlpha(if (isMergeMode && isParent) 0.6f else 1.0f)
    }
}
