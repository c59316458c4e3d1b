/*
 * Binds each ProductExtend row of a repair order detail list. convert fills the sort number, name,
 * attributes, quantity text, price, location, remark, requirement images, video icon and product
 * picture, and sets the next arrow by whether the repair product has SKU variants. A row without a
 * repairProduct stops after the sort number: its arrow is hidden and its image strip emptied.
 * qtyScale and priceScale are fixed at construction and set the decimal places handed to the
 * formatters. getRepairRemark, initRequirementImages and updatePriceView are called only from
 * convert, and each sets both the shown and hidden state of the views it owns.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderFormatter
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairProduct
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.decoration.HorizontalSpaceItemDecoration
import image.ImageLoadManager
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show

class RepairOrderDetailAdapter(
    layoutResId: Int,
    data: MutableList<ProductExtend>,
    private val qtyScale: Int,
    private val priceScale: Int
) : BaseQuickAdapter<ProductExtend, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ProductExtend) {
        // bindingAdapterPosition is zero-based, so the third row shows "3".
        helper.setText(R.id.tv_product_sort, (helper.bindingAdapterPosition + 1).toString())
        val repairProduct = item.repairProduct
        // Without repair data no other text is set. The arrow is hidden, and the image list is
        // hidden and loses its adapter.
        if (repairProduct == null) {
            helper.setGone(R.id.iv_next, false)
            val rvRequirementImage = helper.getView<RecyclerView>(R.id.rv_requirement_image)
            rvRequirementImage.hide()
            rvRequirementImage.adapter = null
            return
        }
        // A recycled row may come from an item without repair data, where the arrow was hidden.
        helper.setGone(R.id.iv_next, true)
        val productInfo = item.product
        // The second format argument is always passed as an empty string.
        val qty = mContext.getString(R.string.transfer_order_quantity_number_format).format(
            RepairOrderFormatter.getStockText(repairProduct, productInfo, qtyScale),
            ""
        )
        val amountText = StringBuilder(qty)
        // With auxiliary units enabled, the aux quantity and unit name follow in parentheses. For
        // example, a formatted aux quantity of "2" with unit "box" appends "(2box)".
        if (CorpSettingUtils.isAuxiliaryUnitStatusEnabled(productInfo)) {
            amountText.append(
                "(%s%s)".format(
                    NumberFormatUtils.formatQuantity(repairProduct.auxQty, qtyScale),
                    productInfo.auxiliaryUnitName
                )
            )
        }
        // The loss text is appended only when hasNonZeroValue reports a non-zero lossQty or
        // lossAuxQty at qtyScale.
        if (RepairOrderFormatter.hasNonZeroValue(repairProduct.lossQty, repairProduct.lossAuxQty, qtyScale)) {
            amountText.append(
                mContext.getString(R.string.repair_loss_qty_format).format(
                    RepairOrderFormatter.formatAmountPair(repairProduct.lossQty, repairProduct.lossAuxQty, qtyScale)
                )
            )
        }

        helper.setText(R.id.tv_product_name, productInfo.productName)
            .setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(productInfo))
            .setText(R.id.tv_amount, amountText.toString())
        updatePriceView(helper, repairProduct, productInfo)
        // Location text is only looked up for an ultimate department. Otherwise it is empty, and
        // the view is cleared and set not visible.
        val location = if (CorpSettingUtils.isUltimateDepartment()) ProductUtils.getLocationText(productInfo) else ""
        if (TextUtils.isEmpty(location)) {
            helper.setText(R.id.tv_location, "")
            helper.setVisible(R.id.tv_location, false)
        } else {
            helper.setText(R.id.tv_location, location)
            helper.setVisible(R.id.tv_location, true)
        }
        val remark = getRepairRemark(repairProduct)
        // setGone takes "visible", so the remark group shows only when getRepairRemark returned
        // text.
        helper.setGone(R.id.group_remark, !TextUtils.isEmpty(remark))
        helper.setText(R.id.tv_remark, remark)
        initRequirementImages(helper, repairProduct)
        helper.setGone(R.id.iv_video, !TextUtils.isEmpty(productInfo.video))
        ImageLoadManager.getInstance().loadGoodsLogo(
            "product_img_small",
            productInfo.firstImage,
            helper.getView<ImageView>(R.id.iv_product_image)
        )
        // The listener is replaced on every bind, so a tap previews the product bound last to this
        // row.
        helper.getView<View>(R.id.iv_product_image).setOnClickListener {
            ProductUtils.previewProductImage(productInfo)
        }
        helper.setGone(R.id.tv_related_work_order, false)
        val ivNext = helper.getView<View>(R.id.iv_next)
        // This sets the arrow's final state and overrides the earlier unconditional show.
        ivNext.setVisibleOrGone(RepairOrderFormatter.hasSkuVariants(repairProduct, productInfo))
    }

    /**
     * Reason and requirement are each put into their own format string. A newline is added only
     * when both are present, and the result is empty when neither is, which hides the remark
     * group.
     */
    private fun getRepairRemark(product: RepairProduct): String {
        val remark = StringBuilder()
        if (!TextUtils.isEmpty(product.reason)) {
            remark.append(
                mContext.getString(R.string.repair_reason_format).format(product.reason)
            )
        }
        if (!TextUtils.isEmpty(product.requirement)) {
            if (remark.isNotEmpty()) {
                remark.append("\n")
            }
            remark.append(
                mContext.getString(R.string.repair_requirement_format).format(product.requirement)
            )
        }
        return remark.toString()
    }

    private fun initRequirementImages(helper: BaseViewHolder, orderProduct: RepairProduct) {
        val rvRequirementImages = helper.getView<RecyclerView>(R.id.rv_requirement_image)
        // A null field gives an empty list, and empty segments are dropped. For example,
        // "a.jpg,,b.jpg," becomes [a.jpg, b.jpg].
        val requirementImages = orderProduct.requirementImages?.split(",")
            .orEmpty()
            .filter { it.isNotEmpty() }
            .toMutableList()
        if (requirementImages.isEmpty()) {
            rvRequirementImages.hide()
            rvRequirementImages.adapter = null
            return
        }
        rvRequirementImages.show()
        // Rows are recycled, so the spacing decoration is added only once. Adding it on every bind
        // would stack the gaps.
        if (rvRequirementImages.itemDecorationCount == 0) {
            val width = TextInputHelper.dpToPx(mContext, 10f)
            rvRequirementImages.addItemDecoration(HorizontalSpaceItemDecoration(width))
        }
        // The layout manager is replaced only when it is missing or not horizontal.
        val layoutManager = rvRequirementImages.layoutManager as? LinearLayoutManager
        if (layoutManager == null || layoutManager.orientation != LinearLayoutManager.HORIZONTAL) {
            rvRequirementImages.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }
        // A new image adapter is built on every bind. A tap opens the preview on the top activity
        // with the whole list, starting at the tapped position.
        val imageAdapter = OrderDetailRemarkImageAdapter()
        imageAdapter.setOnItemClickListener { _, _, position ->
            ProductImagePreviewActivity.startWithList(
                KpActivityManager.getInstance().topActivity,
                requirementImages,
                position
            )
        }
        rvRequirementImages.adapter = imageAdapter
        imageAdapter.setNewData(requirementImages)
    }

    private fun updatePriceView(helper: BaseViewHolder, orderProduct: RepairProduct, productInfo: Product) {
        val priceLayout = helper.getView<ViewGroup>(R.id.ll_price)
        val tvGoodsAmount = helper.getView<TextView>(R.id.tv_goods_amount)
        // The SKU-variant flag is passed to getPriceText, and an empty result hides the whole
        // price layout.
        val priceText = RepairOrderFormatter.getPriceText(
            orderProduct,
            priceScale,
            RepairOrderFormatter.hasSkuVariants(orderProduct, productInfo)
        )
        if (priceText.isEmpty()) {
            priceLayout.hide()
        } else {
            priceLayout.show()
            helper.setText(R.id.tv_price_symbol, RepairOrderFormatter.getCurrencySymbol())
            helper.setText(R.id.tv_price, priceText)
            // An unitIndex outside unitList gives a null unit, which is passed on to
            // prefixWithSlash.
            val unit = productInfo.unitList.getOrNull(orderProduct.unitIndex)
            helper.setText(R.id.tv_price_unit, RepairOrderFormatter.prefixWithSlash(unit?.unitName))
        }
        // Only an amount of exactly 0.0 hides the total line.
        if (orderProduct.amount == 0.0) {
            tvGoodsAmount.hide()
        } else {
            tvGoodsAmount.show()
            tvGoodsAmount.text = "%s：%s".format(
                mContext.getString(R.string.amount),
                NumberFormatUtils.formatMoney(orderProduct.amount, priceScale)
            )
        }
    }
}
