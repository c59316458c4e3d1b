/*
 * Collects a main quantity and an optional auxiliary quantity from two input fields and returns
 * them through the listener set with setOnConfirmListener. setData fills the title, units and
 * starting values and shows the auxiliary row only when an auxiliary unit is given. Because
 * setData and bindListeners work on binding, they rely on the base class having already inflated
 * it. On commit, both fields are parsed, the dialog is dismissed, and then the listener is called.
 * show() asks for the keyboard on the main field shortly after the dialog appears.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.callback.TaskDispatcher
import app.core.view.setVisibleOrGone
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogWorkOrderProcessQuantityBinding
import com.cytatix.operator.utils.DeviceChecker
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberUtils

class WorkOrderProcessQuantityDialog(context: Context) : BaseViewBindingDialog<DialogWorkOrderProcessQuantityBinding>(context, R.style.common_dialog) {

    private var confirmListener: ((quantity: Double, auxiliaryQuantity: Double?) -> Unit)? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogWorkOrderProcessQuantityBinding = DialogWorkOrderProcessQuantityBinding.inflate(layoutInflater)

    override fun initViews() {}

    override fun loadData() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvCommit.setOnClickListener {
            val quantity = NumberUtils.parseDouble(binding.etQty.text.toString())
            // The auxiliary quantity is only reported when its row is shown and filled in
            val auxiliaryQty = if (binding.llAuxiliaryQty.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.etAuxiliaryQty.text)) {
                NumberUtils.parseDouble(binding.etAuxiliaryQty.text.toString())
            } else {
                null
            }
            // The dialog is dismissed before the listener runs, so the listener always runs with
            // the dialog already closed.
            dismiss()
            confirmListener?.invoke(quantity, auxiliaryQty)
        }
    }

    override fun bindListeners() {
        // On devices that DeviceChecker flags, the soft keyboard is turned off for both fields.
        // Select-all on focus means that typing replaces the prefilled value instead of adding to
        // it.
        if (DeviceChecker.shouldDisableSoftInput()) {
            KeyboardUtils.disableSoftInput(binding.etQty)
            KeyboardUtils.disableSoftInput(binding.etAuxiliaryQty)
        }
        binding.etQty.setSelectAllOnFocus(true)
        binding.etAuxiliaryQty.setSelectAllOnFocus(true)
    }

    override fun initParams() {}

    fun setData(title: String, quantity: Double, quantityUnit: String, auxiliaryQuantity: Double?, auxiliaryQuantityUnit: String?, decimalCount: Int) {
        binding.tvTitle.text = title
        binding.tvQtyUnit.text = quantityUnit
        // Visibility depends on the unit, not on auxiliaryQuantity. If the unit is null or empty,
        // the row stays hidden even when a quantity is passed, and commit then reports null.
        binding.llAuxiliaryQty.setVisibleOrGone(!TextUtils.isEmpty(auxiliaryQuantityUnit))
        binding.tvAuxiliaryQtyUnit.text = auxiliaryQuantityUnit

        // A zero quantity gives an empty field instead of a formatted zero, so the user starts
        // typing on a blank field. A nonzero value is formatted with the same decimalCount that
        // the input filter applies.
        binding.etQty.setText(if (quantity == 0.0) "" else MoneyFormatter.format(quantity, decimalCount))
        binding.etAuxiliaryQty.setText(
            if (auxiliaryQuantity == null || auxiliaryQuantity == 0.0) "" else MoneyFormatter.format(auxiliaryQuantity, decimalCount)
        )

        // Both fields get the same input filter limits, so the auxiliary field allows the same
        // number of decimals as the main one.
        KeyboardUtils.setDecimalInputFilter(binding.etQty, 8, decimalCount)
        KeyboardUtils.setDecimalInputFilter(binding.etAuxiliaryQty, 8, decimalCount)
    }

    override fun show() {
        super.show()
        // The keyboard request is queued 200 ms after super.show() returns, and it runs on the
        // main thread.
        TaskDispatcher.getInstance().scheduleOnMain({
            KeyboardUtils.showSoftKeyboard(binding.etQty)
        }, 200L)
    }

    fun setOnConfirmListener(listener: (quantity: Double, auxiliaryQuantity: Double?) -> Unit) {
        confirmListener = listener
    }
}
