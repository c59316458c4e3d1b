/*
 * Supplier entry for a process that can sit in a selection list, with its title mapped onto
 * supplierName and its selection held in a private field.
 */
package com.cytatix.operator.pojo

import selection.SelectableItem

data class ProcessSupplierDetail(
    var supplierId: Long = 0,
    var supplierName: String? = null,
    var lastSupplier: Boolean = false,
    var supplierFlag: Long = 0,
    private var isSelected: Boolean = false,
) : SelectableItem {
    override fun getTitle(): String? {
        return supplierName
    }

    override fun setTitle(name: String?) {
        supplierName = name
    }

    override fun getSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
