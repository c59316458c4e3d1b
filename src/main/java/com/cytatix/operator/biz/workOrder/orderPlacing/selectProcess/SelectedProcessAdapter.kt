package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import com.cytatix.operator.pojo.WorkOrderProcess
import com.cytatix.operator.utils.SupplierFlagUtils
import com.cytatix.operator.widget.SettingJumpItem

/**
 * Shows each chosen process as a SettingJumpItem: the process name is the title, and the setting
 * text is what SupplierFlagUtils.maskText returns from the supplier name, the isProcessSupplier
 * flag and the please_select_factoryr text.
 */
class SelectedProcessAdapter :
	BaseQuickAdapter<WorkOrderProcess, BaseViewHolder>(R.layout.item_selected_process, null) {
	override fun convert(helper: BaseViewHolder, item: WorkOrderProcess) {
		val sji = helper.getView<SettingJumpItem>(R.id.sji_process)
		sji.setTitle(item.processName)
		sji.setSettingText(
			SupplierFlagUtils.maskText(
				item.supplierName,
				SupplierFlagUtils.isProcessSupplier(item),
				mContext.getString(R.string.please_select_factoryr)
			)
		)
	}
}
