/*
 * Shows a bottom dialog that lists per-product costs, lets the user edit them when allowed, and
 * keeps a running total. The dialog works on its own copy of the cost list, and the adapter writes
 * edits into that copy. Each edit calls updateTotal through onCostChanged. Confirm sends another
 * copy and the summed total to the CostConfirmListener and closes the dialog. Cancel just closes
 * it, which discards the edits.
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
import com.cytatix.operator.databinding.DialogProductMultiCostBinding
import com.cytatix.operator.pojo.ProductMultiCostModel
import com.cytatix.operator.utils.CostUtils
import com.cytatix.operator.utils.MoneyFormatter
import app.keyboard.NumberKeyboardHelper

/**
 * 商品多费用编辑弹窗
 * @param context 上下文，用于弹出底部弹窗
 * @param costList 原始商品费用信息
 * @param scale    金额小数位
 * @param editable 费用支出是否可编辑
 */
class ProductMultiCostDialog(
    context: Context,
    costList: List<ProductMultiCostModel>,
    private val scale: Int,
    private val editable: Boolean
) : BottomViewBindingDialog<DialogProductMultiCostBinding>(context) {

    /**
     * Edits go into this copy, not into costList, so cancelling leaves the caller's models
     * untouched.
     */
    private val costs = CostUtils.copyCosts(costList)
    private val adapter = ProductMultiCostAdapter(editable, scale)
    /** 多费用数字键盘，费用可编辑时进行初始化 */
    private var keyboardUtil: NumberKeyboardHelper? = null
    private var confirmListener: CostConfirmListener? = null

    init {
        applyNavigationBarMargin()
        if (editable) {
            if (context is Activity) {
                // 底部弹出框布局
                val rootView = binding.root
                // The keyboard is created only when costs are editable and the context is an
                // Activity. Otherwise keyboardUtil stays null and the adapter attaches nothing.
                keyboardUtil = NumberKeyboardHelper(context, rootView).apply {
                    setAutoHide(true)
                }
            }
        }
        binding.rvCost.layoutManager = LinearLayoutManager(context)
        binding.rvCost.adapter = adapter
        // Assigned before the data is set, so rows bound from that data already see the keyboard.
        adapter.keyboardUtil = keyboardUtil
        adapter.setNewData(costs)
        adapter.onCostChanged = {
            updateTotal()
        }
        binding.tvEmpty.visibility = if (costs.isEmpty()) View.VISIBLE else View.GONE
        binding.rvCost.visibility = if (costs.isEmpty()) View.GONE else View.VISIBLE
        // Confirm appears only when costs are editable and the list is non-empty, so a read-only
        // or empty dialog can only be closed.
        binding.tvConfirm.visibility = if (editable && costs.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivCancel.setOnClickListener {
            onCancelClick()
        }
        binding.tvConfirm.setOnClickListener {
            onConfirmClick()
        }
        updateTotal()
    }

    private fun onConfirmClick() {
        // 只有在商品费用可操作的情况下，才会有确定按钮，并且在点击了确定按钮后，才会回调监听方法，更新费用支出列表
        val total = CostUtils.sumCosts(adapter.data, scale)
        // The listener gets a fresh copy, so later changes to the adapter's models do not reach
        // the caller's list.
        confirmListener?.onConfirm(CostUtils.copyCosts(adapter.data), total)
        dismiss()
    }

    private fun applyNavigationBarMargin() {
        val activity = context as? Activity ?: return
        // The bottom bar gets a margin equal to the navigation bar's height only when that bar
        // sits at the bottom.
        if (!ImmersionBar.isNavigationAtBottom(activity)) {
            return
        }
        val layoutParams = binding.llBottom.layoutParams as? LinearLayout.LayoutParams ?: return
        layoutParams.bottomMargin = ImmersionBar.getNavigationBarHeight(activity)
        binding.llBottom.layoutParams = layoutParams
    }

    private fun updateTotal() {
        // The total is recomputed from the adapter's data with scale decimals. It runs once at the
        // end of init and again after every cost edit.
        binding.tvTotal.text = context.getString(R.string.product_multi_cost_total, MoneyFormatter.format(CostUtils.sumCosts(adapter.data, scale), scale))
    }

    private fun onCancelClick() {
        dismiss()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = DialogProductMultiCostBinding.inflate(layoutInflater)

    /**
     * 设置商品费用变更监听回调
     */
    fun setConfirmListener(confirmListener: CostConfirmListener) {
        this.confirmListener = confirmListener
    }

    interface CostConfirmListener {
        fun onConfirm(costs: List<ProductMultiCostModel>, total: Double)
    }
}
