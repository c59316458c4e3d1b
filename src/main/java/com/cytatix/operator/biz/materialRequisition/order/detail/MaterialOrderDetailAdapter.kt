/*
 * Binds one material order line per row: the quantity text uses the chosen unit plus an optional
 * auxiliary quantity, the location appears only under the ultimate-department setting, and length
 * and weight totals are summed over SKUs, followed by a related work order link, the remark and
 * the product image. Each conditional view is set on both branches, shown or hidden and its
 * listener set or cleared, because holders are recycled. Without that, a row could keep the
 * previous row's state. A work order picked in the dialog goes to the onWorkOrderClick callback
 * supplied by the owner.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.MaterialOrderWorkOrderDialog
import image.ImageLoadManager

/**
 * mQtyScale is passed as the scale to every quantity, length and weight figure formatted in
 * convert.
 */
class MaterialOrderDetailAdapter(
    layoutResId: Int, list: List<ProductExtend>, private val mQtyScale: Int, private val mPriceScale: Int,
    private val onWorkOrderClick: (Long) -> Unit,
) : BaseQuickAdapter<ProductExtend, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: ProductExtend) {
        val goods = item.accessoryProduct
        val totalUnitNum = item.product.unitList.size
        val sb = StringBuilder()
        var unitName = ""
        // An out-of-range index, such as 2 against a two-unit list, leaves unitName empty, so the
        // quantity prints without a unit instead of throwing.
        if (totalUnitNum > goods.quantityUnitIndex) {
            unitName = item.product.unitList[goods.quantityUnitIndex].unitName
        }
        sb.append(
            String.format(
                mContext.getString(R.string.transfer_order_quantity_number_format),
                NumberFormatUtils.format(goods.quantity, mQtyScale), unitName
            )
        )
        // The auxiliary part is appended right after the main quantity, so an auxiliaryQuantity of
        // 3 in unit "pcs" adds "(3pcs)".
        if (CorpSettingUtils.isAuxiliaryUnitStatusEnabled(item.product)) {
            sb.append(String.format("(%s%s)", NumberFormatUtils.format(goods.auxiliaryQuantity, mQtyScale), item.product.auxiliaryUnitName))
        }

        holder.setText(R.id.tv_product_name, item.product.productName)
            .setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(item.product))
            .setText(R.id.tv_amount, sb.toString())

        // Outside the ultimate-department setting the location is forced to empty, so the row
        // below always takes the hidden branch.
        val location = if (CorpSettingUtils.isUltimateDepartment()) ProductUtils.getLocationText(item.product) else ""
        if (TextUtils.isEmpty(location)) {
            holder.setText(R.id.tv_location, "")
            holder.setVisible(R.id.tv_location, false)
        } else {
            holder.setText(R.id.tv_location, location)
            holder.setVisible(R.id.tv_location, true)
        }

        // Totals cover all SKUs of the line; for example, lengths 120 and 80 give 200, shown as
        // "200cm".
        var totalLength = 0.0
        goods.skuList.forEach { totalLength += it.totalLength }
        var totalWeight = 0.0
        goods.skuList.forEach { totalWeight += it.totalWeight }

        // Only positive sums count, so a line whose SKUs carry no length or weight hides the row
        // entirely.
        if (totalLength > 0 || totalWeight > 0) {
            var lengthText = if (totalLength > 0) {
                "%s: %scm".format(
                    mContext.getString(R.string.total_length),
                    NumberFormatUtils.format(totalLength, mQtyScale)
                )
            } else ""
            val weightText = if (totalWeight > 0) {
                "%s: %s%s".format(
                    mContext.getString(R.string.total_weight1),
                    NumberFormatUtils.format(totalWeight, mQtyScale),
                    goods.getWeightUnitName()
                )
            } else ""
            // With both totals present the parts are joined by a comma, for example "<length
            // label>: 200cm, <weight label>: 5" followed by the weight unit name.
            val finalText = when {
                lengthText.isNotEmpty() && weightText.isNotEmpty() -> "%s, %s".format(lengthText, weightText)
                lengthText.isNotEmpty() -> lengthText
                weightText.isNotEmpty() -> weightText
                else -> ""
            }
            // setGone with true shows the view and false hides it, matching the branch that has
            // text to show.
            holder.setGone(R.id.tv_total_length_and_weight, true).setText(R.id.tv_total_length_and_weight, finalText)
        } else {
            holder.setGone(R.id.tv_total_length_and_weight, false)
        }

        val workOrderNoList = goods.woOrderList
        val tvRelatedWorkOrder = holder.getView<View>(R.id.tv_related_work_order)
        // A null or empty list hides the link and clears its listener, so a recycled holder cannot
        // open a dialog with another row's work orders.
        if (workOrderNoList?.isNotEmpty() == true) {
            holder.setGone(R.id.tv_related_work_order, true)
            tvRelatedWorkOrder.setOnClickListener {
                // The dialog hands back a Long for the chosen work order, which is forwarded
                // unchanged to the owner's callback.
                MaterialOrderWorkOrderDialog(mContext, workOrderNoList) {
                    onWorkOrderClick.invoke(it)
                }.show()
            }
        } else {
            holder.setGone(R.id.tv_related_work_order, false)
            tvRelatedWorkOrder.setOnClickListener(null)
        }

        // The Group toggles every view it references together, so the remark label and its text
        // appear or vanish as one.
        val remarkGroup = holder.getView<Group>(R.id.group_remark)
        if (!TextUtils.isEmpty(item.accessoryProduct.remark)) {
            remarkGroup.visibility = View.VISIBLE
            holder.setText(R.id.tv_remark, goods.remark)
        } else {
            remarkGroup.visibility = View.GONE
        }

        // The video badge shows only when the product has a non-empty video value.
        holder.setGone(R.id.iv_video, !TextUtils.isEmpty(item.product.video))
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", item.product.firstImage, holder.getView(R.id.iv_product_image))

        // The listener is set on every bind, so it always previews the product of the row
        // currently bound.
        holder.getView<View>(R.id.iv_product_image).setOnClickListener {
            ProductUtils.previewProductImage(item.product)
        }

    }
}
