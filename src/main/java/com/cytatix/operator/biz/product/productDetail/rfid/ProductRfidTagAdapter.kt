/*
 * Binds each RFID tag response to a numbered row showing its tag number and a check icon. The
 * icon's visibility follows partialMode, and it is selected only when the tag is in selectedTags.
 * Clicks on ll_root go to the adapter's child-click listener.
 */
package com.cytatix.operator.biz.product.productDetail.rfid

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.remote.model.response.ProductRfidResp

class ProductRfidTagAdapter(
    list: MutableList<ProductRfidResp>?,
    private val selectedTags: Set<String>
) : BaseQuickAdapter<ProductRfidResp, BaseViewHolder>(
    R.layout.item_product_rfid_tag,
    list
) {
    var partialMode: Boolean = false

    override fun convert(helper: BaseViewHolder, item: ProductRfidResp) {
        val tag = item.tagNo
        // One-based row number that skips headers: with one header, adapter position 1 shows 1.
        val index = helper.adapterPosition - headerLayoutCount + 1
        helper.setText(R.id.tv_index, index.toString())
        helper.setText(R.id.tv_tag_no, tag ?: "")
        helper.setGone(R.id.iv_check, partialMode)
        val ivCheck = helper.getView<ImageView>(R.id.iv_check)
        ivCheck.isSelected = tag != null && selectedTags.contains(tag)
        helper.addOnClickListener(R.id.ll_root)
    }
}
