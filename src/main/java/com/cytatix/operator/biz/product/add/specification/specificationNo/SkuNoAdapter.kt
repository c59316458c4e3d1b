/*
 * Binds each SKU row. The title joins the SKU's elements with "/", and the SKU number is shown
 * either in an editable field or as plain text. Edits are written straight into the row's model
 * object.
 */
package com.cytatix.operator.biz.product.add.specification.specificationNo

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ProductSkuModel
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.SuperEditText

/**
 * layoutResId must contain et_sku_no when isEnabled is true and tv_sku_no otherwise.
 */
class SkuNoAdapter(
    layoutResId: Int,
    val isEnabled: Boolean,
    list: List<ProductSkuModel>
) : BaseQuickAdapter<ProductSkuModel, BaseViewHolder>(layoutResId, list) {

    override fun convert(helper: BaseViewHolder, item: ProductSkuModel) {
        helper.setText(R.id.tv_sku_title, TextUtils.join("/", item.elements))
        if (isEnabled) {
            val editText = helper.getView<SuperEditText>(R.id.et_sku_no)
            // A recycled field still carries the previous row's watcher. Without clearing it,
            // setText would write this row's number into the other item.
            editText.clearWatchers()
            editText.setText(item.skuNo)
            editText.addTextChangedListener(SkuNoTextWatcher(item))
        } else {
            helper.setText(R.id.tv_sku_no, item.skuNo)
        }
    }

    private class SkuNoTextWatcher(private val skuModel: ProductSkuModel) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Stored trimmed on every keystroke, so the shared model always holds the current
            // text.
            skuModel.skuNo = s.toString().trim()
        }
    }
}
