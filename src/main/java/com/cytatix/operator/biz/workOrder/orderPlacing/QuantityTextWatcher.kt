/*
 * Whenever the text changes, parses the field text with NumberParser and stores it as this sku's
 * temporary quantity, so the typed value lives on the sku.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing

import com.cytatix.operator.pojo.WorkOrderProductSku
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.widget.SimpleTextWatcher

class QuantityTextWatcher(private val sku: WorkOrderProductSku) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        sku.setTempQuantity(NumberParser.parseDouble(s.toString()))
    }
}
