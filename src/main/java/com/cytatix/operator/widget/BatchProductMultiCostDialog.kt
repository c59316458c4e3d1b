/*
 * A bottom dialog lists cost rows, lets checked rows be edited, and hands the checked rows to a
 * listener on confirm. The adapter holds all selection and edit state. The dialog wires up the
 * adapter and an optional number keyboard, validates on confirm, calls the listener and then
 * dismisses.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogBatchProductMultiCostBinding
import com.cytatix.operator.pojo.ProductMultiCostModel
import com.cytatix.operator.utils.CostUtils
import com.cytatix.operator.utils.ToastUtils
import app.keyboard.NumberKeyboardHelper

class BatchProductMultiCostDialog(context: Context,
                                  costList: List<ProductMultiCostModel>,
                                  private val scale: Int) :
        BottomViewBindingDialog<DialogBatchProductMultiCostBinding>(context) {

    private val adapter = BatchProductMultiCostAdapter(scale)
    private var confirmListener: OnConfirmListener? = null
    private var keyboardUtil: NumberKeyboardHelper? = null

    init {
        initNavigationBarPadding()

        (context as? Activity)?.let {
            // Created only for an Activity context; otherwise keyboardUtil stays null and rows
            // bind without a keyboard.
            keyboardUtil = NumberKeyboardHelper(it, binding.root).apply {
                setAutoHide(true)
            }
        }

        binding.rvCost.layoutManager = LinearLayoutManager(context)
        binding.rvCost.adapter = adapter
        // Set before the data because convert reads it at bind time, so every row bound afterwards
        // gets attached.
        adapter.keyboardUtil = keyboardUtil
        adapter.setNewData(CostUtils.copyCosts(costList))
        adapter.onCostChanged = { refreshCostState() }

        // For an empty list only the empty notice shows, and the confirm button is hidden.
        binding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        binding.rvCost.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
        binding.tvConfirm.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE

        binding.ivCancel.setOnClickListener(this::onCancelClick)
        binding.tvConfirm.setOnClickListener(this::onConfirmClick)
        refreshCostState()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogBatchProductMultiCostBinding {
        return DialogBatchProductMultiCostBinding.inflate(layoutInflater)
    }

    fun setOnConfirmListener(confirmListener: OnConfirmListener) {
        this.confirmListener = confirmListener
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Checks run in order: first that something is selected, then that no selected cost is
        // NaN, infinite or negative. A failure shows a toast and leaves the dialog open.
        if (adapter.selectedData.isEmpty()) {
            ToastUtils.showShortToast(R.string.product_multi_cost_select_empty)
            return
        }
        if (adapter.hasInvalidCost()) {
            ToastUtils.showShortToast(R.string.product_multi_cost_invalid)
            return
        }
        // toList gives the listener its own list, but the model objects are the ones the rows
        // edited.
        confirmListener?.onConfirm(adapter.selectedData.toList())
        dismiss()
    }

    private fun refreshCostState() {
    }

    private fun initNavigationBarPadding() {
        val activity = context as? Activity ?: return
        // The bottom margin changes only when the navigation bar is at the bottom and llBottom has
        // LinearLayout params.
        if (!ImmersionBar.isNavigationAtBottom(activity)) {
            return
        }
        val layoutParams = binding.llBottom.layoutParams as? LinearLayout.LayoutParams ?: return
        layoutParams.bottomMargin = ImmersionBar.getNavigationBarHeight(activity)
        binding.llBottom.layoutParams = layoutParams
    }

    interface OnConfirmListener {
        fun onConfirm(costList: List<ProductMultiCostModel>)
    }
}
