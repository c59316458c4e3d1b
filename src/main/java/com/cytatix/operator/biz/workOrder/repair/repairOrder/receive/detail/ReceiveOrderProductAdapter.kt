/*
 * Binds one received-product row per ProductExtend: index, name, attributes, optional location,
 * qualified and unqualified quantities, and a thumbnail. Rows can also drill down to spec detail.
 * Quantities come from the item's receiveProduct and use the qtyPrecision given at construction.
 * The drill-down is reported through onSpecClick, which the activity sets.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail

import android.view.View
import app.core.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.PriceFormatter
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.ProductUtils
import image.ImageLoadManager

class ReceiveOrderProductAdapter(
    private val qtyPrecision: Int
) : BaseQuickAdapter<ProductExtend, BaseViewHolder>(R.layout.adapter_receive_order_product_item) {

    /**
     * Receives the whole row item when a multi-spec row or its arrow is tapped. If null, taps do
     * nothing.
     */
    var onSpecClick: ((ProductExtend) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: ProductExtend) {
        val product = item.product
        val details = item.receiveProduct
        // One-based row number from the adapter position.
        helper.setText(R.id.tv_product_sort, (helper.bindingAdapterPosition + 1).toString())
        helper.setText(R.id.tv_product_name, product?.productName ?: mContext.getString(R.string.product_deleted))
        helper.setText(R.id.tv_product_attr, product?.let { ProductUtils.getProductAttrsDisplay(it) }.orEmpty())
        // Location shows only with the ultimate-department setting and a known product. Otherwise
        // the text is empty and the view is hidden.
        val locationText = if (product != null && CorpSettingUtils.isUltimateDepartment()) {
            ProductUtils.getLocationText(product)
        } else {
            ""
        }
        helper.setText(R.id.tv_location, locationText)
        helper.getView<View>(R.id.tv_location).setVisibleOrGone(!locationText.isNullOrBlank())

        // With no receiveProduct, both quantities show the placeholder string inside their format
        // templates.
        val qualifiedText = details?.let {
            PriceFormatter.formatPrice(it.qualifiedQty, it.qualifiedAuxQty, qtyPrecision)
        } ?: mContext.getString(R.string.empty_placeholder)
        val unqualifiedText = details?.let {
            PriceFormatter.formatPrice(it.unqualifiedQty, it.unqualifiedAuxQty, qtyPrecision)
        } ?: mContext.getString(R.string.empty_placeholder)
        helper.setText(R.id.tv_qualified_qty, mContext.getString(R.string.repair_receive_qualified_format, qualifiedText))
        helper.setText(R.id.tv_unqualified_qty, mContext.getString(R.string.repair_receive_unqualified_format, unqualifiedText))

        ImageLoadManager.getInstance().loadGoodsLogo(
            "product_img_small",
            product?.firstImage.orEmpty(),
            helper.getView(R.id.iv_product_image)
        )
        helper.getView<View>(R.id.iv_video).setVisibleOrGone(product?.video.isNullOrBlank().not())
        // Passing null when the product is missing removes a listener left over from a recycled
        // row.
        helper.getView<View>(R.id.iv_product_image).setOnClickListener(
            product?.let { p ->
                View.OnClickListener { ProductUtils.previewProductImage(p) }
            }
        )

        val specList = details?.skuList ?: emptyList()
        // A row drills down when the product passes checkProductStatus(4), has more than one sku,
        // or has any sku with a spec name. For example, a single sku with an empty spec name and a
        // failing status check gets no arrow and no click.
        val hasMultipleSpec = product?.checkProductStatus(4) == true ||
            specList.size > 1 ||
            specList.any { sku -> sku.specName.isNotEmpty() }
        helper.getView<View>(R.id.iv_next).setVisibleOrGone(hasMultipleSpec)
        // Root and arrow both get the same listener or null, so a recycled row never keeps an old
        // handler.
        helper.getView<View>(R.id.root).setOnClickListener(
            if (hasMultipleSpec) View.OnClickListener { onSpecClick?.invoke(item) } else null
        )
        helper.getView<View>(R.id.iv_next).setOnClickListener(
            if (hasMultipleSpec) View.OnClickListener { onSpecClick?.invoke(item) } else null
        )
    }
}
