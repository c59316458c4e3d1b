/*
 * Copies each text change of an editable attribute's title field into the bound
 * ProductSetting.Attr's title, in the same way CorpAttrTitleWatcher does for CorpAttr.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.widget.SimpleTextWatcher

class ProductAttrTitleWatcher(private val attr: ProductSetting.Attr) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        attr.title = s.toString()
    }
}
