/*
 * Whenever the text changes, parses the field text with NumberParser and stores it as this sku's
 * temporary auxiliary quantity, keeping the model in step with typing.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing

import com.cytatix.operator.pojo.WorkOrderProductSku
import com.cytatix.operator.utils.NumberParser
import com.cytatix.operator.widget.SimpleTextWatcher

class AuxQuantityTextWatcher(private val sku: WorkOrderProductSku) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        sku.setTempAuxiliaryQuantity(NumberParser.parseDouble(s.toString()))
    }
}
