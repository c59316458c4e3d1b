/*
 * Shows a modal dialog that lists draft orders, each with its receivable amount and completion
 * time, plus left and right buttons. The left and right buttons, and cancelling, each call a
 * one-shot callback that the caller sets beforehand. Tapping an order's amount reports that
 * order's id and leaves the dialog open. setOrders can be called again to rebuild the list, and it
 * enlarges or restores the scroll area depending on how many orders there are.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogRunningOrderBinding
import com.cytatix.operator.databinding.ItemRepeatDraftOrderBinding
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp.RepeatDraftOrder
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils

class RepeatDraftOrderDialog(context: Context) : BaseViewBindingDialog<DialogRunningOrderBinding>(context, R.style.common_dialog) {

    /**
     * The left and right callbacks are cleared before either runs, so at most one of them fires
     * per setting; orderListener is never cleared.
     */
    private var leftListener: (() -> Unit)? = null
    private var rightListener: (() -> Unit)? = null
    private var orderListener: ((Long) -> Unit)? = null
    /**
     * Holds the scroll area's height from before its first enlargement; stays null until a list of
     * more than five orders is set.
     */
    private var defaultScrollHeight: Int? = null


    private fun clearListeners() {
        leftListener = null
        rightListener = null
    }

    override fun inflateBinding(mLayoutInflater: LayoutInflater): DialogRunningOrderBinding {
        return DialogRunningOrderBinding.inflate(mLayoutInflater)
    }

    /**
     * Wires the button clicks and cancel here, while bindListeners sets the title.
     */
    override fun loadData() {
        binding.tvLeft.setOnClickListener { view -> onLeftClick(this, view) }
        binding.tvRight.setOnClickListener { view -> onRightClick(this, view) }
        setOnCancelListener { dialog -> onCancelDialog(this, dialog) }
    }

    override fun bindListeners() {
        // Outside touches no longer close the dialog, but the back key still cancels it and goes
        // through onCancelDialog.
        setCanceledOnTouchOutside(false)
        binding.tvTitle.text = context.getString(R.string.repeat_draft_order_prompt)
    }

    override fun initViews() {}
    override fun initParams() {}

    fun setOrders(orderList: List<RepeatDraftOrder>) {
        binding.llContent.removeAllViews()
        for (order in orderList) {
            addOrderView(order)
        }
        // Limit the list height when there are many orders
        if (orderList.size > 5) {
            val params = binding.scrollView.layoutParams
            if (defaultScrollHeight == null) defaultScrollHeight = params.height
            params.height = context.resources.getDimensionPixelSize(R.dimen.dp_400)
            binding.scrollView.layoutParams = params
        } else {
            defaultScrollHeight?.let { height ->
                val params = binding.scrollView.layoutParams
                params.height = height
                binding.scrollView.layoutParams = params
            }
        }
    }

    private fun addOrderView(order: RepeatDraftOrder) {
        val inflater = LayoutInflater.from(context)
        val itemBinding = ItemRepeatDraftOrderBinding.inflate(inflater, binding.llContent, false)
        itemBinding.tvOrderAmount.text = context.getString(R.string.receivable_format,
            NumberFormatUtils.formatMoney(order.receivable, CorpSettingUtils.getCorpAttrCount()))
        // A time of 0 or less shows empty text.
        val orderTime = if (order.completeStatusTime > 0) {
            DateUtils.formatRelativeTime(order.completeStatusTime)
        } else ""
        itemBinding.tvOrderTime.text = orderTime
        // Orders with an id of 0 or less get no click handler, so orderListener only ever receives
        // positive ids.
        if (order.orderId > 0){
            itemBinding.llOrderAmount.setOnClickListener { view -> onOrderAmountClick(this, order, view) }
        }
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // childCount is read before addView, so every item except the first gets an 8dp gap above
        // it.
        if (binding.llContent.childCount != 0) {
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        }
        binding.llContent.addView(itemBinding.root, params)
    }

    private fun onLeftClick(dialog: RepeatDraftOrderDialog, view: View) {
        // The callback is captured before clearing, so it still runs once; later clicks or a
        // cancel find null.
        val listener: (() -> Unit)? = dialog.leftListener
        dialog.clearListeners()
        dialog.dismiss()
        listener?.invoke()
    }

    private fun onRightClick(dialog: RepeatDraftOrderDialog, view: View) {
        val listener: (() -> Unit)? = dialog.rightListener
        dialog.clearListeners()
        dialog.dismiss()
        listener?.invoke()
    }

    private fun onOrderAmountClick(dialog: RepeatDraftOrderDialog, order: RepeatDraftOrder, view: View) {
        // Does not dismiss the dialog, so the caller decides whether to close it.
        dialog.orderListener?.invoke(order.orderId)
    }

    // Cancelling the dialog acts like the left button
    private fun onCancelDialog(dialog: RepeatDraftOrderDialog, dialogInterface: DialogInterface) {
        // Unlike the buttons, this does not call dismiss, because cancelling already closes the
        // dialog.
        val listener: (() -> Unit)? = dialog.leftListener
        dialog.clearListeners()
        listener?.invoke()
    }

    fun setLeftListener(listener: () -> Unit) {
        leftListener = listener
    }

    fun setRightListener(listener: () -> Unit) {
        rightListener = listener
    }

    fun setOrderListener(listener: (Long) -> Unit) {
        orderListener = listener
    }
}
