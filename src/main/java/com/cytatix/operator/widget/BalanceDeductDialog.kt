/*
 * A bottom sheet for entering a deduction amount and its share of the maximum as a percentage,
 * with the two fields kept in step. setRange stores the maximum in maWaitAmount and fills both
 * fields through fillFields. After that, each edit in one field rewrites the other through a
 * per-field TextWatcher. mIsFromTextChange is shared by fillFields and both watchers so that these
 * programmatic writes do not echo back. confirmSave validates the amount and the ratio, then hands
 * only the amount to the listener.
 */
package com.cytatix.operator.widget

import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogBalanceDeductBottomBinding
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.DoubleUtil
import com.cytatix.operator.utils.KeyCodeUtils
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ToastUtils

/**
 * 设置核销金额的底部弹窗，核销金额与占比(%)联动输入。
 */
class BalanceDeductDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    private val decimalPlaces: Int,
    highlightSave: Boolean = false
) : BottomViewBindingDialog<DialogBalanceDeductBottomBinding>(activity) {

    /**
     * Receives only the validated amount; the ratio is used for checking and never passed on.
     */
    interface OnAmountConfirmListener {
        fun onAmountConfirmed(amount: Double)
    }

    private var listener: OnAmountConfirmListener? = null
    /**
     * Upper bound and divisor for the ratio. It stays 0.0 until setRange runs, so before then
     * confirmSave rejects every positive amount as above the maximum.
     */
    private var maWaitAmount = 0.0
    /**
     * Set while code writes to a field. Without it, setText on one field fires the other field's
     * watcher, which would write back and loop.
     */
    private var mIsFromTextChange = false

    init {
        // 获得焦点时默认全部选中
        binding.etAmount.setSelectAllOnFocus(true)
        binding.etRatio.setSelectAllOnFocus(true)
        // Same filter as the ratio field, with 30 and decimalPlaces in place of 3 and 2.
        KeyboardUtils.setDecimalInputFilter(binding.etAmount, 30, decimalPlaces)
        // 占比输入框限制3位整数2位小数
        KeyboardUtils.setDecimalInputFilter(binding.etRatio, 3, 2)

        binding.etAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.etRatio.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Without a physical keyboard, an on-screen number keyboard serves both fields.
        if (!DeviceUtils.FeatureFlags.hasPhysicalKeyboard()) {
            val keyboardHelper = NumberKeyboardHelper(activity, binding.root)
            keyboardHelper.attach(binding.etAmount, binding.etRatio)
            // Hiding that keyboard also closes the dialog.
            keyboardHelper.setVisibilityListener({ visible -> if (!visible) dismiss() }, true)
            keyboardHelper.refreshKeyboard()
        } else {
            // 不使用自定义键盘时显示键盘分割线
            binding.keyboardBottomLine.visibility = View.VISIBLE
            // With a physical keyboard, the system soft keyboard is kept from appearing for both
            // fields.
            KeyboardUtils.disableSoftInput(binding.etAmount)
            KeyboardUtils.disableSoftInput(binding.etRatio)
        }

        // Each field gets its own watcher instance, and both share mIsFromTextChange.
        binding.etAmount.addTextChangedListener(textWatcher(isAmount = true))
        binding.etRatio.addTextChangedListener(textWatcher(isAmount = false))

        if (highlightSave) {
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius)
        }
        binding.tvSave.setOnClickListener { confirmSave() }

        // Enter on key-down confirms and Back dismisses. Returning false lets the event continue
        // to default handling either way.
        dialog.setOnKeyListener { di, keyCode, event ->
            if (KeyCodeUtils.isEnterKey(keyCode) && event != null && event.action == KeyEvent.ACTION_DOWN) {
                confirmSave()
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                di.dismiss()
            }
            false
        }
    }

    /**
     * Reads both fields as typed, so a ratio the watcher has rewritten is checked in its formatted
     * form.
     */
    private fun confirmSave() {
        val amount = NumberUtils.parseDouble(binding.etAmount.text.toString().trim())
        val ratio = NumberUtils.parseDouble(binding.etRatio.text.toString().trim())
        // Checked in order: amount above 0, amount not above maWaitAmount, ratio in [0, 100]. Only
        // the amount reaches the listener.
        when {
            amount <= 0 -> ToastUtils.showShortToast(R.string.balance_deduct_amount_invalid)
            amount > maWaitAmount -> ToastUtils.showShortToastText(
                context.getString(
                    R.string.balance_deduct_amount_max,
                    MoneyFormatter.format(maWaitAmount, decimalPlaces)
                )
            )
            // The ratio is derived, so a tiny amount passes here even though 0.01 of 1000 is 0.001%,
            // which shows as 0.00.
            ratio < 0 || ratio > 100 -> ToastUtils.showShortToast(R.string.balance_deduct_ratio_invalid)
            else -> {
                // The listener runs before dismiss, so it still sees the dialog open.
                listener?.onAmountConfirmed(amount)
                dismiss()
            }
        }
    }

    /** 按给定金额同步填充核销金额和占比两个输入框。 */
    private fun fillFields(showAmount: Double) {
        // Raised so that both setText calls below skip the watchers. Example: showAmount 250 with
        // maWaitAmount 1000 gives 250/1000*100, shown as 25.00.
        mIsFromTextChange = true
        binding.etAmount.setText(MoneyFormatter.format(showAmount, decimalPlaces))
        val ratio = DoubleUtil.multiply2(DoubleUtil.divide2(showAmount, maWaitAmount), 100.0)
        binding.etRatio.setText(MoneyFormatter.format(ratio, 2))
        mIsFromTextChange = false
    }

    /**
     * 设置可核销储值范围。
     *
     * @param balance   核销金额上限
     * @param showAmount 弹窗显示时填入的默认核销金额
     */
    fun setRange(balance: Double, showAmount: Double) {
        // Must be stored before fillFields, because the ratio it writes divides by this value.
        maWaitAmount = balance
        // 核销金额输入框 hint 显示可核销范围
        binding.etAmount.hint = context.getString(
            R.string.balance_deduct_amount_range,
            MoneyFormatter.format(maWaitAmount, decimalPlaces)
        )
        fillFields(showAmount)
        // Focus plus select-all means the first key typed replaces the default amount.
        binding.etAmount.requestFocus()
        binding.etAmount.selectAll()

        // hint 字号设为 16sp
        val hintStr = binding.etAmount.hint ?: ""
        val hintSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics).toInt()
        val ss: Spannable = SpannableString(hintStr)
        // The span covers the whole hint; flags 0 are passed.
        ss.setSpan(AbsoluteSizeSpan(hintSize), 0, ss.length, 0)
        binding.etAmount.hint = ss
    }

    private fun textWatcher(isAmount: Boolean): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Skips programmatic writes and empty text, so clearing one field leaves the other
            // unchanged.
            if (mIsFromTextChange || s.isEmpty()) return
            val value = NumberUtils.parseDouble(s.toString())
            mIsFromTextChange = true
            // Amount to ratio: value/maWaitAmount*100 with 2 decimals. Ratio to amount:
            // maWaitAmount*value/100 with decimalPlaces decimals. Example: a ratio of 50 with
            // maWaitAmount 200 writes 100.
            if (isAmount) {
                // 编辑核销金额 → 同步占比
                binding.etRatio.setText(
                    MoneyFormatter.format(
                        DoubleUtil.multiply2(DoubleUtil.divide2(value, maWaitAmount), 100.0),
                        2
                    )
                )
            } else {
                // 编辑占比(%) → 同步核销金额
                binding.etAmount.setText(
                    MoneyFormatter.format(
                        DoubleUtil.multiply2(maWaitAmount, DoubleUtil.divide2(value, 100.0)),
                        decimalPlaces
                    )
                )
            }
            // Lowered only after the other field's setText has returned, so its watcher has
            // already seen the flag.
            mIsFromTextChange = false
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogBalanceDeductBottomBinding {
        return DialogBalanceDeductBottomBinding.inflate(layoutInflater)
    }

    /**
     * One listener is kept; a later call replaces the earlier one.
     */
    fun setOnAmountConfirmListener(listener: OnAmountConfirmListener) {
        this.listener = listener
    }
}
