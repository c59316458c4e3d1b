/*
 * Bottom dialog that shows work-order extra configs in a list and hands copies of them to the
 * onSaveClick callback. setExtraConfigs cleans and sorts the input before giving it to the
 * adapter. Save does not dismiss the dialog, so closing it after a save is up to the caller.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogWorkOrderExtraConfigBinding
import com.cytatix.operator.pojo.WorkOrderExtraConfig

class WorkOrderExtraConfigDialog(context: Context, private val onSaveClick: ((configs: List<WorkOrderExtraConfig>) -> Unit)) :
	BottomViewBindingDialog<DialogWorkOrderExtraConfigBinding>(context), View.OnClickListener {

	private val configs: MutableList<WorkOrderExtraConfig> = ArrayList()
	private val adapter = WorkOrderExtraConfigAdapter()

	init {
		binding.rvRecyclerView.layoutManager = LinearLayoutManager(this.context)
		binding.rvRecyclerView.setHasFixedSize(false)
		binding.rvRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
		binding.rvRecyclerView.adapter = adapter

		// Sends taps on the empty area, the cancel view and the save view to onClick.
		setClickListeners(this, binding.vEmpty, binding.tvCancel, binding.tvSave)
	}

	private fun updateEmptyState() {
		binding.tvEmpty.visibility = if (configs.isEmpty()) View.VISIBLE else View.GONE
		binding.rvRecyclerView.visibility = if (configs.isNotEmpty()) View.VISIBLE else View.GONE
	}

	fun setExtraConfigs(extraConfigList: List<WorkOrderExtraConfig>) {
		configs.clear()
		// Each item is copied with extraValue trimmed, and a null extraValue becomes an empty
		// string. The copies are then sorted by sortOrder, and the stable sort keeps input order
		// for equal keys.
		configs.addAll(extraConfigList.asSequence()
			.map { it.copy(extraValue = it.extraValue?.trim() ?: "") }
			.sortedWith(WorkOrderExtraConfigComparator())
			.toList())

		adapter.setNewData(configs)
		updateEmptyState()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.v_empty, R.id.tv_cancel -> dismiss()
			// Each adapter item is copied, so later changes to the listed items do not alter what
			// the callback received.
			R.id.tv_save -> onSaveClick.invoke(adapter.data.map { it.copy() })
			else -> return
		}
	}

	override fun inflateBinding(layoutInflater: LayoutInflater): DialogWorkOrderExtraConfigBinding {
		return DialogWorkOrderExtraConfigBinding.inflate(layoutInflater)
	}
}
