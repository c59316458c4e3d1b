/*
 * Shows the work orders already running for a product, one row for each entry in every
 * ProductRunningOrder's orderList. Tapping a row number can open that order, and the right button
 * confirms. setRunningOrders rebuilds the rows and also attaches the button handlers, so the
 * buttons do nothing until it has run. Both buttons dismiss the dialog; only the right one then
 * invokes a callback.
 */
package com.cytatix.operator.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogRunningOrderBinding
import com.cytatix.operator.databinding.ItemRunningOrderBinding
import com.cytatix.operator.pojo.ProductRunningOrder
import com.cytatix.operator.utils.DateUtils

class RunningOrderDialog(context: Context) : BaseViewBindingDialog<DialogRunningOrderBinding>(context, R.style.common_dialog) {
    /**
     * Invoked after the dialog is dismissed by the right button.
     */
    var onRightClickListener: (() -> Unit)? = null

    /**
     * Receives the workOrderId of the tapped row; the dialog stays open.
     */
    var onOrderClickListener: ((orderId: Long) -> Unit)? = null

    override fun initParams() {
    }

    override fun bindListeners() {
        binding.tvTitle.text = context.getString(R.string.product_has_running_order_title)
    }

    override fun loadData() {
    }

    override fun initViews() {
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogRunningOrderBinding {
        return DialogRunningOrderBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    fun setRunningOrders(runningOrderList: List<ProductRunningOrder>) {
        // Clears earlier rows so that calling this again replaces the list instead of adding to
        // it.
        binding.llContent.removeAllViews()
        var itemCount = 0
        // Each product contributes one row per order in its orderList, and none when that list is
        // null.
        runningOrderList.forEach { order ->
            order.orderList?.forEach {
                var itemBinding = ItemRunningOrderBinding.inflate(LayoutInflater.from(context), binding.llContent, false)
                // The SKU label, with a full-width colon appended, is repeated on every row of
                // that product and hidden when the name is null or empty.
                if (!order.skuName.isNullOrEmpty()) {
                    itemBinding.tvSkuName.visibility = View.VISIBLE
                    itemBinding.tvSkuName.text = order.skuName + "："
                } else {
                    itemBinding.tvSkuName.visibility = View.GONE
                }
                itemBinding.tvOrderNo.text = it.workOrderNo ?: ""
                val time = DateUtils.formatTime(it.createTime ?: 0L, "yyyy-MM-dd")
                val name = it.customerName ?: ""
                // The info line is hidden only when both the formatted date and the customer name
                // are empty.
                if (time.isEmpty() && name.isEmpty()) {
                    itemBinding.tvInfo.visibility = View.GONE
                } else {
                    itemBinding.tvInfo.visibility = View.VISIBLE
                    itemBinding.tvInfo.text = time + "  " + name
                }
                // Rows with a null workOrderId get no click handler, so their number cannot be
                // tapped.
                it.workOrderId?.let { id ->
                    itemBinding.tvOrderNo.setOnClickListener { orderNo ->
                        onOrderIdClicked(id, orderNo)
                    }
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Every row except the first gets a dp_8 top margin, which spaces rows without a
                // gap at the top.
                if (binding.llContent.childCount != 0) {
                    params.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
                }
                binding.llContent.addView(itemBinding.root, params)
                itemCount++
            }
        }
        // With more than five rows, the scroll view is fixed at dp_400 high so the list scrolls;
        // five or fewer keep the layout's height.
        if (itemCount > 5) {
            val layoutParams: ViewGroup.LayoutParams = binding.scrollView.layoutParams
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_400)
            binding.scrollView.layoutParams = layoutParams
        }
        // The button handlers are attached here rather than in bindListeners, so they are set on
        // every call.
        binding.tvLeft.setOnClickListener { onLeftClicked() }
        binding.tvRight.setOnClickListener { onRightClicked() }
    }

    private fun onLeftClicked() {
        dismiss()
    }

    private fun onRightClicked() {
        dismiss()
        onRightClickListener?.invoke()
    }

    private fun onOrderIdClicked(orderId: Long, view: View?) {
        onOrderClickListener?.invoke(orderId)
    }

    // Own JVM names, since the public properties' setters already take setOn...Listener.
    @JvmName("setRightClickListener")
    fun setOnRightClickListener(listener: () -> Unit) {
        onRightClickListener = listener
    }

    @JvmName("setOrderClickListener")
    fun setOnOrderClickListener(listener: (orderId: Long) -> Unit) {
        onOrderClickListener = listener
    }
}
