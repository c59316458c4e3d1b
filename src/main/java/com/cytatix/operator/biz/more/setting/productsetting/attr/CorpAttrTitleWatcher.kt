/*
 * Copies each text change of an extension attribute's title field directly into the bound
 * CorpAttr's title.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import com.cytatix.operator.pojo.CorpAttr
import com.cytatix.operator.widget.SimpleTextWatcher

class CorpAttrTitleWatcher(private val corpAttr: CorpAttr) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        corpAttr.title = s.toString()
    }
}
