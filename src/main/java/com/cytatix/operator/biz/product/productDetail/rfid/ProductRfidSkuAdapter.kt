package com.cytatix.operator.biz.product.productDetail.rfid

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Element
import com.cytatix.operator.pojo.ProductSkuModel

/**
 * SKU adapter for the RFID page.
 * Reuses the SKU storage location item layout.
 */
class ProductRfidSkuAdapter(list: MutableList<ProductSkuModel>?) :
    BaseQuickAdapter<ProductSkuModel, BaseViewHolder>(R.layout.item_of_sku_storage_location, list) {

    /**
     * Null elements give a blank title; otherwise each Element's string form is joined with
     * commas.
     */
    override fun convert(helper: BaseViewHolder, skuModel: ProductSkuModel) {
        // Set SKU title
        val elements: List<Element> = skuModel.elements ?: emptyList()
        helper.setText(R.id.tv_sku_title, TextUtils.join(",", elements))

        // Both toggles adapt the shared storage-location layout to a plain SKU row, so they must
        // stay paired.
        helper.setGone(R.id.tv_storage_location, false)
        helper.setGone(R.id.iv_arrow, true)

        // Register click for the root layout
        helper.addOnClickListener(R.id.ll_root)
    }
}
