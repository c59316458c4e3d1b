/*
 * Shows one row per SKU of a product, labelled by its first-level spec element, with a select icon
 * and an optional spec image. The selected and protected sets come from the constructor and are
 * only read, so the caller must update them and notify the adapter. The level-1 spec, its id and
 * its element-to-image map are worked out once from the product. setNewData decides whether the
 * image column appears, and that choice applies to every row.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductSkuModel
import image.ImageLoadManager

/**
 * 存放位置 SKU 切片列表（按 1 级规格分片）
 */
class StorageLocationSkuSliceAdapter(
    private val product: Product,
    private val selectedSkuIds: Set<Long>,
    private val protectedSkuIds: Set<Long> = emptySet()
) : BaseQuickAdapter<ProductSkuModel, BaseViewHolder>(R.layout.item_storage_location_sku_slice, null) {

    /**
     * The first spec in specDetailList counts as level 1; a null or empty list leaves spec1Id null
     * and the image map empty.
     */
    private val spec1 = product.specDetailList?.firstOrNull()
    private val spec1Id = spec1?.specId
    /**
     * Maps elementId to uri; if an elementId repeats, the later entry wins.
     */
    private val spec1ImageUris = spec1?.specElements?.associate { element -> element.elementId to element.uri } ?: emptyMap()
    private var haveSpec1Pictures = false

    override fun setNewData(data: MutableList<ProductSkuModel>?) {
        // One non-blank uri is enough to show the image column on every row, even on rows whose
        // element has none. Only setNewData sets this flag.
        haveSpec1Pictures = spec1ImageUris.values.any { !it.isNullOrBlank() }
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: ProductSkuModel) {
        val isSelected = item.skuId in selectedSkuIds
        val isProtected = item.skuId in protectedSkuIds

        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        ivSelect.isSelected = isSelected
        // A protected SKU still shows its selected state, but its icon is disabled.
        ivSelect.isEnabled = !isProtected

        val elements = item.elements.orEmpty()
        // Prefers the element of the level-1 spec and falls back to the SKU's first element when
        // none matches; a SKU with no elements gets an empty label and no image.
        val sliceElement = elements.firstOrNull { it.specId == spec1Id } ?: elements.firstOrNull()
        helper.getView<TextView>(R.id.tv_spec_name).text = sliceElement?.elementName ?: ""

        val tvSkuNo = helper.getView<TextView>(R.id.tv_sku_no)
        tvSkuNo.text = item.skuNo ?: ""
        tvSkuNo.visibility = if (item.skuNo.isNullOrBlank()) View.GONE else View.VISIBLE

        val ivSpecImage = helper.getView<ImageView>(R.id.iv_spec_image)
        ivSpecImage.visibility = if (haveSpec1Pictures) View.VISIBLE else View.GONE
        if (haveSpec1Pictures) {
            val uri = sliceElement?.let { spec1ImageUris[it.elementId] }
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", uri, ivSpecImage)
        }
    }
}
