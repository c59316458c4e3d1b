/*
 * Shows spec elements as image cells that carry a name, an optional total-quantity badge and a tap
 * target that opens a larger-image preview. A cell counts as selected when its elementId matches
 * mSpecElement's. The owning view changes mSpecElement or elementId and then calls
 * notifyDataSetChanged, which re-runs convert for every cell. The badge value comes from each
 * element's totalQtyMap, looked up with the adapter's current elementId.
 */
package com.cytatix.operator.widget.orderPlacingSpecView

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.common.imagepicker.ProductSkuImagePreviewActivity
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.SpecElement
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.TextInputHelper
import com.cytatix.operator.widget.HintPopup
import image.ImageLoadManager
import app.core.view.makeInvisible
import app.core.view.show

/**
 * 规格元素图片列表适配器
 */
class SpecElementAdapter : BaseQuickAdapter<SpecElement, BaseViewHolder> {

    /**
     * Key into each element's totalQtyMap; cells show the new key's quantities only after they are
     * bound again.
     */
    var elementId: Long
    var qtyScale = 2
    var product: Product?
    var specIndex = 0
    var imageWidth = 0
    /**
     * Currently selected element. It is matched by elementId, so a different instance with the
     * same id also shows as selected.
     */
    var mSpecElement: SpecElement? = null
    /**
     * When false, the quantity badge stays hidden and convert attaches no preview listener.
     */
    var isEnabled = true

    constructor(product: Product?, list: List<SpecElement>?, elementId: Long = 0,
                specIndex: Int = 0, qtyScale: Int = 2, imageWidth: Int = 0, isEnabled: Boolean = true, mSpecElement: SpecElement? = null) : super(R.layout.spec_image_item, list) {
        this.product = product
        this.specIndex = specIndex
        this.elementId = elementId
        this.qtyScale = qtyScale
        this.imageWidth = imageWidth
        this.isEnabled = isEnabled
        this.mSpecElement = mSpecElement
    }

    /**
     * Runs on every bind. The click listeners are rebuilt each time, so they capture this bind's
     * selected flag, and they read the position through adapterPosition at click time.
     */
    override fun convert(helper: BaseViewHolder, specElement: SpecElement) {
        val ivBg = helper.getView<View>(R.id.iv_bg)
        val tvSpecName = helper.getView<TextView>(R.id.tv_spec_name)
        val tvSpecTotalQty = helper.getView<TextView>(R.id.tv_spec_total_qty)
        val selected = setSelected(specElement)
        ivBg.isSelected = selected
        tvSpecName.text = specElement.elementName
        tvSpecName.isSelected = selected

        // 已选中且名称被截断时弹出完整名称，否则按普通点击处理
        tvSpecName.setOnClickListener {
            // A tap on a selected name whose text is cut off shows the full name in a popup. Any
            // other tap goes to the adapter's item click listener, so tapping the name also
            // selects the cell.
            if (selected && TextInputHelper.isEllipsized(tvSpecName)) {
                HintPopup.showHint(tvSpecName, specElement.elementName, false, false)
            } else {
                onItemClickListener?.onItemClick(this@SpecElementAdapter, tvSpecName, helper.adapterPosition)
            }
        }


        val totalQtyMap = specElement.totalQtyMap
        if (totalQtyMap != null) {
            val qty = totalQtyMap[elementId]
            // Example: if totalQtyMap is {5: 3.0} and elementId is 5, the badge shows 3.0
            // formatted to qtyScale places. If elementId is 7, the lookup gives null and the badge
            // stays hidden. A quantity of 0.0 is hidden as well.
            if (isEnabled && qty != null && qty != 0.0) {
                tvSpecTotalQty.show()
                tvSpecTotalQty.text = NumberFormatUtils.formatQty(qty, qtyScale)
            } else {
                tvSpecTotalQty.makeInvisible()
            }
        } else {
            tvSpecTotalQty.visibility = View.INVISIBLE
        }

        if (isEnabled) {
            helper.getView<View>(R.id.view_larger_image).setOnClickListener {
                // Passes the cell's adapter position, together with specIndex, so the preview
                // opens at this element's image.
                ProductSkuImagePreviewActivity.startFromProduct(KpActivityManager.getInstance().topActivity, product, specIndex, helper.adapterPosition)
            }
        }

        val ivSpecImage = helper.getView<ImageView>(R.id.iv_spec_image)
        // A width of 0 keeps the width from the layout XML.
        if (imageWidth != 0) {
            ivSpecImage.layoutParams.width = imageWidth
        }
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", specElement.uri, ivSpecImage)
    }

    private fun setSelected(element: SpecElement): Boolean {
        return mSpecElement?.elementId == element.elementId
    }

}
