/*
 * Shows the products bound to a storage location. Each card has a name, attributes, SKU tags and a
 * thumbnail. The adapter keeps three pieces of view state that survive rebinding: one highlighted
 * product ID, a multi-select flag and a set of selected product IDs. highlight and clearHighlight
 * refresh only the rows involved, while mode and selection changes redraw every row. Each
 * clickable child gets the item's productId as its tag, so click handlers can tell which product
 * was hit.
 */
package com.cytatix.operator.biz.more.setting.storagelocation

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.searchTagView.TagFlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import image.ImageLoadManager

class StorageLocationProductAdapter :
    BaseQuickAdapter<StorageLocationBoundProduct, BaseViewHolder>(R.layout.item_storage_location_product) {
    private var highlightedProductId: Long? = null
    private var highlightedSkuId: Long? = null
    private var multiSelectMode = false
    private var selectedProductIds: Set<Long> = emptySet()

    fun clearHighlight(productId: Long? = null) {
        // With an argument, the highlight is cleared only if that product is the one highlighted.
        // With no argument, it is always cleared.
        if (productId != null && highlightedProductId != productId) return
        // The index is looked up before the ID is reset; afterwards the old row could no longer be
        // found.
        val oldIndex = data.indexOfFirst { it.productId == highlightedProductId }
        highlightedProductId = null
        highlightedSkuId = null
        if (oldIndex >= 0) notifyItemChanged(oldIndex)
    }

    fun highlight(productId: Long, skuId: Long? = null) {
        val oldIndex = data.indexOfFirst { it.productId == highlightedProductId }
        highlightedProductId = productId
        highlightedSkuId = skuId
        val newIndex = data.indexOfFirst { it.productId == productId }
        if (oldIndex >= 0) notifyItemChanged(oldIndex)
        // Skips a second refresh when the same product is highlighted again. For example, if
        // product 5 is at index 2 and highlight(5, 9) is called, oldIndex and newIndex are both 2,
        // so the row is notified once.
        if (newIndex >= 0 && newIndex != oldIndex) notifyItemChanged(newIndex)
    }

    fun setMultiSelectMode(enabled: Boolean) {
        // Returns early when the mode is unchanged, avoiding a full redraw.
        if (multiSelectMode == enabled) return
        multiSelectMode = enabled
        notifyDataSetChanged()
    }

    fun setSelectedIds(productIds: Set<Long>) {
        if (selectedProductIds == productIds) return
        // The comparison above is by content. A copy is stored so that later changes to the
        // caller's set do not change the selection.
        selectedProductIds = productIds.toSet()
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: StorageLocationBoundProduct) {

        helper.addOnClickListener(R.id.root)
        helper.addOnClickListener(R.id.iv_image)
        helper.addOnClickListener(R.id.iv_delete)
        helper.addOnClickListener(R.id.iv_multiple)

        // 总容器、按钮全兜底贴tag
        val tagTargets = listOf(
            R.id.root,
            R.id.iv_image,
            R.id.iv_delete,
            R.id.iv_multiple
        )
        for (id in tagTargets) {
            helper.getView<View>(id).tag = item.productId
        }

        // With no highlight set, this is false for every item.
        val isHighlight = (highlightedProductId?.let { it == item.productId } == true)

        helper.setBackgroundRes(
            R.id.root,
            if (isHighlight) R.drawable.shape_white_round_8dp_stroke_kporange
            else R.drawable.shape_white_round_8dp
        )

        helper.setGone(R.id.iv_multiple, multiSelectMode)
        helper.setGone(R.id.iv_delete, !multiSelectMode)
        // The icon shows selected only in multi-select mode. The set itself is kept when the mode
        // is off.
        helper.getView<ImageView>(R.id.iv_multiple).isSelected =
            multiSelectMode && selectedProductIds.contains(item.productId)

        helper.setText(R.id.tv_product_name, item.product.productName)
        helper.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(item.product))
        val skuFlowLayout = helper.getView<TagFlowLayout>(R.id.tf_sku_info)
        val skuDisplayList =
            if (item.hasBoundSkus) item.skuDisplayItems else emptyList()
        val skuAdapter =
            skuFlowLayout.adapter as? StorageLocationSkuTagAdapter ?: StorageLocationSkuTagAdapter()
                .also { skuFlowLayout.adapter = it }
        skuAdapter.setData(skuDisplayList)
        skuFlowLayout.visibility = if (skuDisplayList.isEmpty()) View.GONE else View.VISIBLE

        ImageLoadManager.getInstance().loadGoodsLogo(
            "product_img_small",
            item.product.firstImage,
            helper.getView(R.id.iv_image)
        )
    }
}
