/*
 * Dialog with two text fields for a rule's offer and order units. Save passes both current texts
 * and the dialog itself to the listener without dismissing, so the caller decides whether to close
 * it. Cancel only dismisses. The setters fill the fields and title before show, and show focuses
 * the offer field and opens the keyboard.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogUnitRuleBinding
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.widget.BaseViewBindingDialog

class UnitRuleDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.common_dialog) :
    BaseViewBindingDialog<DialogUnitRuleBinding>(context, themeResId) {
    /**
     * Stays null until setListener is called; until then Save does nothing.
     */
    private var listener: OnConfirmListener? = null

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogUnitRuleBinding =
        DialogUnitRuleBinding.inflate(layoutInflater)

    override fun initParams() {}
    override fun initViews() {}
    override fun bindListeners() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun loadData() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSave.setOnClickListener {
            listener?.onConfirm(
                binding.etOfferUnit.text.toString(),
                binding.etOrderUnit.text.toString(),
                this
            )
        }
    }

    /**
     * The cursor move and the keyboard run 200 ms after showing, once the dialog is on screen.
     * Moving to the end puts the cursor after any prefilled text.
     */
    override fun show() {
        super.show()
        binding.etOfferUnit.postDelayed({
            KeyboardUtils.moveCursorToEnd(binding.etOfferUnit)
            KeyboardUtils.showSoftKeyboard(binding.etOfferUnit)
        }, 200)
    }

    /**
     * A null value leaves the field unchanged, which keeps it empty when adding a new rule.
     */
    fun setOfferUnit(offerUnit: String?) {
        offerUnit?.let { binding.etOfferUnit.setText(it) }
    }

    fun setOrderUnit(orderUnit: String?) {
        orderUnit?.let { binding.etOrderUnit.setText(it) }
    }

    fun setDialogTitle(dialogTitle: String) {
        binding.tvTitle.text = dialogTitle
    }

    fun setListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    fun interface OnConfirmListener {
        fun onConfirm(offerUnit: String?, orderUnit: String?, dialog: Dialog)
    }
}
