/*
 * Wraps a Supplier as a SelectableItem with an editable title and a selection flag that starts
 * false and changes only through setSelected.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut

import com.cytatix.operator.pojo.Supplier
import selection.SelectableItem

class SupplierItem(val supplier: Supplier, private var title: String?) : SelectableItem {
    private var selected = false
    override fun getSelected(): Boolean = selected
    override fun getTitle(): String? = title
    override fun setSelected(selection: Boolean) {
        selected = selection
    }

    override fun setTitle(title: String?) {
        this.title = title
    }
}
