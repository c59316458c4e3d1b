/*
 * Lets the user pick one allocation method from a list and reports that method's allocationType to
 * OnSelectListener. The adapter wraps the same list the dialog changes, so a click updates the
 * items' selected flags in place and a full rebind shows the result. Affirm reports the choice but
 * leaves the dialog open. Cancel notifies the listener first and then closes the dialog.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogAllocationBinding
import com.cytatix.operator.pojo.AllocationMethod
import com.cytatix.operator.widget.BaseDialog

class AllocationDialog(context: Context, private val colorStyle: Int,
                       private val list: List<AllocationMethod>,
                       private val onSelectListener: OnSelectListener) :
    BaseDialog(context, R.style.common_dialog) {

    private val binding = DialogAllocationBinding.inflate(layoutInflater)
    private val adapter = AllocationAdapter(list, colorStyle)

    interface OnSelectListener {
        fun onAllocationSelected(allocateType: Int)

        fun onCancel()
    }

    init {
        initView()
        addListener()
    }

    private fun addListener() {
        // Only the tapped position is marked selected and every other item is cleared, so exactly
        // one item is chosen after any click.
        adapter.setOnItemClickListener { _, _, position ->
            list.forEachIndexed { index, allocationMethod ->
                allocationMethod.selected = position == index
            }
            adapter.notifyDataSetChanged()
        }

        binding.tvAffirm.setOnClickListener {
            confirmSelection()
        }

        binding.tvCancel.setOnClickListener {
            onSelectListener.onCancel()
            this.dismiss()
        }
    }

    private fun initView() {
        setContentView(binding.root)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.tvAffirm.setTextColor(context.resources.getColor(if (colorStyle == 1) R.color.kpOrange else R.color.kpBlue))
        adapter.bindToRecyclerView(binding.rvList)
        // Back presses and outside taps cannot close the dialog, so the user has to leave through
        // Cancel, which runs onCancel first.
        setCancelable(false)
    }

    private fun confirmSelection() {
        val selectedAllocationMethod = list.find {
            it.selected
        }!!
        onSelectListener.onAllocationSelected(selectedAllocationMethod.allocationType)
    }
}
