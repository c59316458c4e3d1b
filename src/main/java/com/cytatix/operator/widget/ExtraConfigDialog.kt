package com.cytatix.operator.widget

import android.content.Context
import com.cytatix.operator.pojo.WorkOrderExtraConfig

/**
 * Edits a work order's extra configuration values (the rows of [WorkOrderExtraConfigDialog]);
 * saving hands copies of the rows to [onSave] and leaves the dialog open.
 */
class ExtraConfigDialog(context: Context, onSave: (List<WorkOrderExtraConfig>) -> Unit) {

    private val dialog = WorkOrderExtraConfigDialog(context, onSave)

    fun setData(configs: List<WorkOrderExtraConfig>) {
        dialog.setExtraConfigs(configs)
    }

    fun showDialog() {
        dialog.show()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }
}
