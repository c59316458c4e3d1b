/*
 * Lets the user pick print templates for a repair or process order and then opens the print
 * screen. selectTemplate shows the picker and posts its result to the main thread.
 * selectTemplateAndPrint starts one print for each mode the user selects, then runs onFinished.
 * onFinished also runs if the picker is cancelled.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cytatix.operator.biz.print.PrintEntryActivity

/**
 * 描述: 维修单/加工单打印工具
 */
object RepairOrderPrintUtils {
    /**
     * A main-looper handler, so picker callbacks run on the main thread whatever thread the picker
     * calls them from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun selectTemplateAndPrint(context: Context, orderId: Long, isRemote: Boolean, onFinished: () -> Unit) {
        // The picker is offered just the one mode taken from isRemote. onFinished runs once,
        // either after every print has started or on cancel.
        selectTemplate(context, listOf(isRemote), { modes ->
            modes.forEach { mode ->
                startPrint(context, orderId, mode)
            }
            onFinished.invoke()
        }, onFinished)
    }

    fun startPrint(context: Context, orderId: Long, isRemote: Boolean) {
        PrintEntryActivity.startRepairOrderPrint(context, orderId, isRemote)
    }

    fun selectTemplate(
        context: Context,
        modes: List<Boolean>,
        onSelected: (List<Boolean>) -> Unit,
        onCancel: () -> Unit
    ) {
        RepairOrderPrintTemplatePicker.showTemplatePicker(context, modes, { selectedModes ->
            mainHandler.post { onSelected.invoke(selectedModes) }
        }, {
            mainHandler.post { onCancel.invoke() }
        })
    }
}
