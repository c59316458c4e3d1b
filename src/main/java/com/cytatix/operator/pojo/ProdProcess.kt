/*
 * Production process usable as a selectable list item, with its title backed by processName and
 * its selection held privately.
 */
package com.cytatix.operator.pojo

import selection.SelectableItem

class ProdProcess : SelectableItem {
    var processId: Long = 0
    var processName = ""
    var processFlag = 0
    var price = 0.0
    var sequenceNo = 0
    private var isSelected = false

    /**
     * True only when processFlag is exactly 1, so 0 or 2 both give false.
     */
    val isDoWithoutCheck: Boolean
        get() = processFlag == 1

    override fun getTitle(): String {
        return processName
    }

    override fun setTitle(title: String) {
        processName = title
    }

    override fun getSelected(): Boolean {
        return isSelected
    }

    override fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
