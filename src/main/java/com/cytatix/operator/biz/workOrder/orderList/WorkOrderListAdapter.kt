/*
 * Binds one work order to a list row: order number with a shortened staff name, sample-order
 * badge, completion date, customer, product and SKU names, a quantity text, the first product
 * image, a status icon and a current-process line. Everything runs in convert, once per bound row,
 * reading fields of the WorkOrder and writing views through the holder. The quantity text depends
 * on the qtyScale that the adapter is built with. Process info is the last thing set, and its text
 * decides whether that group is visible.
 */
package com.cytatix.operator.biz.workOrder.orderList

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.WorkOrder
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SupplierFlagUtils
import image.ImageLoadManager
import app.core.view.hide
import app.core.view.show
import app.core.view.setVisibleOrGone

class WorkOrderListAdapter(
        var qtyScale: Int
) : BaseQuickAdapter<WorkOrder, BaseViewHolder>(
        R.layout.adapter_work_order_list_item
) {
    override fun convert(helper: BaseViewHolder, item: WorkOrder) {
        // Clicks on the row root reach the adapter's child-click listener, not the item-click
        // listener.
        helper.addOnClickListener(R.id.root)

        var stuffName = item.staffName
        // Only names longer than six characters are cut, for example "ABCDEFGH" becomes
        // "ABCDEF...". A null name passes through unchanged into the format call.
        if (stuffName != null && stuffName.length > 6) {
            stuffName = stuffName.substring(0, 6) + "..."
        }
        val workOrderNo = String.format(mContext.getString(R.string.space_format),
                item.workOrderNo, stuffName)
        helper.setText(R.id.tv_order_number, workOrderNo)

        // flag 256 marks a sample order
        val checkOrderFlag = item.checkOrderFlag(256)
        helper.getView<LinearLayout>(R.id.ll_sample_order).visibility = if (checkOrderFlag) View.VISIBLE else View.GONE

        helper.setText(R.id.tv_order_time, DateUtils.formatTime(item.completionTime, "yyyy-MM-dd"))

        val customerNameTv = helper.getView<TextView>(R.id.tv_customer_name)
        if (item.customerName.isNullOrEmpty()) {
            customerNameTv.hide()
        } else {
            customerNameTv.show()
            customerNameTv.text = item.customerName
        }

        val tvProductName = helper.getView<TextView>(R.id.tv_product_name)
        val tvProductSpecName = helper.getView<TextView>(R.id.tv_product_spec_name)

        // The spec line is shown only when a SKU name exists, and the product name is held to one
        // line either way.
        val useMultiSku = !TextUtils.isEmpty(item.skuName)
        tvProductName.maxLines = 1
        tvProductSpecName.setVisibleOrGone(useMultiSku)
        tvProductName.text = item.productName
        tvProductSpecName.text = item.skuName

        helper.setText(R.id.tv_product_attr, item.productAttr)

        val unitName = item.unitName
        // status 4: completed; show actual/planned when they differ
        val useActualQuantity = item.checkStatus(4)
                && (item.actualQuantity != item.plannedQuantity)
        // Worked case: a completed order with planned 10, actual 8 and unit "pcs" yields "8/10pcs"
        // from the formatted values. Without a unit name, only the planned figure is shown, even
        // when it differs from the actual one.
        var qty = NumberFormatUtils.formatQty(item.plannedQuantity, qtyScale)
        if (!TextUtils.isEmpty(unitName)) {
            if (useActualQuantity) {
                qty = String.format("%s/%s", NumberFormatUtils.formatQty(item.actualQuantity,
                        qtyScale), qty)
            }
            qty = String.format("%s%s", qty, unitName)
        }

        if (!TextUtils.isEmpty(item.auxiliaryUnitName)) {
            // For a completed order whose actual auxiliary quantity is null, the planned auxiliary
            // quantity is used instead.
            var auxiliaryQuantity = if (useActualQuantity) {
                item.actualAuxiliaryQuantity ?: item.plannedAuxiliaryQuantity
            } else {
                item.plannedAuxiliaryQuantity
            }
            // A zero auxiliary amount adds nothing; otherwise a suffix such as "(2box)" is added,
            // giving "8/10pcs(2box)".
            if (auxiliaryQuantity != 0.0) {
                val auxiliaryQuantityStr = String.format("(%s%s)",
                        NumberFormatUtils.formatQty(auxiliaryQuantity, qtyScale),
                        item.auxiliaryUnitName)
                qty += auxiliaryQuantityStr
            }
        }
        helper.setText(R.id.tv_qty, qty)

        val images: List<String> = ProductUtils.getWorkOrderImages(item)
        val image = images.firstOrNull() ?: ""
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small",
                image, helper.getView<ImageView>(R.id.iv_image))

        // This only resets a recycled row; the real visibility is set at the end from processInfo.
        helper.setGone(R.id.gp_process_info, false)

        var statusTv = helper.getView<ImageView>(R.id.iv_status)
        // The icon starts hidden. Checks run in priority order, cancelled (status 8), then
        // completed, then bit 1 of orderFlag for urgent, and the first match wins.
        statusTv.hide()
        if (item.checkStatus(8)) {
            statusTv.show()
            statusTv.setImageResource(R.mipmap.ic_cancelled)
        } else if (item.checkStatus(4)) {
            statusTv.show()
            statusTv.setImageResource(R.mipmap.ic_complete1)
        } else if ((item.orderFlag and 1) != 0) {
            statusTv.show()
            statusTv.setImageResource(R.mipmap.ic_urgent)
        }

        var processInfo = ""
        // flag 64 marks a split order
        if (!item.checkOrderFlag(64)) {
            if (SupplierFlagUtils.isCurrentSupplierOrder(item)) {
                // This changes the list item itself, so the supplier name stays cleared for the
                // rest of the item's life in the list. Only the process name can then appear.
                item.currentSupplierName = null
            }
            if (!TextUtils.isEmpty(item.currentProcessName) || !TextUtils.isEmpty(item.currentSupplierName)) {
                // The text reads "supplier - process" when a supplier name is left, otherwise just
                // the process name, prefixed by the localized "current" label.
                processInfo = String.format("%s: %s", mContext.getString(R.string.current),
                        if (!TextUtils.isEmpty(item.currentSupplierName)) {
                            String.format("%s - %s", item.currentSupplierName,
                                    item.currentProcessName)
                        } else {
                            item.currentProcessName
                        })
            }
        } else {
            processInfo = mContext.getString(R.string.split_order_order)
        }
        helper.setText(R.id.tv_process_info, processInfo)
        helper.setGone(R.id.gp_process_info, !TextUtils.isEmpty(processInfo))
    }
}
