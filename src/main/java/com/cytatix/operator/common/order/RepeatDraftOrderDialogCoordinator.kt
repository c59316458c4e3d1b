/*
 * Keeps at most one repeat-draft-order dialog on screen: show closes any previous one, then wires
 * the right listener to onConfirm, the left listener to onCancel and each order entry to the order
 * detail screen.
 */
package com.cytatix.operator.common.order

import android.content.Context
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp
import com.cytatix.operator.widget.RepeatDraftOrderDialog

class RepeatDraftOrderDialogCoordinator(
    private val context: Context
) {

    private var dialog: RepeatDraftOrderDialog? = null

    fun show(
        orderList: List<RepeatDraftOrderResp.RepeatDraftOrder>,
        onConfirm: Runnable,
        onCancel: Runnable
    ) {
        dismissDialog()
        dialog = RepeatDraftOrderDialog(context).apply {
            setRightListener {
                // Dropped before the callback runs, so a later dismissDialog does not call dismiss
                // on this dialog again.
                this@RepeatDraftOrderDialogCoordinator.dialog = null
                onConfirm.run()
            }
            setLeftListener {
                this@RepeatDraftOrderDialogCoordinator.dialog = null
                onCancel.run()
            }
            setOrderListener { orderId ->
                OrderDetailActivity.start(this.context, orderId, 0)
            }
            setOrders(orderList)
            show()
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
