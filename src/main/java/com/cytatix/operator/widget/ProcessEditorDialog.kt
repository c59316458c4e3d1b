/*
 * Shows a dialog for editing a process's name, price and a no-verification checkbox, and hands the
 * entered values to a submit listener. A caller registers the listener with setSubmitListener and
 * fills the fields with bindData. The OK button reads the fields back, rejects a blank name, and
 * passes the name, the parsed price and the checkbox state to the listener. Showing the dialog
 * also schedules the soft keyboard for the name field.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogProcessEditorBinding
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ToastUtils
import app.callback.TaskDispatcher

class ProcessEditorDialog(context: Context) :
    BaseViewBindingDialog<DialogProcessEditorBinding>(context, R.style.common_dialog) {

    private var listener: ((String, Double, Boolean) -> Unit)? = null

    fun setSubmitListener(callback: (String, Double, Boolean) -> Unit) {
        listener = callback
    }

    fun bindData(title: Int, processName: String, price: Double, noVerificationRequired: Boolean, decimalScale: Int) {
        binding.tvTitle.setText(title)
        binding.etProcessName.setText(processName)
        KeyboardUtils.moveCursorToEnd(binding.etProcessName)
        // A price of exactly 0.0 leaves the field empty so its hint shows, instead of a formatted
        // zero. Any other price is formatted with decimalScale decimals.
        binding.etPrice.setText(if (price == 0.0) "" else MoneyFormatter.format(price, decimalScale))
        KeyboardUtils.setDecimalInputFilter(binding.etPrice, 8, decimalScale)
        binding.cbNoVerificationRequired.isChecked = noVerificationRequired
    }

    override fun initParams() {
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = DialogProcessEditorBinding.inflate(layoutInflater)

    override fun initViews() {
    }

    override fun bindListeners() {
        binding.etPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    override fun loadData() {
        // Tapping anywhere on the row flips the checkbox, so the whole row works as its label.
        binding.llNoVerificationRequired.setOnClickListener { onNoVerifyClick() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            val processName = binding.etProcessName.text.toString().trim()
            if (processName.isEmpty()) {
                ToastUtils.showShortToast(R.string.process_hint)
                return@setOnClickListener
            }
            // The dialog is not dismissed here, so it stays open after a valid submit unless the
            // listener closes it.
            listener?.invoke(
                processName,
                NumberUtils.parseDouble(binding.etPrice.text.toString().trim()),
                binding.cbNoVerificationRequired.isChecked
            )
        }
    }

    override fun show() {
        super.show()
        // The keyboard request runs on the main thread 200 ms after the window is shown, not right
        // away.
        TaskDispatcher.getInstance().scheduleOnMain({ showKeyboardDelayed() }, 200L)
    }

    private fun onNoVerifyClick() {
        binding.cbNoVerificationRequired.isChecked = !binding.cbNoVerificationRequired.isChecked
    }

    private fun showKeyboardDelayed() {
        KeyboardUtils.showSoftKeyboard(binding.etProcessName)
    }
}
