/*
 * Binds one ProductSkuModel per row: a title from its spec elements joined by commas, and a line
 * listing its storage location codes or a placeholder. In read-only mode the arrow is hidden and
 * rows can't be clicked. Otherwise the ll_root click is registered so the activity's item-child
 * listener receives it.
 */
package com.cytatix.operator.biz.product.add.storage

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductSkuModel

/**
 * 商品规格存放位置
 */
class SkuStorageLocationAdapter(
    skuModels: List<ProductSkuModel>,
    private val readOnly: Boolean,
) :
    BaseQuickAdapter<ProductSkuModel, BaseViewHolder>(R.layout.item_of_sku_storage_location, skuModels) {

    override fun convert(helper: BaseViewHolder, skuModel: ProductSkuModel) {

        // Joins each element's string form. Null elements give an empty title.
        helper.setText(R.id.tv_sku_title, TextUtils.join(",", skuModel.elements ?: emptyList<Any>()))

        helper.setText(R.id.tv_storage_location,
                getStorageLocationText(skuModel))
        helper.setGone(R.id.iv_arrow, !readOnly)
        helper.getView<View>(R.id.ll_root).isClickable = !readOnly
        if (!readOnly) {
            helper.addOnClickListener(R.id.ll_root)
        }
    }

    private fun getStorageLocationText(skuModel: ProductSkuModel): String {
        // Drops null entries, null codes and blank codes. For example, " A1", "" and null give
        // "A1". The codes are joined with "、" after the label.
        val locationCodes = skuModel.locationList.orEmpty()
            .mapNotNull { it?.locationCode?.trim()?.takeIf { code -> code.isNotEmpty() } }
        if (locationCodes.isNotEmpty()) {
            return mContext.getString(R.string.storage_location) + "：" + locationCodes.joinToString("、")
        }
        // With no codes, read-only rows say there is no location and editable rows show a
        // selection prompt.
        return mContext.getString(
                if (readOnly) R.string.no_storage_location else R.string.select_storage_location_hint)
    }
}
